/*
 * Runs two text-change filters under Robolectric, feeding each a TextViewTextChangeEvent built
 * around a real EditText, and checks that empty text is dropped while any non-empty text passes.
 */
package app.suggestion.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.apology.filter.ApologyEmptyTextFilter;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The given filters of the suggestion editor and the email screen: only non-empty text passes. */
@RunWith(RobolectricTestRunner.class)
public class TextFiltersTest {

    /**
     * The view only carries the event; the text goes in separately, at start 0 with nothing
     * replaced and its full length as the inserted count.
     */
    private static TextViewTextChangeEvent event(String text) {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        return TextViewTextChangeEvent.create(view, text, 0, 0, text.length());
    }

    @Test
    public void emptyTextIsFilteredOut() {
        assertFalse(EmptySuggestionTextFilter.INSTANCE.apply(event("")));
        assertFalse(ApologyEmptyTextFilter.INSTANCE.apply(event("")));
    }

    @Test
    public void anyTextPasses() {
        // A single space passes, so this filter does not trim the text.
        assertTrue(EmptySuggestionTextFilter.INSTANCE.apply(event(" ")));
        assertTrue(ApologyEmptyTextFilter.INSTANCE.apply(event("a@b.cn")));
    }
}
