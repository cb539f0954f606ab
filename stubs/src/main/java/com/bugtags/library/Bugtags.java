// Stand-in for the Bugtags crash and feedback SDK (not served by any registry): keeps the user data
// that the app attaches to reports.
package com.bugtags.library;

import java.util.HashMap;
import java.util.Map;

public class Bugtags {

    private static final Map<String, String> sUserData = new HashMap<>();

    public static void setUserData(String key, String value) {
        synchronized (sUserData) {
            sUserData.put(key, value);
        }
    }
}
