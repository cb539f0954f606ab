/*
 * Shows a three-column grid of search categories under a title bar and sends every search entry
 * point to the search screen. onLayoutInflater supplies the layout, and initViews then builds the
 * adapter and attaches it to the grid. registerListener dereferences mAdapter, so it relies on
 * initViews having run first. The keyword box, the search icon and every grid item all funnel
 * through showSearchActivity.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.SearchCategoryAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.SearchCategoryModel;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;

/**
 * Registered under this route path, so the screen can be opened by route as well as through
 * showActivity.
 */
@Route(path = "/main/search")
public class SearchCategroyActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvSearch_keyword)
    TextView tvSearch_keyword;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, SearchCategroyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_search_category;
    }

    /**
     * Stays null until initViews runs; registerListener would fail on it before then.
     */
    private SearchCategoryAdapter mAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new SearchCategoryAdapter(this);
        // Places three categories on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int flag) {
                // Only the left area of the title bar is handled; any other flag is ignored.
                if (flag == R.id.left_layout) {
                    finish();
                }
            }
        });
        // Repeated fast clicks on these views are filtered by FastClickBlockAspect
        tvSearch_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the keyword box and the icon open an unfiltered search with type "0" and no
                // preset value.
                showSearchActivity("", "0", "");
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchActivity("", "0", "");
            }
        });
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<SearchCategoryModel>() {
            @Override
            public void onOpt(View view, SearchCategoryModel searchCategoryModel, int optType, int position) {
                // A tapped category passes its label_type as the type and its text as the value,
                // e.g. label_type "2" and text "Art" lead to the call ("", "2", "Art").
                showSearchActivity("", searchCategoryModel.label_type, searchCategoryModel.text);
            }
        });
    }

    /**
     * Every caller in this class passes an empty keyName, so only the type and value differ
     * between entry points.
     */
    final void showSearchActivity(String keyName, String type, String resultValue) {
        SearchActivity.showActivity(this, keyName, type, resultValue);
    }
}
