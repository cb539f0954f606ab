/*
 * Flattens a list of sections into adapter positions for the load-more adapter: an optional list
 * header, then for each section one header row and its item rows. getCount sums these rows, and
 * locate maps a position back to a section and item index. getItemType and onBindHolder both use
 * that mapping to pick one of three view types and the matching typed create and bind hooks.
 * Footer positions never reach these methods, because the base adapter handles position getCount()
 * itself.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Load-more adapter of a sectioned list: an optional list header, then for each section its
 * header row followed by its item rows.
 *
 * @param <H>  holder of the list header
 * @param <SH> holder of a section header
 * @param <VH> holder of an item
 */
public abstract class LoadMoreSectionAdapter<H extends RecyclerView.ViewHolder, SH extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder> extends LoadMoreRecylerViewAdapter {

    /**
     * These are negative, so they never equal the base class's positive TYPE_FOOTER. The same
     * value is passed on to the create hooks as the header, section-header or item type.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_SECTION_HEADER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected boolean isShowHeader() {
        return false;
    }

    protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    protected abstract SH onCreateSectionHeaderViewHolder(ViewGroup parent, int sectionHeaderType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int itemType);

    protected abstract void onBindHeaderViewHolder(H holder, int headerPosition);

    protected abstract void onBindSectionHeaderViewHolder(SH holder, int sectionPosition);

    protected abstract void onBindItemViewHolder(VH holder, int sectionPosition, int itemPosition);

    @Override
    public int getHeaderCount() {
        return isShowHeader() ? 1 : 0;
    }

    @Override
    public int getCount() {
        int count = getHeaderCount();
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            // Each section counts its own header row plus its items. With the list header shown
            // and sections of 2 and 0 items, the count is 1 + 3 + 1 = 5.
            count += 1 + getItemCountForSection(section);
        }
        return count;
    }

    /**
     * {section, item} of an adapter position past the list header; item is -1 for the section's
     * header row.
     */
    private int[] locate(int position) {
        // index counts from the first section header, and the loop subtracts each section's rows
        // until index falls inside one. Tracing the 2-item and 0-item layout: position 4 gives
        // index 3; section 0 has 2 items, so 3 > 2 and index becomes 0; section 1 then returns {1,
        // -1}.
        int index = position - getHeaderCount();
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            if (index == 0) {
                return new int[]{section, -1};
            }
            int items = getItemCountForSection(section);
            // Inside a section, index 1 to items are its items, so position 3 (index 2) is {0, 1}.
            // An empty section always falls through to the next one.
            if (index <= items) {
                return new int[]{section, index - 1};
            }
            index -= 1 + items;
        }
        // Reached for positions at or past getCount(), which the base adapter keeps away since it
        // handles that position as the footer.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemType(int position) {
        // Positions below getHeaderCount() are the list header. This is checked first because
        // locate assumes a position past it.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return locate(position)[1] < 0 ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is one of the three types from getItemType, since TYPE_FOOTER never reaches
        // here. Anything that is not a header type goes to items.
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            // The unchecked casts rely on RecyclerView binding a holder made by onCreateHolder for
            // this position's type.
            onBindHeaderViewHolder((H) holder, position);
            return;
        }
        // locate runs again here, one loop over the sections for each bind, as in getItemType.
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindSectionHeaderViewHolder((SH) holder, location[0]);
        } else {
            onBindItemViewHolder((VH) holder, location[0], location[1]);
        }
    }
}
