/*
 * Sorts upload progress events newest first by their entity's created_at; UploadTipsClickListener
 * uses it to order the list before turning it into JSON.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

/**
 * Orders upload events by entity created_at, largest value first.
 */
class UploadNewestFirstComparator implements Comparator<UploadProgressEvent> {
    final UploadTipsClickListener listener;

    UploadNewestFirstComparator(UploadTipsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: created_at 200 against 100 gives -1, so the 200 event comes first; with the
     * arguments swapped the result is 1.
     */
    public int compare(UploadProgressEvent o1, UploadProgressEvent o2) {
        // Larger created_at sorts earlier. Equal values return 1 and never 0.
        return o1.entity.getCreated_at() > o2.entity.getCreated_at() ? -1 : 1;
    }
}
