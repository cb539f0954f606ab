/*
 * Backs the class-moment feature: it reads moment pages from the server or the local database,
 * publishes new moments and resends unfinished ones, and handles comments, thumbups, deletion and
 * single-moment detail. A publish first saves the request as JSON in a DataProcessCacheModel row.
 * It then posts sticky EventBus status events and runs the upload on ClassGroupTaskQueue, keyed by
 * that row's ID. The worker uploads images, or a video with its cover, and rewrites the row after
 * each attempt so a resend can resume. submitData then posts the moment, writes the local timeline
 * or class-group rows and deletes the cache row. Each worker run ends in a success or failure
 * helper that posts the final status and removes the row ID from the queue.
 */
package com.telvavex.hbb.data.classmoment.repository;

import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.db.MomentDBHelperOperation;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;
import com.telvavex.hbb.data.classmoment.mapper.ClassGroupMapper;
import com.telvavex.hbb.data.classmoment.mapper.ClassMomentMapper;
import com.telvavex.hbb.data.classmoment.mapper.ModelMapToEntity;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApi;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApiClient;
import com.telvavex.hbb.data.classmoment.taskqueue.ClassGroupTaskQueue;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.utils.PictureUtils;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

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

/**
 * Holds no per-call state apart from the two API clients. Upload progress lives in each call's
 * UploadProgressEvent and in the cache row's JSON, so concurrent publishes do not share mutable
 * fields here.
 */
