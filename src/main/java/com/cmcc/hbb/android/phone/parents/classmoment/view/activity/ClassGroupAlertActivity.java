/*
 * Shows a list of push messages under a title bar with a back item. initViews sets up the title
 * bar, the list and an empty-layout placeholder that starts in the loading state, then creates the
 * presenter bound to the activity's destroy event; bindData asks it for all unread messages. The
 * presenter answers through the IClassGroupAlertView callbacks, and either outcome of the load
 * marks the "type_num" messages read. A DeleteClassGroupEvent received over EventBus removes a
 * message from the list and asks the presenter to delete it, closing the screen once the list is
 * empty.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupAlertAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupAlertPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupAlertView;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassGroupAlertActivity extends BaseParentsActivity implements BaseTitleBar.OnItemClickListener, IClassGroupAlertView{

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.rv_alert)
    RecyclerView alertRecyler;
    private ClassGroupAlertAdapter adapter;
    private PushMessageCollection collection;
    private EmptyLayout elayout;
    /**
     * The list last taken from the loaded collection under the "type_num" key.
     */
    private List<PushMessageEntity> messageEntityList;
    private ClassGroupAlertPresenter presenter;

    public static final String VALUE_KEY = "PUSH_MESSAGE";

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so deleteClassGroup
        // receives events only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Wraps the RecyclerView so the placeholder can be swapped with the list; it stays in
        // loading until hideLoading shows the content.
        elayout = new EmptyLayout(this, alertRecyler);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();

        titleBar.showDivider();

        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));

        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.message)));

        titleBar.setOnItemClickListener(this);

        adapter = new ClassGroupAlertAdapter(this);

        alertRecyler.setAdapter(adapter);
        alertRecyler.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider itemDecoration = new ItemDivider(this, R.drawable.item_divider);
        // Insets the divider by 10 dp on each side, converted to pixels for this screen's density.
        itemDecoration.setPaddingLeft(ScreenUtils.dip2px(this, 10.0F));
        itemDecoration.setPaddingRight(ScreenUtils.dip2px(this, 10.0F));
        alertRecyler.addItemDecoration(itemDecoration);

        // The transformer from bindUntilEvent ends the presenter's streams when the activity is
        // destroyed, so results arriving afterwards are not delivered to this screen.
        presenter = new ClassGroupAlertPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void bindData() {
        // Relies on the presenter created in initViews.
        presenter.loadAllUnreadMessage();
    }

    @Override
    public void onItemClick(BaseTitleBar baseTitleBar, int id) {
        switch (id) {
            case R.id.left_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteClassGroup(DeleteClassGroupEvent eventModel) {
        String id = eventModel.id;
        // The item leaves the adapter before the count check below, so deleting the last message
        // closes the screen; with two items, one delete leaves 1 and the screen stays open.
        adapter.deleteById(id);
        presenter.deletePushMsgById(id);
        if(adapter.getItemCount() == 0){
            finish();
        }
    }

    @Override
    public void onClearMessageSuccess() {
        // Empties the list without closing the screen, unlike the delete path.
        adapter.clearData();
    }

    @Override
    public void onLoadDataSuccess(PushMessageCollection collection) {
        // 设置通知已读
        presenter.setClassmomentMessageReaded("type_num");
        // The read mark above is sent even when collection is null; only the list update depends
        // on it.
        if(collection != null){
            messageEntityList = collection.getMessageMap().get("type_num");
            adapter.addAll(messageEntityList);
        }
    }

    @Override
    public void onFailedLoadData() {
        // A failed load still marks the messages read, the same as the success path.
        presenter.setClassmomentMessageReaded("type_num");
    }

    @Override
    public void loading() {
        elayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Replaces the loading placeholder with the list.
        elayout.showContent();
    }
}
