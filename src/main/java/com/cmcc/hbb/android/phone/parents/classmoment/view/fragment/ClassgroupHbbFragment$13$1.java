package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

/**
 * Orders upload events by entity created_at, largest value first.
 */
class ClassgroupHbbFragment$13$1 implements Comparator<UploadProgressEvent> {
    final /* synthetic */ ClassgroupHbbFragment$13 this$1;

    ClassgroupHbbFragment$13$1(ClassgroupHbbFragment$13 classgroupHbbFragment$13) {
        this.this$1 = classgroupHbbFragment$13;
    }

    public int compare(UploadProgressEvent o1, UploadProgressEvent o2) {
        // Larger created_at sorts earlier. Equal values return 1 and never 0.
        return o1.entity.getCreated_at() > o2.entity.getCreated_at() ? -1 : 1;
    }
}
