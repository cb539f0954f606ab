/*
 * Implements the four folder and file operations through an API proxy built from
 * RestAdapterBuilder when the instance is created. Each method wraps a blocking
 * OkHttpUtils.execute call in Observable.create, so no request is sent until a subscriber arrives,
 * and each new subscription repeats the request. A reply counts as success only when its return
 * code is the string "0". The list calls also turn a null or empty list into an EmptyException,
 * while the delete and rename calls emit the whole BaseResponse. Exceptions thrown inside the try
 * are passed to ErrorParse.parse together with the subscriber.
 */
package com.app.data.yunpan.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.yunpan.net.YunPanApi;
import com.app.data.yunpan.repository.YunPanRepo;
import com.app.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.app.data.yunpan.responseentity.YunPanFileEntity;
import com.app.data.yunpan.responseentity.YunPanFileResponse;
import com.app.data.yunpan.responseentity.YunPanFolderEntity;
import com.app.data.yunpan.responseentity.YunPanFolderResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class YunPanRepoImpl implements YunPanRepo {
    /**
     * Each use case shown creates a new repository per run, so this proxy is also rebuilt on every
     * run.
     */
    private YunPanApi api = RestAdapterBuilder.restAdapter().create(YunPanApi.class);

    @Override
    public Observable getYunPanFolder(final String schoolId) {
        Observable<List<YunPanFolderEntity>> observable = Observable.create(new Observable.OnSubscribe<List<YunPanFolderEntity>>() {
            @Override
            public void call(Subscriber<? super List<YunPanFolderEntity>> subscriber) {
                YunPanFolderResponse resp;
                try {
                    resp = OkHttpUtils.execute(api.getYunPanFolder(schoolId));
                    // Writing "0".equals(...) sends a null return code down the failure branch
                    // instead of throwing.
                    if (resp != null && "0".equals(resp.getReturn_code())) {
                        List<YunPanFolderEntity> list = resp.getData();
                        // A missing or empty folder list is reported as an EmptyException error,
                        // not as an empty onNext, so callers must handle the no-folders case in
                        // onError.
                        if (list == null || list.size() == 0) {
                            subscriber.onError(new EmptyException());
                        } else {
                            //成功
                            subscriber.onNext(resp.getData());
                            subscriber.onCompleted();
                        }
                    } else {
                        // For any return code other than "0", the server's error message becomes
                        // the exception text.
                        subscriber.onError(new Exception(resp.getError_msg()));
                    }
                } catch (Exception e) {
                    // Anything thrown inside the try, including by execute, is delivered through
                    // ErrorParse.parse rather than rethrown to the subscriber's thread.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Same flow as getYunPanFolder, for the files of one folder: one onNext with the list followed
     * by onCompleted, or an EmptyException when the folder has no files.
     */
    @Override
    public Observable getYunPanFile(final String folderId) {
        Observable<List<YunPanFileEntity>> observable = Observable.create(new Observable.OnSubscribe<List<YunPanFileEntity>>() {
            @Override
            public void call(Subscriber<? super List<YunPanFileEntity>> subscriber) {
                YunPanFileResponse resp;
                try {
                    resp = OkHttpUtils.execute(api.getYunPanFile(folderId));
                    if (resp != null && "0".equals(resp.getReturn_code())) {
                        List<YunPanFileEntity> list = resp.getData();

                        if (list == null || list.size() == 0) {
                            subscriber.onError(new EmptyException());
                        } else {
                            //成功
                            subscriber.onNext(resp.getData());
                            subscriber.onCompleted();
                        }
                    } else {
                        subscriber.onError(new Exception(resp.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Emits the BaseResponse itself once when the return code is "0", then completes. There is no
     * empty check because this reply type has no data list.
     */
    @Override
    public Observable deleteFile(final String folderId, final String fileId, final String role) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                BaseResponse resp;
                try {
                    resp = OkHttpUtils.execute(api.deleteFile(folderId, fileId, role));
                    if (resp != null && "0".equals(resp.getReturn_code())) {
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(resp.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Same success and error rules as deleteFile. The param object is forwarded as given to the
     * API call along with both ids.
     */
    @Override
    public Observable renameOrMoveFile(final String folderId, final String fileId, final RenameOrMoveFileParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                BaseResponse resp;
                try {
                    resp = OkHttpUtils.execute(api.renameOrMoveFile(folderId, fileId,param));
                    if (resp != null&& "0".equals(resp.getReturn_code())) {
                        //成功
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(resp.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
