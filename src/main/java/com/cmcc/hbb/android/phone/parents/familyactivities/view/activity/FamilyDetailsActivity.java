/*
 * Shows the details of one family activity in a list and lets the parent publish photos to it or
 * delete entries from it. FamilyDetailsPresenter loads the details and reports back through
 * onGetDetailsSuccess, onGetDetailEmpty or onGetDetailFail, while an EmptyLayout around the list
 * switches between the loading, empty, error and content states. Deleting asks for confirmation,
 * remembers the tapped position in deleteIndex, and removes that row only in deleteSuccess.
 * Publishing opens the album picker; its result arrives in onActivityResult, where paths are
 * deduplicated, compressed, stripped of bad images and sent through FamilyPubPresenter, after
 * which the details are loaded again.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.familyactivities.adapter.FamilyDetailsAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyDetailsPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPubPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyDetailView;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the detail view and as the publish view, so the two presenters both call back into
 * this activity and share ldialog, activityId and isSync.
 */
public class FamilyDetailsActivity extends BaseParentsActivity implements IFamilyDetailView,IFamilyPubView {

    /**
     * Intent extra key; initParams reads it back with a default of false.
     */
    public static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.details_recycler)
    RecyclerView recyclerView;



    /**
     * Taken from the "family_activity_id" extra in initParams and reused for every detail reload,
     * delete result, read mark and submission.
     */
    String activityId;
    EmptyLayout elayout;
    private FamilyDetailsAdapter adapter;
    LoadingDialog ldialog;
    FamilyDetailsPresenter presenter;
    //删除的位置;
    int deleteIndex;
    private ActivityDetailEntity detailEntity;

    private FamilyPubPresenter familyPresenter;
    /**
     * Set in onPublishClick and read only later in onActivityResult, because the picked photos
     * come back after that click handler has returned.
     */
    boolean isSync;
    private CompressImageUtils compressImageUtils;

    private boolean mIsFromNotification;

    /**
     * Static factory that takes arguments, so it sits beside Activity.getIntent() rather than
     * replacing it; it writes the two extras that initParams reads.
     */
    public static Intent getIntent(Context context, String id, boolean isFromNotification) {
        Intent intent = new Intent(context, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", id);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected void initParams() {
        // This is the no-argument Activity.getIntent(), not the static factory above.
        Intent intent = getIntent();
        activityId = intent.getStringExtra("family_activity_id");
        mIsFromNotification = intent.getBooleanExtra(PARAM_IS_FROM_NOTIFICATION,false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ldialog = new LoadingDialog(this);
        elayout = new EmptyLayout(this,recyclerView);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        compressImageUtils = new CompressImageUtils(this);
        familyPresenter = new FamilyPubPresenter(this,this.<ActivityEvent> bindUntilEvent(ActivityEvent.DESTROY));
        //请求接口;
        presenter = new FamilyDetailsPresenter(this,this.<ActivityEvent> bindUntilEvent(ActivityEvent.DESTROY));
        // The request starts before the adapter exists; onGetDetailsSuccess binds the data and
        // sets the adapter again when the result arrives.
        presenter.getDetails(activityId);

        adapter = new FamilyDetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this,R.drawable.item_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The callback's position is compared with a view id, so it carries the id of the
                // tapped title item.
                if (position == R.id.left_layout) {
                    // Screens opened from a notification start MainActivity before finishing, so
                    // closing this one leads to the main screen.
                    if (mIsFromNotification) {
                        startActivity(new Intent(FamilyDetailsActivity.this,MainActivity.class));
                    }
                    finish();
                }
            }
        });


        // The empty and error buttons both show loading and repeat the same details request.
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
            public void onPublishClick(String familyActivityId,boolean isSync) {
                // A true result means the dynamic configuration restricts replying, so the picker
                // is never opened.
                if (featureControll()) {
                    return;
                }
                // Kept on the activity so the submission in onActivityResult knows whether to
                // sync.
                FamilyDetailsActivity.this.isSync = isSync;

                PublishActionUtils.selectAlbumPhoto(FamilyDetailsActivity.this,0,true,true,9);
            }

            @Override
            public void onItemDelete(final int position,final String activityId) {


                final MaterialDialog dialog = new MaterialDialog(FamilyDetailsActivity.this);
                dialog.setMessage(getResources().getString(R.string.if_del));
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // The position is saved before the request because deleteSuccess
                            // learns nothing from the presenter about which row to remove.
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

            @Override
            public void onCourseClick(String url) {
                gotoH5Page(url);
            }
        });


    }

    @Override
    protected void bindData() {

        if (mIsFromNotification) {
            // Only notification launches mark the activity as read; this presenter is also bound
            // to DESTROY.
            new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY)).setFamilyActivityReaded(activityId,null);
        }
    }

    /**
     * 进入H5页面;
     */
     final void gotoH5Page(String url) {

        // Every H5 page opened from here gets source_flag=mobile_fav appended to its URL.
        WebH5Activity.showWebActivity(this, UrlConstants.appendParamWithUrl(url,"source_flag=mobile_fav"));
    }

    private boolean tipUserOnDataDeleted(Throwable e) {
        // Only a TipException with error code 3 counts as "data deleted"; any other failure
        // returns false and the caller shows the normal error state.
        if (e instanceof TipException && ((TipException)e).getErrorCode() == 3) {
            Intent intent = new Intent();
            intent.putExtra("family_activity_id",this.activityId);
            // Hands the activity id back to the caller with RESULT_OK before the dialog closes the
            // screen.
            setResult(RESULT_OK,intent);
            showTipDialogOnDataDeleted();
            return true;
        }
        return false;
    }


    private void showTipDialogOnDataDeleted() {

        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.toast_common_data_deleted));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing through the button also finishes the activity, because there is
                // nothing left to show.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_familydetails;
    }

    @Override
    protected void onDestroy() {
        // onDestroy dismisses and clears the dialog, so a compress callback that arrives after this
        // point checks ldialog for null.
        ldialog.dismiss();
        ldialog = null;
        super.onDestroy();
    }

    /**
     * 回复功能是否被动态配置限制;
     */
    public boolean featureControll() {

        // Each level of the global config is null-checked first; if any level is missing the
        // feature counts as unrestricted and false is returned.
        return null != GlobalConstants.parentDynamicConfigEntity
                && null != GlobalConstants.parentDynamicConfigEntity.getMine()
                && null != GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply()
                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply().getStrategy(),this);
    }

    /**
     * 获取详情成功的回调；
     */
    @Override
    public void onGetDetailsSuccess(ActivityDetailEntity entity) {
        if (null != entity) {
            elayout.showContent();
            // The title shows the entity's update time, which is parsed as a long; a non-numeric
            // value would throw NumberFormatException here.
            titleBar.setTitle(DateUtils.getFamilyExerciseCreateTime(this,Long.parseLong(entity.getUpdated_at())));
            detailEntity = entity;
            adapter.bindData(entity);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 获取详情为空的回调;
     */
    @Override
    public void onGetDetailEmpty() {

        elayout.setEmptyMessage(getResources().getString(R.string.empty_message));
        elayout.showEmpty();
    }

    /**
     * 获取详情失败的回调;
     */
    @Override
    public void onGetDetailFail(Throwable e) {

        // The deleted-data case takes precedence, so it gets a dialog instead of the error layout.
        if (tipUserOnDataDeleted(e)) {
            return;
        }
        // The error text depends on whether the failure happened with or without a network
        // connection.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
    }

    /**
     * 删除成功的回调;
     */
    @Override
    public void deleteSuccess() {
        ldialog.dismiss();
        // Removes the row recorded in deleteIndex when the user confirmed the delete.
        adapter.remove(deleteIndex);
        SingletonToastUtils.showToast(R.string.delete_success);
    }

    /**
     * 删除失败的回调;
     */
    @Override
    public void deleteFail() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_fail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // Only results with request code 22 are handled here; any other request is ignored.
            if (requestCode == 22) {
                ArrayList<String> imageList = data.getStringArrayListExtra("output_list");
                // A missing list is treated as size 0, so the deduplication step below is skipped.
                int listSize = imageList == null ? 0 : imageList.size();
                // Deduplication runs only above 50 paths. For example, 60 paths with 5 repeats
                // give 55 unique ones, and the first 50 unique ones are kept in order. A list of
                // 50 or fewer passes through unchanged, repeats included.
                if (listSize > 50) {
                    //去掉相同的图片,最多保留50张
                    List<String> listSecond = new ArrayList<>();

                    // num counts only the paths that were added, so the loop keeps scanning but
                    // stops adding once 50 unique paths are kept.
                    for (int i = 0, num = 0; i < listSize; i++) {
                        if (num < 50) {
                            String filePath = imageList.get(i);
                            if (!listSecond.contains(filePath)) {
                                listSecond.add(filePath);
                                num++;
                            }
                        }
                    }

                    // listSecond was created as an ArrayList, so this cast succeeds.
                    imageList = (ArrayList<String>) listSecond;
                }

                compressImageUtils.doCompress(imageList, new CompressImageUtils.OnCompressListener() {
                    @Override
                    public void onSuccess(ArrayList<String> successImagesSer, ArrayList<String> typeListSer) {


                        //过滤掉坏图;
                        ArrayList<String> filesRm = new ArrayList<>();
                        ArrayList<String> typeRm = new ArrayList<>();
                        // successImagesSer and typeListSer are read as parallel lists, with the
                        // type at index i describing the file at index i.
                        int size = typeListSer.size();
                        for (int i = 0; i < size; i++) {
                            String file = successImagesSer.get(i);
                            String type = typeListSer.get(i);
                            // The type "hbb_bad_img" marks an image that should not be sent.
                            if ("hbb_bad_img".equals(type)) {
                                filesRm.add(file);
                                typeRm.add(type);
                            }
                        }

                        if (filesRm.size() > 0) {
                            // removeAll drops every equal element, so typeListSer loses all
                            // "hbb_bad_img" entries, and successImagesSer loses every path that
                            // matches a bad one.
                            successImagesSer.removeAll(filesRm);
                            typeListSer.removeAll(typeRm);
                        }

                        // If every image was bad, only a toast is shown and nothing is submitted.
                        if (successImagesSer.size() == 0) {
                            SingletonToastUtils.showToast(R.string.toast_common_send_bad_img);
                            return;
                        }

                        // ldialog is null once onDestroy has run, so a late compress result
                        // submits nothing.
                        if (null != familyPresenter && ldialog != null) {
                            ldialog.show(R.string.is_submit);
                            familyPresenter.submitHomeWork(activityId, isSync, typeListSer, successImagesSer);
                        }
                    }

                    @Override
                    public void onProgress(int progress, int max) {

                    }

                    @Override
                    public void onFail() {
                        // A compression failure only closes the loading dialog, if it still
                        // exists, and reports nothing further.
                        if (ldialog != null) {
                            ldialog.dismiss();
                        }


                    }
                });

            }
        }
    }

    @Override
    public void onPostFamilyHomeworkSuccess() {
        //刷新界面;
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // The details are reloaded so the newly published photos appear in the list.
        presenter.getDetails(activityId);

    }

    @Override
    public void onPostFamilyHomeworkFail(Throwable e) {
        ldialog.dismiss();
        // showException reports whether it already showed a message; the generic failure toast
        // appears only when it did not.
        boolean tip = DataExceptionUtils.showException(e);
        if (!tip) {
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }
    }
}
