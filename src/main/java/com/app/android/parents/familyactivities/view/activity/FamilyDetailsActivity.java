/*
 * Shows one family activity's details as a list, loaded by id, and lets the user open course
 * pages, reply with photos, or delete entries. initParams reads the id and notification flag from
 * the intent; initViews needs that id, because it builds both presenters and asks for the details
 * at once. The presenters answer through the IFamilyDetailView and IFamilyPubView callbacks, which
 * switch the EmptyLayout between loading, content, empty and error. A photo reply runs from the
 * publish click, through the album picker and onActivityResult, then image compression and
 * submitHomeWork. A successful submit reloads the details.
 */
package com.app.android.parents.familyactivities.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.MainActivity;
import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.familyactivities.adapter.FamilyDetailsAdapter;
import com.app.android.parents.familyactivities.presenter.FamilyDetailsPresenter;
import com.app.android.parents.familyactivities.presenter.FamilyPubPresenter;
import com.app.android.parents.familyactivities.view.IFamilyDetailView;
import com.app.android.parents.familyactivities.view.IFamilyPubView;
import com.app.android.parents.msgcenter.presenter.MsgCenterPresenter;
import com.app.cmandroid.common.utils.CompressImageUtils;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.ItemDivider;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commonalbum.album.PublishActionUtils;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.teaching.responseentity.ActivityDetailEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

/**
 * Implements both view interfaces so one screen gets detail and delete results from
 * FamilyDetailsPresenter and publish results from FamilyPubPresenter.
 */
public class FamilyDetailsActivity extends BaseParentsActivity implements IFamilyDetailView ,IFamilyPubView{
    @BindView(R.id.details_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.details_recycler)
    RecyclerView recyclerView;

