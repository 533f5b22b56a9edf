/*
 * Sorts stations for an indexed list: first by initial letter with "#" after every letter, then by
 * the pinyin of the station name within the same letter.
 */
package com.app.shanghai.metro.utils;

import com.app.shanghai.library.utils.CharacterParser;
import com.app.shanghai.metro.output.Station;

import java.util.Comparator;

/**
 * Stations by initial letter, "#" last, then by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<Station> {
    @Override
    public int compare(Station o1, Station o2) {
        // A station with no initial letter is grouped under "#", so it sorts with the "#"
        // stations.
        String l1 = o1.firstLetter == null ? "#" : o1.firstLetter;
        String l2 = o2.firstLetter == null ? "#" : o2.firstLetter;
        if (!l1.equals(l2)) {
            // These two checks run before compareTo so that "#" always sorts after every letter.
            if ("#".equals(l1)) return 1;
            if ("#".equals(l2)) return -1;
            return l1.compareTo(l2);
        }
        CharacterParser parser = CharacterParser.getInstance();
        // Used only when both initial letters are equal.
        return parser.getSelling(o1.stName).compareTo(parser.getSelling(o2.stName));
    }
}
