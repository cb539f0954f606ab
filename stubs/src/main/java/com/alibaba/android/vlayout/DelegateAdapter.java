// Stand-in for Alibaba vlayout (not served by any registry): one list made of the sections of
// several adapters, each placed by the LayoutHelper it gives.
package com.alibaba.android.vlayout;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> mAdapters = new ArrayList<>();
    /** View types handed out: each entry is {adapter index, the adapter's own view type}. */
    private final List<int[]> mViewTypes = new ArrayList<>();

    /**
     * hasConsistItemType is ignored, so view types stay apart per adapter; in vlayout, passing
     * true lets adapters that return the same view type share it.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] found = find(position);
                if (found == null) {
                    return VirtualLayoutManager.SPAN_COUNT;
                }
                LayoutHelper helper = mAdapters.get(found[0]).onCreateLayoutHelper();
                return helper == null ? VirtualLayoutManager.SPAN_COUNT
                        : VirtualLayoutManager.SPAN_COUNT / helper.mColumns;
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        mAdapters.add(adapter);
        // Every change, including range changes, becomes a full notifyDataSetChanged, while
        // vlayout forwards ranges shifted by the section's start position.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    /** {adapter index, position inside that adapter}, or null past the end. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = find(position);
        int[] key = {found[0], mAdapters.get(found[0]).getItemViewType(found[1])};
        for (int i = 0; i < mViewTypes.size(); i++) {
            if (mViewTypes.get(i)[0] == key[0] && mViewTypes.get(i)[1] == key[1]) {
                return i;
            }
        }
        mViewTypes.add(key);
        return mViewTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] key = mViewTypes.get(viewType);
        return mAdapters.get(key[0]).onCreateViewHolder(parent, key[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] found = find(position);
        mAdapters.get(found[0]).onBindViewHolder(holder, found[1]);
    }
}
