/*
 * Checks VersionUtils.compareVersion: 1 when the first version is newer, 0 when equal, -1 when
 * older.
 */
package com.cmcc.hbb.android.phone.parents.main.util.view.dialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rule the update offer rests on: only a newer version than the app's is offered. */
public class VersionUtilsTest {

    @Test
    public void aNewerVersionComparesAsOne() {
        assertEquals(1, VersionUtils.compareVersion("3.1.4", "3.1.3"));
        // A shorter version wins when an earlier part is higher: 2 beats 1 in the second part, so
        // the third is never reached.
        assertEquals(1, VersionUtils.compareVersion("3.2", "3.1.3"));
    }

    @Test
    public void partsAreComparedAsNumbers() {
        // 10 is greater than 3 as a number, so "3.1.10" is newer; compared as text, "1" would sort
        // before "3".
        assertEquals(1, VersionUtils.compareVersion("3.1.10", "3.1.3"));
        assertEquals(-1, VersionUtils.compareVersion("3.1.3", "3.1.10"));
    }

    @Test
    public void theSameOrAnOlderVersionIsNotNewer() {
        assertEquals(0, VersionUtils.compareVersion("3.1.3", "3.1.3"));
        // A missing part counts as 0, so "3.1" equals "3.1.0".
        assertEquals(0, VersionUtils.compareVersion("3.1", "3.1.0"));
        // The first part decides: 2 is less than 3, so the higher later parts do not matter.
        assertEquals(-1, VersionUtils.compareVersion("2.9.9", "3.1.3"));
    }
}
