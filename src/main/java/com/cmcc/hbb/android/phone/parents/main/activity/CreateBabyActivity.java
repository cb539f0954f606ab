/*
 * Shows the baby-creation screen. showActivity starts it from a Context, onLayoutInflater supplies
 * activity_create_baby as its layout, and initViews puts a CreateBabyFragment into that layout's
 * flContainer.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

public class CreateBabyActivity extends BaseHbbActivity {
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, CreateBabyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Adds a new fragment only on first creation; a restored one is kept otherwise.
        if (savedInstanceState == null) {
            // The flContainer id must exist in activity_create_baby. commit() schedules the add
            // rather than running it immediately.
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, CreateBabyFragment.createFragment(true)).commit();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_create_baby;
    }
}
