/*
 * Builds fixed tables of digit strings on demand: one- and two-digit strings, and three-digit
 * codes grouped by how many of their digits repeat. Each getter fills its static list only while
 * that list is empty, then returns the same list object on every call, so the getters need no call
 * order between them. The three-digit groups hold 10 all-same, 90 one-pair and 120 all-different
 * codes, and getBaseCodes and getAllCodes each hold those 220 together. Inside every three-digit
 * code the digits ascend with 0 counted above 9, so each digit set has one spelling.
 */
package app.bids.listeners;

import java.util.ArrayList;

// Each list is filled on first use and then shared between callers.
public final class CodeTables
{
    public static final CodeTables instance = null;
    /**
     * Holds "0" to "9" once getSingleDigits has run; it starts empty, so code reading this public
     * field before calling the getter sees no entries.
     */
    public static ArrayList<String> singleDigits = new ArrayList<String>();
    /**
     * Holds the 100 strings "00" to "99" after getTwoDigitCodes runs, where index n holds n
     * written with two characters.
     */
    public static ArrayList<String> twoDigitCodes = new ArrayList<String>();
    /**
     * Holds the 120 three-digit codes whose digits all differ, filled by getShortCodes.
     */
    public static ArrayList<String> shortCodes = new ArrayList<String>();
    /**
     * Holds the 90 three-digit codes with exactly one repeated digit, filled by getSpecialCodes.
     */
    public static ArrayList<String> specialCodes = new ArrayList<String>();
    /**
     * Holds the ten codes whose three digits are all the same, filled by getRepeatedCodes.
     */
    public static ArrayList<String> repeatedCodes = new ArrayList<String>();
    /**
     * Filled by getAllCodes with the same 220 entries as baseCodes, but it is a separate list
     * object, so changes made to one list do not show in the other.
     */
    public static ArrayList<String> allCodes = new ArrayList<String>();
    /**
     * Holds all 220 three-digit codes once getBaseCodes runs: the contents of repeatedCodes,
     * specialCodes and shortCodes merged in plain string order.
     */
    public static ArrayList<String> baseCodes = new ArrayList<String>();

    /**
     * Returns the shared list of one-digit strings, building it on the first call; the entry at
     * index d is the text of digit d, e.g. get(4) is "4".
     */
    public final static ArrayList<String> getSingleDigits()
    {
        // The emptiness test is the only guard, so a list that a caller has cleared is rebuilt
        // here, while a list that a caller has only added to is returned with those extra entries
        // and is not refilled.
        if (singleDigits.size() == 0) {
            // Ten passes, with i from 0 to 9, give ten entries that need no padding because each
            // value is already one character.
            for (int i = 0; i < 10; i++) {
                singleDigits.add(String.valueOf(i));
            }
        }

        // Returns the field itself, not a copy, so a caller that removes or adds entries changes
        // what every later caller receives.
        return singleDigits;
    }

    /**
     * Returns the shared list of the two-character strings "00" to "99" in numeric order, building
     * it on the first call, so index n gives n written with two digits, e.g. get(7) is "07" and
     * get(42) is "42".
     */
    public final static ArrayList<String> getTwoDigitCodes()
    {
        // Uses the same empty-list guard as the other getters: the list is filled once and
        // refilled only if it has been emptied.
        if (twoDigitCodes.size() == 0) {
            // The first ten entries are written out because String.valueOf would give "0" to "9"
            // without the leading zero, and every entry in this list must be two characters long.
            twoDigitCodes.add("00");
            twoDigitCodes.add("01");
            twoDigitCodes.add("02");
            twoDigitCodes.add("03");
            twoDigitCodes.add("04");
            twoDigitCodes.add("05");
            twoDigitCodes.add("06");
            twoDigitCodes.add("07");
            twoDigitCodes.add("08");
            twoDigitCodes.add("09");
            // From 10 upward String.valueOf already yields two characters, so the loop covers 10
            // to 99 and adds 90 entries, for 100 in all.
            for (int i = 10; i < 100; i++) {
                twoDigitCodes.add(String.valueOf(i));
            }
        }

        // The returned object is the shared field, so any edit a caller makes is seen by every
        // other caller.
        return twoDigitCodes;
    }

