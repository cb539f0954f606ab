/*
 * Shows the current student's behaviour record for the present week: a header with name, avatar
 * and score tags, followed by reply records under day labels. On start and on each
 * pull-to-refresh, getData asks ContactsPresenter for both datasets over Monday to Sunday and
 * shows a loading dialog; the two results arrive independently through the IContactsView
 * callbacks. Reply callbacks close the dialog and score callbacks end the refresh animation, with
 * a score failure doing both. After replies are shown, the presenter is told to clear comment
 * messages.
 */
package com.cmcc.hbb.android.phone.parents.contacts.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.contacts.adapter.ContactsSectionAdapter;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.parents.contacts.presenter.ContactsPresenter;
import com.cmcc.hbb.android.phone.parents.contacts.view.IContactsView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.Date;
import java.util.List;

/**
 * 小朋友行为记录
 */
@Route(path = "/behavior/record")
public class ContactsActivity extends BaseParentsActivity implements IContactsView {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.contacts_recyclerview)
    RecyclerView recyclerView;
    private ContactsSectionAdapter adapter;
    private String studentId;
    private String studentImage;
    private String studentName;
    ContactsPresenter contactsPresenter;
    private LinearLayoutManager manager;
    LoadingDialog ldialog ;



    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires ParentConstant.currentActiveStudent to be set before this screen opens; a null
        // student throws here.
        studentName = ParentConstant.currentActiveStudent.getUser_display_name();
        studentId = ParentConstant.currentActiveStudent.getUser_id();
        studentImage = FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar());
        ldialog = new LoadingDialog(this);
        // Binding to DESTROY stops the presenter's requests from calling back into this activity
        // once it is destroyed.
        contactsPresenter = new ContactsPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        titleBar.setTitle(studentName+"的行为记录");
        adapter = new ContactsSectionAdapter(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Must run after the presenter, dialog and adapter exist, since getData uses the first two
        // directly and the callbacks use the adapter.
        getData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                if(viewId==R.id.left_layout){
                    finish();
                }
            }
        });
        // A pull repeats the full load, including the loading dialog.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
    }

    public void getData() {
        Date[] mondays = getMondayAndSunday();
        // The same week range goes to both requests, as Date objects for scores and as epoch
        // milliseconds for replies.
        contactsPresenter.getContactsScore(studentId, mondays[0], mondays[1]);
        contactsPresenter.getContactsReply(studentId, mondays[0].getTime(), mondays[1].getTime());
        ldialog.show(R.string.loading_data);
    }

    /**
     * Index 0 holds this week's Monday and index 1 its Sunday, both computed by DateUtils.
     */
    public Date[] getMondayAndSunday(){
        Date[] da = new Date[2];
        da[0] = DateUtils.getMondayOfThisWeek();
        da[1] = DateUtils.getSundayOfThisWeek();
        return da;
    }

    @Override
    public void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> entities) {
        // A score success ends the refresh animation but leaves the loading dialog to the reply
        // callbacks.
        refreshLayout.refreshComplete();
        adapter.bindHeaderData(studentName,studentImage,entities);
    }

    @Override
    public void onGetContactsReplySuccess(List<ContactsReplyModel> dtos) {
        ldialog.dismiss();
        adapter.setContentData(dtos);
        // Clearing happens only after records load successfully, so nothing is cleared when
        // loading fails or returns empty.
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
        // Empty results also land here, so they show the same load-failure toast.
        SingletonToastUtils.showToast(R.string.load_record_data_fail);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_contacts;
    }
}
