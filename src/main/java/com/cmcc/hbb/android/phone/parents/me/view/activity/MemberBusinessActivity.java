/*
 * Reuses the web page screen unchanged and adds a launcher that fills its URL extra and its
 * fixed-title extra.
 */
package com.cmcc.hbb.android.phone.parents.me.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

/**
 * The member business (package payment) page: the school's H5 page at the configured payment
 * endpoint, shown in the app's web page screen under the fixed title "member business".
 */
public class MemberBusinessActivity extends PureH5Activity {

    public static void showMemberBusiness(Activity activity, String url) {
        Intent intent = new Intent(activity, MemberBusinessActivity.class);
        intent.putExtra(PARAM_URL, url);
        // Resolved with the launching activity's resources, so the title follows its current
        // language.
        intent.putExtra(PARAM_GUDING_TITLE, activity.getString(R.string.member_business));
        activity.startActivity(intent);
    }
}
