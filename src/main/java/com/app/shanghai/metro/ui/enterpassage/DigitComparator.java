package com.app.shanghai.metro.ui.enterpassage;

import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.Comparator;

/**
 * Orders entrances by the number in their names ("2号口" before "10号口"); names without a number
 * come last, in name order.
 */
public class DigitComparator implements Comparator<EnterPassageModel> {
    @Override
    public int compare(EnterPassageModel a, EnterPassageModel b) {
        long na = number(a.entranceName);
        long nb = number(b.entranceName);
        if (na != nb) {
            return Long.compare(na, nb);
        }
        return String.valueOf(a.entranceName).compareTo(String.valueOf(b.entranceName));
    }

    static long number(String name) {
        String digits = name == null ? "" : name.replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? Long.MAX_VALUE : Long.parseLong(digits);
    }
}