    /**
     * Returns the shared list of 90 codes in which exactly two of the three digits match, built on
     * the first call in plain string order. Each code spells its digits in ascending order with 0
     * treated as the highest digit, so the digits 0, 2 and 2 appear only as "220", and 1, 0 and 0
     * only as "100"; a lookup with "022" or "202" finds nothing.
     */
    public final static ArrayList<String> getSpecialCodes()
    {
        // Filled only while empty; later calls return the list that was already built.
        if (specialCodes.size() == 0) {
            // Entries are grouped by first digit: digit 1 has 18 (100, 110, 112 to 119, then 122
            // to 199 in steps of eleven), and each later first digit has two fewer, giving
            // 18+16+14+12+10+8+6+4+2 = 90.
            specialCodes.add("100");
            specialCodes.add("110");
            specialCodes.add("112");
            specialCodes.add("113");
            specialCodes.add("114");
            specialCodes.add("115");
            specialCodes.add("116");
            specialCodes.add("117");
            specialCodes.add("118");
            specialCodes.add("119");
            specialCodes.add("122");
            specialCodes.add("133");
            specialCodes.add("144");
            specialCodes.add("155");
            specialCodes.add("166");
            specialCodes.add("177");
            specialCodes.add("188");
            specialCodes.add("199");
            specialCodes.add("200");
            specialCodes.add("220");
            specialCodes.add("223");
            specialCodes.add("224");
            specialCodes.add("225");
            specialCodes.add("226");
            specialCodes.add("227");
            specialCodes.add("228");
            specialCodes.add("229");
            specialCodes.add("233");
            specialCodes.add("244");
            specialCodes.add("255");
            specialCodes.add("266");
            specialCodes.add("277");
            specialCodes.add("288");
            specialCodes.add("299");
            specialCodes.add("300");
            specialCodes.add("330");
            specialCodes.add("334");
            specialCodes.add("335");
            specialCodes.add("336");
            specialCodes.add("337");
            specialCodes.add("338");
            specialCodes.add("339");
            specialCodes.add("344");
            specialCodes.add("355");
            specialCodes.add("366");
            specialCodes.add("377");
            specialCodes.add("388");
            specialCodes.add("399");
            specialCodes.add("400");
            specialCodes.add("440");
            specialCodes.add("445");
            specialCodes.add("446");
            specialCodes.add("447");
            specialCodes.add("448");
            specialCodes.add("449");
            specialCodes.add("455");
            specialCodes.add("466");
            specialCodes.add("477");
            specialCodes.add("488");
            specialCodes.add("499");
            specialCodes.add("500");
            specialCodes.add("550");
            specialCodes.add("556");
            specialCodes.add("557");
            specialCodes.add("558");
            specialCodes.add("559");
            specialCodes.add("566");
            specialCodes.add("577");
            specialCodes.add("588");
            specialCodes.add("599");
            specialCodes.add("600");
            specialCodes.add("660");
            specialCodes.add("667");
            specialCodes.add("668");
            specialCodes.add("669");
            specialCodes.add("677");
            specialCodes.add("688");
            specialCodes.add("699");
            specialCodes.add("700");
            specialCodes.add("770");
            specialCodes.add("778");
            specialCodes.add("779");
            specialCodes.add("788");
            specialCodes.add("799");
            specialCodes.add("800");
            specialCodes.add("880");
            specialCodes.add("889");
            specialCodes.add("899");
            specialCodes.add("900");
            // With 0 ranked above 9, the only one-pair codes that can start with 9 are the digits
            // 9, 0, 0 as "900" and 9, 9, 0 as "990", which is why the list ends here.
            specialCodes.add("990");
        }

        // Hands back the shared list itself, so edits by one caller reach every other caller.
        return specialCodes;
    }

