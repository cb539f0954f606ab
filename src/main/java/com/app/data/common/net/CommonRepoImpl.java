/*
 * Gathers the network and database calls behind the common use cases. The image and video upload
 * methods block and either return the remote file name or throw. The version, download, log and
 * clear-database methods wrap their blocking work in an Observable that runs on subscribe and ends
 * with onNext plus onCompleted or with a single onError. Each instance builds its own Retrofit
 * proxies when it is constructed.
 */
package com.app.data.common.net;

import android.text.TextUtils;

import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.okhttp.ProgressRequestBody;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.DateLayerUtil;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.KLog;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.classmoment.listener.UploadProgressListener;
import com.app.data.common.db.DBHelper;
import com.app.data.common.responseentity.VersionEntity;
import com.app.domain.classmoment.requestentity.ImageExifInfo;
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

import rx.Observable;
import rx.Subscriber;

public class CommonRepoImpl {
    /**
     * Built from fileRestAdapter(30) and used for image upload and file download; video upload
     * uses the separate fileUploadApi proxy from fileAdapter().
     */
    private FileApi fileApi = RestAdapterBuilder.fileRestAdapter(30).create(FileApi.class);
    private VersionApi versionApi = RestAdapterBuilder.fileAdapter().create(VersionApi.class);
    private FileApi fileUploadApi = RestAdapterBuilder.fileAdapter().create(FileApi.class);
    private LogApi mLogApi = RestAdapterBuilder.restAdapter().create(LogApi.class);

