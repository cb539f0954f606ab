/*
 * Turns each YunPanApi call into a cold RxJava Observable. On subscribe it builds the Call,
 * executes it through OkHttpUtils.execute, checks return_code, and then either emits a single
 * result and completes or reports an error. Exceptions thrown along the way are passed to
 * ErrorParse.parse with the subscriber. The two list methods also treat an empty result as an
 * error, while delete and rename/move emit the whole response.
 */
package com.telvavex.hbb.data.yunpan.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.yunpan.net.YunPanApi;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileResponse;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderResponse;

import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class YunPanRepoImpl implements YunPanRepo{

    /**
     * Created once per repository instance. The use cases build a new YunPanRepoImpl on each
     * build, so every build also makes a new API proxy.
     */
    private YunPanApi api = RestAdapterBuilder.restAdapter().create(YunPanApi.class);

    @Override
    public Observable getYunPanFolder(final String schoolId) {
        // Observable.create defers all work to subscription. Subscribing twice sends the request
        // twice.
        return Observable.create(new Observable.OnSubscribe<List<YunPanFolderEntity>>() {

            @Override
            public void call(Subscriber<? super List<YunPanFolderEntity>> subscriber) {
                try {
                    // The Call is created and executed inside the try block, so the checked
                    // exceptions the API methods declare are sent to ErrorParse.parse.
                    Call<YunPanFolderResponse> call = api.getYunPanFolder(schoolId);
                    YunPanFolderResponse response = OkHttpUtils.execute(call);
                    // Success is the string "0", not the number in DomainConstants. A code of "1",
                    // or a missing code, makes the Observable end with an Exception carrying the
                    // server's error_msg.
                    if(response == null || !"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    List<YunPanFolderEntity> list = response.getData();
                    // A null or empty list is reported as EmptyException rather than as an empty
                    // onNext. This lets callers show an empty state separately from a failure.
                    if(list == null || list.size() == 0){
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // With, for example, three folders, the subscriber gets one onNext holding all
                    // three, followed by onCompleted.
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                }catch (Exception e){
                    // Any exception from building or executing the call lands here, and
                    // ErrorParse.parse decides what the subscriber receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getYunPanFile(final String folderId) {
        // Same flow as getYunPanFolder, but for the files of one folder. An empty folder therefore
        // arrives as EmptyException, not as an empty list.
        return Observable.create(new Observable.OnSubscribe<List<YunPanFileEntity>>() {

            @Override
            public void call(Subscriber<? super List<YunPanFileEntity>> subscriber) {
                try {
                    Call<YunPanFileResponse> call = api.getYunPanFile(folderId);
                    YunPanFileResponse response = OkHttpUtils.execute(call);
                    if(response == null || !"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    List<YunPanFileEntity> list = response.getData();
                    if(list == null || list.size() == 0){
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteFile(final String folderId,final String fileId,final String role){
        // Unlike the list methods, there is no data check: a "0" return_code alone counts as
        // success.
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {

            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    Call<BaseResponse> call = api.deleteFile(folderId,fileId,role);
                    BaseResponse response = OkHttpUtils.execute(call);
                    if(response == null || !"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // The whole BaseResponse is emitted so callers can read its other fields. The
                    // stream completes right after.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable renameOrMoveFile(final String folderId,final String fileId,final RenameOrMoveFileParam param){
        // Same status handling as deleteFile. The param object goes out as the request body.
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {

            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    Call<BaseResponse> call = api.renameOrMoveFile(folderId,fileId,param);
                    BaseResponse response = OkHttpUtils.execute(call);
                    if(response == null || !"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