    /**
     * Returns the shared list of the ten codes whose three digits are all the same, "000" to
     * "999", built on the first call.
     */
    public final static ArrayList<String> getRepeatedCodes()
    {
        // Index d holds digit d written three times, so get(4) is "444"; this holds only because
        // the entries are added in digit order.
        if (repeatedCodes.size() == 0) {
            repeatedCodes.add("000");
            repeatedCodes.add("111");
            repeatedCodes.add("222");
            repeatedCodes.add("333");
            repeatedCodes.add("444");
            repeatedCodes.add("555");
            repeatedCodes.add("666");
            repeatedCodes.add("777");
            repeatedCodes.add("888");
            repeatedCodes.add("999");
        }

        // Returns the same list object on every call, not a copy.
        return repeatedCodes;
    }

    /**
     * Returns the shared list of 120 codes with three different digits, one for each way of
     * choosing three digits out of ten, built on the first call in plain string order. Digits
     * ascend with 0 placed last, so the set 0, 3, 7 appears only as "370" and the set 4, 5, 6 as
     * "456".
     */
    public final static ArrayList<String> getShortCodes()
    {
        // Filled only while empty; later calls return the list already built.
        if (shortCodes.size() == 0) {
            // Grouped by first digit, 36 codes start with 1, then 28, 21, 15, 10, 6, 3 and 1 for
            // first digits 2 to 8, which sums to 120; no code starts with 9, because that would
            // need two different digits ranked above 9 and only 0 is.
            shortCodes.add("120");
            shortCodes.add("123");
            shortCodes.add("124");
            shortCodes.add("125");
            shortCodes.add("126");
            shortCodes.add("127");
            shortCodes.add("128");
            shortCodes.add("129");
            shortCodes.add("130");
            shortCodes.add("134");
            shortCodes.add("135");
            shortCodes.add("136");
            shortCodes.add("137");
            shortCodes.add("138");
            shortCodes.add("139");
            shortCodes.add("140");
            shortCodes.add("145");
            shortCodes.add("146");
            shortCodes.add("147");
            shortCodes.add("148");
            shortCodes.add("149");
            shortCodes.add("150");
            shortCodes.add("156");
            shortCodes.add("157");
            shortCodes.add("158");
            shortCodes.add("159");
            shortCodes.add("160");
            shortCodes.add("167");
            shortCodes.add("168");
            shortCodes.add("169");
            shortCodes.add("170");
            shortCodes.add("178");
            shortCodes.add("179");
            shortCodes.add("180");
            shortCodes.add("189");
            shortCodes.add("190");
            shortCodes.add("230");
            shortCodes.add("234");
            shortCodes.add("235");
            shortCodes.add("236");
            shortCodes.add("237");
            shortCodes.add("238");
            shortCodes.add("239");
            shortCodes.add("240");
            shortCodes.add("245");
            shortCodes.add("246");
            shortCodes.add("247");
            shortCodes.add("248");
            shortCodes.add("249");
            shortCodes.add("250");
            shortCodes.add("256");
            shortCodes.add("257");
            shortCodes.add("258");
            shortCodes.add("259");
            shortCodes.add("260");
            shortCodes.add("267");
            shortCodes.add("268");
            shortCodes.add("269");
            shortCodes.add("270");
            shortCodes.add("278");
            shortCodes.add("279");
            shortCodes.add("280");
            shortCodes.add("289");
            shortCodes.add("290");
            shortCodes.add("340");
            shortCodes.add("345");
            shortCodes.add("346");
            shortCodes.add("347");
            shortCodes.add("348");
            shortCodes.add("349");
            shortCodes.add("350");
            shortCodes.add("356");
            shortCodes.add("357");
            shortCodes.add("358");
            shortCodes.add("359");
            shortCodes.add("360");
            shortCodes.add("367");
            shortCodes.add("368");
            shortCodes.add("369");
            shortCodes.add("370");
            shortCodes.add("378");
            shortCodes.add("379");
            shortCodes.add("380");
            shortCodes.add("389");
            shortCodes.add("390");
            shortCodes.add("450");
            shortCodes.add("456");
            shortCodes.add("457");
            shortCodes.add("458");
            shortCodes.add("459");
            shortCodes.add("460");
            shortCodes.add("467");
            shortCodes.add("468");
            shortCodes.add("469");
            shortCodes.add("470");
            shortCodes.add("478");
            shortCodes.add("479");
            shortCodes.add("480");
            shortCodes.add("489");
            shortCodes.add("490");
            shortCodes.add("560");
            shortCodes.add("567");
            shortCodes.add("568");
            shortCodes.add("569");
            shortCodes.add("570");
            shortCodes.add("578");
            shortCodes.add("579");
            shortCodes.add("580");
            shortCodes.add("589");
            shortCodes.add("590");
            shortCodes.add("670");
            shortCodes.add("678");
            shortCodes.add("679");
            shortCodes.add("680");
            shortCodes.add("689");
            shortCodes.add("690");
            shortCodes.add("780");
            shortCodes.add("789");
            shortCodes.add("790");
            // The digits ranked above 8 are only 9 and 0, so "890" is the single code that starts
            // with 8.
            shortCodes.add("890");
        }

        // Returns the shared field itself, so edits made by callers persist for later calls.
        return shortCodes;
    }

