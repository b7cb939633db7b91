/*
 * Steps an int from a start value toward an end value by a signed step, as a Kotlin IntIterator;
 * iteration ends only after the element equal to the end value has been returned.
 */
package db;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {

    private final int end;
    private int next;
    private final int step;
    private boolean hasMore;

    public IntRangeIterator(int from, int to, int step) {
        this.step = step;
        this.end = to;
        // A positive step needs from <= to, otherwise from >= to; for example from 5, to 3, step 1
        // starts exhausted, so the first nextInt throws.
        this.hasMore = step > 0 ? from <= to : from >= to;
        this.next = hasMore ? from : end;
    }

    @Override
    public int nextInt() {
        int value = next;
        // The last element is returned once, then the iterator is exhausted
        if (value == end) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        } else {
            next = value + step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

}
