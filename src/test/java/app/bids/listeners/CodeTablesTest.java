/*
 * Checks the fixed code tables by their sizes and by a few sample members, so a change in how any
 * table is built fails here.
 */
package app.bids.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodeTablesTest {
    @Test
    public void pannaTablesSplitTheThreeDigitCodesByRepeatedDigits() {
        // 120 is the number of ways to pick three distinct digits (10·9·8/6), 90 the ways with one
        // digit doubled (10·9), and 10 the ways with all three equal. 120+90+10 gives the 220 base
        // codes.
        assertEquals(120, CodeTables.getShortCodes().size());
        assertEquals(90, CodeTables.getSpecialCodes().size());
        assertEquals(10, CodeTables.getRepeatedCodes().size());
        assertEquals(220, CodeTables.getBaseCodes().size());
        assertTrue(CodeTables.getShortCodes().contains("123"));
        assertFalse(CodeTables.getShortCodes().contains("112"));
        assertTrue(CodeTables.getSpecialCodes().contains("112"));
        assertTrue(CodeTables.getRepeatedCodes().contains("777"));
        assertEquals(100, CodeTables.getTwoDigitCodes().size());
        // "07" shows that two-digit codes keep their leading zero, which is how the table reaches
        // 100 entries.
        assertTrue(CodeTables.getTwoDigitCodes().contains("07"));
    }
}
