/*
 * An inclusive int range with step 1, built on the library progression; equality, hashing and text
 * form depend only on the endpoints.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final IntRange NONE = null;

    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    public boolean equals(Object other) {
        if(other instanceof IntRange) {
            // All empty ranges equal each other whatever their endpoints, so 1..0 equals 5..2.
            return this.isEmpty()&& ((IntRange) other).isEmpty()|| (this.getFirst() == ((IntRange) other).getFirst() && this.getLast() == ((IntRange) other).getLast());
        }
        else {
            return false;
        }
    }

    public String toString() {
        return this.getFirst()+ ".." + this.getLast();
    }
    /**
     * An empty range of values of type Int.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals; otherwise
        // 2..3 gives 31*2+3 = 65.
        return this.isEmpty()?-1: 31* this.getFirst() + getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
