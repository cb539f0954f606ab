/*
 * Shows the class group's unread push messages in a list and keeps that list in step with
 * deletions made elsewhere. initViews builds the loading overlay, the title bar, the adapter and a
 * presenter bound to the destroy event. bindData then asks that presenter for all unread messages,
 * so initViews must have run first, and the presenter answers through the IClassGroupAlertView
 * callbacks. The activity stays registered on the default EventBus from onCreate to onDestroy, so
 * a DeleteClassGroupEvent removes the matching entry both from the adapter and through the
 * presenter.
 */
package com.app.android.parents.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.classmoment.adapter.ClassGroupAlertAdapter;
import com.app.android.parents.classmoment.presenter.ClassGroupAlertPresenter;
import com.app.android.parents.classmoment.view.IClassGroupAlertView;
import com.app.cmandroid.common.utils.ItemDivider;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.app.phone.appcommonlibrary.event.DeleteClassGroupEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassGroupAlertActivity  extends BaseParentsActivity implements BaseTitleBar.OnItemClickListener ,IClassGroupAlertView {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.rv_alert)
    RecyclerView alertRecyler;
    public static  final  String VALUE_KEY="PUSH_MESSAGE";
    private  EmptyLayout elayout;

    private  ClassGroupAlertAdapter adapter;

    private  ClassGroupAlertPresenter presenter;

    /**
     * Holds the messages taken from the last loaded collection under the "type_num" key; it is
     * null until a load succeeds.
     */
    private  List<PushMessageEntity>  messageEntityList;

    private PushMessageCollection collection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; without that pairing, events
        // would keep arriving at a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected  int onLayoutInflater(){
        return  R.layout.activity_classgroup_alert;
    }
    @Override
    protected  void initViews(Bundle savedInstanceState){
        // The overlay wraps the RecyclerView and starts in the loading state; hideLoading switches
        // it to the content view.
        elayout = new EmptyLayout(this, alertRecyler);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        titleBar.showDivider();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.message)));
        titleBar.setOnItemClickListener(this);

        adapter=new ClassGroupAlertAdapter(this);
        alertRecyler.setAdapter(adapter);
        alertRecyler.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider itemDivider = new ItemDivider(this, R.drawable.item_divider);
        // Both divider insets are 10dp, converted to pixels for the screen density.
        itemDivider.setPaddingLeft(ScreenUtils.dip2px(this, 10));
        itemDivider.setPaddingRight(ScreenUtils.dip2px(this, 10));
        alertRecyler.addItemDecoration(itemDivider);
        // bindUntilEvent(DESTROY) ends the presenter's streams when the activity is destroyed, so
        // results do not reach a finished screen.
        presenter=new ClassGroupAlertPresenter(this,bindUntilEvent(ActivityEvent.DESTROY));

    }
    @Override
    protected  void registerListener(){

    }

    @Override
    protected  void bindData(){
        presenter.loadAllUnreadMessage();
    }
    @Override
    public void onItemClick(BaseTitleBar bar, int id) {
        if(id==R.id.left_layout){
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Runs on the main thread because it changes the adapter. The entry is removed locally first
     * and then deleted through the presenter. If that empties the list, as when the only remaining
     * message is deleted, the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteClassGroup(DeleteClassGroupEvent event) {
        String id = event.id;
        adapter.deleteById(id);
        presenter.deletePushMsgById(id);
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }


    @Override
    public void onClearMessageSuccess() {
            adapter.clearData();
    }

    @Override
    public void onLoadDataSuccess(PushMessageCollection  messageCollections) {
        // The "type_num" messages are marked read as soon as a load returns, even when the
        // collection is null; onFailedLoadData does the same thing on failure.
        presenter.setClassmomentMessageReaded("type_num");
        if(messageCollections!=null){
            // Only the "type_num" entry of the message map is shown, and the raw List cast assumes
            // that this entry holds PushMessageEntity items.
            messageEntityList=(List) messageCollections.getMessageMap().get("type_num");
            adapter.addAll(messageEntityList);
        }
    }

    @Override
    public void onFailedLoadData() {
        presenter.setClassmomentMessageReaded("type_num");
    }

    @Override
    public void loading() {
        elayout.showLoading();
    }

    @Override
    public void hideLoading() {
        elayout.showContent();
    }
}
