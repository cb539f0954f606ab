/*
 * Receives a URI from an external link, gives it to ARouter to open the matching route, and
 * finishes at once so it does not remain on the back stack.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * --------------------
 *  接收通过外部跳转到APP的scheme
 * --------------------
 */

public class SchameFilterActivity extends AppCompatActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
		ARouter.getInstance().build(uri).navigation();
        finish();
    }
}
