/*
 * Returns a SecureRandom number from 0 to max minus one as a decimal string.
 */
package com.ralrivia.android.smartgrid.util;

import java.security.SecureRandom;

public class MathUtils {

    public static String randomGeneratorString(int max) {
        SecureRandom random = new SecureRandom();
        int num = random.nextInt();
        num = num & Integer.MAX_VALUE;
        num = num % max;
        return String.valueOf(num);
    }
}
