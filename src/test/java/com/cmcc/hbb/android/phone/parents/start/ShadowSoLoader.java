/*
 * Turns SoLoader.init(Context, int) into a call that does nothing, so Fresco's start goes on
 * without indexing any libraries.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco's start: a phone unpacks the app's native libraries and SoLoader
 * indexes them; Robolectric's host has none (its application info names no library folder), so
 * there is nothing to index.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Only this overload is replaced; any other init signature still runs its real code.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }
}
