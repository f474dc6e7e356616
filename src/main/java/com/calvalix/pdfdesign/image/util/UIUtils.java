/*
 * Tests that every bit of flag is set in base, so a flag of 0 always passes.
 */
package com.calvalix.pdfdesign.image.util;

public class UIUtils {
	public static boolean hasFlag(int base, int flag) {
		return ((base & flag) == flag);
	}
}
