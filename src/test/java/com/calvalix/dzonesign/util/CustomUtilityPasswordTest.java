package com.calvalix.dzonesign.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Register, change and reset password all gate on checkPassword: 6 to 16 letters and digits,
 * with at least one of each.
 */
public class CustomUtilityPasswordTest {

    @Test
    public void acceptsLettersWithDigitsFromSixToSixteen() {
        assertTrue(CustomUtility.checkPassword("abc123"));
        assertTrue(CustomUtility.checkPassword("Abcdefgh12345678"));
    }

    @Test
    public void rejectsWrongLengthOrMix() {
        assertFalse(CustomUtility.checkPassword("abc12"));
        assertFalse(CustomUtility.checkPassword("Abcdefgh123456789"));
        assertFalse(CustomUtility.checkPassword("abcdefgh"));
        assertFalse(CustomUtility.checkPassword("12345678"));
        assertFalse(CustomUtility.checkPassword("abc 1234"));
        assertFalse(CustomUtility.checkPassword(null));
    }
}
