/*
 * Checks the short name an avatar placeholder shows, taken after the blanks around the name are
 * trimmed.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrescoImageUtilsTest {

    @Test
    public void anAvatarPlaceholderShowsANameWithBlanksAroundIt() {
        assertEquals("小明", FrescoImageUtils.getDisplayName(" 张小明 "));
        // For this Latin name the first two letters show, while for the Chinese name above the
        // last two do.
        assertEquals("Al", FrescoImageUtils.getDisplayName("  Alice"));
    }
}
