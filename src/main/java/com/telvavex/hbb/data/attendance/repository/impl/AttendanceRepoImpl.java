/*
 * Implements the attendance repository with RxJava 1 Observables built by Observable.create, so
 * each network or database step runs only on subscription and on whatever scheduler the caller
 * picks. Every method goes through the one AttendanceApiClient created in the constructor and
 * parses JSON strings. Daily class lists fall back to cached JSON when the request fails.
 * Leaving-note reads combine a server page with a local table, and the month holiday read prefers
 * its cache and fetches only on a miss.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.query.Delete;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.attendance.db.AttendanceDBHelper;
import com.telvavex.hbb.data.attendance.db.MonthHolidayDBHelper;
import com.telvavex.hbb.data.attendance.entity.HolidayModel;
import com.telvavex.hbb.data.attendance.mapper.AttendanceHelper;
import com.telvavex.hbb.data.attendance.mapper.AttendancenNotesComparable;
import com.telvavex.hbb.data.attendance.mapper.LeavingNotesMapper;
import com.telvavex.hbb.data.attendance.mapper.MonthAttendanceUtils;
import com.telvavex.hbb.data.attendance.mapper.MonthHolidayMapper;
import com.telvavex.hbb.data.attendance.model.AttendanceNotesModel;
import com.telvavex.hbb.data.attendance.model.MonthHolidayModel;
import com.telvavex.hbb.data.attendance.net.AttendanceApiClient;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.data.classmoment.db.PushMsgDBHelper;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceDataEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.telvavex.hbb.domain.attendance.responseentity.StudentAttendanceListRespEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 考勤RepoImpl 包含学生点名,家长请假和学生给老师请假
 *
 */
public class AttendanceRepoImpl implements AttendanceRepo {
    /**
     * Retrofit holder shared by every method; it is created in the constructor, so each repo
     * instance builds its own API proxy.
     */
    private AttendanceApiClient attendanceApiClient;

    public AttendanceRepoImpl() {
        attendanceApiClient = new AttendanceApiClient();
    }

