/*
 * One shared instance opens the mall page inside the app.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.Context;

import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;

/**
 * Opens the points mall whose address the server gave.
 */
public class IntegralMallManager {

    private static final IntegralMallManager sInstance = new IntegralMallManager();

    public static IntegralMallManager getInstance() {
        return sInstance;
    }

    public void startIntegralMallActivity(Context context, IntegralMallEntity entity) {
        // The empty title sends CommonJump to showWebActivity; an empty url opens nothing.
        CommonJump.goToWebActivity(context, true, entity.getUrl(), "");
    }
}