    private EmptyLayout elayout;
    private FamilyDetailsPresenter presenter;
    private String activityId;
    private ActivityDetailEntity detailEntity;
    private FamilyDetailsAdapter adapter;
    private LoadingDialog ldialog;
    /**
     * Adapter position saved when a delete is confirmed and read in deleteSuccess. Only one value
     * is kept, so a second confirmation before the first result arrives replaces it.
     */
    private int deleteIndex;
    /**
     * Intent extra key; when true, leaving through the title bar also starts MainActivity, and
     * bindData marks the activity as read.
     */
    public static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    private boolean mIsFromNotification;
    /**
     * Sync checkbox state saved at the publish click and used later in onActivityResult, once the
     * photo picker returns.
     */
    private boolean isSync;
    private CompressImageUtils compressImageUtils;
    private FamilyPubPresenter familyPresenter;
    /**
     * The "family_activity_id" key written here must match the key read in initParams.
     */
    public static Intent getIntent(Context context, String familyActivityId, boolean isFromNotification) {
        Intent intent = new Intent(context, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", familyActivityId);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_familydetails;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is passed on to
        // getDetails.
        activityId = intent.getStringExtra("family_activity_id");
        mIsFromNotification = intent.getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ldialog = new LoadingDialog(this);
        // EmptyLayout wraps the recycler view and shows a loading state until one of the detail
        // callbacks replaces it.
        elayout = new EmptyLayout(this, recyclerView);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        compressImageUtils = new CompressImageUtils(this);
        // Both presenters get bindUntilEvent(DESTROY), so their Rx subscriptions end when the
        // activity is destroyed.
        familyPresenter = new FamilyPubPresenter(this,bindUntilEvent(ActivityEvent.DESTROY));
        presenter = new FamilyDetailsPresenter(this,bindUntilEvent(ActivityEvent.DESTROY));
        presenter.getDetails(activityId);

        // The center text is a placeholder; onGetDetailsSuccess overwrites it with the formatted
        // update time.
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.info)));
        adapter = new FamilyDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int position) {
                // Only the left title item is handled; clicks on any other position do nothing.
                switch (position) {
                    case R.id.left_layout:
                        // When opened from a notification, MainActivity is started before
                        // finishing, so leaving lands on the main screen.
                        if (mIsFromNotification) {
                            startActivity(new Intent(FamilyDetailsActivity.this, MainActivity.class));
                        }
                        finish();
                        break;

                }
            }
        });

        // The empty and error retry buttons do the same thing: show the spinner again and repeat
        // the detail request.
        elayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elayout.showLoading();
                presenter.getDetails(activityId);
            }
        });

        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elayout.showLoading();
                presenter.getDetails(activityId);
            }
        });
        adapter.setOnItemOptionsClicklistener(new FamilyDetailsAdapter.OnItemOptionsClicklistener() {

            @Override
            public void onCourseClick(String url) {
                Intent intent = new Intent(FamilyDetailsActivity.this,FamilyInfoH5Activity.class);
                intent.putExtra("urls",url);
                startActivity(intent);
            }

            @Override
            public void onPublishClick(String activityId,boolean isChecked) {
                // Photo selection goes ahead only when featureControll() returns false. If any
                // level of the dynamic config is null, it returns false and publishing is allowed.
                if (!featureControll()) {
                    isSync = isChecked;
                    PublishActionUtils.selectAlbumPhoto(FamilyDetailsActivity.this, 0, true, true, 9);
                }
            }

            @Override
            public void onItemDelete(final int position, final String activityId) {
                {
                    final MaterialDialog dialog = new MaterialDialog(FamilyDetailsActivity.this);
                    dialog.setMessage(getResources().getString(R.string.if_del));
                    dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // deleteIndex is set only on confirmation, so cancelling leaves the
                            // previous value in place.
                            deleteIndex = position;
                            presenter.deleteHomeWork(activityId);
                            dialog.dismiss();
                            ldialog.show(R.string.delete_ing);
                        }
                    });
                    dialog.setNegativeButton(getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        if (mIsFromNotification) {
            MsgCenterPresenter presenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            // Marks the activity as read with no callback; the result is not shown to the user.
            presenter.setFamilyActivityReaded(activityId, null);
        }
    }

    @Override
    protected void onDestroy() {
        // ldialog is set to null after it is dismissed. The compression callbacks check for null,
        // so a result that arrives after destruction shows no dialog and submits nothing.
        ldialog.dismiss();
        ldialog = null;
        super.onDestroy();
    }

    /**
     * Returns true only when every level of the config chain is present and
     * DynamicPresenter.functionControll agrees for the reply strategy.
     */
    public boolean featureControll() {
        return null != GlobalConstants.parentDynamicConfigEntity
                && null != GlobalConstants.parentDynamicConfigEntity.getMine()
                && null != GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply()
                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply().getStrategy(),this);
    }

    @Override
    public void onGetDetailsSuccess(ActivityDetailEntity model) {
        // A null model is ignored, so the loading state stays on screen.
        if (model != null) {
            elayout.showContent();

            TextView textView = (TextView) findViewById(R.id.center_text);
            // updated_at must be a numeric string; Long.parseLong throws NumberFormatException
            // otherwise.
            textView.setText(DateUtils.getFamilyExerciseCreateTime(this, Long.parseLong(model.getUpdated_at())));
            detailEntity = model;
            adapter.bindData(model);
            // The adapter is attached again after bindData, even though initViews already set it.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetDetailEmpty() {
        elayout.setEmptyMessage(getResources().getString(R.string.empty_message));
        elayout.showEmpty();
    }

    @Override
    public void onGetDetailFail(String msg) {
        // The error text depends only on current connectivity, not on the message passed in.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
    }

    @Override
    public void deleteSuccess() {
        ldialog.dismiss();
        // Removes the row saved by the delete confirmation, then shows a toast.
        adapter.remove(deleteIndex);
        SingletonToastUtils.showToast(R.string.delete_success);
    }

    @Override
    public void deleteFail() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_fail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 22 is handled; other results fall through.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == 22)) {
            ArrayList<String> publishImages = data.getStringArrayListExtra("output_list");
            ArrayList<String> listResult = new ArrayList<>();

            // keep at most 50 distinct images
            int size = publishImages == null ? 0 : publishImages.size();
            // With 50 or fewer paths, the list is used as is, duplicates included. Example: 55
            // paths where index 4 repeats index 3. Index 4 is skipped, and the loop stops at index
            // 50 with 50 distinct paths kept in their original order.
            if (size > 50) {
                int dotypeNum = 0;
                for (int i = 0; i < size; i++) {
                    if (dotypeNum >= 50) {
                        break;
                    } else {
                        String filePath = publishImages.get(i);
                        if (!listResult.contains(filePath)) {
                            listResult.add(filePath);
                            dotypeNum++;
                        }
                    }
                }
            } else {
                listResult = publishImages;
            }
            // A final reference is needed for the anonymous listener. The uncompressed paths go to
            // the server alongside the compressed ones.
            final ArrayList<String> finalPublishImages = listResult;
           compressImageUtils.doCompress(finalPublishImages, new CompressImageUtils.OnCompressListener() {
                @Override
                public void onProgress(int total, int i) {

                }

                @Override
                public void onSuccess(ArrayList<String> strings, ArrayList<String> compressUrls) {
                    // Skips submission once onDestroy has cleared ldialog.
                    if(familyPresenter != null && ldialog != null) {
                        ldialog.show(R.string.is_submit);
                        familyPresenter.submitHomeWork(activityId, isSync,compressUrls,finalPublishImages);
                    }
                }

                @Override
                public void onFail() {
                    if (ldialog != null) {
                        ldialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onPostFamilyHomeworkSuccess() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // Reloads the details so the new reply appears in the list.
        presenter.getDetails(activityId);

    }

    @Override
    public void onPostFamilyHomeworkFail(Throwable throwable) {
        ldialog.dismiss();
        // showException reports whether it already showed a message; the generic failure toast
        // appears only when it did not.
        boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
        if (!isShowErrorToast) {
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }
    }
}
