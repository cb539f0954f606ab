/*
 * Extends vlayout's DelegateAdapter with one extra trailing position that is rendered as a footer.
 * The last position reports TYPE_FOOTER and gets an empty full-width LinearLayout holder, and on
 * bind the stored footer view is moved into that holder. Every other position goes to the
 * superclass with its index unchanged, because the footer comes after all of them.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * 添加FooterView
 */
public class LoadMoreDelegateAdapter extends DelegateAdapter implements ILoadMoreAdapter {

    /**
     * A delegate view type equal to this value would also get a footer holder from
     * onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 0x43;

    private View mFooterView;

    public LoadMoreDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_FOOTER) {
            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(linearLayout);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_FOOTER) {
            if (mFooterView != null) {
                // A view can have only one parent, so it is detached from any earlier footer
                // holder first; otherwise addView throws IllegalStateException.
                ViewGroup parent = ((ViewGroup) mFooterView.getParent());
                if (parent != null) {
                    parent.removeView(mFooterView);
                }
                ((FooterViewHolder)holder).contentLayout.addView(mFooterView);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is the footer; with 10 delegate items the count is 11 and the footer sits
        // at 10.
        int layoutCount = getItemCount() - 1;
        if (position == layoutCount) {
            return TYPE_FOOTER;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getFooterView() {
        return mFooterView;
    }

    /**
     * 添加FooterView
     */
    @Override
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // Rebinds only the footer slot, which moves the new view into it.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void removeFooterView(View view) {
        mFooterView = null;
        // Rebinds the footer slot; with the field now null, nothing is added on bind.
        notifyItemChanged(getItemCount() - 1);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, even when no delegate items exist.
        return super.getItemCount() + 1;
    }
}
