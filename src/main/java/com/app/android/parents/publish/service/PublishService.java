/*
 * A started-only Android Service (onBind returns null) that publishes class-moment posts in the
 * background through PublishPresenter. Callers build the start Intent with one of the two
 * newIntent overloads, type 0 for images and type 1 for video. onStartCommand unpacks the extras
 * into a TopicSend, which acts as the presenter's own view. tasksResult maps every task to whether
 * it has finished; each success or failure marks its task done, and the service stops itself once
 * no entry is still false. show and cancel are static helpers that post or remove a notification
 * by id.
 */
package com.app.android.parents.publish.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.publish.presenter.PublishPresenter;
import com.app.android.parents.publish.view.IPublishView;
import com.app.cmandroid.common.datacollect.DataCollector;
import com.app.cmandroid.common.utils.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PublishService extends Service {

    private static final String TAG = PublishService.class.getSimpleName();

    /**
     * Extra holding the publish type, 0 for images and 1 for video, read back in onStartCommand.
     */
    private static final String TOPIC_RESOUCE_TYPE = "topic_resouce_type";

    private static final String TOPIC_CONTENT = "topic_content";
    private static final String TOPIC_SOURCE_IMAGE = "topic_source_image";
    private static final String TOPIC_COMPRESS_IMAGE = "topic_compress_image";

    private static final String TOPIC_COVER_URL = "topic_cover_url";
    private static final String TOPIC_VIDEO_URL = "topic_video_url";

    /**
     * Keyed by TopicSend instance identity, since TopicSend does not override equals or hashCode.
     * Entries are never removed, so finished tasks stay in the map as true.
     */
    private Map<TopicSend, Boolean> tasksResult = new HashMap<>();

    /**
     * The image overload writes no cover or video extras, so onStartCommand reads those as null.
     * The video overload likewise writes no list extras.
     */
    public static Intent newIntent(Context context, String content, ArrayList<String> source, ArrayList<String> compress) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(TOPIC_RESOUCE_TYPE, 0);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putStringArrayListExtra(TOPIC_SOURCE_IMAGE, source);
        intent.putStringArrayListExtra(TOPIC_COMPRESS_IMAGE, compress);
        return intent;
    }

    public static Intent newIntent(Context context, String content, String cover, String video) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(TOPIC_RESOUCE_TYPE, 1);
        intent.putExtra(TOPIC_CONTENT, content);
        intent.putExtra(TOPIC_COVER_URL, cover);
        intent.putExtra(TOPIC_VIDEO_URL, video);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can recreate the service and pass a null intent; in that
        // case no task is started.
        if (intent != null) {
            // Defaults to 0, so an intent without a type extra is published as an image post.
            int publishType = intent.getIntExtra(TOPIC_RESOUCE_TYPE, 0);
            String content = intent.getStringExtra(TOPIC_CONTENT);
            ArrayList<String> source = intent.getStringArrayListExtra(TOPIC_SOURCE_IMAGE);
            ArrayList<String> compress = intent.getStringArrayListExtra(TOPIC_COMPRESS_IMAGE);
            String cover = intent.getStringExtra(TOPIC_COVER_URL);
            String video = intent.getStringExtra(TOPIC_VIDEO_URL);
            // A null task here means no finished task is marked, so starting a publish never
            // triggers the stop check.
            startTask(publishType, content, source, compress, cover, video, null);
        }
        return Service.START_STICKY;
    }

    /**
     * The new task is entered as false before startPublish runs. If the callback fired inside
     * startPublish and the put came afterwards, it would overwrite the true with false. A non-null
     * task is then marked finished, and the service is stopped if nothing else is running.
     */
    public void startTask(int publishType, String content, ArrayList<String> source, ArrayList<String> compress, String cover, String video, TopicSend task) {
        TopicSend topicSend = new TopicSend(publishType, content, source, compress, cover, video);
        tasksResult.put(topicSend, false);
        topicSend.startPublish();

        if (task != null)
            stopServiceIfTasksAreEnd(task);
    }

    /**
     * Marks the given task finished, then scans for any entry still false. For example, with A
     * finished and B running, nothing stops; when B reports, both are true, so
     * stopForeground(true) removes any foreground notification and stopSelf ends the service.
     */
    private void stopServiceIfTasksAreEnd(TopicSend task) {// stop self
        tasksResult.put(task, true);
        boolean isAllTaskEnd = true;
        Set<TopicSend> tasks = tasksResult.keySet();
        for (TopicSend topicSend : tasks) {
            if (!tasksResult.get(topicSend)) {// some task are running
                isAllTaskEnd = false;
                break;
            }
        }
        if (isAllTaskEnd) {// all tasks are end
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Non-static so it can reach tasksResult, getApplication and stopServiceIfTasksAreEnd on the
     * enclosing service.
     */
    private class TopicSend implements IPublishView {

        int publishType;
        String content;
        ArrayList<String> source;
        ArrayList<String> compress;
        String cover;
        String video;

        public TopicSend(int publishType, String content, ArrayList<String> source, ArrayList<String> compress, String cover, String video) {
            this.publishType = publishType;
            this.content = content;
            this.source = source;
            this.compress = compress;
            this.cover = cover;
            this.video = video;
        }

        public void startPublish() {
            PublishPresenter publishPresenter = new PublishPresenter(this);
            // Any publishType other than 0 or 1 starts nothing. Its entry then receives no
            // callback and stays false.
            if (publishType == 0) {
                publishPresenter.publish(content, source, compress);
            } else if (publishType == 1) {
                publishPresenter.publishVideo(content, cover, video);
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
            // Report failures are caught so that showing the error and marking the task finished
            // still happen.
            try {
                String deviceDatas = DataCollector.collectDeviceInfo(getApplication()).toString();
                MobclickAgent.reportError(getApplication(), deviceDatas);
                MobclickAgent.reportError(getApplication(), e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            DataExceptionUtils.showException(e);
            // A failed task counts as finished, the same as a success, so one failure does not
            // keep the service alive.
            stopServiceIfTasksAreEnd(this);
        }
    }

    /**
     * Posting again with the same NOTIFY_ID replaces that notification. Pass the same id to cancel
     * to remove it.
     */
    public static void show(Context context, Notification notification, int NOTIFY_ID) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFY_ID, notification);
    }

    public static void cancel(Context context, int NOTIFY_ID) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        mNotificationManager.cancel(NOTIFY_ID);
    }
}
