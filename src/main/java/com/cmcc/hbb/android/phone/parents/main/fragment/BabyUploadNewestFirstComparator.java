/*
 * Sorts upload events so the one whose entity has the largest getCreated_at() comes first. compare
 * reads only the two entity timestamps and never the stored listener.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

/**
 * Orders upload events by entity creation time, largest value first, so the newest upload leads
 * the list.
 */
class BabyUploadNewestFirstComparator implements Comparator<UploadProgressEvent> {
    /**
     * Set once in the constructor. compare never reads it.
     */
    final BabyUploadManagerClickListener listener;

    BabyUploadNewestFirstComparator(BabyUploadManagerClickListener listener) {
        this.listener = listener;
    }

    // Newest first
    @Override
    public int compare(UploadProgressEvent o1, UploadProgressEvent o2) {
        // Example: created_at 200 against 100 returns -1, so the event with 200 sorts ahead of the
        // one with 100.
        if (o1.entity.getCreated_at() > o2.entity.getCreated_at()) {
            return -1;
        }
        // Equal timestamps compare as 0, so the order among them depends on their order in the
        // input list.
        if (o1.entity.getCreated_at() == o2.entity.getCreated_at()) {
            return 0;
        }
        return 1;
    }
}
