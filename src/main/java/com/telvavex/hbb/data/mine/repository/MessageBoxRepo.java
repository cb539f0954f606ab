/*
 * Declares listing message-box entries for a student, publishing one and deleting one by id, all
 * as raw Observables.
 */
package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;

import rx.Observable;

public interface MessageBoxRepo {
    Observable getMessageBoxList(String student_id);

    Observable publishMessageBox(MessageBoxPublishParam param);

    Observable deleteMessageBox(String message_box_info_id);
}