    /**
     * Returns the shared list of all 220 three-digit codes, built on the first call: the ten
     * repeated codes, the 90 one-pair codes and the 120 all-different codes, merged and sorted as
     * plain strings, so "000" comes first and "999" last. The entries are written out here rather
     * than built from the other three lists, so calling this does not fill those lists.
     */
    public final static ArrayList<String> getBaseCodes()
    {
        // Filled only while empty; to keep this list in agreement with the group lists, a change
        // to a code in any group has to be made here as well.
        if (baseCodes.size() == 0) {
            // In plain string order the one-pair code "100" comes right after "000" and before the
            // repeated code "111", and later "122" from the one-pair group sits between "120" and
            // "123" from the all-different group.
            baseCodes.add("000");
            baseCodes.add("100");
            baseCodes.add("110");
            baseCodes.add("111");
            baseCodes.add("112");
            baseCodes.add("113");
            baseCodes.add("114");
            baseCodes.add("115");
            baseCodes.add("116");
            baseCodes.add("117");
            baseCodes.add("118");
            baseCodes.add("119");
            baseCodes.add("120");
            baseCodes.add("122");
            baseCodes.add("123");
            baseCodes.add("124");
            baseCodes.add("125");
            baseCodes.add("126");
            baseCodes.add("127");
            baseCodes.add("128");
            baseCodes.add("129");
            baseCodes.add("130");
            baseCodes.add("133");
            baseCodes.add("134");
            baseCodes.add("135");
            baseCodes.add("136");
            baseCodes.add("137");
            baseCodes.add("138");
            baseCodes.add("139");
            baseCodes.add("140");
            baseCodes.add("144");
            baseCodes.add("145");
            baseCodes.add("146");
            baseCodes.add("147");
            baseCodes.add("148");
            baseCodes.add("149");
            baseCodes.add("150");
            baseCodes.add("155");
            baseCodes.add("156");
            baseCodes.add("157");
            baseCodes.add("158");
            baseCodes.add("159");
            baseCodes.add("160");
            baseCodes.add("166");
            baseCodes.add("167");
            baseCodes.add("168");
            baseCodes.add("169");
            baseCodes.add("170");
            baseCodes.add("177");
            baseCodes.add("178");
            baseCodes.add("179");
            baseCodes.add("180");
            baseCodes.add("188");
            baseCodes.add("189");
            baseCodes.add("190");
            baseCodes.add("199");
            baseCodes.add("200");
            baseCodes.add("220");
            baseCodes.add("222");
            baseCodes.add("223");
            baseCodes.add("224");
            baseCodes.add("225");
            baseCodes.add("226");
            baseCodes.add("227");
            baseCodes.add("228");
            baseCodes.add("229");
            baseCodes.add("230");
            baseCodes.add("233");
            baseCodes.add("234");
            baseCodes.add("235");
            baseCodes.add("236");
            baseCodes.add("237");
            baseCodes.add("238");
            baseCodes.add("239");
            baseCodes.add("240");
            baseCodes.add("244");
            baseCodes.add("245");
            baseCodes.add("246");
            baseCodes.add("247");
            baseCodes.add("248");
            baseCodes.add("249");
            baseCodes.add("250");
            baseCodes.add("255");
            baseCodes.add("256");
            baseCodes.add("257");
            baseCodes.add("258");
            baseCodes.add("259");
            baseCodes.add("260");
            baseCodes.add("266");
            baseCodes.add("267");
            baseCodes.add("268");
            baseCodes.add("269");
            baseCodes.add("270");
            baseCodes.add("277");
            baseCodes.add("278");
            baseCodes.add("279");
            baseCodes.add("280");
            baseCodes.add("288");
            baseCodes.add("289");
            baseCodes.add("290");
            baseCodes.add("299");
            baseCodes.add("300");
            baseCodes.add("330");
            baseCodes.add("333");
            baseCodes.add("334");
            baseCodes.add("335");
            baseCodes.add("336");
            baseCodes.add("337");
            baseCodes.add("338");
            baseCodes.add("339");
            baseCodes.add("340");
            baseCodes.add("344");
            baseCodes.add("345");
            baseCodes.add("346");
            baseCodes.add("347");
            baseCodes.add("348");
            baseCodes.add("349");
            baseCodes.add("350");
            baseCodes.add("355");
            baseCodes.add("356");
            baseCodes.add("357");
            baseCodes.add("358");
            baseCodes.add("359");
            baseCodes.add("360");
            baseCodes.add("366");
            baseCodes.add("367");
            baseCodes.add("368");
            baseCodes.add("369");
            baseCodes.add("370");
            baseCodes.add("377");
            baseCodes.add("378");
            baseCodes.add("379");
            baseCodes.add("380");
            baseCodes.add("388");
            baseCodes.add("389");
            baseCodes.add("390");
            baseCodes.add("399");
            baseCodes.add("400");
            baseCodes.add("440");
            baseCodes.add("444");
            baseCodes.add("445");
            baseCodes.add("446");
            baseCodes.add("447");
            baseCodes.add("448");
            baseCodes.add("449");
            baseCodes.add("450");
            baseCodes.add("455");
            baseCodes.add("456");
            baseCodes.add("457");
            baseCodes.add("458");
            baseCodes.add("459");
            baseCodes.add("460");
            baseCodes.add("466");
            baseCodes.add("467");
            baseCodes.add("468");
            baseCodes.add("469");
            baseCodes.add("470");
            baseCodes.add("477");
            baseCodes.add("478");
            baseCodes.add("479");
            baseCodes.add("480");
            baseCodes.add("488");
            baseCodes.add("489");
            baseCodes.add("490");
            baseCodes.add("499");
            baseCodes.add("500");
            baseCodes.add("550");
            baseCodes.add("555");
            baseCodes.add("556");
            baseCodes.add("557");
            baseCodes.add("558");
            baseCodes.add("559");
            baseCodes.add("560");
            baseCodes.add("566");
            baseCodes.add("567");
            baseCodes.add("568");
            baseCodes.add("569");
            baseCodes.add("570");
            baseCodes.add("577");
            baseCodes.add("578");
            baseCodes.add("579");
            baseCodes.add("580");
            baseCodes.add("588");
            baseCodes.add("589");
            baseCodes.add("590");
            baseCodes.add("599");
            baseCodes.add("600");
            baseCodes.add("660");
            baseCodes.add("666");
            baseCodes.add("667");
            baseCodes.add("668");
            baseCodes.add("669");
            baseCodes.add("670");
            baseCodes.add("677");
            baseCodes.add("678");
            baseCodes.add("679");
            baseCodes.add("680");
            baseCodes.add("688");
            baseCodes.add("689");
            baseCodes.add("690");
            baseCodes.add("699");
            baseCodes.add("700");
            baseCodes.add("770");
            baseCodes.add("777");
            baseCodes.add("778");
            baseCodes.add("779");
            baseCodes.add("780");
            baseCodes.add("788");
            baseCodes.add("789");
            baseCodes.add("790");
            baseCodes.add("799");
            baseCodes.add("800");
            baseCodes.add("880");
            baseCodes.add("888");
            baseCodes.add("889");
            baseCodes.add("890");
            baseCodes.add("899");
            baseCodes.add("900");
            baseCodes.add("990");
            baseCodes.add("999");
        }

        // Returns the field itself; callers share it and see each other's edits.
        return baseCodes;
    }