public class ClassMomentRepoImpl implements ClassMomentRepo {
    private static String LOG_TAG = "upload_image";
    /**
     * Client used for list paging, publishing, deletion, comment and thumbup bodies, detail
     * lookups and saving images.
     */
    private ClassMomentApiClient restApiClient=new ClassMomentApiClient();
    /**
     * API built from the JSON rest adapter; within this class it is used only to delete a comment.
     */
    private ClassMomentApi mMomentApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);

    @Override
    public Observable<com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection> getClassMomentList(Map<String, String> params, List<MomentEntity> uiDatas, boolean needUpdate) {
        // Overwrites any page size the caller set and changes the caller's own map.
        // getOldClassMomentList relies on this side effect. doOnError only prints the error; it
        // still reaches the subscriber.
        params.put("count", "10");
        return restApiClient
                .getClassMomentList(params,uiDatas,needUpdate)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable.toString());
                    }
                });
    }

    @Override
    public Observable<com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection> getClassMomentListFromNative(final Map<String, String>  params, long minPost, final long min_time) {
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>(){
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                MomentDBHelperOperation mMomentDBHelperOperation=new MomentDBHelperOperation();
                // Defaults of 10 rows and label type 0 stay in effect when the key is absent
                // (NullPointerException) or not numeric (NumberFormatException); both exceptions
                // are swallowed on purpose.
                int count=10;
                int label_type=0;
                try {
                    count=Integer.parseInt(params.get("count").toString());
                }catch (Exception e){
                }
                try {
                    label_type=Integer.parseInt(params.get("label_type").toString());
                }catch (Exception e){
                }
                // min_time is passed as a decimal string and serves as the paging cursor for the
                // local query.
                ClassMomentCollection classMomentCollection=mMomentDBHelperOperation.getClassMomentMoreCollection(count,min_time+"",label_type);
                Log.d("debug","minTime="+min_time+"getClassMomentListFromNative:"+classMomentCollection.getMoments().size());
                subscriber.onNext(classMomentCollection);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection> getOldClassMomentList(Map<String, String> params, long minPost, long min_time) {
        // Both concat arguments are built before anything subscribes. So getClassMomentList has
        // already put count=10 into this shared map by the time the local query reads it. min_pos
        // is likewise visible to both sources.
        params.put("min_pos",minPost+"");
        // concat subscribes to the network source only if takeFirst rejects the local page.
        // takeFirst unsubscribes after the first accepted item, so at most one page is emitted.
        return Observable.concat(getClassMomentListFromNative(params,minPost, min_time), getClassMomentList(params, null, false))
                .takeFirst(new Func1<ClassMomentCollection, Boolean>() {
                    @Override
                    public Boolean call(ClassMomentCollection classMomentCollection) {
                        // A page passes when its source_form is anything other than 1, or when it
                        // holds at least one moment. A page with source_form 1 and zero moments is
                        // dropped, and the network request runs instead.
                        return classMomentCollection.getSource_form() != 1 || (classMomentCollection != null
                                && classMomentCollection.getMoments() != null
                                && classMomentCollection.getMoments().size() != 0);
                    }
                });
    }

    /**
     * Resend entry point for a stored task. The row is looked up by its auto-increment ID. A
     * missing row or JSON that cannot be parsed lands in the catch, and the caller then gets an
     * Observable that errors on subscription.
     */
    @Override
    public Observable sendUnCompleteMoment(long mProcessingDBId) {
        ///先查询出未发送成功的数据实体
        final DataProcessCacheModel model = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                .where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(mProcessingDBId)).unique();
        try {
            //将json转换成实体
            final MomentRequestEntity momentRequestEntity = JsonParser.parse(model.getJson_data(), MomentRequestEntity.class);
            return reAddOneClassMoment(momentRequestEntity,model,mProcessingDBId);
        } catch (Exception e) {
            e.printStackTrace();
            //当处理串行化失败时，直接返回异常
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onError(e);
                }
            });
        }
    }

    /**
     * 对未发送成功的数据重新发送
     */
    public Observable<String> reAddOneClassMoment(final MomentRequestEntity momentRequestEntity, final DataProcessCacheModel model,final long
            mProcessingDBId) throws Exception {
        // Resends an existing row without inserting a new one. Unlike a first publish, totalSize
        // and totalProgress are not recomputed; they are taken from the entity converted from the
        // stored row, so progress continues from the saved numbers.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final int resource_type = momentRequestEntity.getResource_type();
                String temp_unique_id=momentRequestEntity.getUser_id();
                // With client_role "0" the class ID is the status key, otherwise the user ID. The
                // same key is put on every PublishStatusEvent for this task, so listeners can
                // match events to the right item.
                if(GlobalConstants.client_role.equals("0")){
                    temp_unique_id=momentRequestEntity.getClass_id();
                }
                final boolean isNeedUploadImg;
                List<String> current_images = momentRequestEntity.getImages();
                // A media phase is needed when at least one image entry exists or the moment is a
                // video; otherwise the task goes straight to the text submit.
                if((current_images!=null&&current_images.size()>0)||resource_type==ClassGroupEntity.RESOURCE_TYPE_VIDEO) {
                    isNeedUploadImg = true;
                } else {
                    isNeedUploadImg = false;
                }
                //重置处理上传失败次数，设置为-1
                model.setFailed_count(-1);
                //更新数据
                DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
                //开始处理上传状态
                final UploadProgressEvent event = new UploadProgressEvent();
                //发布状态
                event.publish_type=momentRequestEntity.getPublish_type();
                event.sync_to_class=momentRequestEntity.getSync_to_class();
                // isResend marks the event so listeners can tell a resend from a first publish of
                // the same item.
                event.isResend=true;
                //数据库自增长ID
                event.processingDBId = mProcessingDBId;
                ClassGroupEntity entity = CacheModelDBHelper.convert(model);
                final String finalUnique_id =temp_unique_id;
                event.unique_id = finalUnique_id;
                event.entity = entity;
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_WAIT;
                event.totalSize = entity.getTotalSize();
                event.totalProgress = entity.getTotalProgress();
                ///第一次开始上传的时候，发送设置ViewHolder各视图的粘性广播：开始创建
                EventBus.getDefault().postSticky(new PublishStatusEvent(finalUnique_id,event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onStartCode));
                final List<String> nativeImgs = entity.getNative_images();
                if (isNeedUploadImg) {
                    // The progress event is posted sticky only for media tasks. Text-only tasks
                    // get their first progress event in the worker, with TEXT_UPLOADING status.
                    event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING;
                    EventBus.getDefault().postSticky(event);
                }
                // The upload runs on the task queue under the row ID, not on the subscribing
                // thread. onNext or onError is therefore delivered from the queue's worker, and
                // the row ID has to be removed by one of the post helpers for later tasks to
                // proceed.
                ClassGroupTaskQueue.execute(mProcessingDBId, new Runnable() {
                    @Override
                    public void run() {
                        reAddOneClassMoment(subscriber,finalUnique_id, model, isNeedUploadImg, event, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });
    }

    /**
     * 重新发布班级圈
     * @param finalUnique_id 用户唯一标识
     * @param model 本地数据缓存实体
     * @param isNeedUploadImg 是否需要上传 true需要
     * @param event 上传进度事件
     * @param nativeImgs 本地原图地址
     */
    private void reAddOneClassMoment(Subscriber<? super String> subscriber,String finalUnique_id ,DataProcessCacheModel model,
                                     boolean isNeedUploadImg, final UploadProgressEvent event, List<String> nativeImgs, MomentRequestEntity momentRequestEntity) {
        List<String> uploadedInfos = new ArrayList<String>();
        try {
            if (isNeedUploadImg) {
                int resource_type = momentRequestEntity.getResource_type();
                // This listener reaches only the video path; reUploadImg builds its own listener
                // from the same event.
                final UploadProgressListener listener = new UploadProgressListener(event);
                //当资源类型为图片类型时，开始处理图片上传逻辑
                if(resource_type == ClassGroupEntity.RESOURCE_TYPE_IMG_TEXT){
                    reUploadImg(model, event, nativeImgs, momentRequestEntity, uploadedInfos);
                }else if(resource_type == ClassGroupEntity.RESOURCE_TYPE_VIDEO){
                    reUploadVideo(model, event, listener, momentRequestEntity);
                }
            }
        }catch (Exception e){
            postReUploadFailInfo(model, event);
            subscriber.onError(e);
            return;
        }
        try {
            // Text-only resends had no IMG_UPLOADING event, so their first progress state is
            // posted here before the submit.
            if (!isNeedUploadImg) {
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_TEXT_UPLOADING;
                EventBus.getDefault().postSticky(event);
            }
            // submitData deletes the cache row. A failure inside it, before that delete, leaves
            // the row in place for a further resend.
            final String momentId = submitData(finalUnique_id, model, nativeImgs,momentRequestEntity, uploadedInfos);
            postReUploadSuccessInfo(model, event);
            subscriber.onNext(momentId);
            return;
        }catch (Exception e){
            e.printStackTrace();
            postReUploadFailInfo(model, event);
            subscriber.onError(e);
            return;
        }

    }

    /**
     * 重新上传图片
     * @param model 本地数据缓存实体
     * @param event 上传进度事件
     * @param nativeImgs 本地原图地址
     * @param uploadedInfos 已上传缓存集合
     */
    private void reUploadImg(DataProcessCacheModel model, UploadProgressEvent event, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> uploadedInfos) throws Exception {
        final UploadProgressListener listener = new UploadProgressListener(event);
        List<ImageExifInfo> imageInfos = momentRequestEntity.getImageInfos();
        final CommonRepoImpl commonRepo = new CommonRepoImpl();
        //得到原图的数量
        int imgSize = nativeImgs.size();
        for (int i = 0; i < imgSize; i++) {
            //遍历图片
            ImageExifInfo info = imageInfos.get(i);
            boolean uploadSuccess = false;
            boolean isHasPath = false;
            if(!TextUtils.isEmpty(info.getPath())){
                isHasPath = true;
            }else{
                isHasPath = false;
            }
            ///处理后的图片路径为空，就要上传图片，否则已经上传成功，不需要再处理
            String key = event.processingDBId + "_" + nativeImgs.get(i);
            if(!isHasPath){
                // Resumes from the byte count saved by an earlier failed attempt, or from 0 when
                // none was recorded.
                Long progress = info.getProgress();
                if(progress==null){
                    progress = 0L;
                }
                event.progresses.put(key,progress);
                try {
                    String aliImageKey;
                    aliImageKey = commonRepo.uploadImage(info, key, listener);
                    // On success the origin path and saved progress are cleared, and the returned
                    // key becomes the path. That non-empty path is the marker that skips this
                    // image on any later resend.
                    info.setOriginPath(null);
                    info.setPath(aliImageKey);
                    info.setProgress(null);
                    uploadSuccess=true;
                } catch (Exception e) {
                    // Whatever count sits in event.progresses for this key after the failed
                    // attempt is stored on the info, so the next try or resend starts the progress
                    // from there.
                    info.setProgress(event.progresses.get(key));
                    // Timeouts and refused connections retry the same image: decrementing i
                    // cancels the loop's increment. Starting from retryCount 0, attempts one to
                    // three raise it to 3, and a fourth failure rethrows. Any other exception
                    // rethrows at once.
                    if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                        if(info.retryCount == 3)
                            throw e;
                        ++info.retryCount;
                        --i;
                    }else{
                        throw e;
                    }
                }finally {
                    // Runs after every attempt, success or failure. The whole request, with
                    // updated paths, progress and retry counts, is written back to the row, so a
                    // crash or resend sees the latest state.
                    momentRequestEntity.totalProgress = event.totalProgress;
                    model.setJson_data(JsonParser.toJson(momentRequestEntity));
                    DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
                }
            }else{
                // The stored size string is parsed as a byte count, so an already-uploaded image
                // adds its full size to the progress total.
                event.progresses.put(key,Long.parseLong(info.getSize()));
                uploadSuccess = true;
            }
            // Failed attempts that are retried add nothing, so the list ends with one JSON entry
            // per image, in input order.
            if(uploadSuccess)
                uploadedInfos.add(JsonParser.toJson(info));
        }
        // From here on, images holds serialized ImageExifInfo JSON, not file paths; submitData
        // turns these back into a path list for the local rows.
        momentRequestEntity.setImages(uploadedInfos);
    }

    /**
     * 重新上传视频及封面
     */
    private void reUploadVideo(DataProcessCacheModel model, UploadProgressEvent event, UploadProgressListener listener, MomentRequestEntity momentRequestEntity) throws Exception {
        VideoEntity videoEntity = momentRequestEntity.getVideo();
        //视频封面地址
        String localCoverUrl = videoEntity.getLocalCoverUrl();
        //本地视频地址
        String localVideoUrl = videoEntity.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverKey = event.processingDBId + "_" + localCoverUrl;
        String videoKey = event.processingDBId + "_" + localVideoUrl;

        try {
            //如果封面未上传，则上传，获取返回结果
            if(TextUtils.isEmpty(videoEntity.getCover_url())){
                Long coverProgress = videoEntity.getCoverProgress();
                if(coverProgress == null){
                    coverProgress = 0L;
                }
                event.progresses.put(coverKey, coverProgress);
                String imageUrl = commonRepo.uploadImage(localCoverUrl, coverKey, listener);
                //封面上传成功后，用于展示的url
                videoEntity.setCover_url(imageUrl);
            }else {
                // File.length() returns 0 for a missing file, and a cleared path counts as 0, so
                // a deleted cover only leaves the progress total short. It does not throw.
                event.progresses.put(coverKey,localCoverUrl == null ? 0L : new File(localCoverUrl).length());
            }

            //如果视频未上传，则上传，获取返回结果
            if(TextUtils.isEmpty(videoEntity.getVideo_url())){
                Long videoProgress = videoEntity.getVideoProgress();
                if(videoProgress == null){
                    videoProgress = 0L;
                }
                event.progresses.put(videoKey,videoProgress);
                // Local paths are cleared only once the video itself succeeds. If the cover
                // succeeded and the video failed, the next resend still has both local files and
                // skips only the cover.
                String videoUrl = commonRepo.uploadFileToQiNiu(videoEntity.getLocalVideoUrl(),"welririo",videoKey,listener);
                //视频上传成功后，地址
                videoEntity.setVideo_url(videoUrl);
                videoEntity.setLocalCoverUrl(null);
                videoEntity.setLocalVideoUrl(null);
            }else {
                event.progresses.put(videoKey,localVideoUrl == null ? 0L : new File(localVideoUrl).length());
            }
        }catch (Exception e){
            // Saves per-part progress on the video entity before rethrowing, so the finally block
            // below persists it and the next resend starts from these counts.
            videoEntity.setCoverProgress(event.progresses.get(coverKey));
            videoEntity.setVideoProgress(event.progresses.get(videoKey));
            throw e;
        }finally {
            // Unlike reUploadImg, this also writes totalSize back, keeping the stored total in
            // line with the event after every video attempt.
            momentRequestEntity.totalSize = event.totalSize;
            momentRequestEntity.totalProgress = event.totalProgress;
            model.setJson_data(JsonParser.toJson(momentRequestEntity));
            DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
        }
    }

    /**
     * 上传任务全部成功后执行的工作
     * @param model 本地数据缓存实体
     * @param event 上传进度事件
     */
    private void postReUploadSuccessInfo(DataProcessCacheModel model, UploadProgressEvent event) {
        // The row was already deleted in submitData, but the in-memory model still holds its ID,
        // which is what frees the queue slot for later tasks.
        event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_COMPLETE;//类圈：上传成功
        EventBus.getDefault().postSticky(event);
        //重新设定状态
        EventBus.getDefault().postSticky(new PublishStatusEvent(model.getUnique_id(),event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onSuccessCode));
        //都处理完成了，顺序阻塞的线程池可以执行后续任务了
        ClassGroupTaskQueue.remove(model.getData_process_cache_model_db_id());
    }


    /**
     * 再次上传失败
     */
    private void postReUploadFailInfo(DataProcessCacheModel model, UploadProgressEvent event) {
        // reAddOneClassMoment reset the count to -1, so the first failure of this resend stores 0;
        // each later resend failure without a reset raises it further.
        model.setFailed_count(model.getFailed_count()+1);
        DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
        ////就不在发往服务器了，通过EventBus和ViewHolder中的状态提醒
        event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;//类圈：上传失败
        EventBus.getDefault().postSticky(event);
        //重新设定状态
        EventBus.getDefault().postSticky(new PublishStatusEvent(model.getUnique_id(),event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onFailedCode));
        //都处理完成了，顺序阻塞的线程池可以执行后续任务了
        ClassGroupTaskQueue.remove(model.getData_process_cache_model_db_id());
    }

    //发布班级圈：先缓存到本地数据库，再放入顺序任务队列上传
    @Override
    public Observable addOneClassMoment(final MomentRequestEntity momentRequestEntity) {
        // Nothing runs until subscription. Then the request is saved as a new cache row, start
        // events are posted and the upload is queued. Failures inside the queued work arrive
        // through onError, not as exceptions here.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final int resource_type = momentRequestEntity.getResource_type();
                String temp_unique_id=momentRequestEntity.getUser_id();
                if(GlobalConstants.client_role.equals("0")){
                    temp_unique_id=momentRequestEntity.getClass_id();
                }
                final String finalUnique_id =temp_unique_id;
                List<String> originList = momentRequestEntity.getOriginList();
                List<String> images = momentRequestEntity.getImages();
                VideoEntity video = momentRequestEntity.getVideo();
                // For video moments, the cover file path is used as both the origin list and the
                // compressed list, so getImageInfo returns an info for the cover.
                if(resource_type == ClassGroupEntity.RESOURCE_TYPE_VIDEO){
                    String localCoverUrl = video.getLocalCoverUrl();
                    originList = new ArrayList<String>();
                    images = new ArrayList<String>();
                    originList.add(localCoverUrl);
                    images.add(localCoverUrl);
                }
                //根据原图地址集合和已压缩的图片地址集合返回所有图片基本信息
                final List<ImageExifInfo> infos = PictureUtils.getImageInfo(originList, images);
                // Only image-and-text moments keep the infos on the request. This is the same list
                // later passed to uploadImg, so changes made to each info there show up in the
                // JSON saved to the row.
                if(resource_type == ClassGroupEntity.RESOURCE_TYPE_IMG_TEXT){
                    momentRequestEntity.setImageInfos(infos);
                }
                //本地缓存实体
                final DataProcessCacheModel model = new DataProcessCacheModel();
                //按发布类型设置分类类型
                if (momentRequestEntity.getPublish_type() == ClassGroupEntity.PUBLISH_TYPE_CLASS_GROUP) {
                    model.setCategory_type(DataProcessCacheModel.CATEGORY_TYPE_CLASS_GROUP);
                } else {
                    model.setCategory_type(DataProcessCacheModel.CATEGORY_TYPE_BABY_TIMELINE);
                }
                //任务类型：新增
                model.setOperation_type(DataProcessCacheModel.OPERATION_TYPE_PUBLISH);
                //唯一标识
                model.setUnique_id(finalUnique_id);
                model.setCreate_at(System.currentTimeMillis());
                //任务实体转换成JSON保存
                model.setJson_data(JsonParser.toJson(momentRequestEntity));
                //一开始上传任务失败的次数+1，即-1+1=0
                model.setFailed_count(-1);
                ///插入新的数据库实体，并返回插入数据自增长ID
                final long mProcessingDBId=DataDbInit.getInstance().getDataProcessCacheModelDao().insert(model);
                final boolean isNeedUploadImg;
                List<String> current_images = momentRequestEntity.getImages();
                if((current_images!=null&&current_images.size()>0)||resource_type==ClassGroupEntity.RESOURCE_TYPE_VIDEO){
                    isNeedUploadImg = true;
                }else{
                    isNeedUploadImg = false;
                }
                //上传状态事件
                final UploadProgressEvent event = new UploadProgressEvent();
                event.publish_type=momentRequestEntity.getPublish_type();
                event.sync_to_class=momentRequestEntity.getSync_to_class();
                //数据库自增长ID
                event.processingDBId = mProcessingDBId;
                final ClassGroupEntity entity = CacheModelDBHelper.convert(model);
                event.unique_id = finalUnique_id;
                event.entity = entity;
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_WAIT;
                //发布广播：开始上传
                EventBus.getDefault().postSticky(new PublishStatusEvent(finalUnique_id,event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onStartCode));
                //本地图片文件的路径
                final List<String> nativeImgs = entity.getNative_images();
                // The total size drives the progress bar. For images it is the sum of the parsed
                // info sizes. For video it is cover length plus video length, e.g. 20,000 +
                // 3,000,000 = 3,020,000 bytes. For text-only moments it stays 0.
                long totalSize=0;
                if(resource_type == ClassGroupEntity.RESOURCE_TYPE_IMG_TEXT){
                    for (ImageExifInfo info : infos) {
                        totalSize += Long.parseLong(info.getSize());
                    }
                }else if(resource_type == ClassGroupEntity.RESOURCE_TYPE_VIDEO){
                    long videoEntitySize = 0;
                    long coverSize = videoEntitySize + new File(video.getLocalCoverUrl()).length();
                    videoEntitySize = coverSize + new File(video.getLocalVideoUrl()).length();
                    totalSize = videoEntitySize;
                }
                event.totalSize = totalSize;
                if (isNeedUploadImg) {
                    event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING;
                    //开始上传：通过EventBus给页面进度反馈消息
                    EventBus.getDefault().postSticky(event);
                }
                // Queued under the new row ID so publishes run one at a time; the post helpers
                // remove the ID once the run finishes.
                ClassGroupTaskQueue.execute(mProcessingDBId, new Runnable() {
                    @Override
                    public void run() {
                        addOneClassMoment(subscriber,model, finalUnique_id, infos, mProcessingDBId, isNeedUploadImg, event, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });

    }

    /**
     * 上传图片及数据到服务器
     */
    private void addOneClassMoment(Subscriber<? super String> subscriber, DataProcessCacheModel model, String finalUnique_id, List<ImageExifInfo> infos, final long mProcessingDBId, boolean isNeedUploadImg, final UploadProgressEvent event, List<String> nativeImgs, MomentRequestEntity momentRequestEntity) {
        List<String> uploadedInfos = new ArrayList<String>();
        try {
            if (isNeedUploadImg) {
                int resource_type = momentRequestEntity.getResource_type();
                // This listener reaches only the video path; uploadImg creates its own from the
                // same event.
                final UploadProgressListener listener = new UploadProgressListener(event);
                if(resource_type == ClassGroupEntity.RESOURCE_TYPE_IMG_TEXT){
                    uploadImg(model, infos, event, nativeImgs, momentRequestEntity, uploadedInfos);
                }else if(resource_type == ClassGroupEntity.RESOURCE_TYPE_VIDEO){
                    uploadVideo(model, event, listener, momentRequestEntity);
                }
            }
            if (!isNeedUploadImg) {
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_TEXT_UPLOADING;
                //开始第二步：添加记录
                EventBus.getDefault().postSticky(event);
            }
            //提交到服务器并保存到本地数据库
            final String momentId = submitData(finalUnique_id, model, nativeImgs, momentRequestEntity, uploadedInfos);
            //上传全部成功后数据的保存以及页面显示状态的设置数据的保存
            postUploadSuccessInfo(finalUnique_id, mProcessingDBId, event);
            subscriber.onNext(momentId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            //上传失败数据的保存以及页面显示状态的设置
            postUploadFailInfo(finalUnique_id,model, event);
            subscriber.onError(e);
            return;
        }
    }

    /**
     * 上传图片列表
     */
    private void uploadImg(DataProcessCacheModel model, List<ImageExifInfo> infos, UploadProgressEvent event, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> uploadedInfos) throws Exception {
        final UploadProgressListener listener = new UploadProgressListener(event);
        final CommonRepoImpl commonRepo = new CommonRepoImpl();
        //得到原图的数量
        int imgSize = nativeImgs.size();
        for (int i = 0; i < imgSize; i++) {
            //遍历图片
            ImageExifInfo info = infos.get(i);
            boolean uploadSuccess = false;
            String key = event.processingDBId + "_" + nativeImgs.get(i);
            Long progress = info.getProgress();
            if(progress==null){
                progress = 0L;
            }
            event.progresses.put(key,progress);
            try {
                String aliImageKey;
                aliImageKey = commonRepo.uploadImage(info, key, listener);
                info.setOriginPath(null);
                info.setPath(aliImageKey);
                info.setProgress(null);
                uploadSuccess=true;
            } catch (Exception e) {
                //附着上当前的进度
                info.setProgress(event.progresses.get(key));
                if(e instanceof SocketTimeoutException || e instanceof ConnectException){
                    // Same retry rule as the resend path: after three retried timeouts or
                    // connection failures on one image, the next one is rethrown.
                    if(info.retryCount == 3)
                        throw e;
                    ++info.retryCount;
                    --i;
                }else{
                    throw e;
                }
            }finally {
                // Saving totalSize together with totalProgress lets a later resend show the same
                // progress bar without recomputing file sizes.
                momentRequestEntity.totalSize = event.totalSize;
                momentRequestEntity.totalProgress = event.totalProgress;
                model.setJson_data(JsonParser.toJson(momentRequestEntity));
                DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
            }
            if(uploadSuccess)
                uploadedInfos.add(JsonParser.toJson(info));
        }
        momentRequestEntity.setImages(uploadedInfos);
    }

    /**
     * 上传视频和封面
     */
    private void uploadVideo(DataProcessCacheModel model, UploadProgressEvent event, UploadProgressListener listener, MomentRequestEntity momentRequestEntity) throws Exception {
        VideoEntity videoEntity = momentRequestEntity.getVideo();
        //视频封面地址
        String localCoverUrl = videoEntity.getLocalCoverUrl();
        //本地视频地址
        String localVideoUrl = videoEntity.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverKey = event.processingDBId + "_" + localCoverUrl;
        String videoKey = event.processingDBId + "_" + localVideoUrl;
        try {
            //封面上传，获取返回结果
            String imageUrl = commonRepo.uploadImage(localCoverUrl, coverKey, listener);
            //封面上传成功后，用于展示的url
            videoEntity.setCover_url(imageUrl);
            //视频上传，获取返回结果
            String videoUrl = commonRepo.uploadFileToQiNiu(videoEntity.getLocalVideoUrl(),"welririo",videoKey,listener);
            //视频上传成功后的地址
            videoEntity.setVideo_url(videoUrl);
            KLog.e("上传PARENTS_LOADVIDEO_URL----"+videoUrl+"----"+"PARENTS_LOADVIDEO_COVER----"+imageUrl);
            // Keeps the most recent video and cover URLs in shared preferences under fixed keys;
            // each successful video publish overwrites them.
            SharedPreferenceUtil.getInstance().putString("PARENTS_LOADVIDEO_URL",videoUrl);//视频
            SharedPreferenceUtil.getInstance().putString("PARENTS_LOADVIDEO_COVER",imageUrl);//视频封面
            // Local paths are cleared only after both parts succeed; the finally block then saves
            // the request without them.
            videoEntity.setLocalCoverUrl(null);
            videoEntity.setLocalVideoUrl(null);
        }catch (Exception e){
            videoEntity.setCoverProgress(event.progresses.get(coverKey));
            videoEntity.setVideoProgress(event.progresses.get(videoKey));
            throw e;
        }finally {
            momentRequestEntity.totalSize = event.totalSize;
            momentRequestEntity.totalProgress = event.totalProgress;
            model.setJson_data(JsonParser.toJson(momentRequestEntity));
            DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
        }
    }


    /**
     * 提交到服务器后，需要把相关数据保存到本地
     */
    private String submitData(String finalUnique_id, DataProcessCacheModel model, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> uploadedInfos) throws Exception {
        //上传的时候不需要这数据
        momentRequestEntity.setOriginList(null);
        momentRequestEntity.setImageInfos(null);
        String response = restApiClient.addClassMoment(momentRequestEntity);
        JSONObject jsonObject = new JSONObject(response);
        // Turns the serialized image infos back into a path list; for text-only or video moments
        // uploadedInfos is empty, so the list is empty.
        List<String> imagePaths = ClassGroupMapper.imageInfolistTopathList(uploadedInfos);
        final String momentId = jsonObject.getString("moment_id");
        final long pos = jsonObject.getLong("pos");
        //动态状态，缺省为-1
        final int status = jsonObject.optInt("status",-1);
        //对该数据进行视图的填充
        if (GlobalConstants.client_role.equals("1")) {//成长记录更新
            saveBabyTimelineData(momentRequestEntity, imagePaths, momentId, pos,status);
            if(("1").equals(momentRequestEntity.getSync_to_class())) //同步班级圈
                saveClassGroupData(momentRequestEntity, imagePaths, momentId, pos,status);
        } else if (GlobalConstants.client_role.equals("0")) {//班级圈更新
            saveClassGroupData(momentRequestEntity, imagePaths, momentId, pos,status);
        }
        //数据处理完毕，要删除本地数据库该数据的缓存，因为已经正常上传，没有必要占用本地磁盘资源，还能通过服务器拉取
        DataDbInit.getInstance().getDataProcessCacheModelDao().delete(model);
        //删除本地图片文件
        boolean isEqual;
        // The files listed as the entity's native images are removed from disk; null or empty
        // lists skip the loop, and paths that no longer exist are ignored.
        isEqual = nativeImgs == null || nativeImgs.size() == 0 ? true : false;
        if(!isEqual) {
            for (String path : nativeImgs) {
                File file = new File(path);
                if(file.exists()){
                    file.delete();
                }
            }
        }
        return momentId;
    }


    /**
     * 班级圈添加成功，刷新新鲜事
     */
    private void saveClassGroupData(MomentRequestEntity momentRequestEntity, List<String> imagePaths, String momentId, long pos,int status) {
        ClassGroupModel replace = new ClassGroupModel();
        ClassGroupModel classGroupModel = new BeanConvertor().toAnotherBean(momentRequestEntity, replace);
        classGroupModel.setImages(imagePaths);
        classGroupModel.setMoment_id(momentId);
        classGroupModel.setCreator_avatar(GlobalConstants.user_avatar);
        classGroupModel.setCreated_at(pos);
        classGroupModel.setApproval_at(pos);
        classGroupModel.setCreator_display_name(GlobalConstants.user_name);
        classGroupModel.setIs_owner(1);
        classGroupModel.setVideo(momentRequestEntity.getVideo());
        //只关联一个班级
        classGroupModel.setClass_id(new ArrayList<String>(){{add(momentRequestEntity.getClass_id());}});
        // For label type 2 the unread count starts at the number of students stored locally for
        // that class, and already_read is set to 0.
        if(momentRequestEntity.getLabel_type()==2){
            int unreaderCount=ContactBookDB.getNativeStudentCount(momentRequestEntity.getClass_id());
            classGroupModel.setUnreaders_count(unreaderCount);
            classGroupModel.setAlready_read(0);
        }
        classGroupModel.setStatus(status);
        DataDbInit.getInstance().getClassGroupModelDao().insert(classGroupModel);
         //更新到新鲜事数据
        HomeAggregationModel homeAggregationModel = new HomeAggregationModel();
        // The aggregation entry uses the moment ID as both its own ID and its business ID. Its
        // data index comes from the student (role "1") or the class (role "0"); other roles leave
        // the index unset.
        homeAggregationModel.set_id(momentId);
        homeAggregationModel.setBusiness_id(momentId);
        homeAggregationModel.setBusiness_type(classGroupModel.getLabel_type());
        homeAggregationModel.setCreated_at(pos);
        homeAggregationModel.setClass_id(momentRequestEntity.getClass_id());
        if(GlobalConstants.client_role.equals("1")){
            homeAggregationModel.setStudent_id(momentRequestEntity.getUser_id());
            homeAggregationModel.setData_index(AggredationDBHelper.getNextMinDataIndexByStudentId(momentRequestEntity.getUser_id()));
        }else if(GlobalConstants.client_role.equals("0")){
            homeAggregationModel.setData_index(AggredationDBHelper.getNextMinDataIndexByClassId(momentRequestEntity.getClass_id()));
        }
        homeAggregationModel.setClassGroupModel(classGroupModel);
        DataDbInit.getInstance().getHomeAggregationModelDao().insert(homeAggregationModel);
    }

    /**
     * 成长记录添加成功
     */
    private void saveBabyTimelineData(MomentRequestEntity momentRequestEntity, List<String> imagePaths, String momentId, long pos,int status) {
        GrowupTimelineModel replace = new GrowupTimelineModel();
        GrowupTimelineModel timelineModel = new BeanConvertor().toAnotherBean(momentRequestEntity, replace);
        timelineModel.setImages(imagePaths);
        timelineModel.set_id(momentId);
        timelineModel.setCreator_avatar(GlobalConstants.user_avatar);
        timelineModel.setCreated_at(pos);
        timelineModel.setApproval_at(pos);
        // The display name is the creator name joined directly to the relation, with no separator:
        // "A" and "B" give "AB".
        timelineModel.setCreator_display_name(momentRequestEntity.getCreator_display_name()+momentRequestEntity.getRelation());
        timelineModel.setVideo(momentRequestEntity.getVideo());
        timelineModel.setIs_owner(1);
        timelineModel.setStatus(status);
        DataDbInit.getInstance().getGrowupTimelineModelDao().insert(timelineModel);
    }

    /**
     * 上传成功
     */
    private void postUploadSuccessInfo(String finalUnique_id, long mProcessingDBId, UploadProgressEvent event) {
        event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_COMPLETE;//类圈：上传成功
        EventBus.getDefault().postSticky(event);
        //重新设定状态
        EventBus.getDefault().postSticky(new PublishStatusEvent(finalUnique_id,event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onSuccessCode));
        //都处理完成了，顺序阻塞的线程池可以执行后续任务了
        ClassGroupTaskQueue.remove(mProcessingDBId);
    }

    /**
     * 上传失败，标记失败状态
     */
    private void postUploadFailInfo(String finalUnique_id, DataProcessCacheModel model, UploadProgressEvent event) {
        // The first publish stored -1, so the first failure records 0 in the row that stays behind
        // for a resend.
        model.setFailed_count(model.getFailed_count()+1);
        DataDbInit.getInstance().getDataProcessCacheModelDao().update(model);
        //就不在发往服务器了，通过EventBus和ViewHolder中的状态提醒
        event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;//类圈：上传失败
        EventBus.getDefault().postSticky(event);
        //重新设定状态
        EventBus.getDefault().postSticky(new PublishStatusEvent(finalUnique_id,event.publish_type,event.sync_to_class, event.uploadStatus, PublishStatusEvent.onFailedCode));
        //都处理完成了，顺序阻塞的线程池可以执行后续任务了
        ClassGroupTaskQueue.remove(model.getData_process_cache_model_db_id());
    }

    @Override
    public Observable<JSONObject> delClassMoment(final String moment_id) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    new Select().from(MomentModel.class).where("moment_id=?",moment_id).executeSingle().delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    String string = restApiClient.delClassMoment(moment_id);
                    // The raw server reply is emitted as JSON whatever its return code; request
                    // and parse errors are mapped through ErrorParse.
                    subscriber.onNext(new JSONObject(string));
                }catch (Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }

    @Override
    public Observable<JSONObject> addMomentComment(final CommentRequestEntity commentRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>(){

            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    MomentDBHelperOperation mMomentDBHelperOperation=new MomentDBHelperOperation();
                    String json = JsonParser.toJson(commentRequestEntity);
                    String string = OkHttpUtils.execute(restApiClient.getRestApi().addClassMomentComment(MyRequestBody.getRequestBody(json)));
                    final JSONObject jsonObject=new JSONObject(string);
                    commentRequestEntity.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    mMomentDBHelperOperation.saveCommentToDB(commentRequestEntity);
                    EventBus.getDefault().post(new CommentEvent(commentRequestEntity.get_id()));
                    subscriber.onNext(jsonObject);
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber,e);
                }

            }
        });
    }

    @Override
    public Observable getMomentComment(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable delMomentComment(final String comment_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>(){

            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try{
                    String string = OkHttpUtils.execute(mMomentApi.delComment(comment_id));
                    BaseResponse commonResultEntity = JsonParser.parse(string, BaseResponse.class);
                    if(!commonResultEntity.getReturn_code().equals(0+"")){
                        subscriber.onError(new Exception(commonResultEntity.getError_msg()));
                        return;
                    }
                    new MomentDBHelperOperation().delCommentInDb(comment_id);
                    subscriber.onNext(commonResultEntity);
                    subscriber.onCompleted();
                    return;
                }catch (Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }

    @Override
    public Observable addMomentGift(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable getMomentGiftList(String moment_id, String user_id, String user_role_type) {
        return null;
    }

    @Override
    public Observable<JSONObject> addMomentThumbup(final ThumbupRequestEntity thumbupRequestEntity) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    String json = JsonParser.toJson(thumbupRequestEntity);
                    String string = OkHttpUtils.execute(restApiClient.getRestApi().addClassMomentThumbup(MyRequestBody.getRequestBody(json)));
                    JSONObject jsonObject=new JSONObject(string);
                    if(jsonObject.getInt("return_code")==0){
                        MomentModel momentModel=new Select().from(MomentModel.class).where("moment_id=?",thumbupRequestEntity.getMoment_id()).executeSingle();
                        momentModel.setAlready_thumbup(1);
                        momentModel.save();
                        ThumbupModel thumbupModel=new ThumbupModel();
                        thumbupModel=new BeanConvertor().toAnotherBean(thumbupRequestEntity,thumbupModel);
                        thumbupModel.setThumbup_id(jsonObject.getJSONObject("data").getString("_id"));
                        thumbupModel.setCreated_at(System.currentTimeMillis()+"");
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
    public Observable delMomentThumbup(String moment_thumbup, String user_id, String user_type, String moment_id) {
        return null;
    }

    @Override
    public Observable getMomentThumbupList(String user_id, String user_type, String moment_id) {
        return null;
    }

    @Override
    public Observable<MomentEntity> getOneClassMoment(final String moment_id,final GET_DATA_MODE mode) {
        if(mode==GET_DATA_MODE.LOCAL){
            return Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    subscriber.onNext(new MomentDBHelperOperation().getMomentEntity(moment_id));
                }
            });
        }else if(mode==GET_DATA_MODE.PRIOR_NEWWORK){
            return Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    Map<String, String> param=new HashMap<String, String>();
                    param.put("moment_id",moment_id);
                    try {
                        String string = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(param));
                        JSONObject jsonObject=new JSONObject(string);
                        // error_code 1 is turned into an error carrying the server's message, so
                        // no local fallback happens in that case.
                        if(jsonObject.getInt("error_code")==1){
                            subscriber.onError(new Exception(jsonObject.getString("error_msg")));
                            return;
                        }
                        JSONObject momentObject=jsonObject.getJSONObject("moments");
                        MomentModel momentModel= ClassMomentMapper.convertMomentModel(momentObject);
                        //判断本地是否有该类圈信息，有则更新班级ID并保存
                        if(momentModel!=null&&!TextUtils.isEmpty(momentModel.getMoment_id())){
                            // Projecting only moment_id is enough for this existence check. The
                            // server copy, with the current GlobalConstants.classId, overwrites
                            // the local row only when one already exists; new moments are not
                            // inserted here.
                            List<MomentModel> moment_ids = new Select("moment_id").from(MomentModel.class).where("moment_id=?", moment_id).execute();
                            if(moment_ids!=null&&moment_ids.size()>0){
                                momentModel.setClass_id(GlobalConstants.classId);
                                momentModel.save();
                            }
                            MomentEntity mEntity=ModelMapToEntity.mapToMomentEntity(momentModel);
                            //处理评论Comment
                            JSONArray comments=momentObject.getJSONArray("comments");
                            // Comments and thumbups are mapped from their JSON arrays with
                            // momentModel as parent; getJSONArray throws if either array is
                            // absent.
                            mEntity.setComments(new ClassMomentMapper("",false).dealSubModel(MomentCommentModel.class,comments,momentModel));
                            //处理点赞thumbup
                            JSONArray thumbups=momentObject.getJSONArray("thumbups");
                            mEntity.setThumbups(new ClassMomentMapper("",false).dealSubModel(ThumbupModel.class,thumbups,momentModel));
                            subscriber.onNext(mEntity);
                        }else{
                            subscriber.onNext(new MomentDBHelperOperation().getMomentEntity(moment_id));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorParse.parse(subscriber,e);
                    }
                }
            });
        }else{
            return Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    try {
                        Map<String, String> param=new HashMap<String, String>();
                        param.put("moment_id",moment_id);
                        String string = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(param));
                        JSONObject jsonObject=new JSONObject(string);
                        JSONObject momentObject=jsonObject.getJSONObject("moments");
                        MomentModel momentModel=ClassMomentMapper.convertMomentModel(momentObject);
                        List<MomentModel> moment_ids = new Select("moment_id").from(MomentModel.class).where("moment_id=?",moment_id).execute();
                        //判断本地是否有该类圈信息，有则更新班级ID并保存
                        if(moment_ids!=null&&moment_ids.size()>0){
                            momentModel.setClass_id(GlobalConstants.classId);
                            momentModel.save();
                        }
                        MomentEntity mEntity=ModelMapToEntity.mapToMomentEntity(momentModel);
                        //处理评论Comment
                        JSONArray comments=momentObject.getJSONArray("comments");
                        mEntity.setComments(new ClassMomentMapper("",false).dealSubModel(MomentCommentModel.class,comments,momentModel));
                        //处理点赞thumbup
                        JSONArray thumbups=momentObject.getJSONArray("thumbups");
                        mEntity.setThumbups(new ClassMomentMapper("",false).dealSubModel(ThumbupModel.class,thumbups,momentModel));
                        subscriber.onNext(mEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            });
        }
    }

    @Override
    public Observable addOneCollection(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable delOneCollection(String cllection_id, String class_id, String user_id) {
        return null;
    }

    @Override
    public Observable getCollectionList(String student_id, String user_id) {
        return null;
    }

    @Override
    public Observable<List<MomentEntity>> getUnSendMoment() {
        return Observable.create(new Observable.OnSubscribe<List<MomentEntity>>() {
            @Override
            public void call(Subscriber<? super List<MomentEntity>> subscriber) {
                try {
                    List<MomentEntity> unSendMomentEntities=new ProcessingDbHelper().getUnSendMomentEntities(GlobalConstants.classId);
                    Log.d("debug","getUnSendMoment:"+unSendMomentEntities.size());
                    subscriber.onNext(unSendMomentEntities);
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable deleteUncompleteData(long taskId) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                if (CacheModelDBHelper.delUnSendMoment(taskId)){
                    subscriber.onNext(taskId);
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(new Exception("操作失败"));
                }

            }
        });
    }

    @Override
    public Observable<Boolean> updateMoment(final Map<String, String> param, final List<MomentEntity> oldMomentList) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<MomentEntity> newMoments=restApiClient.getClassMomentListNoObservable(param,oldMomentList);
                if(newMoments.size()==0){
                    subscriber.onNext(false);
                }else{
                    for (MomentEntity newEntity:newMoments) {
                        for(int i=0;i<oldMomentList.size();i++){
                            if(newEntity.getMoment_id().equals(oldMomentList.get(i).getMoment_id())){
                                if(oldMomentList.get(i).getPos()==0L){
                                    newEntity.setPos(0L);
                                }
                                oldMomentList.set(i,newEntity);
                            }
                        }
                    }
                    subscriber.onNext(true);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> saveImage(final String url) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String res = restApiClient.saveImage(url);
                    BaseResponse result = new Gson().fromJson(res,BaseResponse.class);
                    if(result == null || result.getReturn_code().equals("1")){
                        subscriber.onError(new Exception(result.getError_msg()));
                        return;
                    }
                    subscriber.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


}
