/*
 * Lists four fixed search categories, each a SearchCategoryModel with a string code "1" to "4" and
 * a label from string resources. The list is built and loaded once in the constructor. Every row
 * uses one layout. CategoryViewHolder shows the label and, on a tap, passes the row view, the
 * model, OPT_TYPE_CLICK and the position to the base adapter's item listener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.SearchCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of class moments one can search in; a tap reports the kind (option 1).
 */
public class SearchCategoryAdapter extends CommonBaseAdapter<SearchCategoryModel> {

    public static final int OPT_TYPE_CLICK = 1;

    public SearchCategoryAdapter(Context context) {
        super(context);
        // Nothing in this class changes the list after this call.
        replaceAll(createCategories(context));
    }

    /** The label types of the class moments (1 moments, 2 notices, 3 course plans, 4 menus) and their names. */
    private static List<SearchCategoryModel> createCategories(Context context) {
        // Labels come from the given context's string resources, so they follow its locale. The
        // codes stay fixed strings in display order.
        List<SearchCategoryModel> categories = new ArrayList<>();
        categories.add(new SearchCategoryModel("1", context.getString(R.string.list_exciting_moment)));
        categories.add(new SearchCategoryModel("2", context.getString(R.string.list_notification_class)));
        categories.add(new SearchCategoryModel("3", context.getString(R.string.list_course_plan)));
        categories.add(new SearchCategoryModel("4", context.getString(R.string.list_weekly_cookbook)));
        return categories;
    }

    @Override
    protected int onLayoutInflater(int viewTypeId) {
        // Every view type gets the same row layout, so viewTypeId is not used.
        return R.layout.home_listitem_search_category;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewTypeId, View itemView) {
        return new CategoryViewHolder(itemView);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements IViewHolder<SearchCategoryModel> {
        final TextView tvCategory;

        CategoryViewHolder(View itemView) {
            super(itemView);
            tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
        }

        @Override
        public void bindData(int position, SearchCategoryModel data) {
            // Only the label is shown. The code in the model is not displayed.
            tvCategory.setText(data.text);
        }

        /**
         * Category rows have no image, so nothing is bound here.
         */
        @Override
        public void bindImg(int position, SearchCategoryModel data) {
        }

        @Override
        public void bindEvent(final int position, final SearchCategoryModel data) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnItemOptListener is not declared in this class, so it comes from the base
                    // adapter. When it is null, the tap is ignored. The reported position is the
                    // one given at bind time.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }
}