    /**
     * 批量上传图片,上传完成后，返回图片文件名字
     *
     * @param imagePathList
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> imagePathList) throws Exception {
        // Passes a null tag and a null listener, so no progress reporting wraps the request
        // bodies.
        return uploadImageListWithInfo(imagePathList, null, null);
    }

    /**
     * 批量上传图片,上传完成后，返回图片文件名字
     *
     * @param imagePathList
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> imagePathList, String tag, UploadProgressListener progressListener) throws Exception {
        // Images are uploaded one after another and names are added in input order. An empty list
        // returns an empty list. The first failure throws and the images after it are not
        // uploaded.
        List<String> fileNameList = new ArrayList<>();
        for (ImageExifInfo imagePath : imagePathList) {
            fileNameList.add(uploadImage(imagePath.getOriginPath(), tag, progressListener));
        }
        return fileNameList;
    }

    /**
     * 上传图片方法,上传完成后，返回图片文件名字
     *
     * @param imgPath 图片本地地址
     * @return 返回上传图片的名称 主键名称
     */
    public String uploadImage(String imgPath, String tag, UploadProgressListener progressListener) throws Exception {
        // The media type is "image/" plus the suffix, so a suffix of png gives image/png.
        String suffix = DateLayerUtil.getFileSuffix(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + suffix), new File(imgPath));
        String time = DateLayerUtil.getDateString();
        // The key is the MD5 of a constant concatenated with the current date string, and both are
        // sent as the time and key query parameters.
        String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            // The body is wrapped only when a listener is given, so upload progress reaches it
            // under the given tag.
            if (progressListener != null) {
                requestBody = new ProgressRequestBody(requestBody, progressListener, tag);
            }
            ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadPictureOne(requestBody, time, key));
            String res = responseBody.string();
            JSONObject jsonObject = new JSONObject(res);
            // getBoolean throws JSONException when "ret" is missing; when it is true, info.md5 is
            // returned as the file's remote name.
            if (jsonObject.getBoolean("ret")) {
                return jsonObject.getJSONObject("info").getString("md5");
            } else {
                // The message carries the user id, the local path and the raw server reply so a
                // failed upload can be traced.
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imgPath + ",服务器返回结果:" + res);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 上传图片方法,上传完成后，返回图片文件名字
     *
     * @param imagePath 图片本地地址
     * @return 返回上传图片的名称 主键名称
     */
    public String uploadImage(String imagePath) throws Exception {
        // Same request and parsing as the tagged overload, but the body is never wrapped for
        // progress.
        String suffix = DateLayerUtil.getFileSuffix(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + suffix), new File(imagePath));
        String time = DateLayerUtil.getDateString();
        String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadPictureOne(requestBody, time, key));
            String res = responseBody.string();
            JSONObject jsonObject = new JSONObject(res);
            if (jsonObject.getBoolean("ret")) {
                return jsonObject.getJSONObject("info").getString("md5");
            } else {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imagePath + ",服务器返回结果:" + res);
            }
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * 上传视频
     *
     * @param videoPath
     */
    public String uploadVideoToQiNiu(String uploadToken, final String videoPath, final UploadProgressListener progressListener) throws Exception {
        final File uploadFile = new File(videoPath);
        final long contentLength = uploadFile.length();
        // For example, processing id 12 and path /sd/v.mp4 give the tag "12_/sd/v.mp4".
        final String tag = progressListener.mProgressEvent.processingDBId + "_" + videoPath;
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // For percent 0.25 on a 2000-byte file, progress is 25 and currProgress is
                        // 500; the last argument is true only when progress reaches 100.
                        int progress = (int) (percent * 100);
                        long currProgress = (long) (contentLength * percent);
                        KLog.d("onProgress", "上传进度:" + contentLength + "," + currProgress);
                        progressListener.onProgress(tag, currProgress, contentLength, progress, progress == 100);
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The uploader polls this signal, and a true result stops the upload once the
                // listener's upload status equals 5.
                boolean isCancelled = progressListener.mProgressEvent.uploadStatus == 5;
                KLog.d("UpCancellationSignal", "isCancelled:" + isCancelled);

                return isCancelled;
            }
        });
        UploadManager uploadManager = new UploadManager();
        // A one-element array lets the completion callback hand its result to this method, because
        // an anonymous class can only capture final locals.
        final ResponseInfo[] responseInfo = new ResponseInfo[1];
        responseInfo[0] = null;
        // A null key is passed, so the remote key comes from the upload response and not from this
        // call.
        uploadManager.put(uploadFile, null, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        responseInfo[0] = info;
                    }
                }, uploadOptions);

        // 等待上传回调返回结果
        while (responseInfo[0] == null) {

        }

        // Reached only once the completion callback has stored a non-null result.
        ResponseInfo info = responseInfo[0];
        if (info.isOK()) {
            // optString gives an empty string when "key" is absent, which the next check turns
            // into an exception.
            String fileKey = info.response.optString("key");
            if (TextUtils.isEmpty(fileKey)) {
                throw new Exception(GlobalConstants.userId + "本地视频地址:" + videoPath + ",服务器返回结果:" + info.response);
            }
            return fileKey;
        } else {
            throw new Exception(GlobalConstants.userId + "本地视频地址:" + videoPath + ",上传视频失败:" + info.toString());
        }
    }

    /**
     * 上传视频
     *
     * @param videoPath
     */
    public String uploadVideo(String videoPath, String tag, UploadProgressListener progressListener) throws Exception {
        try {
            File file = new File(videoPath);
            // The media type is always video/mp4, whatever the file's real format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);

            if (progressListener != null) {
                requestBody = new ProgressRequestBody(requestBody, progressListener, tag);
            }
            // The file's name serves as both the multipart field name and the file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestBody);
            String res = OkHttpUtils.execute(fileUploadApi.uploadVideo(body));
            JSONObject jsonObject = new JSONObject(res);
            // getJSONObject and getString throw JSONException when data or upload_name is missing,
            // so only an empty name reaches the explicit check.
            String remoteVideoPath = jsonObject.getJSONObject("data").getString("upload_name");
            if (TextUtils.isEmpty(remoteVideoPath)) {
                throw new Exception(GlobalConstants.userId + "本地视频地址:" + videoPath + ",服务器返回结果:" + res);
            }
            return remoteVideoPath;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 获取最新的版本信息
     */
    public Observable getLatestVersion(final String packageName) {
        // Observable.create runs this body on every subscription, so each subscriber triggers its
        // own request.
        Observable<VersionEntity> observable = Observable.create(new Observable.OnSubscribe<VersionEntity>() {
            @Override
            public void call(Subscriber<? super VersionEntity> subscriber) {
                try {
                    String res = OkHttpUtils.execute(
                            versionApi.getLatestVersion(
                                    packageName, "token"
                            )
                    );
                    // A null parse result means the reply could not be mapped, and it is reported
                    // through onError.
                    VersionEntity versionEntity = JsonParser.parse(res, VersionEntity.class);

                    if (versionEntity == null) {
                        subscriber.onError(new Exception("获取版本信息失败!"));
                    } else {
                        // The changelog holds a nested JSON string; force_update defaults to false
                        // and content to an empty string when missing, and a non-JSON changelog
                        // throws and ends in onError.
                        if (!TextUtils.isEmpty(versionEntity.getChangelog())) {
                            JSONObject jsonObject = new JSONObject(versionEntity.getChangelog());
                            versionEntity.setForce_update(jsonObject.optBoolean("force_update"));
                            versionEntity.setContent(jsonObject.optString("content"));
                        }
                        subscriber.onNext(versionEntity);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    public Observable downloadFile(final String fileUrl) {
        // The emitted body is handed to the subscriber, which must read and close it.
        Observable<ResponseBody> observable = Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                try {
                    ResponseBody result = OkHttpUtils.execute(
                            fileApi.downloadFile(fileUrl)
                    );

                    // A null body is turned into an error, so subscribers never receive null.
                    if (result == null) {
                        subscriber.onError(new Exception("获取文件失败！"));
                    } else {

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;

    }

    public Observable saveLog(final String urlPath) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse baseResponse =
                            OkHttpUtils.execute(
                                    mLogApi.saveLog(urlPath)
                            );
                    // Success needs a return code of exactly "0"; a null code fails this check and
                    // ends in onError carrying the server's error message.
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
        });
        return observable;
    }

    public Observable clearAllDataFromDB() {
        // Emits a single true after the database helper returns, or reports whatever it throws
        // through onError.
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    DBHelper.clearAllDataFromDB();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }


}
