/*
 * Maps each subscriber class of the app to a fixed list of its event handler methods, so EventBus
 * can find them without scanning those classes by reflection. A static initializer builds one
 * SimpleSubscriberInfo per class and stores it in a shared map keyed by the subscriber class. Each
 * info holds entries of handler method name, event type and thread mode. The map is filled once
 * when the class is initialized and only read afterwards, through getSubscriberInfo, which the
 * library calls when an object registers. Every entry shown delivers on ThreadMode.MAIN, so all
 * these handlers run on the Android main thread.
 */
package com.telvavex.hbb.android.common;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.checkinnew.event.ShowTipEvent;
import com.cmcc.hbb.android.phone.parents.main.event.HomeFragmentRefreshEvent;
import com.cmcc.hbb.android.phone.parents.main.event.NextBabyCreatedEvent;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.CompleteTaskEvent;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.MomentPublishEvent;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.classmoment.event.StopMusicMessage;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex contract; an instance has an effect only once it is
 * added to an EventBus builder, after which the library asks it about each class that registers.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; written only during static initialization, so every
     * lookup made after class initialization sees the complete map and no later writes happen.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be created before any putIndex call below, because putIndex writes into this field;
        // moving the assignment after them would throw a NullPointerException during class
        // initialization.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The second argument is the library's shouldCheckSuperclass flag, true for every entry
        // here. Handlers are named by string, and the library resolves each one by method name
        // plus event parameter type. Renaming a handler or changing its parameter in the
        // subscriber class without updating this list therefore breaks that class's registration.
        // onPublishMoment is listed twice, with PublishStatusEvent and UploadProgressEvent, which
        // means two overloads told apart only by parameter type.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("pushToRefresh", HomeFragmentRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("classGroupDataChangeed", DetailBackEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("reloadData", ReloadDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBabyInfoUpdateed", BabyInfoUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPublishMoment", PublishStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDeleteUploadMoment", DeleteUploadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // ConnectivityStatus itself is the event object, so every class listed with
        // onNetworkChanged receives each posted connectivity change; several activities here
        // register only that one handler.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.activity.PureReviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // One event type may be listed for many classes. A post of DeleteUploadEvent reaches this
        // fragment, CMSFragment and BabyFragment, whichever of their instances are currently
        // registered.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("publishNewMoment", MomentPublishEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pushMessageControl", PushMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteClassGroup", DeleteClassGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("photoUpdate", PhotoNameUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addThumbup", ThumbupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addCommentId", CommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteUploadMoment", DeleteUploadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParentInfoUpdated", ParentInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // reloadData is listed for both ReloadDataEvent and NextBabyCreatedEvent, so this activity
        // needs two reloadData methods, one per parameter type; either post triggers a reload
        // here.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reloadData", ReloadDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("reloadData", NextBabyCreatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBabyInfoUpdateed", BabyInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // PushMessageEvent goes to videoConfigChange here, to pushMessageControl in
        // ClassgroupHbbFragment and to pushMessageControll in MyHbbFragment; each name must match
        // that class's own method exactly, spelling included.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("videoConfigChange", PushMessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoActivityNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("videoConfigChange", PushMessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoControlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("videoConfigChange", PushMessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupAlertActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("deleteClassGroup", DeleteClassGroupEvent.class, ThreadMode.MAIN),
        }));

        // BusinessExeciseModel is a model class used directly as an event type, so any post of
        // that type, from anywhere, is delivered to skipH5Pager.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.activity.MainMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("skipH5Pager", BusinessExeciseModel.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pushCenterMsgCome", PushMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIMStatusChanged", IMStatusChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIMGroupChanged", IMGroupChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.activity.PureSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserNameShow", UserNameShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.me.activity.MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.me.view.fragment.MyHbbFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pushMessageControll", PushMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("photoUpdate", PhotoNameUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // The application object is listed like any other subscriber; its logOut handler runs only
        // if the application instance itself registers with the bus.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.ParentApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("logOut", LoginConflictEvent.class, ThreadMode.MAIN),
        }));

        // RefreshCMSWebview reaches refreshView in this fragment, in FindHbbFragment and in
        // MsgFragment alike.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("reloadData", ReloadDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshView", RefreshCMSWebview.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("reloadData", ReloadDataEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showTip", ShowTipEvent.class, ThreadMode.MAIN),
        }));

        // The same ParentInfoUpdatedEvent goes to onParentInfoUpdateed here and to
        // onParentInfoUpdated in MineFragment; each entry must follow its own class's method name.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParentInfoUpdateed", ParentInfoUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBabyInfoUpdateed", BabyInfoUpdatedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", PublishStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDeleteUploadMoment", DeleteUploadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.fragment.FindHbbFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshView", RefreshCMSWebview.class, ThreadMode.MAIN),
        }));

        // Six handlers here mean this fragment reacts to six separate event types. Adding a new
        // @Subscribe method to the fragment also requires a matching entry here. While the class
        // is indexed, the library uses only the listed methods and will not call an unlisted one.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("reloadData", ReloadDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshView", RefreshCMSWebview.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("taskComplete", CompleteTaskEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopPlay", StopMusicMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("openVip", OpenChildVipEvent.class, ThreadMode.MAIN),
        }));

        // DetailBackEntity is also listed for CMSFragment under the same method name, so one post
        // of it is delivered to both classes.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.fragment.BaseClassGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("classGroupDataChangeed", DetailBackEntity.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishMoment", PublishStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIMStatusChanged", IMStatusChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIMGroupChanged", IMGroupChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // Last entry. A new subscriber class needs its own putIndex call inside this static block,
        // since the map has no other writer.
        putIndex(new SimpleSubscriberInfo(com.cmcc.hbb.android.phone.parents.main.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showTab", SelectIndexEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the info reports. A second call for the same class would
     * replace the earlier entry rather than merge the two method lists.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the library with the class being registered; a non-null result means only the
     * methods listed for that class are used.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup: a subclass of a listed class does not match its parent's entry here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Null tells the library this class is not indexed, and EventBus then falls back to
            // finding that class's handlers by reflection.
            return null;
        }
    }
}
