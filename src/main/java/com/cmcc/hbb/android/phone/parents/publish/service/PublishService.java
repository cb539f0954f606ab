/*
 * Runs publish requests inside a started Service so they continue after the launching screen goes
 * away. The newIntent overloads pack image or video arguments into extras, and onStartCommand
 * unpacks them into startTask. startTask wraps them in a TopicSend, records it as unfinished in
 * tasksResult and publishes through a PublishPresenter that uses the TopicSend as its view. On
 * success or failure each TopicSend marks itself finished, and once every recorded task is
 * finished the service stops itself. The static show and cancel helpers post or remove a
 * notification by id.
 */
package com.cmcc.hbb.android.phone.parents.publish.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.publish.presenter.PublishPresenter;
import com.cmcc.hbb.android.phone.parents.publish.view.IPublishView;
import com.telvavex.hbb.android.common.datacollect.DataCollector;
import com.telvavex.hbb.android.common.utils.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishService extends Service {
    private static final String TAG = PublishService.class.getSimpleName();
    /**
     * These extra keys are shared by newIntent and onStartCommand; changing one side without the
     * other breaks the hand-off.
     */
    private static final String TOPIC_CONTENT = "topic_content";
    private static final String PARAM_PUBLISH_TYPE = "publish_type";
    private static final String TOPIC_RESOUCE_TYPE = "topic_resouce_type";
    private static final String TOPIC_SYNC_TO_CLASS = "topic_sync_to_class";
    private static final String TOPIC_COVER_URL = "topic_cover_url";
    private static final String TOPIC_VIDEO_URL = "topic_video_url";
    private static final String TOPIC_SOURCE_IMAGE = "topic_source_image";
    private static final String TOPIC_COMPRESS_IMAGE = "topic_compress_image";

    /**
     * The image overload writes no resource type, so onStartCommand reads the default 0 and takes
     * the image branch.
     */
    public static Intent newIntent(Context context, int publish_type, String content, String syncToClass, ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publish_type);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putExtra(TOPIC_SYNC_TO_CLASS, syncToClass);
        intent.putStringArrayListExtra(TOPIC_SOURCE_IMAGE, sourceImgs);
        intent.putStringArrayListExtra(TOPIC_COMPRESS_IMAGE, compressImgs);
        return intent;
    }

    public static Intent newIntent(Context context, int publish_type, String content, String syncToClass, String coverUrl, String videoUrl) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publish_type);
        // Resource type 1 selects the video branch in TopicSend.startPublish.
        intent.putExtra(TOPIC_RESOUCE_TYPE, 1);
        intent.putExtra(TOPIC_SYNC_TO_CLASS, syncToClass);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putExtra(TOPIC_COVER_URL, coverUrl);
        intent.putExtra(TOPIC_VIDEO_URL, videoUrl);
        return intent;
    }

    /**
     * Maps each task to whether it has finished (false while in flight). TopicSend does not
     * override equals or hashCode, so keys match by identity. Entries are never removed, so the
     * map grows for the life of the service instance.
     */
    private Map<TopicSend, Boolean> tasksResult = new HashMap<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent; in that case no
        // task is started.
        if (intent != null) {
            // A missing publish type defaults to 1 and a missing resource type to 0 (images).
            // Passing null means no earlier task is marked finished.
            startTask(
                    intent.getIntExtra(PARAM_PUBLISH_TYPE, 1),
                    intent.getIntExtra(TOPIC_RESOUCE_TYPE, 0),
                    intent.getStringExtra(TOPIC_CONTENT),
                    intent.getStringExtra(TOPIC_SYNC_TO_CLASS),
                    intent.getStringArrayListExtra(TOPIC_SOURCE_IMAGE),
                    intent.getStringArrayListExtra(TOPIC_COMPRESS_IMAGE),
                    intent.getStringExtra(TOPIC_COVER_URL),
                    intent.getStringExtra(TOPIC_VIDEO_URL),
                    null
            );
        }
        // Asks the system to recreate the service if it is killed; the earlier extras are not
        // redelivered, so interrupted posts are not resumed.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound and is used only through startService intents.
        return null;
    }

    public void startTask(int publish_type, int resouceType, String content, String syncToClass, ArrayList<String> sourceImgs, ArrayList<String> compressImgs, String coverUrl, String videoUrl, TopicSend topicSend) {
        TopicSend tmp = new TopicSend(publish_type, resouceType, content, syncToClass, sourceImgs, compressImgs, coverUrl, videoUrl);
        // The new task must be in the map before startPublish runs. If the publish called back
        // synchronously first, its put(this, true) would then be overwritten by false, and the
        // service would never stop.
        tasksResult.put(tmp, false);
        tmp.startPublish();
        // An optional earlier task is marked finished only after the new one is registered as
        // pending, so the service cannot stop in between.
        if (topicSend != null) {
            stopServiceIfTasksAreEnd(topicSend);
        }
    }

    /**
     * Marks the task finished, then stops only if no entry is still false. Example: with tasks A
     * and B, A finishing gives {A:true, B:false} and the service keeps running; B finishing makes
     * both true and it stops.
     */
    private void stopServiceIfTasksAreEnd(TopicSend topicSend) {
        tasksResult.put(topicSend, true);
        // 判断是都可以停止service
        boolean isRun = true;
        for (TopicSend send : tasksResult.keySet()) {
            if (!tasksResult.get(send)) {
                isRun = false;
                break;
            }
        }
        if (isRun) {
            // Also removes the notification if the service was running in the foreground, before
            // stopping.
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * The uuid is the notification id; posting again with the same id replaces the existing
     * notification.
     */
    public static void show(Context context, Notification notification, int uuid) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(uuid, notification);
    }

    /**
     * Removes the notification posted with the same id through show.
     */
    public static void cancel(Context context, int uuid) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(uuid);
    }

    /**
     * Holds one request's arguments and acts as the presenter's view, so each publish reports back
     * to the task that started it.
     */
    private class TopicSend implements IPublishView {
        private int publishType;
        private int resouceType;
        private String text;
        private String sync_to_class;
        private ArrayList<String> sourceImgs;
        private ArrayList<String> compressImgs;
        private String coverUrl;
        private String videoUrl;

        public TopicSend(int publishType, int resouceType, String text, String sync_to_class, ArrayList<String> sourceImgs, ArrayList<String> compressImgs, String coverUrl, String videoUrl) {
            this.publishType = publishType;
            this.resouceType = resouceType;
            this.text = text;
            this.sync_to_class = sync_to_class;
            this.sourceImgs = sourceImgs;
            this.compressImgs = compressImgs;
            this.coverUrl = coverUrl;
            this.videoUrl = videoUrl;
        }

        public void startPublish() {
            PublishPresenter publishPresenter = new PublishPresenter(this);
            // 0: images, 1: video
            if (resouceType == 0) {
                publishPresenter.publish(publishType, text, sync_to_class, sourceImgs, compressImgs);
            } else if (resouceType == 1) {
                publishPresenter.publishVideo(publishType, text, sync_to_class, coverUrl, videoUrl);
            }
        }

        @Override
        public void onSuccess() {
            KLog.d(TAG, "发布成功");
            stopServiceIfTasksAreEnd(this);
        }

        @Override
        public void onFail(Throwable e) {
            KLog.d(TAG, "发布失败：" + e.getMessage());
            // Error reporting is wrapped so an exception from it cannot skip the user notice and
            // bookkeeping below.
            try {
                String deviceInfo = DataCollector.collectDeviceInfo(PublishService.this.getApplication()).toString();
                MobclickAgent.reportError(PublishService.this.getApplication(), deviceInfo);
                MobclickAgent.reportError(PublishService.this.getApplication(), e);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            DataExceptionUtils.showException(e);
            // A failed task counts as finished too, so failures do not keep the service running.
            stopServiceIfTasksAreEnd(this);
        }
    }
}
