/*
 * ARouter service contract that takes an int opt code and a user phone to act on the database.
 */
package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DBOperatorProvider extends IProvider {

    void optDB(int opt, String userPhone);
}
