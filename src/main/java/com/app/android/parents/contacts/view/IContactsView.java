/*
 * Callbacks through which the presenter returns results: the score pair carries the week's tags or
 * a bare failure, and the reply pair carries flattened reply models or the error.
 */
package com.app.android.parents.contacts.view;

import com.app.android.parents.contacts.model.ContactsReplyModel;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.List;

public interface IContactsView {
    void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> datas);
    void onGetContactsScoreFail();

    void onGetContactsReplySuccess(List<ContactsReplyModel> datas);
    void onGetContactsReplyFail(Throwable throwable);
}
