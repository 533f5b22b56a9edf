/*
 * Checks RegisterFormValidator.INSTANCE over four boolean inputs: all true passes, while a single
 * false in the second or the fourth place fails.
 */
package app.register.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegisterFormValidatorTest {

    @Test
    public void registrationNeedsEveryFieldAndTheAcceptedTerms() {
        assertTrue(RegisterFormValidator.INSTANCE.apply(true, true, true, true));
        assertFalse(RegisterFormValidator.INSTANCE.apply(true, true, true, false));
        assertFalse(RegisterFormValidator.INSTANCE.apply(true, false, true, true));
    }
}
