/*
 * Shows a paged list of system push messages: initViews puts the empty layout into its loading
 * state and asks for the first page, and each pull-up load-more asks for the next page through the
 * same refresh path. Pages come from RetrofitApiService.getPushSystemList, and each non-empty page
 * is appended to the shared loadMoreData list, which setAdapter hands to MyListAdapter for
 * display. The index flag records whether any page has arrived yet. Before that, an empty or
 * failed result shows the whole-screen empty or error state; afterwards it only ends load-more.
 * Tapping a row opens its url in one of two H5 screens, chosen by the item's type.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitUtilsFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseCallback;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.PushSystemBean;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseParentsActivity implements OnLoadMoreListener {

    /**
     * Assigned directly by SystemMessageActivity_ViewBinding, so these fields must not be private.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;


    /**
     * Created by the first setAdapter call, so it stays null until a non-empty page arrives.
     */
    private MyListAdapter myListAdapter;
    /**
     * Accumulates every item received so far and is never cleared here. The adapter keeps this
     * same list, so appending to it and then calling setAdapter is what makes new rows appear.
     */
    List<PushSystemBean> loadMoreData = new ArrayList<>();

    /**
     * Next page number to request, starting at 1. It advances only after a non-empty successful
     * page, so after two pages of data it is 3. An empty or failed response leaves it unchanged,
     * and the same page is asked for again.
     */
    int pageIndex = 1;
    /**
     * Stays 1 until the first non-empty page arrives, then becomes 2. Callbacks use it to choose
     * between the whole-screen empty or error state (first load) and ending load-more with no more
     * data (later loads).
     */
    int index = 1;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_system_message_layout;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Only the left title-bar item is handled; it closes the screen.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int position) {
                switch (position) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
    }

    EmptyLayout elayout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The empty layout is tied to mSmartRefresh and stays in its loading state until the first
        // callback switches it.
        elayout = new EmptyLayout(this,mSmartRefresh);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        // Pull-down refresh is off, so the list only grows through load-more and items already
        // loaded stay in place.
        mSmartRefresh.setEnableRefresh(false);
        refresh();
        mSmartRefresh.setOnLoadMoreListener(this);


    }


    /**
     * The first load, every load-more and the error-button retry all go through here, each asking
     * for the current pageIndex as a string.
     */
    final void refresh() {
        getRetroData(pageIndex +"");
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refresh();
    }


    /**
     * Builds the service from RetrofitUtilsFactory on every call and enqueues the request. The
     * callbacks below run later and read and update pageIndex, index, loadMoreData and the view
     * states.
     */
    private void getRetroData(String page) {

        RetrofitApiService service = RetrofitUtilsFactory.getRetrofit().create(RetrofitApiService.class);
        service.getPushSystemList(page).enqueue(new BaseCallback<List<PushSystemBean>>(this) {


            @Override
            public void onEmptyResponse() {
                super.onEmptyResponse();
                // Before the first page, an empty answer shows the empty screen; after it, the
                // answer means there are no further pages.
                if (index == 1) {
                    elayout.showEmpty();
                } else {
                    mSmartRefresh.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<PushSystemBean>> response) {
                // Content is shown and any running load-more is finished before the response code
                // is checked; the branches below may still switch to the empty state.
                elayout.showContent();
                endLoading();
                // Only code "1" counts as success, and any other code is handled like an empty
                // page. With code "1" and null data, nothing happens beyond the steps above.
                if (TextUtils.equals(response.getCode(),"1")) {
                    if (response.getData() != null) {
                        if (response.getData().size() > 0) {
                            // Example: page 1 returns 10 items, so index becomes 2, loadMoreData
                            // holds 10 items and pageIndex becomes 2 for the next load-more.
                            index = 2;
                            List<PushSystemBean> data = response.getData();
                            loadMoreData.addAll(data);
                            setAdapter(loadMoreData);
                            pageIndex++;
                        } else {
                            if (index == 1) {
                                elayout.showEmpty();
                            } else {
                                mSmartRefresh.finishLoadmoreWithNoMoreData();
                            }
                        }

                    }
                } else {

                    if (index == 1) {
                        elayout.showEmpty();
                    } else {
                        mSmartRefresh.finishLoadmoreWithNoMoreData();
                    }

                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure after the first page only finishes the load-more spinner. pageIndex is
                // unchanged, so the next pull-up retries the same page.
                endLoading();
                if (index == 1) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                    elayout.showError();
                    // The retry button reuses refresh, which asks again for the page that failed.
                    elayout.setErrorButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                }
            }
        });
    }


    /**
     * Receives the activity's loadMoreData list. The first call sets up the layout manager,
     * divider and adapter; later calls only point the adapter at the list again and redraw it. The
     * item click listener is replaced on every call, and each new one reads from the same list.
     */
    final void setAdapter(List<PushSystemBean> pushList) {
        if (myListAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            myListAdapter = new MyListAdapter(this);
            mRecyclerview.addItemDecoration(new ItemDivider(this,R.drawable.item_divider));
            mRecyclerview.setAdapter(myListAdapter);
            myListAdapter.setMessageData(pushList);
        } else {
            myListAdapter.setMessageData(pushList);
        }
        if (myListAdapter != null) {
            myListAdapter.setOnItemClickListener(new MyListAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // position is the adapter position captured when the row was bound, and it
                    // indexes pushList directly.
                    Intent intent = new Intent();
                    // An entry with an empty url does nothing.
                    if (TextUtils.isEmpty(pushList.get(position).getUrl())) {
                        //判断url是否为空，不为空才跳转页面
                    } else {
                        // Type "1" opens PureVueH5Activity, types "2" and "0" open PureH5Activity,
                        // and any other type opens nothing.
                        if (TextUtils.equals(pushList.get(position).getType(), "1")) {
                            /**
                            {0:h5详情，1:vue链接}
                             */

                            if (pushList.get(position).getUrl().contains("11111111111")) {
                                pushList.get(position).setUrl(pushList.get(position).getUrl().replace("11111111111",
                                        ParentApplication.sp.getString("USERPHONE", "")) + "&port=android");
                            }
                            PureVueH5Activity.showActivity(SystemMessageActivity.this, pushList.get(position).getUrl(),
                                    pushList.get(position).getTitle());
                        } else if (TextUtils.equals(pushList.get(position).getType(), "2")) {
                            // Same replacement as for type "1", but without the port suffix.
                            if (pushList.get(position).getUrl().contains("11111111111")) {
                                pushList.get(position).setUrl(pushList.get(position).getUrl().replace("11111111111",
                                        ParentApplication.sp.getString("USERPHONE", "")));
                            }
                            PureH5Activity.showActivity(SystemMessageActivity.this, pushList.get(position).getUrl(),
                                    pushList.get(position).getTitle());
                        } else if (TextUtils.equals(pushList.get(position).getType(), "0")) {
                            if (pushList.get(position).getUrl().contains("11111111111")) {
                                pushList.get(position).setUrl(pushList.get(position).getUrl().replace("11111111111",
                                        ParentApplication.sp.getString("USERPHONE", "")));
                            }
                            PureH5Activity.showActivity(SystemMessageActivity.this, pushList.get(position).getUrl(),
                                    pushList.get(position).getTitle());
                        }
                    }

                    // Logs the item's url after any rewrite.
                    KLog.e(pushList.get(position).getUrl() + "---------");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }


    }


    /**
     * Finishes a running load-more only when the view is bound and load-more is enabled. It is
     * called first in both the success and failure callbacks.
     */
    final void endLoading(){
        if(mSmartRefresh!=null && mSmartRefresh.isEnableLoadMore()){
            mSmartRefresh.finishLoadMore();
        }
    }


    /**
     * Displays the list given to setMessageData, keeping a reference to it rather than a copy, and
     * rows forward clicks to the registered listener.
     */
    public static class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
        private Context mContext;

        OnItemClickListener onItemClickListener;

        public MyListAdapter(Context mContext) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        private final LayoutInflater inflater;

        private List<PushSystemBean> pushList;

        /**
         * Every call redraws all rows; a null list gives zero rows through getItemCount.
         */
        public void setMessageData(List<PushSystemBean> pushList) {
            this.pushList = pushList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(R.layout.item_live_system_message_listitem_layout, null);
            return new ViewHolder(view);
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each bind attaches a fresh click listener that forwards the position the row was
            // bound at.
            holder.bindData(pushList.get(position).getTitle(), pushList.get(position).getSubtitle(), pushList.get(position).getCreate_time());
            if (null != onItemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(view, position);//注意是position
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows.
            return pushList != null && pushList.size() > 0 ? pushList.size() : 0;
        }

        public interface OnItemClickListener {
            void onClick(View view, int position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView messageTitle;
            TextView messageContent;
            TextView messageTimes;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.messageTitle = itemView.findViewById(R.id.messageTitle);
                this.messageContent = itemView.findViewById(R.id.messageContent);
                this.messageTimes = itemView.findViewById(R.id.messageTimes);

            }

            /**
             * Each text is set only when non-empty, so a null or empty value leaves that
             * TextView's current text in place.
             */
            public void bindData(String title, String content, String times) {
                if (!TextUtils.isEmpty(title)) {
                    messageTitle.setText(title);
                }
                if (!TextUtils.isEmpty(content)) {
                    messageContent.setText(content);
                }
                if (!TextUtils.isEmpty(times)) {
                    messageTimes.setText(times);
                }


            }
        }


    }
}
