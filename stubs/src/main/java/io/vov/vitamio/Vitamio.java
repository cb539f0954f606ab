// Stand-in for the Vitamio video SDK (io.vov.vitamio), which no registry serves. This player plays
// nothing: it has no native libraries to unpack, and only reports its state to the app's code.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    /**
     * The real SDK answers whether its native libraries are unpacked for this app; the stand-in
     * has none to unpack, so it is ready as soon as it is asked.
     */
    public static boolean isInitialized(Context context) {
        return context != null;
    }
}
