/*
 * Shows the detail of one moment, loaded by the id passed in the intent, and lets the user delete
 * it. onCreate reads the id and asks the presenter for the detail, using the presenter created in
 * initViews, so initViews must have run first. Results return through onLoadDataSucess or
 * onLoadDataFailed, which switch the EmptyLayout overlay between content and error. A delete click
 * from the adapter stores the chosen id, the user confirms in a dialog, and the presenter is
 * called with a DeleteCallback; on success that callback posts a DeleteClassGroupEvent with the id
 * and closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupInfoAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupDeatilView;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IDeleteView;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class ClassGroupInfoActivity extends BaseParentsActivity implements IClassGroupDeatilView {

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.classgroup_info)
    RecyclerView classgroupInfo;
    EmptyLayout elayout;
    private ClassGroupInfoDeatilPresenter presenter;
    private ClassGroupInfoAdapter adapter;

    public static final String VALUE_KEY = "MOMENT_ID";
    /**
     * Starts as the intent extra and is replaced by the id from the adapter's delete click. The
     * delete request and the event posted on success both read this field.
     */
    private String monmentId;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData calls into the presenter, so it depends on initViews having created the
        // presenter before this point.
        getData();
    }

    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_info;
    }

    protected void initViews(Bundle savedInstanceState) {
        elayout = new EmptyLayout(this, classgroupInfo);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        loadingDialog=new LoadingDialog(this);
        titleBar.showDivider();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.details)));
        presenter = new ClassGroupInfoDeatilPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        adapter = new ClassGroupInfoAdapter(this, presenter,bindUntilEvent(ActivityEvent.DESTROY));
        classgroupInfo.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider itemDivider = new ItemDivider(this, R.drawable.item_divider);
        // The left inset is 48dp and the right inset is 10dp, both converted to pixels for the
        // screen density.
        itemDivider.setPaddingLeft(ScreenUtils.dip2px(this, 48));
        itemDivider.setPaddingRight(ScreenUtils.dip2px(this, 10));
        itemDivider.setStartPosition(1);
        classgroupInfo.addItemDecoration(itemDivider);
        classgroupInfo.setAdapter(adapter);
    }
    public void getData(){
        monmentId = getIntent().getStringExtra(VALUE_KEY);
        presenter.loadMomentDetailInfo(monmentId);
    }
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });

        elayout.setEmptyButtonClickListener(new ReloadClickListener(this));

        elayout.setErrorButtonClickListener(new RetryClickListener(this));
        adapter.setOnItemOptionClickListener(new ClassGroupInfoAdapter.OnItemOptionClickListener() {
            @Override
            public void onDeleteClick(String monmentId) {
                // Overwrites the shared field, so the confirm dialog, the presenter call and the
                // success event all use the clicked id rather than the one from the intent.
                ClassGroupInfoActivity.this.monmentId=monmentId;
                showDeleteDialog();
            }
        });
    }
    @Override
    public void onLoadDataSucess(MomentEntity momentEntity) {
           elayout.showContent();
           adapter.setData(momentEntity);
    }

    @Override
    public void onLoadDataFailed(Throwable throwable) {
         // When showException returns true, the generic network message is shown with a retry
         // button; otherwise the throwable's own message is shown without one.
         if (DataExceptionUtils.showException(throwable)) {
             elayout.setErrorMessage(getString(R.string.msg_net_exception));
             elayout.setShowErrorButton(true);
          } else {
             elayout.setErrorMessage(throwable.getMessage());
             elayout.setShowErrorButton(false);
           }
          elayout.showError();
    }

    @Override
    public void loading() {
        elayout.showLoading();
    }

    @Override
    public void hideLoading() {
        elayout.showContent();
    }


    private void showDeleteDialog() {
        // With no network available, no dialog is shown and the delete click has no visible
        // effect.
        if (NetworkUtils.isNetworkAvailable(this)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(getResources().getString(R.string.if_del));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setPositiveButton(R.string.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The progress dialog stays up until DeleteCallback dismisses it on either
                    // outcome.
                    loadingDialog.show(R.string.delete_ing);
                    presenter.del_moments(monmentId,new DeleteCallback());
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DismissDialogClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Both outcomes first close the progress dialog shown before the request. On success it posts
     * DeleteClassGroupEvent with monmentId before finishing, so subscribers can drop that moment.
     * On failure it only shows a long toast and leaves the screen open.
     */
    private class DeleteCallback implements IDeleteView {
        @Override
        public void onSuccess() {
            loadingDialog.dismiss();
            EventBus.getDefault().post(new DeleteClassGroupEvent(monmentId));
            ClassGroupInfoActivity.this.finish();
        }

        @Override
        public void onFail(Throwable throwable) {
            loadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.delete_fail);
        }
    }
}
