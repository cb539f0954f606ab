/*
 * Gathers the app's shared network and local-data calls: image and video uploads to the file
 * server, uploads to Qiniu storage, the version check, file download, log reporting and clearing
 * the local database. The upload methods block the calling thread and throw on any failure,
 * returning the server's file id or key. The remaining methods each wrap one blocking call in a
 * lazy RxJava Observable that emits one value and then completes, or else errors. Every instance
 * builds its own Retrofit services in the constructor, and the use cases create a new instance for
 * each observable they build.
 */
package com.telvavex.hbb.data.common.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.okhttp.ProgressRequestBody;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;
import com.telvavex.hbb.data.classmoment.net.QiNiuApi;
import com.telvavex.hbb.data.classmoment.responseentity.UploadTokenResponse;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;
import com.telvavex.hbb.data.common.responseentity.VersionCheckReponse;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class CommonRepoImpl {

    private VersionApi versionApi;
    private FileApi fileApi;
    private FileApi fileUploadApi;
    private LogApi mLogApi;
    private LogApi mLogJsonApi;
    private QiNiuApi mQiNiuApi;

    /**
     * fileApi and fileUploadApi share the FileApi interface but sit on different adapters, so
     * image upload and download go through fileApi while video upload goes through fileUploadApi.
     */
    public CommonRepoImpl() {
        fileApi = RestAdapterBuilder.fileRestAdapter(30).create(FileApi.class);
        fileUploadApi = RestAdapterBuilder.fileAdapter().create(FileApi.class);
        versionApi = RestAdapterBuilder.restAdapter().create(VersionApi.class);
        mLogApi = RestAdapterBuilder.restAdapter().create(LogApi.class);
        // The robot log service uses its own fixed base host instead of the main server, so the
        // two LogApi instances resolve their paths against different hosts.
        mLogJsonApi = RestAdapterBuilder.getRestAdapter("https://oapi.dingtalk.com", false).create(LogApi.class);
        mQiNiuApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.QINIU_API_ENDPOINT, true).create(QiNiuApi.class);
    }

    /**
     * 扩展上传图片并获取exif后可以用这个方法上传图片
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> images) throws Exception {
        // Delegates with no tag and no listener, so the upload is sent without progress reporting.
        return uploadImageListWithInfo(images, null, null);
    }

    /**
     * 扩展上传图片并获取exif后可以用这个方法上传图片, 上传带进度
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> images, String tag, UploadProgressListener progressListener) throws Exception {
        // Uploads run one at a time in list order. The first failure throws, and the ids from
        // earlier uploads are not returned.
        List<String> result = new ArrayList<>();
        for (ImageExifInfo image : images) {
            result.add(uploadImage(image, tag, progressListener));
        }
        return result;
    }

    /**
     * 扩展上传图片并获取exif后可以用这个方法上传图片
     */
    public String uploadImage(ImageExifInfo imageInfo) throws Exception {
        return uploadImage(imageInfo, null, null);
    }

    /**
     * 扩展上传图片并获取exif后可以用这个方法上传图片, 上传带进度
     */
    public String uploadImage(ImageExifInfo imageInfo, String tag, UploadProgressListener progressListener) throws Exception {
        // The media type comes from the file's suffix: a path ending in .png gives image/png if
        // getFileSuffix returns png. OkHttp reads the File only when the request is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + DateLayerUtil.getFileSuffix(imageInfo.getOriginPath())), new File(imageInfo.getOriginPath()));
        String base64 = DateLayerUtil.getDateString();
        // The request is signed by hashing the shared secret together with the current date
        // string. Both the date string and the hash are sent as the time and key query parameters.
        String timeKey = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + base64);
        try {

            // Wrapping in ProgressRequestBody reports the bytes written under the given tag. With
            // no listener, the plain body is sent.
            RequestBody body = progressListener != null ? new ProgressRequestBody(requestFile, progressListener, tag) : requestFile;
            Call<ResponseBody> call = fileApi.uploadPictureOne(body, base64, timeKey);
            ResponseBody response = OkHttpUtils.execute(call);
            String result = response.string();
            JSONObject jsonObject = new JSONObject(result);
            // The reply must be JSON with a boolean ret. If ret or info.md5 is missing, a
            // JSONException is thrown instead of the message below.
            if (jsonObject.getBoolean("ret")) {
                return jsonObject.getJSONObject("info").getString("md5");
            } else {
                // The failure message carries the current user id, the local path and the raw
                // reply, so a logged failure can be tied to its file.
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imageInfo.getOriginPath() + ",服务器返回结果:" + result);
            }
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Same signing, upload and reply handling as the tagged overload, but with no progress
     * wrapper.
     */
    public String uploadImage(String path) throws Exception {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + DateLayerUtil.getFileSuffix(path)), new File(path));
        String base64 = DateLayerUtil.getDateString();
        String timeKey = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + base64);
        try {

            ResponseBody response = OkHttpUtils.execute(fileApi.uploadPictureOne(requestFile, base64, timeKey));
            String result = response.string();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("ret")) {
                return jsonObject.getJSONObject("info").getString("md5");
            } else {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + path + ",服务器返回结果:" + result);
            }
        } catch (JSONException e) {
            throw e;
        }
    }

    public String uploadImage(String path, String tag, UploadProgressListener progressListener) throws Exception {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + DateLayerUtil.getFileSuffix(path)), new File(path));
        String base64 = DateLayerUtil.getDateString();
        String timeKey = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + base64);
        try {

            RequestBody body = progressListener != null ? new ProgressRequestBody(requestFile, progressListener, tag) : requestFile;
            Call<ResponseBody> call = fileApi.uploadPictureOne(body, base64, timeKey);
            ResponseBody response = OkHttpUtils.execute(call);
            String result = response.string();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("ret")) {
                return jsonObject.getJSONObject("info").getString("md5");
            } else {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + path + ",服务器返回结果:" + result);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends the video as a multipart part whose field name and filename are both the file's name,
     * and returns data.upload_name from the reply. The content type is always video/mp4, whatever
     * the file's extension.
     */
    public String uploadVideo(String path, String tag, UploadProgressListener progressListener) throws Exception {
        try {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
            String base64 = DateLayerUtil.getDateString();
            String timeKey = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + base64);
            RequestBody body = progressListener != null ? new ProgressRequestBody(requestFile, progressListener, tag) : requestFile;
            MultipartBody.Part part = MultipartBody.Part.createFormData(file.getName(), file.getName(), body);
            Call<String> call = fileUploadApi.uploadVideo(part, base64, timeKey);
            String response = OkHttpUtils.execute(call);
            JSONObject result = new JSONObject(response);
            // getJSONObject throws if data is absent, so only a present but empty name reaches the
            // else branch.
            String videoUrl = result.getJSONObject("data").getString("upload_name");
            if (!TextUtils.isEmpty(videoUrl)) {
                return videoUrl;
            } else {
                throw new Exception(GlobalConstants.userId + "本地视频地址:" + path + ",服务器返回结果:" + response);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Fetches a new token on each call and uploads without a key, so the stored key is read back
     * from the reply. syncPut blocks until the upload ends.
     */
    public String uploadFileToQiNiuSync(String path, String bucket) throws Exception {
        String token = getQiNiuToken(bucket);
        UploadManager uploadManager = new UploadManager();
        ResponseInfo info = uploadManager.syncPut(path, null, token, null);
        if (!info.isOK()) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + path + ",上传失败:" + info.toString());
        }
        String key = info.response.optString("key");
        if (!TextUtils.isEmpty(key)) {
            return key;
        } else {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + path + ",服务器返回结果:" + info.response);
        }
    }

    /**
     * All images share one token fetched before the loop. Each item is changed in place: path
     * becomes the returned key, originPath is cleared, and the item is then serialized to JSON.
     * After a mid-list failure, the earlier items are therefore already rewritten.
     */
    public List<String> uploadImgToQiNiu(List<ImageExifInfo> paths, final UploadProgressListener progressListener) throws Exception {
        String bucket = "pictureshemujia";
        String token = getQiNiuToken(bucket);
        List<String> list = new ArrayList<>();
        for (ImageExifInfo path : paths) {
            String tag = null;
            if (progressListener != null) {
                // The tag joins the progress event's processingDBId and the local path, so 12 and
                // /sdcard/a.jpg give 12_/sdcard/a.jpg.
                tag = progressListener.mProgressEvent.processingDBId + "_" + path.getOriginPath();
            }

            String key = uploadFileToQiNiu(token, path.getOriginPath(), bucket, tag, progressListener);
            path.setPath(key);
            path.setOriginPath(null);
            list.add(JsonParser.toJson(path));
        }

        return list;
    }

    public String uploadFileToQiNiu(String path, String bucket, String tag, UploadProgressListener progressListener) throws Exception {
        // A null token makes the full overload fetch one for the bucket.
        return uploadFileToQiNiu(null, path, bucket, tag, progressListener);
    }

    public String uploadFileToQiNiu(String uploadToken, String path, String bucket, final String tag, final UploadProgressListener progressListener) throws Exception {
        String token;
        // Both a null and an empty token fall back to a fresh token for the bucket.
        if (TextUtils.isEmpty(uploadToken)) {
            token = getQiNiuToken(bucket);
        } else {
            token = uploadToken;
        }
        File file = new File(path);
        // The length is taken once, before the upload. A missing file gives 0, so progress then
        // reports 0 current bytes.
        final long contentLength = file.length();
        // Without a listener, null options are passed to put, so no progress or cancellation
        // callbacks are registered.
        UploadOptions uploadOptions = null;
        if (progressListener != null) {
            uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // percent runs from 0 to 1, so 0.5 on a 2000-byte file gives progress 50 and
                    // current 1000. Truncation turns 0.999 into 99, so complete becomes true only
                    // once percent reaches 1.
                    final int progress = (int) (percent * 100);
                    final long current = (long) (contentLength * percent);
                    KLog.d("onProgress", "上传进度:" + contentLength + "," + current);
                    final boolean complete = progress == 100;
                    progressListener.onProgress(tag, current, contentLength, progress, complete);
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // upload status 5 means the user cancelled the upload
                    boolean cancelled = progressListener.mProgressEvent.uploadStatus == 5;
                    KLog.d("UpCancellationSignal", "isCancelled:" + cancelled);
                    return cancelled;
                }
            });
        }

        UploadManager uploadManager = new UploadManager();
        // The one-element array lets the anonymous handler pass its result back into this method's
        // local scope.
        final ResponseInfo[] responseInfoArr = new ResponseInfo[1];
        // put returns at once and calls the handler later with the outcome.
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {

                responseInfoArr[0] = info;
            }
        }, uploadOptions);
        // wait for the asynchronous upload to finish
        do {
            SystemClock.sleep(10);
        } while (responseInfoArr[0] == null);
        // The calling thread stays in the loop above until the handler stores a result, with no
        // time limit.
        ResponseInfo info = responseInfoArr[0];
        // A failed upload is not OK and throws with the library's response info.
        if (!info.isOK()) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + path + ",上传失败:" + info.toString());
        }
        String key = info.response.optString("key");
        if (!TextUtils.isEmpty(key)) {
            return key;
        } else {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + path + ",服务器返回结果:" + info.response);
        }
    }

    public String getQiNiuToken(String bucket) throws Exception {
        UploadTokenResponse response = OkHttpUtils.execute(mQiNiuApi.getUpToken(bucket));
        // Success needs a non-null reply, return code "0" and a non-empty token. Anything else,
        // including a null reply, throws.
        if (response != null && "0".equals(response.getReturn_code()) && !TextUtils.isEmpty(response.getToken())) {
            return response.getToken();
        } else {
            throw new Exception("获取上传凭证失败");
        }
    }

    public Observable getLatestVersion() {
        return Observable.create(
                new Observable.OnSubscribe<VersionEntity>() {

                    @Override
                    public void call(Subscriber<? super VersionEntity> subscriber) {
                        try {
                            // The installed version code is sent as a string, with the platform
                            // value fixed to "2".
                            String currentVersionCode = "" + DeviceTools.getVersionCode(GlobalConstants.context);
                            VersionCheckReponse response = OkHttpUtils.execute(versionApi.getLatestVersion(currentVersionCode, "2"));
                            // A non-"0" code and a missing data entity both end in onError without
                            // emitting anything. A null reply throws here and is routed to onError
                            // by the catch.
                            if (!"0".equals(response.getReturn_code())) {
                                subscriber.onError(new Exception("获取版本信息失败!"));
                                return;
                            }
                            VersionEntity versionEntity = response.getData();
                            if (versionEntity == null) {
                                subscriber.onError(new Exception("获取版本信息失败!"));
                                return;
                            }
                            subscriber.onNext(versionEntity);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }


    public Observable downloadFile(final String fileUrl) {
        return Observable.create(
                new Observable.OnSubscribe<ResponseBody>() {

                    @Override
                    public void call(Subscriber<? super ResponseBody> subscriber) {
                        try {
                            // The body is emitted unread, so the subscriber must consume it and
                            // close it.
                            ResponseBody response = OkHttpUtils.execute(fileApi.downloadFile(fileUrl));
                            if (response != null) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Exception("获取文件失败！"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                }
        );
    }

    public Observable saveLog(final String urlPath) {
        return Observable.create(
                new Observable.OnSubscribe<BaseResponse>() {

                    @Override
                    public void call(Subscriber<? super BaseResponse> subscriber) {
                        try {

                            BaseResponse baseResponse = OkHttpUtils.execute(mLogApi.saveLog(urlPath));
                            // Only return code "0" counts as success. Otherwise the server's error
                            // message becomes the error.
                            if ("0".equals(baseResponse.getReturn_code())) {
                                subscriber.onNext(baseResponse);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Exception(baseResponse.getError_msg()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                }
        );
    }

    /**
     * 删除全部的本地数据库数据
     */
    public Observable clearAllDataFromDB(final String current_user_id) {
        return Observable.create(
                new Observable.OnSubscribe<Boolean>() {

                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            // initDB is called with the given user id before clearing, so the
                            // clear runs on a helper set up for that user.
                            DBHelper.initDB(current_user_id, GlobalConstants.context);
                            DBHelper.clearAllDataFromDB();
                            // Emits true only when clearing returned without throwing. No false
                            // value is ever emitted.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                }
        );
    }

    /**
     * 向钉钉群组发送日志消息
     */
    public Observable sendLogToDingding(final DingdingLogParam param) {
        return Observable.create(
                new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            // The parameter is serialized to JSON and posted as the raw body. The
                            // returned string is emitted as is, with no check of its content.
                            String requestString = JsonParser.toJson(param);
                            String status = OkHttpUtils.execute(mLogJsonApi.sendLogToDingding(MyRequestBody.getRequestBody(requestString)));
                            subscriber.onNext(status);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                }
        );
    }
}
