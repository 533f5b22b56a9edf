/*
 * Checks that DigitComparator orders entrances by the number in their names and puts unnumbered
 * ones last. Plain string order would put "10号口" before "2号口".
 */
package com.app.shanghai.metro.ui.enterpassage;

import static org.junit.Assert.assertEquals;

import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Entrances sort by the number in their names; unnumbered ones come last. */
public class DigitComparatorTest {
    private static EnterPassageModel entrance(String name) {
        EnterPassageModel m = new EnterPassageModel();
        m.entranceName = name;
        return m;
    }

    @Test
    public void numbersSortAsNumbers() {
        // The input starts as 10, unnumbered, 2, so each expected position differs from its
        // starting one and needs a numeric comparison.
        List<EnterPassageModel> list = new ArrayList<>(Arrays.asList(entrance("10号口"), entrance("东口"), entrance("2号口")));
        Collections.sort(list, new DigitComparator());
        assertEquals("2号口", list.get(0).entranceName);
        assertEquals("10号口", list.get(1).entranceName);
        assertEquals("东口", list.get(2).entranceName);
    }
}
