/*
 * Callbacks through which ContactsPresenter reports results: score tags or a score failure, and
 * flattened reply records or a reply failure, where an empty reply arrives as a failure carrying
 * EmptyException.
 */
package com.cmcc.hbb.android.phone.parents.contacts.view;

import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.List;

public interface IContactsView {
    void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> entities);
    void onGetContactsScoreFail();
    void onGetContactsReplySuccess(List<ContactsReplyModel> dtos);
    void onGetContactsReplyFail(Throwable e);
}
