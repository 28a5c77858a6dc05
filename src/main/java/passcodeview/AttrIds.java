/*
 * Holds one fixed static integer array for shared lookup.
 */
package passcodeview;

public final class AttrIds {
    public static final int[] attrIds = {2130903385, 2130903386, 2130903387, 2130903388, 2130903394, 2130903422, 2130903468, 2130903586};
}
