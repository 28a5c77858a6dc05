/*
 * Checks AppVersion.isBelow: the numbers compare part by part as integers (2.1.2 is below 2.1.10),
 * an extra part makes a version higher, the code decides only on equal numbers, and an empty
 * version is never above.
 */
package version;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version comparison behind the update dialog. */
public class AppVersionTest {
    @Test
    public void versionsCompareByNumberPartByPartThenByCode() {
        AppVersion installed = new AppVersion("2.1.2", 1);
        assertTrue(installed.isBelow(new AppVersion("2.1.10", 1)));
        assertTrue(installed.isBelow(new AppVersion("2.2", 1)));
        assertTrue(installed.isBelow(new AppVersion("2.1.2.1", 1)));
        assertTrue(installed.isBelow(new AppVersion("2.1.2", 2)));
        assertFalse(installed.isBelow(new AppVersion("2.1.2", 1)));
        // A lower number loses even with a higher code (5 against 1).
        assertFalse(installed.isBelow(new AppVersion("2.0.9", 5)));
        assertFalse(installed.isBelow(new AppVersion("", 1)));
    }
}
