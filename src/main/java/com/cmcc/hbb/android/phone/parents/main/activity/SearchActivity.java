/*
 * Shows a paged list of search results, in one of two modes chosen by the label_type extra: "0"
 * means free keyword search, and any other value means browsing one label type, whose display text
 * fills the title, hint and tips. refreshData() resets paging and asks SearchPresenter for the
 * first page with a RefreshCallback, which replaces the list. loadMoreData(), fired by the
 * load-more container, asks for mCurrent_page with a LoadMoreCallback, which appends. Both
 * callbacks share mCurrent_page, mSearch_keyword and mLabel_type with the activity, and mPresenter
 * must be created in bindData() before either request runs.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.SearchResultAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.SearchPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ISearchResultCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

public class SearchActivity extends BaseParentsActivity {
    private static final String PARAM_SEARCH_KEYWORD = "search_keyword";
    private static final String PARAM_LABEL_TYPE     = "label_type";
    private static final String PARAM_LABEL_TYPE_TEXT= "label_type_text";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.etSearch_keyword)
    ClearableEditText etSearch_keyword;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    /**
     * Next page to request: refreshData() sets it to 1, and each successful callback adds one. For
     * example, a refresh asks for page 1 and leaves it at 2, so the following load-more asks for
     * page 2 and leaves it at 3.
     */
    private int mCurrent_page = 1;
    private String mSearch_keyword;
    private String mLabel_type;
    private String mLabel_type_text;
    private LinearLayoutManager mLinearLayoutManager;
    private SearchResultAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private LoadingDialog mLoadingDialog;
    private SearchPresenter mPresenter;

    /**
     * Puts the three values into the intent under the keys above; passing label_type "0" opens the
     * screen in keyword mode.
     */
    public static void showActivity(Context context, String search_keyword, String label_type, String label_type_text){
        Intent intent = new Intent(context,SearchActivity.class);
        intent.putExtra(PARAM_SEARCH_KEYWORD,search_keyword);
        intent.putExtra(PARAM_LABEL_TYPE,label_type);
        intent.putExtra(PARAM_LABEL_TYPE_TEXT,label_type_text);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Missing extras come back null, and "0".equals(null) is false, so a missing label type is
        // handled as label mode rather than keyword mode.
        mSearch_keyword      = getIntent().getStringExtra(PARAM_SEARCH_KEYWORD);
        mLabel_type          = getIntent().getStringExtra(PARAM_LABEL_TYPE);
        mLabel_type_text     = getIntent().getStringExtra(PARAM_LABEL_TYPE_TEXT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title depends on mLabel_type, so it shows whatever initParams() read from the
        // intent.
        titleBar.setTitle(getTitleByLabelType());
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mAdapter = new SearchResultAdapter(this);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this,10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // One EmptyLayout over llContainer switches between content, empty and error states. The
        // error message starts as the empty message, and RefreshCallback.onFailed may replace it
        // later.
        mEmptyLayout = new EmptyLayout(this,llContainer);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setEmptyMessage(getEmptyMsgByLabelType());
        mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                // Only the left item of the title bar is handled; clicks on any other item are
                // ignored.
                if(itemId == R.id.left_layout){
                    finish();
                }
            }
        });

        ivSearch.setOnClickListener(new SearchClickListener(this));

        etSearch_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. Returning true consumes it, while
                // returning false for other actions leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    submitData();
                    return true;
                }
                return false;
            }
        });

        // The container calls this when the user scrolls to the end while loading is still
        // enabled; refresh results switch it on or off through loadMoreFinish.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });

        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<SearchResultEntity>() {
            @Override
            public void onOpt(View v, SearchResultEntity data, int optType, int position) {
                // Every item callback, whatever its optType, opens the detail screen for that
                // item's id.
                ClassGroupDetailActivity.showActivity(SearchActivity.this,data.get_id());
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        if ("0".equals(mLabel_type)){
            etSearch_keyword.setHint(R.string.hint_search_keyword);
        } else{
            etSearch_keyword.setHint(getString(R.string.hint_search_keyword_label_type,
                    mLabel_type_text));
        }
        // Requests made through this presenter are bound to the activity and stop at DESTROY. It
        // must exist before refreshData(), submitData() or loadMoreData() run.
        mPresenter = new SearchPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Label mode loads at once using the keyword from the intent, which may be null. Keyword
        // mode waits for input instead and opens the keyboard after 100 ms, posted on the field so
        // it runs once the view is attached.
        if (!"0".equals(mLabel_type)){
            refreshData();
        } else{
            etSearch_keyword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScreenUtils.showSoftInput(SearchActivity.this,etSearch_keyword);
                }
            },100);
        }
    }

    /**
     * Replaces any launch keyword with the field's text. An empty keyword is rejected only in
     * keyword mode; in label mode an empty keyword still searches the whole label.
     */
    final void submitData(){
        hideSoftInput();
        mSearch_keyword = etSearch_keyword.getText().toString();
        if ("0".equals(mLabel_type) && TextUtils.isEmpty(mSearch_keyword)){
            SingletonToastUtils.showToast(R.string.toast_search_key_empty);
            return;
        }
        refreshData();
    }

    private void refreshData(){
        mLoadingDialog.show();
        // A refresh always starts again from page 1, discarding any load-more progress.
        mCurrent_page = 1;
        mPresenter.getRefreshDatas(mSearch_keyword, mLabel_type, mCurrent_page,new RefreshCallback());
    }

    private void loadMoreData(){
        // Reuses the current keyword and label and requests mCurrent_page as is; unlike a refresh,
        // no loading dialog is shown.
        mPresenter.getMoreDatas(mSearch_keyword, mLabel_type, mCurrent_page, new LoadMoreCallback());
    }

    private String getTitleByLabelType(){
        if ("0".equals(mLabel_type)){
            return getString(R.string.title_search);
        } else{
            return getString(R.string.format_search_title_by_label_type,mLabel_type_text);
        }
    }

    private String getEmptyMsgByLabelType(){
        if ("0".equals(mLabel_type)){
            return getString(R.string.empty_msg_no_search_data);
        } else{
            return getString(R.string.format_search_empty_data_tips,mLabel_type_text);
        }
    }

    private class RefreshCallback implements ISearchResultCallback{

        @Override
        public void onSuccess(SearchResultResponse response) {
            // Replaces the list and scrolls to the top so a new search never shows stale rows or
            // an old scroll position.
            mAdapter.replaceAll(response.getData());
            mLinearLayoutManager.scrollToPosition(0);
            llContainer.setVisibility(View.VISIBLE);
            if ("0".equals(mLabel_type)){
                tvTip.setText(getString(R.string.format_search_top_keyword_tips,response.getTotal(),mSearch_keyword));
            } else{
                tvTip.setText(getString(R.string.format_search_top_type_tips,response.getTotal(),mLabel_type_text));
            }
            mEmptyLayout.showContent();
            // A first page with fewer than 10 items is treated as the last one and turns load-more
            // off. With exactly 10, loading stays on, and a later empty response ends it through
            // LoadMoreCallback.onEmpty.
            if(response.getData().size()<10){
                loadMoreRecylerContainer.loadMoreFinish(false,false);
            } else{
                loadMoreRecylerContainer.loadMoreFinish(false,true);
            }
            mLoadingDialog.dismiss();
            // Advanced only on success, so after a failed refresh the page stays at 1.
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable e) {
            // When showException returns true, the network-error message is shown; otherwise the
            // mode-specific empty message is used as the error text.
            if(DataExceptionUtils.showException(e)){
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
            }
            mEmptyLayout.showError();
            loadMoreRecylerContainer.loadMoreError(0,"");
            mLoadingDialog.dismiss();
        }

        @Override
        public void onEmpty() {
            // The page counter and tip text are left unchanged; only the empty state is shown.
            mEmptyLayout.showEmpty();
            mLoadingDialog.dismiss();
        }
    }

    private class LoadMoreCallback implements ISearchResultCallback{

        @Override
        public void onSuccess(SearchResultResponse response) {
            // Load-more stays enabled whatever the size of this page, so the end of the list is
            // detected only when a later request returns empty.
            loadMoreRecylerContainer.loadMoreFinish(false,true);
            mAdapter.addAll(response.getData());
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable e) {
            // mCurrent_page is not advanced, so the next load-more attempt asks for the same page
            // again.
            DataExceptionUtils.showException(e);
            loadMoreRecylerContainer.loadMoreError(0,"");
        }

        @Override
        public void onEmpty() {
            // An empty page ends loading; no more requests fire until a refresh turns it back on.
            loadMoreRecylerContainer.loadMoreFinish(false,false);
        }
    }

    @Override
    protected int onLayoutInflater() {
        // The layout must contain every id listed in SearchActivity_ViewBinding, or binding fails.
        return R.layout.activity_search;
    }
}
