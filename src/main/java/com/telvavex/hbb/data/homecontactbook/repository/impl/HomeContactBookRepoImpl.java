/*
 * Implements the repository by wrapping each synchronous Retrofit call in a cold Observable.
 * Nothing is sent when the Observable is created, and each subscription runs the request again on
 * the subscribing thread. Every method follows one path: execute the Call through
 * OkHttpUtils.execute, treat a return_code other than "0" as a failure reported through onError
 * with the server's error_msg, and otherwise emit one item and complete. Exceptions thrown along
 * that path, including from null responses or fields, are handed with the subscriber to
 * ErrorParse.parse. All methods share one API proxy and keep no other state.
 */
package com.telvavex.hbb.data.homecontactbook.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.homecontactbook.net.HomeContactBookApi;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HomeContactBookRepoImpl implements HomeContactBookRepo {
    /**
     * Built once per repository instance from the shared RestAdapterBuilder adapter. Retrofit
     * returns a fresh Call from each proxy method invocation, so concurrent subscriptions never
     * share a Call.
     */
    private HomeContactBookApi bookApi = RestAdapterBuilder.restAdapter().create(HomeContactBookApi.class);

    @Override
    public Observable getTeacherHomeContactCard(final String date) {
        // Emits the whole response object rather than its data, so callers read the card list and
        // any other fields themselves.
        return Observable.create(new Observable.OnSubscribe<HomeContactBookResponse>() {
            @Override
            public void call(Subscriber<? super HomeContactBookResponse> subscriber) {
                try {
                    HomeContactBookResponse response = OkHttpUtils.execute(bookApi.getTeacherHomeContactCard(date));
                    // trim() lets a padded code such as " 0" count as success. A null return_code
                    // throws a NullPointerException, which falls into the catch below.
                    if (!response.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    // Network, parsing and null-pointer failures all arrive here, and
                    // ErrorParse.parse decides what the subscriber receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable pushTeacherHomeContactCard(final SendReadySaveHomeContactParams params) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // JsonParser serializes params and MyRequestBody wraps the result before the
                    // PUT, so the body is built here rather than by the adapter's converter.
                    BaseResponse response = OkHttpUtils.execute(bookApi.sendReadySaveHomeContactBook(MyRequestBody.getRequestBody(JsonParser.toJson(params))));
                    // Calling equals on the "0" literal makes a null return_code count as a
                    // failure instead of throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        // The error code is compared as text. A response with error_code
                        // "10200002" gives a TipException, and any other code, such as "500",
                        // gives a plain Exception. Both carry error_msg, so subscribers can tell
                        // the two cases apart by exception type.
                        if (String.valueOf(10200002).equals(response.getError_code())) {
                            subscriber.onError(new TipException(response.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }

                        return;
                    }

                    // Success carries no payload; true only signals that the server accepted the
                    // request.
                    subscriber.onNext(true);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteHomeContactCard(final String date) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(bookApi.deleteHomeContactCard(date));
                    // Unlike the trimmed checks elsewhere here, this one does not trim, so " 0" is
                    // treated as a failure.
                    if (!response.getReturn_code().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable pushOrSaveHomeContactBookUseCase(final SendOrSaveHomeContactBookEntity params, final List<StudentEntity> studentEntities, final List<CardContent> cardContents) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Each CardContent and StudentEntity is serialized into its own JSON string,
                    // so the request holds lists of strings that contain JSON rather than nested
                    // objects. Two students, for example, become a two-element list of JSON texts.
                    List<String> cardContentList = new ArrayList<>();
                    for (CardContent cardContent : cardContents) {
                        cardContentList.add(JsonParser.toJson(cardContent));
                    }
                    List<String> studentList = new ArrayList<>();
                    for (StudentEntity studentEntity : studentEntities) {
                        studentList.add(JsonParser.toJson(studentEntity));
                    }
                    // These setters overwrite any card_content and students already on the
                    // caller's params object, and they run again on every subscription. A null
                    // list throws in the loops above before any request is sent.
                    params.setCard_content(cardContentList);
                    params.setStudents(studentList);
                    BaseResponse response = OkHttpUtils.execute(bookApi.sendOrSaveHomeContactBook(params));
                    if (!response.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getHomeContactStudent(final String date) {
        return Observable.create(new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {
                try {
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.getHomeContactStudent(date));
                    // A "0" response with null data is still reported as an error, so subscribers
                    // never receive a null list from this method. In that case the message is
                    // whatever error_msg the response held.
                    if (!response.getReturn_code().trim().equals("0") || response.getData() == null) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable createContactBook(final CreateContactBookParam params) {
        return Observable.create(new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {
                try {
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.createContactBook(params));
                    // Unlike getHomeContactStudent, this method does not check data for null, so a
                    // successful response without data emits a null item.
                    if (response == null || !"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getOneStudentContactBook(final String student_id, final String date, final String class_id) {
        return Observable.create(new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {
                try {
                    // Arguments fill the student_id, date and class_id query parameters in that
                    // order. As in createContactBook, a successful response without data emits
                    // null.
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.getOneStudentContactBook(student_id, date, class_id));
                    if (response == null || !"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getParentHomeContactCard(final String date) {
        return Observable.create(new Observable.OnSubscribe<List<HomeContactParentCardEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactParentCardEntity>> subscriber) {
                try {
                    HomeContactParentCardResponse response = OkHttpUtils.execute(bookApi.getParentHomeContactCard(date));
                    if (!response.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // Emits the data list as returned, which may be null or empty.
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getParentDetailCard(final String date) {
        return Observable.create(new Observable.OnSubscribe<HomeContactBookStudentEntity>() {
            @Override
            public void call(Subscriber<? super HomeContactBookStudentEntity> subscriber) {
                try {
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.getParentDetailCard(date));
                    if (!response.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // Only the first entry is used. A list [a, b] emits a, while a null or empty
                    // list emits null before completing, so subscribers must accept a null item.
                    List<HomeContactBookStudentEntity> studentOneList = response.getData();
                    if (studentOneList != null && studentOneList.size() > 0) {
                        subscriber.onNext(studentOneList.get(0));
                    } else {
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable parentReplay(final SendReplyParams mParams) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // mParams goes through the adapter's converter as the POST body, and success
                    // emits true.
                    BaseResponse response = OkHttpUtils.execute(bookApi.parentReplay(mParams));
                    if (!response.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
