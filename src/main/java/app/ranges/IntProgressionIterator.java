/*
 * Walks an arithmetic progression of ints from first toward last by step, returning one value per
 * nextInt call.
 */
package app.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public int next;

    @Override
    public int nextInt() {
        int i;
        int value = this.next;
        // Until the value equals last, each call advances by step. Reaching last clears the flag,
        // so a further call throws. For first 1, last 5, step 2 this yields 1, 3, 5.
        if(value != this.last) {
            i = step+ value;
        }
        else {
            if(!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
            i=value;
        }
        this.next = i;
        return value;
    }

    public boolean hasNextFlag=false;
    public final int step;

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }

    public IntProgressionIterator(int first, int last, int step1) {

        this.step = step1;
        this.last = last;
        // The progression is empty when step points away from last; first 5, last 1, step 1 yields
        // nothing.
        this.hasNextFlag = !(step > 0 ? first > last : first < last);
        this.next = (this.hasNextFlag ? first : last);
    }
}