    /**
     * Returns a second shared list holding the same 220 codes, in the same order, as getBaseCodes,
     * built on the first call from its own written-out entries. It is a separate ArrayList object,
     * so clearing or adding to one of the two lists leaves the other unchanged, and each getter
     * fills only its own list.
     */
    public final static ArrayList<String> getAllCodes()
    {
        // Filled only while empty; as with baseCodes, a code changed in a group list has to be
        // changed here too for the lists to stay in agreement.
        if (allCodes.size() == 0) {
            allCodes.add("000");
            allCodes.add("100");
            allCodes.add("110");
            allCodes.add("111");
            allCodes.add("112");
            allCodes.add("113");
            allCodes.add("114");
            allCodes.add("115");
            allCodes.add("116");
            allCodes.add("117");
            allCodes.add("118");
            allCodes.add("119");
            allCodes.add("120");
            allCodes.add("122");
            allCodes.add("123");
            allCodes.add("124");
            allCodes.add("125");
            allCodes.add("126");
            allCodes.add("127");
            allCodes.add("128");
            allCodes.add("129");
            allCodes.add("130");
            allCodes.add("133");
            allCodes.add("134");
            allCodes.add("135");
            allCodes.add("136");
            allCodes.add("137");
            allCodes.add("138");
            allCodes.add("139");
            allCodes.add("140");
            allCodes.add("144");
            allCodes.add("145");
            allCodes.add("146");
            allCodes.add("147");
            allCodes.add("148");
            allCodes.add("149");
            allCodes.add("150");
            allCodes.add("155");
            allCodes.add("156");
            allCodes.add("157");
            allCodes.add("158");
            allCodes.add("159");
            allCodes.add("160");
            allCodes.add("166");
            allCodes.add("167");
            allCodes.add("168");
            allCodes.add("169");
            allCodes.add("170");
            allCodes.add("177");
            allCodes.add("178");
            allCodes.add("179");
            allCodes.add("180");
            allCodes.add("188");
            allCodes.add("189");
            allCodes.add("190");
            allCodes.add("199");
            allCodes.add("200");
            allCodes.add("220");
            allCodes.add("222");
            allCodes.add("223");
            allCodes.add("224");
            allCodes.add("225");
            allCodes.add("226");
            allCodes.add("227");
            allCodes.add("228");
            allCodes.add("229");
            allCodes.add("230");
            allCodes.add("233");
            allCodes.add("234");
            allCodes.add("235");
            allCodes.add("236");
            allCodes.add("237");
            allCodes.add("238");
            allCodes.add("239");
            allCodes.add("240");
            allCodes.add("244");
            allCodes.add("245");
            allCodes.add("246");
            allCodes.add("247");
            allCodes.add("248");
            allCodes.add("249");
            allCodes.add("250");
            allCodes.add("255");
            allCodes.add("256");
            allCodes.add("257");
            allCodes.add("258");
            allCodes.add("259");
            allCodes.add("260");
            allCodes.add("266");
            allCodes.add("267");
            allCodes.add("268");
            allCodes.add("269");
            allCodes.add("270");
            allCodes.add("277");
            allCodes.add("278");
            allCodes.add("279");
            allCodes.add("280");
            allCodes.add("288");
            allCodes.add("289");
            allCodes.add("290");
            allCodes.add("299");
            allCodes.add("300");
            allCodes.add("330");
            allCodes.add("333");
            allCodes.add("334");
            allCodes.add("335");
            allCodes.add("336");
            allCodes.add("337");
            allCodes.add("338");
            allCodes.add("339");
            allCodes.add("340");
            allCodes.add("344");
            allCodes.add("345");
            allCodes.add("346");
            allCodes.add("347");
            allCodes.add("348");
            allCodes.add("349");
            allCodes.add("350");
            allCodes.add("355");
            allCodes.add("356");
            allCodes.add("357");
            allCodes.add("358");
            allCodes.add("359");
            allCodes.add("360");
            allCodes.add("366");
            allCodes.add("367");
            allCodes.add("368");
            allCodes.add("369");
            allCodes.add("370");
            allCodes.add("377");
            allCodes.add("378");
            allCodes.add("379");
            allCodes.add("380");
            allCodes.add("388");
            allCodes.add("389");
            allCodes.add("390");
            allCodes.add("399");
            allCodes.add("400");
            allCodes.add("440");
            allCodes.add("444");
            allCodes.add("445");
            allCodes.add("446");
            allCodes.add("447");
            allCodes.add("448");
            allCodes.add("449");
            allCodes.add("450");
            allCodes.add("455");
            allCodes.add("456");
            allCodes.add("457");
            allCodes.add("458");
            allCodes.add("459");
            allCodes.add("460");
            allCodes.add("466");
            allCodes.add("467");
            allCodes.add("468");
            allCodes.add("469");
            allCodes.add("470");
            allCodes.add("477");
            allCodes.add("478");
            allCodes.add("479");
            allCodes.add("480");
            allCodes.add("488");
            allCodes.add("489");
            allCodes.add("490");
            allCodes.add("499");
            allCodes.add("500");
            allCodes.add("550");
            allCodes.add("555");
            allCodes.add("556");
            allCodes.add("557");
            allCodes.add("558");
            allCodes.add("559");
            allCodes.add("560");
            allCodes.add("566");
            allCodes.add("567");
            allCodes.add("568");
            allCodes.add("569");
            allCodes.add("570");
            allCodes.add("577");
            allCodes.add("578");
            allCodes.add("579");
            allCodes.add("580");
            allCodes.add("588");
            allCodes.add("589");
            allCodes.add("590");
            allCodes.add("599");
            allCodes.add("600");
            allCodes.add("660");
            allCodes.add("666");
            allCodes.add("667");
            allCodes.add("668");
            allCodes.add("669");
            allCodes.add("670");
            allCodes.add("677");
            allCodes.add("678");
            allCodes.add("679");
            allCodes.add("680");
            allCodes.add("688");
            allCodes.add("689");
            allCodes.add("690");
            allCodes.add("699");
            allCodes.add("700");
            allCodes.add("770");
            allCodes.add("777");
            allCodes.add("778");
            allCodes.add("779");
            allCodes.add("780");
            allCodes.add("788");
            allCodes.add("789");
            allCodes.add("790");
            allCodes.add("799");
            allCodes.add("800");
            allCodes.add("880");
            allCodes.add("888");
            allCodes.add("889");
            allCodes.add("890");
            allCodes.add("899");
            allCodes.add("900");
            allCodes.add("990");
            // "999" is the largest string in the set, so it closes the list, just as it closes
            // baseCodes.
            allCodes.add("999");
        }

        // Returns the shared field, not a copy, so later callers see any edits made through this
        // reference.
        return allCodes;
    }
}
