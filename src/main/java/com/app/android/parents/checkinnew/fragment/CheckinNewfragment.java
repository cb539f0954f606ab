/*
 * Fragment created through newInstance, which hands it a Calendar in its argument Bundle under
 * PARAM_DATE.
 */
package com.app.android.parents.checkinnew.fragment;

import android.os.Bundle;

import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;

import java.util.Calendar;

/**
 * 考勤主界面
 */
public class CheckinNewfragment extends BaseAppFragment {
    /**
     * Bundle key under which newInstance stores the date; any code reading the date back must use
     * the same key.
     */
    public static final String PARAM_DATE = "param_date";

    public static CheckinNewfragment newInstance(Calendar date) {

        CheckinNewfragment fragment = new CheckinNewfragment();
        Bundle bundle = new Bundle();
        // Calendar is Serializable, so it can travel in the arguments Bundle, which Android
        // restores when it recreates the fragment.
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
