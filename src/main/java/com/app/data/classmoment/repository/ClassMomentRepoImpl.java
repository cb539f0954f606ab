/*
 * Implements the class-moment repository on top of REST calls, the local ActiveAndroid tables and
 * EventBus, with most operations returned as RxJava 1 Observables. Publishing a moment first
 * stores the request as a Processing row. A task keyed by that row's id on ClassGroupTaskQueue
 * then uploads the images, or a video's cover and file, and re-serializes the request into the row
 * after every attempt, so a later resend can skip finished files and reuse saved progress. Once
 * the server accepts the moment, submitData saves a local MomentModel and deletes the row and the
 * local image files, and the worker posts sticky UploadProgressEvent statuses and, for first-time
 * publishes, MomentPublishEvent updates. Reads mix local and network sources, and comment, thumbup
 * and delete calls mirror server results into the local tables.
 */
package com.app.data.classmoment.repository;

import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.transformer.convertor.BeanConvertor;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.KLog;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.data.classmoment.db.MomentDBHelperOperation;
import com.app.data.classmoment.entity.MomentCommentModel;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.data.classmoment.event.CommentEvent;
import com.app.data.classmoment.event.MomentPublishEvent;
import com.app.data.classmoment.event.UploadProgressEvent;
import com.app.data.classmoment.listener.UploadProgressListener;
import com.app.data.classmoment.mapper.ClassGroupMapper;
import com.app.data.classmoment.mapper.ClassMomentMapper;
import com.app.data.classmoment.mapper.ModelMapToEntity;
import com.app.data.classmoment.net.ClassMomentApi;
import com.app.data.classmoment.net.ClassMomentApiClient;
import com.app.data.classmoment.net.QiNiuApi;
import com.app.data.classmoment.responseentity.UploadTokenResponse;
import com.app.data.classmoment.taskqueue.ClassGroupTaskQueue;
import com.app.data.common.MyRequestBody;
import com.app.data.common.db.ProcessingDbHelper;
import com.app.data.common.model.Processing;
import com.app.data.common.net.CommonRepoImpl;
import com.app.data.common.utils.PictureUtils;
import com.app.data.contactbook.db.ContactBookDB;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.CommentRequestEntity;
import com.app.domain.classmoment.requestentity.ImageExifInfo;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.google.gson.Gson;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ClassMomentRepoImpl implements ClassMomentRepo {

    /**
     * Serves the list fetches, adding and deleting moments and saveImage, and through getRestApi()
     * also the comment, thumbup and detail requests.
     */
    private ClassMomentApiClient restApiClient = new ClassMomentApiClient();
    /**
     * Used in this class only for deleting a comment.
     */
    private ClassMomentApi mMomentApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);
    /**
     * Used only to request a fresh upload token before each video upload.
     */
    private QiNiuApi mQiNiuApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.QINIU_API_ENDPOINT, true).create(QiNiuApi.class);
    private static String LOG_TAG = "upload_image";


    @Override
    public Observable<ClassMomentCollection> getClassMomentList(Map<String, String> params, List<MomentEntity> uiOldDatas, boolean isFilter) {
        // 十个十个拉取
        params.put("count", "10");
        // Overwrites any caller-supplied count with "10" in the caller's own map, so the page size
        // is fixed. doOnError only prints the throwable; the error still reaches subscribers.
        return restApiClient.getClassMomentList(params, uiOldDatas, isFilter).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                System.out.println(throwable.toString());
            }
        });
    }

    @Override
    public Observable<ClassMomentCollection> getClassMomentListFromNative(final Map<String, String> params, final long min_pos, final long minTime) {
        // The database read runs on the subscribing thread. count and label_type fall back to 10
        // and 0 when the key is missing or not an integer, because the parse failure is swallowed,
        // including the NullPointerException from calling toString on a missing key.
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                MomentDBHelperOperation momentDBHelperOperation = new MomentDBHelperOperation();
                int count = 10;
                try {
                    count = Integer.parseInt(params.get("count").toString());
                } catch (Exception e) {
                }
                int label_type = 0;
                try {
                    label_type = Integer.parseInt(params.get("label_type").toString());
                } catch (Exception e) {
                }
                // minTime is passed as a string. The returned collection is emitted once, and the
                // stream then completes.
                ClassMomentCollection classMomentCollection = momentDBHelperOperation.getClassMomentMoreCollection(count, minTime + "", label_type);
                KLog.d("debug", "minTime=" + minTime + "getClassMomentListFromNative:" + classMomentCollection.getMoments().size());
                subscriber.onNext(classMomentCollection);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ClassMomentCollection> getOldClassMomentList(final Map<String, String> params, final long min_pos, final long minTime) {
        // Adds min_pos to the caller's map before either source runs, so the local query and the
        // network request both see it. getClassMomentList will also set count to 10 in this same
        // map.
        params.put("min_pos", min_pos + "");

        // concat subscribes to the network stream only after the local one completes, and
        // takeFirst unsubscribes at the first emission that passes the predicate, so the network
        // is contacted only when the local page is rejected. Example: a local collection with
        // source_form 1 and zero moments returns false, and the network page becomes the result.
        return Observable.concat(
                getClassMomentListFromNative(params, min_pos, minTime),
                getClassMomentList(params, null, false)).takeFirst(new Func1<ClassMomentCollection, Boolean>() {

            @Override
            public Boolean call(ClassMomentCollection momentCollection) {
                // 本地数据为空时继续取网络数据
                if (momentCollection.getSource_form() == 1 &&
                        (momentCollection == null || momentCollection.getMoments() == null || momentCollection.getMoments().size() == 0)) {
                    // Only a collection with source_form 1 and a null or empty moment list is
                    // skipped. A collection with any other source_form is accepted even when it is
                    // empty.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * 重新添加一条班级动态
     *
     * @param momentRequestEntity
     * @param processingDBId
     * @return
     */
    public Observable<String> reAddOneClassMoment(final MomentRequestEntity momentRequestEntity, final long processingDBId) throws Exception {
        // Resends a moment whose Processing row already exists. Setup runs on the subscribing
        // thread, and the uploads and submission run inside ClassGroupTaskQueue under
        // processingDBId, with the result sent to the subscriber from that task. Although the
        // method is declared to throw Exception, it only builds the Observable; no work starts
        // until subscription.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                int resourceType = momentRequestEntity.getResource_type();
                final String classId = momentRequestEntity.getClass_id();

                // 查询处理队列表信息 获取本地图片URL 以及 是否需要上传图片
                final Processing processing = Processing.load(Processing.class, processingDBId);
                List<String> imagePathList = momentRequestEntity.getImages();
                // Media work is needed when the request still lists image paths or the moment is a
                // video (resource type 1). Type 0 with an empty image list goes straight to
                // submission.
                final boolean isNeedUploadImg = (imagePathList != null && imagePathList.size() > 0) || resourceType == 1;

                final UploadProgressEvent progressEvent = new UploadProgressEvent();
                // isResend marks the event as coming from a resend. processingDBId also prefixes
                // every progress tag, so files from different queued moments get distinct keys.
                progressEvent.isResend = true;
                progressEvent.processingDBId = processingDBId;

                // The displayed entity, its totals and its local image list are all rebuilt from
                // the stored Processing row, so totals saved by an earlier attempt carry over. The
                // class's local student count is passed into the conversion.
                MomentEntity currentUploadEntity = new ProcessingDbHelper().convertProcessingToMomentEntity(processing, ContactBookDB.getNativeStudentCount(classId));
                progressEvent.classId = classId;
                progressEvent.entity = currentUploadEntity;
                progressEvent.uploadStatus = 1;
                progressEvent.totalSize = currentUploadEntity.getTotalSize();
                progressEvent.totalProgress = currentUploadEntity.getTotalProgress();
                KLog.d("chwnnn", "totalprogress:" + progressEvent.totalProgress);
                final List<String> nativeImgs = currentUploadEntity.getNativeImages();

                // Status 2 is posted, non-sticky, only when there is media to upload. When there
                // is none, the worker instead posts a sticky status 3 just before submission.
                if (isNeedUploadImg) {
                    progressEvent.uploadStatus = 2;
                    EventBus.getDefault().post(progressEvent);
                }
                // Both the success path and the failure path call ClassGroupTaskQueue.remove with
                // this row's id, so each resend releases its queue entry whatever the outcome.
                ClassGroupTaskQueue.execute(processingDBId, new Runnable() {
                    @Override
                    public void run() {
                        reAddOneClassMoment(subscriber, classId, processing, isNeedUploadImg, progressEvent, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });
    }

    /**
     * Worker body run by the task queue: upload media if needed, then submit. A failure while
     * uploading records the failure and ends with onError without submitting, and a failure in
     * submitData is handled the same way. On success the server's moment id goes out through
     * onNext; onCompleted is not called on this path.
     */
    private void reAddOneClassMoment(Subscriber<? super String> subscriber,
                                     String classId,
                                     Processing processing,
                                     boolean isNeedUploadImg,
                                     UploadProgressEvent progressEvent,
                                     List<String> nativeImgs,
                                     MomentRequestEntity momentRequestEntity) {

        // 新的上传之后的图片名list
        final List<String> imageNameList = new ArrayList<>();
        // imageNameList is filled only by reUploadImg. For a video or a text-only moment it
        // reaches submitData empty.
        if (isNeedUploadImg) {
            try {
                int resourceType = momentRequestEntity.getResource_type();
                final UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
                if (resourceType == 0) {
                    reUploadImg(processing, progressEvent, progressListener, nativeImgs, momentRequestEntity, imageNameList);
                } else if (resourceType == 1) {
                    // 从本地拿到封面图
                    reUploadVideo(processing, progressEvent, progressListener, momentRequestEntity);
                }
            } catch (Exception e) {
                // postReUploadFailInfo saves the incremented failed_count and posts sticky status
                // 5 before the error reaches the subscriber.
                postReUploadFailInfo(processing, progressEvent);
                subscriber.onError(e);
                return;
            }
        }

        try {
            if (!isNeedUploadImg) {
                progressEvent.uploadStatus = 3;
                EventBus.getDefault().postSticky(progressEvent);
            }
            // submitData deletes the Processing row only after the server call and the local save
            // succeed, so a failure before that point leaves the row in place for another resend.
            String moment_id = submitData(classId, processing, nativeImgs, momentRequestEntity, imageNameList);
            postReUploadSuccessInfo(processing, progressEvent);
            subscriber.onNext(moment_id);
        } catch (Exception e) {
            e.printStackTrace();
            postReUploadFailInfo(processing, progressEvent);
            subscriber.onError(e);
        }
    }

    /*
    重新上传图片数据, 以及update处理队列表
    */
    private void reUploadImg(Processing processing,
                             UploadProgressEvent progressEvent,
                             final UploadProgressListener progressListener,
                             List<String> nativeImgs,
                             MomentRequestEntity momentRequestEntity,
                             List<String> imageNameList) throws Exception {

        // nativeImgs and the request's image infos are read by the same index, so the info list
        // must be at least as long as nativeImgs. An info whose path is already set counts as
        // uploaded and is not sent again.
        List<ImageExifInfo> infos = momentRequestEntity.getImageInfos();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        boolean isUploadSuccess;
        int imgCount = nativeImgs.size();
        for (int i = 0; i < imgCount; i++) {
            isUploadSuccess = false;
            ImageExifInfo imageExifInfo = infos.get(i);
            isUploadSuccess = !TextUtils.isEmpty(imageExifInfo.getPath());
            String imgLocalUrl = nativeImgs.get(i);
            // Tags key progressEvent.progresses. For row 12 and local file /sdcard/a.jpg the tag
            // is 12_/sdcard/a.jpg, and the same tag is handed to uploadImage together with the
            // listener.
            String tag = progressEvent.processingDBId + "_" + imgLocalUrl;
            if (!isUploadSuccess) {
                // Seeds this image's entry with the progress saved by an earlier attempt. Null
                // means nothing was recorded, and it becomes 0.
                Long currentImgUploadedProgress = imageExifInfo.getProgress();
                if (currentImgUploadedProgress == null) currentImgUploadedProgress = 0l;
                progressEvent.progresses.put(tag, currentImgUploadedProgress);
                try {
                    // The returned value becomes the path, and the origin path and saved progress
                    // are cleared. A non-empty path is exactly what the check above treats as
                    // already uploaded on any later resend.
                    String imgMd5 = commonRepo.uploadImage(imageExifInfo.getOriginPath(), tag, progressListener);
                    imageExifInfo.setOriginPath(null);
                    imageExifInfo.setPath(imgMd5);
                    imageExifInfo.setProgress(null);
                    isUploadSuccess = true;
                } catch (Exception e) {
                    // The progress reached so far is copied back into the info before the retry
                    // decision, so the finally block persists it with the request.
                    imageExifInfo.setProgress(progressEvent.progresses.get(tag));
                    // 超时或连接失败时重试当前图片, 最多3次
                    if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                        // Timeouts and connection failures retry the same index through i-- and
                        // continue. With retryCount starting at 0, the counter goes 1, 2, 3, and
                        // the failure seen at 3 is rethrown, giving one attempt plus three
                        // retries. Any other exception aborts the whole loop.
                        if (imageExifInfo.retryCount == 3) throw e;
                        imageExifInfo.retryCount++;
                        i--;
                        continue;
                    } else {
                        throw e;
                    }
                } finally {
                    // The finally block runs after every attempt, including the continue of a
                    // retry and a rethrow, so the request JSON in the row is rewritten and saved
                    // each time.
                    momentRequestEntity.totalProgress = progressEvent.totalProgress;
                    processing.setParams(JsonParser.toJson(momentRequestEntity));
                    processing.save();
                }
            } else {
                // An already-uploaded image gets its full size, parsed from getSize, as its
                // progress, so it counts as complete. A non-numeric size throws
                // NumberFormatException and fails the resend.
                progressEvent.progresses.put(tag, Long.parseLong(imageExifInfo.getSize()));
            }
            if (isUploadSuccess) imageNameList.add(JsonParser.toJson(imageExifInfo));
        }
        // images now holds one JSON string per finished info instead of local paths. The same list
        // also reaches submitData as imageNameList.
        momentRequestEntity.setImages(imageNameList);
    }

    /**
     * 重新上传视频数据, 以及update处理队列表
     *
     * @param processing
     * @param progressEvent
     * @param progressListener
     * @param momentRequestEntity
     */
    private void reUploadVideo(Processing processing, UploadProgressEvent progressEvent,
                               UploadProgressListener progressListener,
                               MomentRequestEntity momentRequestEntity) throws Exception {

        // Cover and video are tracked separately. A non-empty cover_url or video_url marks that
        // part as uploaded by an earlier attempt, so a resend sends only the missing file.
        VideoEntity videoEntity = momentRequestEntity.getVideo();
        String coverImageUrl = videoEntity.getLocalCoverUrl();
        String videoUrl = videoEntity.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverTag = progressEvent.processingDBId + "_" + coverImageUrl;
        String videoTag = progressEvent.processingDBId + "_" + videoUrl;

        try {
            boolean isCoverUploadSuccess = !TextUtils.isEmpty(videoEntity.getCover_url());
            if (!isCoverUploadSuccess) {
                Long currentCoverUploadedProgress = videoEntity.getCoverProgress();
                if (currentCoverUploadedProgress == null) currentCoverUploadedProgress = 0l;
                progressEvent.progresses.put(coverTag, currentCoverUploadedProgress);
                String coverImgMd5 = commonRepo.uploadImage(coverImageUrl, coverTag, progressListener);
                videoEntity.setCover_url(coverImgMd5);
            } else {// 重置为文件大小
                // A finished part's entry is set to its local file length so it counts as
                // complete. File.length returns 0 for a missing file.
                progressEvent.progresses.put(coverTag, new File(coverImageUrl).length());
            }
            boolean isVideoUploadSuccess = !TextUtils.isEmpty(videoEntity.getVideo_url());
            if (!isVideoUploadSuccess) {
                Long currentVideoUploadedProgress = videoEntity.getVideoProgress();
                if (currentVideoUploadedProgress == null) currentVideoUploadedProgress = 0l;
                progressEvent.progresses.put(videoTag, currentVideoUploadedProgress);
                // A fresh token is requested for each video upload. A null response, a return code
                // other than "0", or an empty token throws before any video data is sent.
                UploadTokenResponse uploadTokenResponse = OkHttpUtils.execute(mQiNiuApi.getUpToken());
                if (uploadTokenResponse == null || !"0".equals(uploadTokenResponse.getReturn_code()) || TextUtils.isEmpty(uploadTokenResponse.getToken())) {
                    throw new Exception("获取上传凭证失败");
                }
                // Unlike images, the video upload has no retry loop; any failure goes straight to
                // the catch below.
                String videoMd5 = commonRepo.uploadVideoToQiNiu(uploadTokenResponse.getToken(), videoEntity.getLocalVideoUrl(), progressListener);
                videoEntity.setVideo_url(videoMd5);
            } else {// 重置为文件大小
                progressEvent.progresses.put(videoTag, new File(videoUrl).length());
            }
        } catch (Exception e) {
            // Both progress entries are saved into the video entity so the next resend can seed
            // from them. The exception is then rethrown to the worker, which reports the failure.
            videoEntity.setCoverProgress(progressEvent.progresses.get(coverTag));
            videoEntity.setVideoProgress(progressEvent.progresses.get(videoTag));
            throw e;
        } finally {
            // totalSize and totalProgress are copied from the event, and the request is re-saved
            // on success and failure alike.
            momentRequestEntity.totalSize = progressEvent.totalSize;
            momentRequestEntity.totalProgress = progressEvent.totalProgress;
            processing.setParams(JsonParser.toJson(momentRequestEntity));
            processing.save();
        }
    }

    /**
     * 事件队列表发送成功通知, 移出任务队列
     *
     * @param processing
     * @param progressEvent
     */
    private void postReUploadSuccessInfo(Processing processing, UploadProgressEvent progressEvent) {
        // Because status 4 is sticky, a subscriber that registers later still receives the final
        // state. The queue entry is released by the row's id.
        progressEvent.uploadStatus = 4;
        EventBus.getDefault().postSticky(progressEvent);
        ClassGroupTaskQueue.remove(processing.getId());
    }

    /*
    数据库update失败次数, 事件队列表发送失败通知
     */
    private void postReUploadFailInfo(Processing processing, UploadProgressEvent progressEvent) {
        // Raises failed_count on the row loaded at the start of the resend and saves it. A row
        // created with failed_count -1 reads 0 after its first failure and 1 after the next.
        processing.setFailed_count(processing.getFailed_count() + 1);
        processing.save();
        progressEvent.uploadStatus = 5;
        EventBus.getDefault().postSticky(progressEvent);
        ClassGroupTaskQueue.remove(processing.getId());
    }

    @Override
    public Observable addOneClassMoment(final MomentRequestEntity momentRequestEntity) {
        // Publishes a new moment. Setup (file info, Processing row, events) runs on the
        // subscribing thread; the uploads and submission run in ClassGroupTaskQueue under the new
        // row's id. The raw Observable emits the moment id string.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                int resourceType = momentRequestEntity.getResource_type();
                final String classId = momentRequestEntity.getClass_id();

                List<String> originImages = momentRequestEntity.getOriginList();
                List<String> images = momentRequestEntity.getImages();
                VideoEntity video = momentRequestEntity.getVideo();
                // For a video (type 1) the local cover becomes the only entry of both the origin
                // and image lists, so getImageInfo describes the cover. The resulting infos are
                // attached to the request only for images (type 0); the request's own image list
                // is left unchanged.
                if (resourceType == 1) {
                    String localCoverUrl = video.getLocalCoverUrl();
                    originImages = new ArrayList<>();
                    images = new ArrayList<>();
                    originImages.add(localCoverUrl);
                    images.add(localCoverUrl);
                }

                // infos is captured for the worker, where uploadImg reads it by the same index as
                // nativeImgs.
                final List<ImageExifInfo> infos = PictureUtils.getImageInfo(originImages, images);
                if (resourceType == 0) momentRequestEntity.setImageInfos(infos);

                // 数据入库到处理队列表
                final Processing processing = new Processing();
                processing.setCategory_type(Processing.MOMENT);
                processing.setOperation_type(Processing.ADD_MOMENT);
                processing.class_id = classId;
                processing.setParams(JsonParser.toJson(momentRequestEntity));
                // -1 marks a row that has not failed yet. Each failure adds one, so the first
                // failure stores 0.
                processing.failed_count = -1; //占位;
                // The id returned by save keys the task queue, the progress tags and every publish
                // event for this moment.
                final long processingDBId = processing.save();

                // 退出ui保存数据的构建
                List<MomentEntity> momentEntities = new ProcessingDbHelper().getUnSendMomentEntities(classId);
                // The uploading event carries the freshly read unsent list for the class, which
                // now includes the row just saved.
                MomentPublishEvent publishEvent = new MomentPublishEvent(processingDBId, MomentPublishEvent.PUSH_STATUS.STATUS_UPLOADING, momentEntities);
                publishEvent.classId = classId;
                EventBus.getDefault().post(publishEvent);

                final UploadProgressEvent progressEvent = new UploadProgressEvent();
                progressEvent.processingDBId = processingDBId;
                List<MomentEntity> pushMomentEntities = momentEntities;
                // Index 0 of the unsent list is treated as the moment just saved. An empty list
                // would throw IndexOutOfBoundsException here, on the subscribing thread.
                MomentEntity currentUploadEntity = pushMomentEntities.get(0);
                progressEvent.classId = classId;
                progressEvent.entity = currentUploadEntity;
                progressEvent.uploadStatus = 1;
                long totalSize = 0;
                List<String> imagePathList = momentRequestEntity.getImages();
                // This check reads the request's own image list, which the video branch above did
                // not touch. For type 1 the result is true regardless.
                boolean isNeedUploadImg = (imagePathList != null && imagePathList.size() > 0) || resourceType == 1;
                final List<String> nativeImgs = currentUploadEntity.getNativeImages();
                // totalSize is the byte sum of every file to send. Example: two images with sizes
                // "1000" and "2500" give 3500, and a video with a 40000-byte cover and a
                // 2000000-byte file gives 2040000. A text-only moment adds nothing.
                if (resourceType == 0) {
                    for (ImageExifInfo info : infos) {
                        totalSize += Long.parseLong(info.getSize());
                    }
                } else if (resourceType == 1) {
                    totalSize += new File(video.getLocalCoverUrl()).length();
                    totalSize += new File(video.getLocalVideoUrl()).length();
                }
                progressEvent.totalSize = totalSize;

                if (isNeedUploadImg) {
                    progressEvent.uploadStatus = 2;
                    EventBus.getDefault().post(progressEvent);
                }
                final boolean finalIsNeedUploadImg = isNeedUploadImg;
                // The result reaches the subscriber from inside the queued Runnable. By then the
                // caller has already received the uploading publish event and, when there is
                // media, status 2.
                ClassGroupTaskQueue.execute(processingDBId, new Runnable() {
                    @Override
                    public void run() {
                        addOneClassMoment(subscriber, processing, classId, infos, processingDBId, finalIsNeedUploadImg, progressEvent, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });
    }

    /**
     * Worker for a first-time publish. It follows the same flow as the resend worker, but uses
     * uploadImg and uploadVideo, which send every file, and postUploadFailInfo and
     * postUploadSuccessInfo, which also post MomentPublishEvent updates.
     */
    private void addOneClassMoment(Subscriber<? super String> subscriber,
                                   Processing processing,
                                   String classId,
                                   List<ImageExifInfo> infos,
                                   long processingDBId,
                                   boolean isNeedUploadImg,
                                   UploadProgressEvent progressEvent,
                                   List<String> nativeImgs,
                                   MomentRequestEntity momentRequestEntity) {

        // 新的上传之后的图片名list
        final List<String> imageNameList = new ArrayList<>();
        if (isNeedUploadImg) {
            try {
                int resourceType = momentRequestEntity.getResource_type();
                final UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
                if (resourceType == 0) {
                    uploadImg(processing, infos, progressEvent, nativeImgs, progressListener, momentRequestEntity, imageNameList);
                } else if (resourceType == 1) {
                    // 从本地拿到封面图
                    uploadVideo(processing, progressEvent, progressListener, momentRequestEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // postUploadFailInfo reloads the row by id, adds one failure, posts the failure
                // publish event and sticky status 5, and then onError ends the stream.
                postUploadFailInfo(classId, processingDBId, progressEvent);
                subscriber.onError(e);
                return;
            }
        }

        try {
            if (!isNeedUploadImg) {
                progressEvent.uploadStatus = 3;
                EventBus.getDefault().postSticky(progressEvent);
            }
            // On success, submitData has already deleted the row and the local images before the
            // success events go out.
            String moment_id = submitData(classId, processing, nativeImgs, momentRequestEntity, imageNameList);
            postUploadSuccessInfo(classId, processingDBId, progressEvent);
            subscriber.onNext(moment_id);
        } catch (Exception e) {
            e.printStackTrace();
            postUploadFailInfo(classId, processingDBId, progressEvent);
            subscriber.onError(e);
        }
    }

    private void uploadImg(Processing processing,
                           List<ImageExifInfo> infos,
                           UploadProgressEvent progressEvent,
                           List<String> nativeImgs,
                           final UploadProgressListener progressListener,
                           MomentRequestEntity momentRequestEntity,
                           List<String> imageNameList) throws Exception {
        // Sends every image from its origin path without checking for an earlier upload, pairing
        // infos and nativeImgs by index. Each progress entry is still seeded from any saved
        // progress, with null treated as 0.
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        boolean isUploadSuccess;
        int imgCount = nativeImgs.size();
        for (int i = 0; i < imgCount; i++) {
            isUploadSuccess = false;
            ImageExifInfo imageExifInfo = infos.get(i);
            String imgLocalUrl = nativeImgs.get(i);
            String tag = progressEvent.processingDBId + "_" + imgLocalUrl;

            Long currentImgUploadedProgress = imageExifInfo.getProgress();
            if (currentImgUploadedProgress == null) currentImgUploadedProgress = 0l;
            progressEvent.progresses.put(tag, currentImgUploadedProgress);

            try {
                String imgMd5 = commonRepo.uploadImage(imageExifInfo.getOriginPath(), tag, progressListener);
                imageExifInfo.setOriginPath(null);
                imageExifInfo.setPath(imgMd5);
                imageExifInfo.setProgress(null);
                isUploadSuccess = true;
            } catch (Exception e) {
                imageExifInfo.setProgress(progressEvent.progresses.get(tag));
                // 超时或连接失败时重试当前图片, 最多3次
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    // Same retry rule as reUploadImg: up to three retries of the current index on
                    // a timeout or connection failure; any other exception is rethrown and ends
                    // the loop.
                    if (imageExifInfo.retryCount == 3) throw e;
                    imageExifInfo.retryCount++;
                    i--;
                    continue;
                } else {
                    throw e;
                }
            } finally {
                // Persists totalSize as well as totalProgress after every attempt, so the stored
                // request carries both totals into a later resend.
                momentRequestEntity.totalSize = progressEvent.totalSize;
                momentRequestEntity.totalProgress = progressEvent.totalProgress;
                processing.setParams(JsonParser.toJson(momentRequestEntity));
                processing.save();
            }

            if (isUploadSuccess) imageNameList.add(JsonParser.toJson(imageExifInfo));
        }
        // Before submission, the request's images are replaced by the JSON strings of the uploaded
        // infos.
        momentRequestEntity.setImages(imageNameList);

    }

    private void uploadVideo(Processing processing, UploadProgressEvent progressEvent,
                             final UploadProgressListener progressListener,
                             MomentRequestEntity momentRequestEntity) throws Exception {
        VideoEntity videoEntity = momentRequestEntity.getVideo();
        String coverImageUrl = videoEntity.getLocalCoverUrl();
        String videoUrl = videoEntity.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverTag = progressEvent.processingDBId + "_" + coverImageUrl;
        String videoTag = progressEvent.processingDBId + "_" + videoUrl;
        try {
            // Uploads the cover first, then fetches a token and uploads the video. If the video
            // part then fails, cover_url is already set on the request saved in finally, so
            // reUploadVideo will treat the cover as done.
            String coverImgMd5 = commonRepo.uploadImage(coverImageUrl, coverTag, progressListener);
            videoEntity.setCover_url(coverImgMd5);
            //呼叫获取上传凭证接口
            UploadTokenResponse uploadTokenResponse = OkHttpUtils.execute(mQiNiuApi.getUpToken());
            if (uploadTokenResponse == null || !"0".equals(uploadTokenResponse.getReturn_code()) || TextUtils.isEmpty(uploadTokenResponse.getToken())) {
                throw new Exception("获取上传凭证失败");
            }
            String videoMd5 = commonRepo.uploadVideoToQiNiu(uploadTokenResponse.getToken(), videoEntity.getLocalVideoUrl(), progressListener);
            videoEntity.setVideo_url(videoMd5);
        } catch (Exception e) {
            // Whatever the progress map holds for the cover and video tags is copied into the
            // video entity before rethrowing, so a resend can seed from it.
            videoEntity.setCoverProgress(progressEvent.progresses.get(coverTag));
            videoEntity.setVideoProgress(progressEvent.progresses.get(videoTag));
            throw e;
        } finally {
            momentRequestEntity.totalSize = progressEvent.totalSize;
            momentRequestEntity.totalProgress = progressEvent.totalProgress;
            processing.setParams(JsonParser.toJson(momentRequestEntity));
            processing.save();
        }
    }

    private String submitData(String classId, Processing processing, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> imageNameList) throws Exception {

        // imageInfos is read before the request's origin list and infos are cleared. The size data
        // therefore survives for images_source, while those two fields are null when the request
        // goes to addClassMoment.
        List<ImageExifInfo> imageInfos = momentRequestEntity.getImageInfos();
        momentRequestEntity.setOriginList(null);
        momentRequestEntity.setImageInfos(null);
        // The reply must be JSON with moment_id and pos. A missing key throws JSONException, which
        // the callers treat as a failed submission, and the Processing row is kept.
        String res = restApiClient.addClassMoment(momentRequestEntity);

        JSONObject jsonObject = new JSONObject(res);

        MomentModel momentModel = new MomentModel();
        // BeanConvertor copies the request's fields into a new MomentModel. images is then
        // overwritten with the list ClassGroupMapper.imageInfolistTopathList returns for
        // imageNameList, stored in List.toString form, e.g. [p1, p2].
        momentModel = new BeanConvertor().toAnotherBean(momentRequestEntity, momentModel);
        List<String> paths = ClassGroupMapper.imageInfolistTopathList(imageNameList);
        momentModel.setImages(paths.toString());
        final String moment_id = jsonObject.getString("moment_id");
        momentModel.setMoment_id(moment_id);
        // images_source holds the width, length and path of each info whose image length and width
        // parse as integers. An info that fails to parse is skipped rather than failing the
        // submission.
        if (imageInfos != null && imageInfos.size() > 0) {
            // 解析imageInfos
            List<ImagesSourceEntity> sourceEntities = new ArrayList<>();
            for (ImageExifInfo exifInfo : imageInfos) {
                try {
                    ImagesSourceEntity sourceEntity = new ImagesSourceEntity();
                    sourceEntity.setImageLength(Integer.parseInt(exifInfo.getImageLength()));
                    sourceEntity.setImageWidth(Integer.parseInt(exifInfo.getImageWidth()));
                    sourceEntity.setPath(exifInfo.getPath());
                    sourceEntities.add(sourceEntity);
                } catch (Exception e) {
                    continue;
                }
            }
            String imagesSourceJson = JsonParser.toJson(sourceEntities);
            momentModel.setImages_source(imagesSourceJson);
        }
        // 构建本地动态数据并存入数据库
        final String pos = jsonObject.getString("pos");
        // status defaults to -1 when absent. pos must be numeric, because it is stored as
        // created_at text and, through Long.valueOf, as approval_at; a non-numeric pos throws, and
        // the submission counts as failed.
        int status = jsonObject.optInt("status", -1);
        momentModel.setCreator_avatar(GlobalConstants.user_avatar);
        momentModel.setCreated_at(pos);
        momentModel.setApproval_at(Long.valueOf(pos));
        momentModel.setIs_owner(1);
        momentModel.setClass_id(classId);
        momentModel.setVideo(JsonParser.toJson(momentRequestEntity.getVideo()));
        // For label_type 2 the local copy starts with the class's local student count as
        // unreaders_count and already_read set to "0".
        if (momentRequestEntity.getLabel_type() == 2) {
            momentModel.setUnreaders_count(ContactBookDB.getNativeStudentCount(classId));
            momentModel.setAlready_read("0");
        }
        momentModel.status = status;
        // The local model is saved before the Processing row is deleted, and the local files are
        // removed last. An exception before this point therefore leaves the row and its files
        // available for a resend.
        momentModel.save();
        processing.delete();
        // nativeImgs are the pending entity's local image files. They are deleted only here, after
        // a successful submission, and any file that no longer exists is skipped.
        boolean isNativeImgsEmpty = nativeImgs == null || nativeImgs.size() == 0 ? true : false;
        if (isNativeImgsEmpty) return moment_id;
        // 成功后清除本地图片;
        for (String imgLocalUrl : nativeImgs) {
            File file = new File(imgLocalUrl);
            if (file.exists()) {
                file.delete();
            }
        }
        return moment_id;
    }

    private void postUploadSuccessInfo(String classId, long processingDBId, UploadProgressEvent progressEvent) {
        // The success publish event is posted non-sticky, unlike the progress event that follows
        // it.
        MomentPublishEvent publishEvent = new MomentPublishEvent(processingDBId, MomentPublishEvent.PUSH_STATUS.STATUS_SUCCESS);
        publishEvent.classId = classId;
        EventBus.getDefault().post(publishEvent);

        // 事件队列表发送成功通知
        progressEvent.uploadStatus = 4;
        EventBus.getDefault().postSticky(progressEvent);
        ClassGroupTaskQueue.remove(processingDBId);
    }

    private void postUploadFailInfo(String classId, long processingDBId, UploadProgressEvent progressEvent) {
        // 数据库update失败次数, 事件队列表发送失败通知
        Processing p = Processing.load(Processing.class, processingDBId);
        p.setFailed_count(p.getFailed_count() + 1);
        p.save();

        // The unsent list is read again after the count change, so the failure event carries the
        // current pending moments.
        List<MomentEntity> momentEntities = new ProcessingDbHelper().getUnSendMomentEntities(classId);
        MomentPublishEvent publishEvent = new MomentPublishEvent(processingDBId, MomentPublishEvent.PUSH_STATUS.STATUS_FAILURE, momentEntities);
        publishEvent.classId = classId;
        EventBus.getDefault().post(publishEvent);

        progressEvent.uploadStatus = 5;
        EventBus.getDefault().postSticky(progressEvent);
        ClassGroupTaskQueue.remove(processingDBId);
    }

    @Override
    public Observable<JSONObject> delClassMoment(final String momentId) {

        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {

                try {
                    // The local row is removed first, and any error here is only printed, so the
                    // server delete is attempted whatever the local outcome. A server failure
                    // therefore leaves the local row already gone.
                    MomentModel momentModel = new Select().from(MomentModel.class).where("moment_id=?", momentId).executeSingle();
                    momentModel.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The reply is emitted as a JSONObject without onCompleted. Request and parse
                    // errors go through ErrorParse.parse.
                    String res = restApiClient.delClassMoment(momentId);
                    JSONObject jsonObject = new JSONObject(res);
                    subscriber.onNext(jsonObject);

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getMomentComment(Map<String, String> params) {
        return null;
    }


    @Override
    public Observable<JSONObject> addMomentComment(final CommentRequestEntity commentRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    MomentDBHelperOperation momentDBHelperOperation = new MomentDBHelperOperation();
                    String jsonInput = JsonParser.toJson(commentRequestEntity);
                    // The comment id comes from data._id in the reply. It is written into the
                    // request before the comment is saved locally and announced with a
                    // CommentEvent, so a reply without that field fails before anything is stored.
                    String res = OkHttpUtils.execute(restApiClient.getRestApi().addClassMomentComment(MyRequestBody.getRequestBody(jsonInput)));

                    JSONObject jsonObject = new JSONObject(res);
                    String comment_id = jsonObject.getJSONObject("data").getString("_id");
                    commentRequestEntity.set_id(comment_id);
                    momentDBHelperOperation.saveCommentToDB(commentRequestEntity);
                    EventBus.getDefault().post(new CommentEvent(commentRequestEntity.get_id()));
                    subscriber.onNext(jsonObject);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });


    }

    @Override
    public Observable delMomentComment(final String _id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {

                try {
                    String res = OkHttpUtils.execute(mMomentApi.delComment(_id));

                    // Only a return_code of "0" deletes the local comment and completes. Any other
                    // code sends error_msg as an exception and keeps the local copy.
                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);

                    if (!response.getReturn_code().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        MomentDBHelperOperation operation = new MomentDBHelperOperation();
                        operation.delCommentInDb(_id);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }


                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getMomentThumbupList(String userId, String schoolId, String momentId) {
        return null;
    }

    @Override
    public Observable<JSONObject> addMomentThumbup(final ThumbupRequestEntity thumbupRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    String jsonInput = JsonParser.toJson(thumbupRequestEntity);
                    String s = OkHttpUtils.execute(restApiClient.getRestApi().addClassMomentThumbup(MyRequestBody.getRequestBody(jsonInput)));
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply is emitted whatever return_code says. Only code 0 marks the local
                    // moment as thumbed up and stores a ThumbupModel with the server's data._id
                    // and the current time in milliseconds as created_at.
                    int return_code = jsonObject.getInt("return_code");
                    if (return_code == 0) {
                        MomentModel momentModel = (MomentModel) new Select().from(MomentModel.class).where("moment_id=?", thumbupRequestEntity.getMoment_id()).executeSingle();
                        momentModel.setAlready_thumbup(1);
                        momentModel.save();

                        ThumbupModel thumbupModel = new ThumbupModel();
                        thumbupModel = new BeanConvertor().toAnotherBean(thumbupRequestEntity, thumbupModel);
                        thumbupModel.setThumbup_id(jsonObject.getJSONObject("data").getString("_id"));
                        thumbupModel.setCreated_at(System.currentTimeMillis() + "");
                        thumbupModel.setMomentModel(momentModel);
                        thumbupModel.save();
                    }
                    subscriber.onNext(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);

                }
            }
        });

    }

    @Override
    public Observable<MomentEntity> getOneClassMoment(final String momentId, GET_DATA_MODE mode) {

        Observable observable;

        // LOCAL reads only the database and emits once without completing.
        if (mode == GET_DATA_MODE.LOCAL) {
            observable = Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();
                    MomentEntity momentEntity = momentDbHelperOperation.getMomentEntity(momentId);
                    subscriber.onNext(momentEntity);
                }
            });
        } else if (mode == GET_DATA_MODE.PRIOR_NEWWORK) {
            // PRIOR_NEWWORK asks the server first and falls back to the local row when the reply
            // has no usable moment_id. error_code 1 ends with error_msg as the error, and a reply
            // without error_code throws and goes to ErrorParse.parse.
            observable = Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    Map<String, String> params = new HashMap<>();
                    params.put("moment_id", momentId);
                    try {

                        String s = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(params));
                        JSONObject json = new JSONObject(s);
                        int code = json.getInt("error_code");
                        if (code == 1) {
                            subscriber.onError(new Exception(json.getString("error_msg")));
                        } else {
                            JSONObject jsonObject = json.getJSONObject("moments");

                            MomentModel momentModel = ClassMomentMapper.convertMomentModel(jsonObject);

                            if (momentModel != null && !TextUtils.isEmpty(momentModel.getMoment_id())) {

                                //更新本地momentModel状态，添加到classId
                                List<MomentModel> models = new Select("moment_id").from(MomentModel.class).where("moment_id=?", momentId).execute();
                                // The fetched model, with class_id set from
                                // GlobalConstants.classId, is saved only when a row with this
                                // moment_id already exists locally. A moment not yet stored is
                                // returned without being saved.
                                if (models != null && models.size() > 0) {
                                    momentModel.setClass_id(GlobalConstants.classId);
                                    momentModel.save();
                                }


                                MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentModel);

                                //处理comments 节点
                                JSONArray commentJson = jsonObject.getJSONArray("comments");
                                // Comments and thumbups are built by
                                // ClassMomentMapper.dealSubModel from their arrays, with the
                                // fetched model passed in. getJSONArray throws if either array is
                                // missing, which sends the whole request to ErrorParse.parse.
                                ClassMomentMapper classMomentMapper = new ClassMomentMapper("", false);
                                List commentEntityList = classMomentMapper.dealSubModel(MomentCommentModel.class, commentJson, momentModel);
                                momentEntity.setComments(commentEntityList);

                                //处理点赞节点　处理赞的model
                                JSONArray thumbJson = jsonObject.getJSONArray("thumbups");
                                List thumbEntityList = new ClassMomentMapper("", false).dealSubModel(ThumbupModel.class, thumbJson, momentModel);
                                momentEntity.setThumbups(thumbEntityList);
                                subscriber.onNext(momentEntity);


                            } else {
                                //网络获取不到，本地获取
                                MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();
                                MomentEntity momentEntity = momentDbHelperOperation.getMomentEntity(momentId);
                                subscriber.onNext(momentEntity);
                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorParse.parse(subscriber, e);
                    }
                }
            });
        } else {
            // Any other mode is network-only: it has no error_code check and no local fallback.
            // Every failure, including a missing moments object, reaches onError directly, without
            // ErrorParse.
            observable = Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("moment_id", momentId);

                        String s = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(params));
                        JSONObject jsonObject = new JSONObject(s).getJSONObject("moments");

                        MomentModel momentModel = ClassMomentMapper.convertMomentModel(jsonObject);

                        //更新本地momentModel状态
                        List<MomentModel> models = new Select("moment_id").from(MomentModel.class).where("moment_id=?", momentId).execute();
                        // Same rule as above: the model is saved only if the moment is already
                        // stored locally.
                        if (models != null && models.size() > 0) {
                            momentModel.setClass_id(GlobalConstants.classId);
                            momentModel.save();
                        }

                        MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentModel);

                        //处理comments 节点
                        JSONArray commentJson = jsonObject.getJSONArray("comments");
                        ClassMomentMapper classMomentMapper = new ClassMomentMapper("", false);
                        List commentEntityList = classMomentMapper.dealSubModel(MomentCommentModel.class, commentJson, momentModel);
                        momentEntity.setComments(commentEntityList);

                        //处理点赞节点　处理赞的model

                        JSONArray thumbJson = jsonObject.getJSONArray("thumbups");
                        List thumbEntityList = new ClassMomentMapper("", false).dealSubModel(ThumbupModel.class, thumbJson, momentModel);
                        momentEntity.setThumbups(thumbEntityList);

                        subscriber.onNext(momentEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            });
        }

        return observable;
    }

    @Override
    public Observable<List<MomentEntity>> getUnSendMoment() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<MomentEntity>>() {
            @Override
            public void call(Subscriber<? super List<MomentEntity>> subscriber) {
                try{
                    // Pending moments are always read for GlobalConstants.classId, not for a class
                    // passed in by the caller.
                    List<MomentEntity> momentEntities = new ProcessingDbHelper().getUnSendMomentEntities(GlobalConstants.classId);
                    KLog.d("debug", "getUnSendMoment:" + momentEntities.size());
                    subscriber.onNext(momentEntities);
                    subscriber.onCompleted();
                }
                catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable sendUnCompleteMoment(long nativeId) {
        // The row is loaded when this method is called, not on subscription, and parsing its
        // params and building the resend Observable happen eagerly too. Any exception while
        // parsing or building becomes an Observable that only emits that error.
        Processing p = Processing.load(Processing.class, nativeId);
        Observable observable;
        try {
            MomentRequestEntity momentRequestEntity = JsonParser.parse(p.getParams(), MomentRequestEntity.class);
            observable = reAddOneClassMoment(momentRequestEntity, nativeId);
        } catch (Exception e) {
            e.printStackTrace();
            observable = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onError(e);
                }
            });
        }
        return observable;
    }

    @Override
    public Observable deleteUncompleteData(final long id) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {

                // The deletion runs on the subscribing thread. The stream emits the id and
                // completes when delUnSendMoment reports success, and errors otherwise.
                boolean success = new ProcessingDbHelper().delUnSendMoment(id);
                if (success) {
                    subscriber.onNext(id);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("操作失败"));
                }
            }
        });
    }

    @Override
    public Observable<Boolean> updateMoment(final Map<String, String> params, final List<MomentEntity> uiOldDatas) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                // Fetches synchronously on the subscribing thread and edits the caller's
                // uiOldDatas in place. It emits false when nothing comes back and true after
                // merging, without onCompleted.
                List<MomentEntity> newList = restApiClient.getClassMomentListNoObservable(params, uiOldDatas);
                if (newList.size() == 0) {
                    subscriber.onNext(false);
                } else {
                    for (MomentEntity momentEntity : newList) {
                        for (int i = 0; i < uiOldDatas.size(); i++) {
                            String updatedMomentId = momentEntity.getMoment_id();
                            MomentEntity uiMomentEntity = uiOldDatas.get(i);
                            // Each returned moment replaces every UI entry with the same
                            // moment_id, and a UI entry at pos 0 forces pos 0 onto its
                            // replacement. Example: a UI entry a at pos 0 and a fetched a at pos
                            // 1500 leave the list holding the fetched a at pos 0.
                            if (updatedMomentId.equals(uiMomentEntity.getMoment_id())) {
                                if (uiMomentEntity.getPos() == 0) momentEntity.setPos(0);
                                uiOldDatas.set(i, momentEntity);
                            }
                        }
                    }
                    subscriber.onNext(true);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> saveImage(final String imageMd5) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The reply is parsed with Gson. A return_code of "1" becomes an error
                    // carrying error_msg; any other code, not only "0", is emitted as success
                    // without onCompleted.
                    String res = restApiClient.saveImage(imageMd5);
                    BaseResponse response = new Gson().fromJson(res, BaseResponse.class);
                    if (response == null || response.getReturn_code().equals("1")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        });
    }


    @Override
    public Observable delMomentThumbup(String userId, String id, String schoolId, String momentId) {
        return null;
    }

    @Override
    public Observable getMomentGiftList(String userId, String schoolId, String momentId) {
        return null;
    }

    @Override
    public Observable addMomentGift(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable getCollectionList(String userId, String schoolId) {
        return null;
    }

    @Override
    public Observable addOneCollection(Map<String, String> params) {
        return null;
    }

    //删除一条收藏
    @Override
    public Observable delOneCollection(String userId, String schoolId, String id) {
        return null;
    }
}
