/*
 * Holds route paths and extra keys used for navigation. It also holds a fixed table that maps
 * action names to route strings, and some of those strings add a query parameter to the main index
 * path.
 */
package com.app.android.parents.base.constant;

import java.util.HashMap;
import java.util.Map;

public class ARouterConstants {
    public static final String IS_OPEN_PUBLISH_POPWIN = "is_open_publish_popwin";
    public static final String SELECT_TAB_INDEX = "select_tab_index";

    public static final String MAIN_INDEX = "/main/index";

    public static final String USERINFO_SETTING = "/userinfo/setting";

    public static final String USERINFO_CHANGE_PASSWORD = "/userinfo/change_password";

    public static final String FAMILY_ACTIVITY = "/family/activity";

    public static final String BEHAVIOR_RECORD = "/behavior/record";

    public static final String ROUTE_PATH_MAP_PROVIDER = "/route/path_map_provider";

    /**
     * Maps an action name to a route. Several names share one target: "settingBabyInfo" and
     * "uploadBabyPhoto" both resolve to "/userinfo/setting". Looking up a name that is not in the
     * table returns null from HashMap.get.
     */
    public static final Map<String, String> ROUTE_PARAM_MAP;

    static {
        // The double-brace form creates an anonymous HashMap subclass and fills it in its instance
        // initializer when the class loads.
        ROUTE_PARAM_MAP = new HashMap<String, String>() {
            {
                put("settingBabyInfo", USERINFO_SETTING);
                put("uploadBabyPhoto", USERINFO_SETTING);
                put("changePassword", USERINFO_CHANGE_PASSWORD);
                // Builds "/main/index?is_open_publish_popwin=1", so the main index route carries
                // the publish popup flag as a query parameter.
                put("publishClassMoment", MAIN_INDEX + "?" + IS_OPEN_PUBLISH_POPWIN + "=1");
                put("thumbupsExcitingMoment", MAIN_INDEX);
                // Resolves to "/main/index?select_tab_index=2". The next entry differs only in the
                // tab value, which is 3.
                put("browseDiscover", MAIN_INDEX + "?" + SELECT_TAB_INDEX + "=2");
                put("viewBehaviorRecord", MAIN_INDEX + "?" + SELECT_TAB_INDEX + "=3");
                put("checkAnnouncement", MAIN_INDEX);
                put("finishFamilyActivity", FAMILY_ACTIVITY);
                put("shareExcitingMoment", MAIN_INDEX);//首页发表精彩瞬间

            }
        };
    }
}