    /**
     * Emits one list for the given date: the live data when the request succeeds, otherwise the
     * cached JSON for that same date string, with each entry then enriched from the local contact
     * book.
     */
    @Override
    public Observable<StudentAttendanceListRespEn> getClassAllStudentAttendance(final String date) {
        // The body runs inside OnSubscribe, so the request is made again on every subscription.
        return Observable.create(new Observable.OnSubscribe<StudentAttendanceListRespEn>() {
            @Override
            public void call(Subscriber<? super StudentAttendanceListRespEn> subscriber) {
                String result = "";
                try {
                    result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().getClassAllStudentAttendance(date));
                    // The cache is written only after the request returns without an exception, so
                    // the fallback below serves the last such response stored for this date key.
                    AttendanceDBHelper.saveAttendanceCache(date, result);
                } catch (Exception e) {
                    // Any failure in the request or in the save, such as no network, replaces the
                    // result with the cached copy; text that cannot be parsed then fails at the
                    // JSONObject below.
                    result = AttendanceDBHelper.getAttendanceFromCache(date);
                }
                try {
                    JSONObject json = new JSONObject(result);
                    StudentAttendanceListRespEn respEn = new StudentAttendanceListRespEn();
                    respEn = new JsonConvertor().jsonToBean(json, respEn);
					// Joins on student_id equal to user_id: an entry whose student_id is "42"
					// takes the avatar, display name and phone of the contact-book student whose
					// user_id is "42". Entries without a match keep whatever those fields already
					// held.
					List<StudentEntity> students = ContactBookDB.getNativeStudent();
					List<AttendanceDataEntity> studentAttendanceDataModelList = respEn.getData();
					for (StudentEntity entity : students) {
						for (AttendanceDataEntity model : studentAttendanceDataModelList) {
							if (model.getStudent_id().equals(entity.getUser_id())) {
								model.setStudent_avatar(entity.getUser_avatar());
								model.setStudent_name(entity.getUser_display_name());
								model.setPhone(entity.getPhone());
							}
						}
					}
					subscriber.onNext(respEn);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

	/**
	 * Same flow as the daily list, but against the history endpoint and its own history cache; the
	 * enriched entries are reordered by AttendanceHelper.getSortedStudents before they are
	 * emitted.
	 */
	@Override
	public Observable<StudentAttendanceListRespEn> getClassAllStudentAttendanceHistory(final String date) {
		return Observable.create(new Observable.OnSubscribe<StudentAttendanceListRespEn>() {
			@Override
			public void call(Subscriber<? super StudentAttendanceListRespEn> subscriber) {
				String result = "";
				try {
					result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().getClassAttendanceHistory(date));
					AttendanceDBHelper.saveAttendanceHistoryCache(date, result);
				} catch (Exception e) {
					result = AttendanceDBHelper.getAttendanceHistoryFromCache(date);
				}
				try {
					JSONObject json = new JSONObject(result);
					StudentAttendanceListRespEn respEn = new StudentAttendanceListRespEn();
					respEn = new JsonConvertor().jsonToBean(json, respEn);
					List<StudentEntity> students = ContactBookDB.getNativeStudent();
					List<AttendanceDataEntity> studentAttendanceDataModelList = respEn.getData();
					for (AttendanceDataEntity model : studentAttendanceDataModelList) {
						for (StudentEntity entity : students) {
							if (model.getStudent_id().equals(entity.getUser_id())) {
								model.setStudent_avatar(entity.getUser_avatar());
								model.setStudent_name(entity.getUser_display_name());
								model.setPhone(entity.getPhone());
							}
						}
					}
					// The sort runs after the contact-book merge, so it sees the merged names,
					// avatars and phones rather than the raw server values.
					respEn.setData(AttendanceHelper.getSortedStudents(studentAttendanceDataModelList));
					subscriber.onNext(respEn);
				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
			}
		});
	}

    /**
     * Serializes the request entity to JSON, PUTs it as the roll-call body and maps the whole
     * reply onto ResponseEntity. Failures go through ErrorParse.parse rather than straight to
     * onError, unlike delStudentAttendance.
     */
    @Override
    public Observable<ResponseEntity> addStudentAttendanceList(final AddAttendanceListRqEn attendanceRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    String request = JsonParser.toJson(attendanceRequestEntity);
                    String string = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().addClassStudentAttendanceList(MyRequestBody.getRequestBody(request)));
                    JSONObject json = new JSONObject(string);
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity = new JsonConvertor().jsonToBean(json, responseEntity);
                    subscriber.onNext(responseEntity);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Deletes one roll-call record by its attendance_id query parameter and emits the parsed
     * ResponseEntity; any exception is passed to onError unchanged.
     */
    @Override
    public Observable<ResponseEntity> delStudentAttendance(final String id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    String string = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().delStudentAttendance(id));
                    JSONObject json = new JSONObject(string);
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity = new JsonConvertor().jsonToBean(json, responseEntity);
                    subscriber.onNext(responseEntity);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one page of leaving notes from the server and emits it, or EmptyException when the
     * mapped list is empty, then refreshes the local note table with that page.
     */
    @Override
    public Observable<List<LeavingNotesEntity>> getLeavingNotes(final String minPos, final String maxPos, final String classId) {
        return Observable.create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
            @Override
            public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {
                List<AttendanceNotesModel> models;
                try {
                    // requestLeavingDataFromNet swallows its own exceptions, so a failed request
                    // arrives here as an empty or partial list and is reported as EmptyException,
                    // not as a network error.
                    models = requestLeavingDataFromNet(minPos, maxPos, classId);
                    List<LeavingNotesEntity> handoutEntities = LeavingNotesMapper.modelsToEntitysMapper(models);
                    if (handoutEntities.size() == 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(handoutEntities);
                    }
                    // When the page holds 10 or more models, every stored AttendanceNotesModel row
                    // is deleted, with no class filter, before the page is saved; smaller pages
                    // are written without that delete.
                    if (models.size() >= 10) {
                        new Delete().from(AttendanceNotesModel.class).execute();
                    }
                    // Saving happens after emission, so subscribers already have the page if the
                    // write throws; such a throw still reaches the catch below.
                    AttendanceDBHelper.savaLeavingNotes(models);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Builds the query map from non-empty arguments only, so null or an empty string leaves that
     * key out: ("100", null, "7") sends min_pos=100 and class_id=7. On any exception it prints the
     * trace and returns the models decoded so far instead of throwing.
     */
    private List<AttendanceNotesModel> requestLeavingDataFromNet(String minPos, String maxPos, String classId) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(maxPos)) {
            map.put("max_pos", maxPos);
        }
        if (!TextUtils.isEmpty(minPos)) {
            map.put("min_pos", minPos);
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("class_id", classId);
        }
        List<AttendanceNotesModel> models = new ArrayList<>();
        Gson gson = JsonParser.getGsonInstance();
        try {
            String result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().getStudentAttendanceNotes(map));
            JSONObject jsonObject = new JSONObject(result);
            JSONArray datas = jsonObject.getJSONArray("data");
            for (int i = 0; i < datas.length(); i++) {
                // Each data element is decoded on its own with the shared Gson instance and tagged
                // with the requested classId, which is null when the caller passed none.
                AttendanceNotesModel model = gson.fromJson(datas.get(i).toString(), AttendanceNotesModel.class);
                model.setClassId(classId);
                // The nested attendances are sorted before arrayToString flattens them into
                // attent_data, so the stored string keeps the comparator's order. A null
                // attendances list throws here and ends the loop with the models decoded so far.
                Collections.sort(model.getAttendances(), new AttendancenNotesComparable());
                model.setAttent_data(LeavingNotesMapper.arrayToString(model.getAttendances()));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Reads leaving notes for classId between minTime and maxTime from the local table only. An
     * empty result is signalled as EmptyException rather than as an empty list.
     */
    @Override
    public Observable<List<LeavingNotesEntity>> getLocalLeavingNotes(final String minTime, final String maxTime, final String classId) {
        return Observable.create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
            @Override
            public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {
                List<LeavingNotesEntity> lists = AttendanceDBHelper.getLeavingNotesLists(classId, minTime, maxTime);
                if (lists.size() == 0) {
                    subscriber.onError(new EmptyException());
                } else {
                    subscriber.onNext(lists);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Serves older notes from the local table first, using minPos with no upper bound; only when
     * nothing is stored for that range does it ask the server with min_pos and class_id.
     */
    @Override
    public Observable<List<LeavingNotesEntity>> getHistoryLeavingNotes(final String minPos, final String classId) {
        return Observable.create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
            @Override
            public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {
                List<LeavingNotesEntity> models = AttendanceDBHelper.getLeavingNotesLists(classId, minPos, "");
                if (models.size() > 0) {
                    subscriber.onNext(models);
                } else {
                    try {
                        // Network results on this path are emitted but not written to the local
                        // table, unlike in getLeavingNotes, and an empty page becomes
                        // EmptyException.
                        List<AttendanceNotesModel> lists = requestLeavingDataFromNet(minPos, "", classId);
                        List<LeavingNotesEntity> handoutEntities = LeavingNotesMapper.modelsToEntitysMapper(lists);
                        if (handoutEntities.size() == 0) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(handoutEntities);
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Loads month attendance for the month-marker date and falls back to the cache when the
     * request fails. It uses the same cache calls as getClassAllStudentAttendance, so both share
     * one store keyed only by the date string.
     */
    @Override
    public Observable<MonthAttendanceResponseEntity> getOneStudentMonthAttendance(final String date) {
        return Observable.create(new Observable.OnSubscribe<MonthAttendanceResponseEntity>() {
            @Override
            public void call(Subscriber<? super MonthAttendanceResponseEntity> subscriber) {
                String result = "";
                try {
                    result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().getStudentMonthAttendance(date));
                    AttendanceDBHelper.saveAttendanceCache(date, result);
                    Log.e("res", result);
                } catch (Exception e) {
                    result = AttendanceDBHelper.getAttendanceFromCache(date);
                }
                // An empty string here means that neither the request nor the cache produced data,
                // which yields EmptyException.
                if (!result.equals("")) {
                    try {
                        MonthAttendanceResponseEntity monthAttendanceResponseEntity = MonthAttendanceUtils.parseToMonthAttendanceResponseEntity(result);
                        Log.e("entitys", monthAttendanceResponseEntity.toString());
                        subscriber.onNext(monthAttendanceResponseEntity);
                    } catch (Exception e) {
                        // Parse errors are replaced by a generic failure message, so the original
                        // exception is not passed on to subscribers.
                        subscriber.onError(new Exception("获取数据失败"));
                    }
                } else {
                    subscriber.onError(new EmptyException());
                }
            }
        });
    }

    /**
     * Stamps the user's avatar from GlobalConstants onto the caller's entity, which changes that
     * object, PUTs it as JSON, and then reads return_code, error_code and error_msg one key at a
     * time.
     */
    @Override
    public Observable<ResponseEntity> addStudentLeaveAttendance(final LeaveAttendanceRequestEntity leaveAttendanceRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    leaveAttendanceRequestEntity.setUser_avatar(GlobalConstants.user_avatar);
                    String request = JsonParser.toJson(leaveAttendanceRequestEntity);
                    String result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().addLeaveAttendance(MyRequestBody.getRequestBody(request)));
                    JSONObject obj = new JSONObject(result);
                    ResponseEntity responseEntity = new ResponseEntity();
                    // getInt and getString throw when a key is missing, so a reply without
                    // error_code or error_msg goes to ErrorParse even when return_code is 0.
                    responseEntity.setReturn_code(obj.getInt("return_code"));
                    responseEntity.setError_code(obj.getInt(CommonConstants.ERROR_CODE));
                    responseEntity.setError_msg(obj.getString(CommonConstants.ERROR_MESSAGE));
                    // Any non-zero return_code fails the stream with the server's error_msg and
                    // returns before onNext.
                    if (responseEntity.getReturn_code() != 0) {
                        subscriber.onError(new Exception(responseEntity.getError_msg()));
                        return;
                    }
                    subscriber.onNext(responseEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);

                }
            }
        });
    }

    /**
     * Returns the holiday data for a month. It prefers the copy cached under the current
     * GlobalConstants.userId and the date, and fetches only when that copy is missing or empty.
     */
    @Override
    public Observable<MonthHolidayRespEn> getMonthHoliday(final String date) {
        return Observable.create(new Observable.OnSubscribe<MonthHolidayRespEn>() {

            @Override
            public void call(Subscriber<? super MonthHolidayRespEn> subscriber) {
                String result = null;
                try {
                    HolidayModel holidayModel = MonthHolidayDBHelper.getMonthHoliday(GlobalConstants.userId, date);
                    if (holidayModel != null) {
                        result = holidayModel.data;
                    }
                    // TextUtils.isEmpty covers both a missing row, where result stays null, and a
                    // stored empty string.
                    if (TextUtils.isEmpty(result)) {
                        result = OkHttpUtils.execute(attendanceApiClient.getAttendanceApi().getMonthHoliday(date));
                        JSONObject obj = new JSONObject(result);
                        // Only return_code 1 is treated as a server error, and that reply is not
                        // cached; any other code is cached and parsed.
                        if (obj.getInt("return_code") == 1) {
                            subscriber.onError(new Exception(obj.getString("error_msg")));
                            return;
                        }
                        MonthHolidayDBHelper.saveMonthHoliday(GlobalConstants.userId, date, result);
                    }
                    // Cached and fresh JSON take the same path from here: JsonConvertor fills
                    // MonthHolidayModel, and MonthHolidayMapper turns it into the response entity.
                    JSONObject json = new JSONObject(result);
                    MonthHolidayModel monthHolidayModel = new MonthHolidayModel();
                    monthHolidayModel = new JsonConvertor().jsonToBean(json, monthHolidayModel);
                    subscriber.onNext(MonthHolidayMapper.mapToMonthHolidayRespEn(monthHolidayModel));
                } catch (Exception e) {
                    // Any failure, whether network or parse, reaches subscribers only as the
                    // generic message; the cause is printed by printStackTrace.
                    e.printStackTrace();
                    subscriber.onError(new Exception("返回数据错误"));
                }
            }
        });
    }

    /**
     * Deletes the locally stored leaving-note rows whose unique_id column equals classId, then
     * emits true; a failed delete emits the exception instead.
     */
    @Override
    public Observable<Boolean> clearAllLeavingNotes(final String classId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    new Delete().from(AttendanceNotesModel.class).where("unique_id=?", classId).execute();
                    subscriber.onNext(true);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits a single flag from the push-message store's ifHasNewMessage check, read again on each
     * subscription.
     */
    @Override
    public Observable<Boolean> hasUnreadedMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(PushMsgDBHelper.getInstance().ifHasNewMessage());
            }
        });
    }

    /**
     * Clears the leaving-note push messages for classId in the push store, then emits true and
     * completes.
     */
    @Override
    public Observable clearLeavingNotePushMessage(final String classId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                PushMsgDBHelper.getInstance().clearLeavingNotePushMessage(classId);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }
}
