/*
 * Shows the current student's behavior report for this week: a header with name, avatar and score
 * tags, then reply records grouped by day. initViews reads the student from the shared
 * ParentConstant state and wires up the presenter, title bar and list. It then loads straight
 * away, and pull-to-refresh repeats the same load. Each load starts the score and reply requests
 * together and shows one loading dialog. A successful reply load also runs the comment clear
 * request.
 */
package com.app.android.parents.contacts.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.contacts.adapter.ContactsSectionAdapter;
import com.app.android.parents.contacts.model.ContactsReplyModel;
import com.app.android.parents.contacts.presenter.ContactsPresenter;
import com.app.android.parents.contacts.view.IContactsView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.Date;
import java.util.List;

@Route(path = "/behavior/record")
public class ContactsActivity extends BaseParentsActivity implements IContactsView {

    @BindView(R.id.contacts_bar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.contacts_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;

    ContactsPresenter contactsPresenter;

    private ContactsSectionAdapter adapter;
    private LinearLayoutManager manager;
    private String studentName;
    private String studentId;
    private String studentImage;
    LoadingDialog ldialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // These values are read once per initViews; if currentActiveStudent is not set before this
        // screen opens, these calls throw.
        studentName = ParentConstant.currentActiveStudent.getUser_display_name();
        studentId = ParentConstant.currentActiveStudent.getUser_id();
        studentImage = FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar());
        ldialog = new LoadingDialog(ContactsActivity.this);
        // The presenter must exist before getData below, and bindUntilEvent(DESTROY) stops its
        // subscriptions when this activity is destroyed.
        contactsPresenter = new ContactsPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        //初始化头布局
        baseTitleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        baseTitleBar.addCenterText(R.id.center_layout, new TitleBarItem(studentName + "的行为发展报告"));
        baseTitleBar.showDivider();
        //实例化适配器并初始化内容布局
        adapter = new ContactsSectionAdapter(ContactsActivity.this);
        manager = new LinearLayoutManager(ContactsActivity.this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        getData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void registerListener() {
        baseTitleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int position) {
                switch (position){
                    // Only the back item is handled, and other positions do nothing.
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reruns the full load, including both requests and the dialog.
                getData();
            }
        });
    }


    public void getData() {
        // Both requests cover the same span, from this week's Monday to its Sunday as DateUtils
        // computes them.
        Date[] dates = getMondayAndSunday();
        contactsPresenter.getContactsScore(studentId, dates[0], dates[1]);
        contactsPresenter.getContactsReply(studentId, dates[0].getTime(), dates[1].getTime());
        // Shown after both requests start; reply success, reply failure or score failure dismisses
        // it, but score success does not.
        ldialog.show(R.string.loading_data);
    }


    /**
     * 获取本周的周一和周天
     */
    public Date[] getMondayAndSunday() {
        Date[] dates = new Date[]{
                DateUtils.getMondayOfThisWeek(), DateUtils.getSundayOfThisWeek()
        };
        return dates;
    }

    @Override
    public void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> datas) {
        // Only the score callbacks end the pull-to-refresh indicator, and this one leaves the
        // dialog to the reply callbacks.
        refreshLayout.refreshComplete();
        adapter.bindHeaderData(studentName, studentImage, datas);
    }

    @Override
    public void onGetContactsReplySuccess(List<ContactsReplyModel> datas) {
        ldialog.dismiss();
        // Replaces the list content, so the clear request runs only after the replies have been
        // shown.
        adapter.setContentData(datas);
        //添加到云端清除沟通信息
        contactsPresenter.clearCommentMessage();
    }

    @Override
    public void onGetContactsScoreFail() {
        ldialog.dismiss();
        refreshLayout.refreshComplete();
    }

    @Override
    public void onGetContactsReplyFail(Throwable e) {
        ldialog.dismiss();
        // Empty responses arrive here as an EmptyException, so they also show the load-failure
        // toast.
        Log.e("error", "" + e.getMessage());
        SingletonToastUtils.showToast(R.string.load_record_data_fail);
    }
}
