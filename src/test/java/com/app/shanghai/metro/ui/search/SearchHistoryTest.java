/*
 * Tests SearchPresenter.addEntry on the saved history string, where each entry is
 * "name-coordinates" followed by ";": the new place goes to the front, its earlier copy is
 * dropped, and only ten entries stay.
 */
package com.app.shanghai.metro.ui.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The search history: the latest place first, once, at most ten kept. */
public class SearchHistoryTest {

    @Test
    public void latestFirstWithoutDuplicate() {
        String saved = "A-1,1;B-2,2;";
        assertEquals("B-2,2;A-1,1;", SearchPresenter.addEntry(saved, "B", "2,2"));
    }

    @Test
    public void keepsTenAndCleansSeparators() {
        StringBuilder saved = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            saved.append("P").append(i).append("-0,0;");
        }
        // The '-' and ';' inside the name turn into spaces, so "New-Place;X" becomes "New Place
        // X"; adding it to ten saved places pushes out the oldest, P9, and leaves P8 last.
        String result = SearchPresenter.addEntry(saved.toString(), "New-Place;X", "3,4");
        String[] entries = result.split(";");
        assertEquals(10, entries.length);
        assertEquals("New Place X-3,4", entries[0]);
        assertEquals("P8-0,0", entries[9]);
    }
}
