/*
 * Wraps a subclass's rows in a RecyclerView adapter and adds one footer row after them whenever a
 * footer view is set. The final Adapter methods send each position and view type either to the
 * footer handling here or to the abstract row hooks. The footer always sits at position
 * getCount(). addFooterView and removeFooterView send the matching notify call for that position.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adapter whose last row is the load-more footer once one is set. Subclasses give their rows
 * through getCount, getItemType, onCreateHolder and onBindHolder.
 */
public abstract class LoadMoreRecylerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ILoadMoreAdapter {

    /**
     * View type reserved for the footer row.
     */
    public static final int TYPE_FOOTER = 0x43;

    /**
     * Footer content. When null there is no footer row, and every count, type and bind decision
     * reads this field.
     */
    private View mFooterView;

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Number of rows without the footer.
     */
    public abstract int getCount();

    public int getItemType(int position) {
        return 0;
    }

    /**
     * Rows shown above the data rows.
     */
    public int getHeaderCount() {
        return 0;
    }

    private boolean isFooter(int position) {
        // The footer can only be the position just past the subclass rows, so with 3 rows and a
        // footer set, position 3 is the footer.
        return mFooterView != null && position == getCount();
    }

    @Override
    public final int getItemCount() {
        return getCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : getItemType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The holder's view is a fresh empty FrameLayout. The footer view itself is put in at
            // bind time, so a recycled footer holder can show whatever footer is current.
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(frameLayout);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FrameLayout frameLayout = (FrameLayout) holder.itemView;
            // A View can have only one parent, so the footer is first detached from any other
            // container, such as an earlier footer holder's frame. When it already sits in this
            // frame, nothing is done.
            if (mFooterView != null && mFooterView.getParent() != frameLayout) {
                if (mFooterView.getParent() != null) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                // Clears out a footer view left from an earlier addFooterView call.
                frameLayout.removeAllViews();
                frameLayout.addView(mFooterView);
            }
            return;
        }
        onBindHolder(holder, position);
    }

    @Override
    public View getFooterView() {
        return mFooterView;
    }

    @Override
    public void addFooterView(View view) {
        boolean had = mFooterView != null;
        mFooterView = view;
        // Replacing an existing footer changes the row at getCount(), while setting the first one
        // inserts a row there.
        if (had) {
            notifyItemChanged(getCount());
        } else {
            notifyItemInserted(getCount());
        }
    }

    @Override
    public void removeFooterView(View view) {
        // Only the exact footer instance currently set is removed. Any other view, or a call when
        // no footer is set, changes nothing.
        if (mFooterView != null && mFooterView == view) {
            mFooterView = null;
            // The field is cleared first so getItemCount already reports the smaller count when
            // the removal is notified. getCount() is the footer's old position.
            notifyItemRemoved(getCount());
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
