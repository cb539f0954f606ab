/*
 * Shows the parent's list of family activities with pull-to-refresh and paging, and lets the
 * parent reply to type "1" activities with photos. FamilyPresenter fills the list. Resume, refresh
 * and the empty or error buttons reload from the start, while the load-more handler asks for
 * entries older than the adapter's minimum id. A reply stores the chosen entity and sync flag and
 * opens the album; onActivityResult then caps and compresses the picks and hands them to
 * FamilyPubPresenter, whose success opens the detail screen. The page field tells the list
 * callbacks whether a result belongs to a first load or a later page.
 */
package com.app.android.parents.familyactivities.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.familyactivities.adapter.FamilyAdapter;
import com.app.android.parents.familyactivities.presenter.FamilyPresenter;
import com.app.android.parents.familyactivities.presenter.FamilyPubPresenter;
import com.app.android.parents.familyactivities.view.IFamilyPubView;
import com.app.android.parents.familyactivities.view.IFamilyView;
import com.app.cmandroid.common.utils.CompressImageUtils;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commonalbum.album.PublishActionUtils;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.teaching.responseentity.CourseEntity;
import com.app.domain.teaching.responseentity.FamilyActivityEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/family/activity")
public class FamilyActivity extends BaseParentsActivity implements IFamilyView, IFamilyPubView {
    /**
     * Equals 1 for a first load or refresh; the callbacks read it to choose between clearing the
     * list or showing the error screen, and only finishing the load-more footer.
     */
    private int page = 1;
    private FamilyPresenter presenter;
    @BindView(R.id.family_bar)
    BaseTitleBar family_bar;
    @BindView(R.id.family_lv)
    RecyclerView family_lv;
    @BindView(R.id.family_refresh)
    RecylerViewRefreshLayout family_refresh;
    @BindView(R.id.family_loadmore)
    LoadMoreRecylerContainer family_loadmore;
    private EmptyLayout emptylayout;
    private FamilyAdapter adapter;
    /**
     * This list is handed to the adapter at construction; successInGetActivities later replaces
     * the reference with each fetched list.
     */
    private List<FamilyActivityEntity> infos = new ArrayList<FamilyActivityEntity>();
    private CompressImageUtils compressImageUtils;
    private FamilyPubPresenter listPresenter;
    private LoadingDialog ldialog;
    /**
     * The activity being replied to. It is set before the album opens and read after compression
     * and after a successful post, so its id is carried through saved state.
     */
    private FamilyActivityEntity entity;
    /**
     * The sync choice from the row's done button; it is sent with the reply as the sync-to-moment
     * value.
     */
    private boolean isSync;
    private static final String STATE_REPLY_ID = "reply_id";
    private static final String STATE_REPLY_SYNC = "reply_sync";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns from the detail, web
        // or album screens.
        page = 1;
        presenter.getActivitiesList("0", null);
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // The row chosen before the album opened comes back by its id when the system recreated
        // this screen meanwhile.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_REPLY_ID) != null) {
            // Only the id is restored, and the id is all the reply path later reads from entity.
            entity = new FamilyActivityEntity();
            entity.set_id(savedInstanceState.getString(STATE_REPLY_ID));
            isSync = savedInstanceState.getBoolean(STATE_REPLY_SYNC);
        }
        emptylayout = new EmptyLayout(this, family_refresh);
        emptylayout.setShowErrorButton(true);
        emptylayout.setShowEmptyButton(true);
        // The loading view stays until the first list callback replaces it with content, the empty
        // view or the error view.
        emptylayout.showLoading();
        ldialog = new LoadingDialog(this);
        compressImageUtils = new CompressImageUtils(this);
        // Both presenters get a transformer that ends their streams on this screen's destroy
        // event, so late results do not reach the destroyed screen's views.
        listPresenter = new FamilyPubPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        presenter = new FamilyPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        family_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        family_bar.addCenterText(R.id.center_layout, new TitleBarItem(getResources().getString(R.string.family_activities)));
        family_bar.showDivider();
        family_lv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyAdapter(this, infos);
        family_lv.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (entity != null) {
            outState.putString(STATE_REPLY_ID, entity.get_id());
        }
        // The sync flag is always saved; on restore it is read only when an id was saved too.
        outState.putBoolean(STATE_REPLY_SYNC, isSync);
    }

    @Override
    protected void registerListener() {
        family_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout:
                        FamilyActivity.this.finish();
                        break;

                    default:
                        break;
                }
            }
        });
        emptylayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptylayout.showLoading();
                presenter.getActivitiesList("0", null);
            }
        });

        emptylayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptylayout.showLoading();
                presenter.getActivitiesList("0", null);
            }
        });
        adapter.setOnCourseTitleClickListener(new FamilyAdapter.OnCourseTitleClickListener() {
            @Override
            public void click(String url) {
                Intent intent = new Intent(FamilyActivity.this, FamilyInfoH5Activity.class);
                intent.putExtra("urls", url);
                FamilyActivity.this.startActivity(intent);
            }
        });
        adapter.setOnItemOptionsClickListener(new FamilyAdapter.OnItemOptionsClickListener() {
            @Override
            public void onDoneClick(boolean isDownload, FamilyActivityEntity entity) {
                // Type "1" entries start a photo reply; every other type opens the web page of the
                // entry's first course instead.
                if (entity.getType().equals("1")) {
                    // featureControll returning true blocks the reply; only when it returns false
                    // are the entity and sync flag stored and the album opened.
                    if (!featureControll()) {
                        isSync = isDownload;
                        FamilyActivity.this.entity = entity;
                        PublishActionUtils.selectAlbumPhoto(FamilyActivity.this, 0, true, true, 9);
                    }
                } else {
                    Intent intent = new Intent(FamilyActivity.this, FamilyInfoH5Activity.class);
                    intent.putExtra("urls", ((CourseEntity) entity.getCourses().get(0)).getUrl());
                    FamilyActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onItemClick(FamilyActivityEntity entity) {
                if (entity.getType().equals("1")) {
                    Intent intent = new Intent(FamilyActivity.this, FamilyDetailsActivity.class);
                    intent.putExtra("family_activity_id", entity.get_id());
                    FamilyActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(FamilyActivity.this, FamilyInfoH5Activity.class);
                    intent.putExtra("urls", ((CourseEntity) entity.getCourses().get(0)).getUrl());
                    FamilyActivity.this.startActivity(intent);
                }
            }
        });
        family_refresh.setPtrHandler(new DefaultRecylerViewHandler(family_lv) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                emptylayout.showContent();
                // Resetting page makes the coming result clear the adapter, and a failure shows
                // the error screen.
                page = 1;
                presenter.getActivitiesList("0", null);
            }
        });

        family_loadmore.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                // page is raised before the request, so a failure on this path takes the footer
                // branch of failInGetActivities.
                page++;
                // The adapter's minimum id becomes the older-than bound for the next batch.
                presenter.loadMore(adapter.getMin());
            }
        });

    }

    /**
     * Returns false, which allows the reply, when the config, its mine section or its
     * home_activity_reply entry is null; otherwise DynamicPresenter.functionControll decides from
     * that entry's strategy.
     */
    public boolean featureControll() {
        if (GlobalConstants.parentDynamicConfigEntity != null &&
                GlobalConstants.parentDynamicConfigEntity.getMine() != null &&
                GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply() != null) {
            return DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply().getStrategy(), this);
        }
        return false;
    }

    @Override
    public void successInGetActivities(List<FamilyActivityEntity> infos) {
        if (page == 1) {
            // On a first load the old rows are cleared before the new list is swapped in.
            adapter.clear();
        }
        emptylayout.showContent();
        this.infos = infos;
        adapter.swapData(this.infos);
        family_refresh.refreshComplete();
        // page returns to 1 and the footer is finished with its second argument true.
        page = 1;
        family_loadmore.loadMoreFinish(false, true);
    }

    @Override
    public void failInGetActivities(Throwable throwable) {
        family_refresh.refreshComplete();
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        SingletonToastUtils.showLongToast(throwable.getMessage()+"");
        // On the first page the whole screen switches to the error view; on later pages only the
        // load-more footer is finished.
        if (page == 1) {
            emptylayout.setErrorMessage(getString(R.string.msg_net_exception));
            emptylayout.showError();
        } else {
            family_loadmore.loadMoreFinish(false, false);
        }
    }

    @Override
    public void loadMore(List<FamilyActivityEntity> infos) {
        // The batch is appended and page advances. An empty batch, such as the empty list the
        // presenter substitutes for no data, finishes the footer with its second argument false;
        // any other batch finishes it with true.
        adapter.addAll(infos);
        page++;
        if (infos.size() == 0 && page > 1) {
            family_loadmore.loadMoreFinish(false, false);
        } else {
            family_loadmore.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onEmpty() {
        // The empty screen shows the network error text when the device is offline, otherwise the
        // no-activities text.
        boolean isNetAvailable = NetworkUtils.isNetworkAvailable(this);
        if (!isNetAvailable) {
            emptylayout.setEmptyMessage(getString(R.string.msg_net_exception));
            emptylayout.showEmpty();
        } else {
            emptylayout.setEmptyMessage(getString(R.string.msg_no_familyactivity));
            emptylayout.showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 22 is handled; the picked paths arrive in the
        // "output_list" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            ArrayList<String> result = data.getStringArrayListExtra("output_list");
            ArrayList<String> publishImages = new ArrayList<>();
            // A null result counts as size 0 and is then passed on unchanged through the else
            // branch.
            int size = result == null ? 0 : result.size();
            // keep at most 50 distinct images
            if (size > 50) {
                // Example: 60 picks with 5 repeats among the first 55 stop the loop at i = 55 with
                // 50 distinct paths; 50 or fewer picks are kept as they are, repeats included.
                int index = 0;
                for (int i = 0; index < 50 && i < size; i++) {

                    String path = result.get(i);
                    if (!publishImages.contains(path)) {
                        publishImages.add(path);
                        index++;
                    }
                }
            } else {
                publishImages = result;
            }
            // A final copy lets the anonymous listener read the list.
            final ArrayList<String> finalPublishImages = publishImages;
            compressImageUtils.doCompress(finalPublishImages, new CompressImageUtils.OnCompressListener() {
                @Override
                public void onProgress(int compressIndex, int totalImages) {
                }

                @Override
                public void onSuccess(ArrayList<String> sourceImages, ArrayList<String> created) {
                    if (listPresenter != null) {
                        // The loading dialog opens only after compression succeeds; the compressed
                        // paths go as images and the uncompressed selection as the originals.
                        ldialog.show(R.string.is_submit);
                        listPresenter.submitHomeWork(entity.get_id(), isSync, created, finalPublishImages);
                    }
                }

                @Override
                public void onFail() {
                    // When compression fails nothing is submitted and no message is shown.
                    ldialog.dismiss();
                }
            });

        }
    }

    @Override
    public void onPostFamilyHomeworkSuccess() {
        // After a successful post the detail screen of the replied activity opens, using the
        // stored entity's id.
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        Intent intent = new Intent(FamilyActivity.this, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", entity.get_id());
        FamilyActivity.this.startActivity(intent);

    }

    @Override
    public void onPostFamilyHomeworkFail(Throwable throwable) {
        ldialog.dismiss();
        // showException returns whether it already showed a message; the generic failure toast
        // appears only when it did not.
        boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
        if (!isShowErrorToast) {
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }

    }
}
