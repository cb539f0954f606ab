/*
 * Orders upload progress events by entity.getCreated_at() descending, returning only -1, 0 or 1,
 * for the sort in CmsUploadManagerClickListener.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

/**
 * Sorts newest first by created_at: a larger created_at returns -1 and so comes earlier, and equal
 * times give 0.
 */
class CmsUploadNewestFirstComparator implements Comparator<UploadProgressEvent> {
    final CmsUploadManagerClickListener listener;

    CmsUploadNewestFirstComparator(CmsUploadManagerClickListener listener) {
        this.listener = listener;
    }


    /**
     * Compares with > and == rather than subtracting, so no difference is computed.
     */
    @Override
    public int compare(UploadProgressEvent uploadProgressEvent, UploadProgressEvent uploadProgressEvent2) {

        // Assumes both events have a non-null entity.
        if (uploadProgressEvent.entity.getCreated_at() > uploadProgressEvent2.entity.getCreated_at()) {

            return -1;
        }

        if (uploadProgressEvent.entity.getCreated_at() == uploadProgressEvent2.entity.getCreated_at()) {

            // Equal times give 0, and Collections.sort is stable, so such events keep their order
            // from the copied list.
            return 0;
        }

        // Reached when the first event is older. For example, 100 against 200 returns 1, so the
        // event created at 200 sorts first.
        return 1;
    }
}
