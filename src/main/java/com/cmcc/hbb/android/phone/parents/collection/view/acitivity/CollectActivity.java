/*
 * Shows the user's saved items in a list with pull-to-refresh and load-more, with data fetched by
 * CollectPresenter and reported back through the ICollectView callbacks. page records which load
 * is in flight: 1 means the result replaces the list or shows the full-screen error or empty
 * state, and higher values only append or end load-more. A long press stores the item's position
 * and id, and the confirm dialog then asks the presenter to delete that id. A tap opens the item's
 * address in a web page with a source flag added to the query.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.collection.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.parents.collection.presenter.CollectPresenter;
import com.cmcc.hbb.android.phone.parents.collection.view.ICollectView;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife from activity_collect, the layout returned by onLayoutInflater.
 */
public class CollectActivity extends BaseParentsActivity implements ICollectView {

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.collect_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.loadmore_layout)
    LoadMoreRecylerContainer loadmoreLayout;
    private CollectAdapter adapter;
    private MaterialDialog dialog;
    /**
     * Adapter position of the item being deleted, removed from the adapter once the delete
     * succeeds.
     */
    private int deletePosition;
    private EmptyLayout elayout;
    /**
     * 1 for a first load or refresh; each load-more raises it by one.
     */
    private int page = 1;
    private LoadingDialog ldialog;
    /**
     * Id sent to the presenter when the delete is confirmed; set on each long press.
     */
    private String collectId;
    private CollectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ldialog = new LoadingDialog(this);
        // Requests made by the presenter are tied to the activity lifecycle and end at DESTROY.
        presenter = new CollectPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        // A null cursor asks for the first page.
        presenter.getCollectList(null);
        dialog = new MaterialDialog(this);
        dialog.setMessage(getResources().getString(R.string.if_del));
        dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new OnDeleteClick(true));
        dialog.setNegativeButton(getResources().getString(R.string.btn_cancel), new OnDeleteClick(false));
        // EmptyLayout covers the refresh layout and switches between loading, content, error and
        // empty states; it starts in loading until the first callback.
        elayout = new EmptyLayout(this, refreshLayout);
        elayout.setShowErrorButton(true);
        elayout.setShowEmptyButton(true);
        elayout.setEmptyMessage(getString(R.string.msg_no_collection));
        elayout.setEmptyButtonText(getString(R.string.msg_go_to_find));
        elayout.showLoading();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.my_collection)));
        titleBar.showDivider();
        adapter = new CollectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar parent, int viewId) {
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page makes onGetCollectSuccess clear the adapter before binding the
                // fresh first page.
                page = 1;
                presenter.getCollectList(null);
            }
        });
        loadmoreLayout.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler endlessContainer) {
                page++;
                // The next page is requested from the adapter's getMinPos value instead of a page
                // number.
                presenter.getCollectList(adapter.getMinPos());
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads from a null cursor, as on first open.
                elayout.showLoading();
                presenter.getCollectList(null);
            }
        });
        elayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(2);
            }
        });
        adapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CollectionEntity note) {
                String url = note.getAddress();

                if (!TextUtils.isEmpty(url)) {
                    String source_flag = "source_flag=mobile_fav";
                    // A "?" found past index 0 means a query already exists, so the flag is joined
                    // with "&": "a?x=1" gives "a?x=1&source_flag=mobile_fav", "a" gives
                    // "a?source_flag=mobile_fav". An empty url is passed on as it is.
                    if (url.indexOf("?") > 0) {
                        url = url + "&" + source_flag;
                    } else {
                        url = url + "?" + source_flag;
                    }
                }
                WebH5Activity.showWebActivity(CollectActivity.this, url);
            }

            @Override
            public void onItemLongClick(int position, CollectionEntity note) {
                // Stored before the dialog opens so the confirm handler and onDeleteSuccess act on
                // this item.
                deletePosition = position;
                collectId = note.get_id();
                // Without a network the confirm dialog is not shown, so no delete is sent.
                if (!NetworkUtils.isNetworkAvailable(CollectActivity.this)) {
                    DialogUtils.showNoNetworkDialog(CollectActivity.this);
                } else {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onGetCollectSuccess(List<CollectionEntity> collectionEntities) {
        elayout.showContent();
        // A first-page result replaces the old items; a load-more result is appended.
        if (page == 1) {
            adapter.clear();
        }
        refreshLayout.refreshComplete();
        // Tells the load-more container the result was not empty and more may follow.
        loadmoreLayout.loadMoreFinish(false, true);
        adapter.bindData(collectionEntities);
    }

    @Override
    public void onGetCollectFail() {
        refreshLayout.refreshComplete();
        // A first-page failure shows the full-screen error with retry; a load-more failure only
        // marks the footer as failed and keeps the loaded items.
        if (page == 1) {
            elayout.showError();
        } else {
            loadmoreLayout.loadMoreError(0, "");
        }
    }

    @Override
    public void ongetCollectEmpty() {
        refreshLayout.refreshComplete();
        // No items on the first page shows the empty state; on a later page it ends load-more with
        // no more data.
        if (page == 1) {
            elayout.showEmpty();
        } else {
            loadmoreLayout.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onDeleteSuccess() {
        ldialog.dismiss();
        adapter.remove(deletePosition);
        SingletonToastUtils.showToast(R.string.delete_success);
        // Deleting the last item switches to the empty state.
        if (adapter.getCount() == 0) {
            elayout.showEmpty();
        }
    }

    @Override
    public void onDeleteFail() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_fail);
    }

    /**
     * Shared by both dialog buttons; only the confirming one sends the delete, and both close the
     * dialog.
     */
    public class OnDeleteClick implements View.OnClickListener {
        boolean isConfirm;

        public OnDeleteClick(boolean isConfirm) {
            this.isConfirm = isConfirm;
        }

        @Override
        public void onClick(View v) {
            if (isConfirm) {
                // The loading dialog stays up until onDeleteSuccess or onDeleteFail dismisses it.
                ldialog.show(R.string.delete_ing);
                presenter.deleteCollect(collectId);
            }
            dialog.dismiss();
        }
    }
}
