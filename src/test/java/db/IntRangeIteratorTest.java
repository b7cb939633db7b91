/*
 * Checks IntRangeIterator as an inclusive stepped range in either direction, including empty
 * ranges and exhaustion.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class IntRangeIteratorTest {

    /**
     * Drains through forEachRemaining, so the iterator is spent afterwards.
     */
    private static List<Integer> walk(IntRangeIterator iterator) {
        List<Integer> values = new ArrayList<>();
        iterator.forEachRemaining(values::add);
        return values;
    }

    @Test
    public void walksAnInclusiveSteppedRange() {
        // 0 to 10 by 5 includes the end: 0, 5, 10, after which nextInt throws.
        IntRangeIterator iterator = new IntRangeIterator(0, 10, 5);
        assertEquals(List.of(0, 5, 10), walk(iterator));
        assertThrows(NoSuchElementException.class, iterator::nextInt);
    }

    @Test
    public void negativeStepCountsDownAndAPassedStartYieldsNothing() {
        assertEquals(List.of(3, 1, -1), walk(new IntRangeIterator(3, -1, -2)));
        assertEquals(List.of(4), walk(new IntRangeIterator(4, 4, 1)));
        // Start already past the end for the step's direction yields nothing, both for 5 to 3
        // stepping up and 3 to 5 stepping down.
        IntRangeIterator empty = new IntRangeIterator(5, 3, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::nextInt);
        assertFalse(new IntRangeIterator(3, 5, -1).hasNext());
    }
}
