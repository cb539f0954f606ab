/*
 * Callback pair that receives one student detail entity or the detail request's error.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

public interface IHomeDetailView
{
    void onSuccess(HomeContactBookStudentEntity list);

    void onFail(Throwable e);
}
