/*
 * Builds a check-in detail fragment and passes it the date to show through its arguments.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.fragment;

import android.os.Bundle;

import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

import java.util.Calendar;

/**
 * 签到详情fragment
 */

public class CheckinNewfragment extends BaseHbbFragment {

    public static final String PARAM_DATE = "param_date"; // 日期

    /**
     *
     * @param date 需要显示的日期
     * @return 返回CheckinNewfragment
     */
    public static CheckinNewfragment newInstance(Calendar date) {
        CheckinNewfragment fragment = new CheckinNewfragment();
        // The Calendar is stored as a Serializable under PARAM_DATE, so it comes back with the
        // arguments when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void registerListener() {

    }
}
