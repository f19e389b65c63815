/*
 * Rates a password into five levels, each carrying a label string resource and a color.
 * calculateStrength builds a score from the length and the counted character kinds. It then
 * subtracts penalties for letters-only or digits-only text, repeated characters, adjacent
 * same-kind pairs and repeated three-character runs, and maps the final score to a level. The
 * repeated-run count uses a static set shared by every call.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.content.Context;
import android.graphics.Color;

import com.ralrivia.android.smartwp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum PasswordStrengthCal {

    VERY_WEAK(R.string.password_strength_very_weak, Color.RED),
    WEAK(R.string.password_strength_weak, Color.RED),
    MEDIUM(R.string.password_strength_medium, Color.argb(255, 220, 185, 0)), // Dark Yellow
    STRONG(R.string.password_strength_strong, Color.GREEN),
    VERY_STRONG(R.string.password_strength_very_strong, Color.BLUE);

    /**
     * Shared by all callers and cleared at the start of each getSequecialCount call; it holds the
     * distinct three-character prefixes found there.
     */
    private static Set<String> strSet = new HashSet<String>();
    int resId;
    int color;

    PasswordStrengthCal(int labelResId, int color) {
        this.resId = labelResId;
        this.color = color;
    }

    /**
     * Resolves the label in the given context; the validator compares this text with its strength
     * strings to choose a color.
     */
    public final CharSequence getText(Context ctx) {
        return ctx.getText(resId);
    }

    public final int getColor() {
        return color;
    }

    /**
     * Determine the strength of a password.
     * @param password Password to be evaluated
     * @return PasswordStrengthCal
     */
    public static PasswordStrengthCal calculateStrength(String password) {

        int iPasswordScore = 0;
        // A null password throws here; an empty one scores 0 and ends as VERY_WEAK.
        int iNumberOfCharactersInPassword = password.length();

        String numbersInPassword = "";
        String lettersInPassword = "";
        String symbolsInPassword = "";

        int iUpperLettersInPassword = 0;
        int iLowerLettersInPassword = 0;
        int iNumbersInPassword = 0;
        int iSymbolsInPassword = 0;
        int iMiddleNumbersOrSymbolsInPassword = 0;

        boolean bNumber = false;
        boolean bSymbol = false;
        boolean bUpperLetter = false;
        boolean bLowerLetter = false;

        int iRepeatCharacters = 0;
        int iConsecutiveUpper = 0;
        int iConsecutiveLower = 0;
        int iConsecutiveNumbers = 0;

        //Awards
        iPasswordScore = iPasswordScore + (4 * iNumberOfCharactersInPassword);

        // Set alphabets, numbers and symbols
        for (int i = 0; i < password.length(); i++) {

            char specialChar = password.charAt(i);

            // The flags limit counting to the first symbol and the first digit, and letters are
            // counted only until both an uppercase and a lowercase letter have been seen. For
            // "ABcd1!2", A and B count as upper and c as lower, d is skipped, 1 and ! count, and 2
            // is skipped. A counted digit or symbol at index 0 earns no middle bonus.
            if (!bSymbol && !Character.isLetterOrDigit(specialChar)) {
                iSymbolsInPassword++;
                symbolsInPassword = symbolsInPassword + specialChar;

                if ((i > 0 && i < (password.length()))) {
                    iMiddleNumbersOrSymbolsInPassword++;
                }

                bSymbol = true;
            } else if (!bNumber && Character.isDigit(specialChar)) {
                iNumbersInPassword++;
                numbersInPassword = numbersInPassword + specialChar;

                if ((i > 0 && i < (password.length()))) {
                    iMiddleNumbersOrSymbolsInPassword++;
                }

                bNumber = true;
            } else if (Character.isLetter(specialChar) && (!bUpperLetter || !bLowerLetter)) {
                if (Character.isUpperCase(specialChar)) {
                    iUpperLettersInPassword++;
                    lettersInPassword = lettersInPassword + specialChar;
                    bUpperLetter = true;
                } else {
                    iLowerLettersInPassword++;
                    lettersInPassword = lettersInPassword + specialChar;
                    bLowerLetter = true;
                }
            }
        }

        // Number of character categories present
        int iRequirementsMet = 0;

        //Awards
        if (iUpperLettersInPassword > 0) {
            // The award grows with the characters not of this case: with 10 characters and 2
            // counted uppercase letters it is (10 - 2) * 2 = 16.
            iPasswordScore = iPasswordScore +
                    ((iNumberOfCharactersInPassword - iUpperLettersInPassword) * 2);
            iRequirementsMet++;
        }

        //Awards
        if (iLowerLettersInPassword > 0) {
            iPasswordScore = iPasswordScore +
                    ((iNumberOfCharactersInPassword - iLowerLettersInPassword) * 2);
            iRequirementsMet++;
        }

        //Awards
        if (iNumbersInPassword > 0) {
            iPasswordScore = iPasswordScore + (iNumbersInPassword * 4);
            iRequirementsMet++;
        }

        //Awards
        if (iSymbolsInPassword > 0) {
            iPasswordScore = iPasswordScore + (iSymbolsInPassword * 6);
            iRequirementsMet++;
        }

        //Awards
        if (iMiddleNumbersOrSymbolsInPassword > 0) {
            iPasswordScore = iPasswordScore + (iMiddleNumbersOrSymbolsInPassword * 2);
        }

        //Awards: a length strictly between 8 and 60 counts as one more requirement
        if (iNumberOfCharactersInPassword > 8 && iNumberOfCharactersInPassword < 60) {
            iRequirementsMet++;
        }
        // Each requirement met adds 2. There are up to four character kinds plus the length rule,
        // so this adds at most 10.
        iPasswordScore = iPasswordScore + (iRequirementsMet * 2);

        //Deductions
        if ((iLowerLettersInPassword > 0 || iUpperLettersInPassword > 0) && (iNumbersInPassword == 0 && iSymbolsInPassword == 0)) {
            // Text with counted letters but no counted digit or symbol loses one point per
            // character, for example 10 for "abcdefghij".
            iPasswordScore = iPasswordScore - iNumberOfCharactersInPassword;
        }

        //Deductions
        if (iLowerLettersInPassword == 0 && iUpperLettersInPassword == 0 && iSymbolsInPassword == 0 && iNumbersInPassword > 0) {
            // Digits-only text loses the same amount, for example 8 for "12345678".
            iPasswordScore = iPasswordScore - iNumberOfCharactersInPassword;
        }

        //Deductions
        iRepeatCharacters = countRepeatDigitsIn(password);

        // Each occurrence of a repeated character costs 2, so "aab", with a count of 2, loses 4.
        iPasswordScore = iPasswordScore - (iRepeatCharacters * 2);

        String patternUpperAlphabetWithTwoConsecutive = "[A-Z]{2}";

        Pattern pattern = Pattern.compile(patternUpperAlphabetWithTwoConsecutive);

        Matcher matcher = pattern.matcher(password);

        // Each of the three pair checks deducts a flat 2 when at least one pair exists, however
        // many there are; "ABCD" loses 2, not 6.
        if (matcher.find()) {
            iConsecutiveUpper = iConsecutiveUpper + 2;
            iPasswordScore = iPasswordScore - iConsecutiveUpper;
        }

        String patternLowerAlphabetWithTwoConsecutive = "[a-z]{2}";

        pattern = Pattern.compile(patternLowerAlphabetWithTwoConsecutive);

        matcher = pattern.matcher(password);

        if (matcher.find()) {
            iConsecutiveLower = iConsecutiveLower + 2;
            iPasswordScore = iPasswordScore - iConsecutiveLower;
        }

        String patternDigitWithTwoConsecutive = "[0-9]{2}";

        pattern = Pattern.compile(patternDigitWithTwoConsecutive);

        matcher = pattern.matcher(password);

        if (matcher.find()) {
            iConsecutiveNumbers = iConsecutiveNumbers + 2;
            iPasswordScore = iPasswordScore - iConsecutiveNumbers;
        }

        int iSequentialNumbers = 0;

        iSequentialNumbers = getSequecialCount(password);

        // Each counted three-character run costs 3.
        if (iSequentialNumbers > 0) {
            iSequentialNumbers = (iSequentialNumbers * 3);
            iPasswordScore = iPasswordScore - iSequentialNumbers;

        }

        // Score bands: up to 20 is very weak, 21 to 40 weak, 41 to 60 medium, 61 to 80 strong,
        // above 80 very strong. For example, "Abcdefg1" scores 70 and is STRONG. That is 32 for
        // length, 14 each for the one counted upper and one counted lower letter, 4 plus 2 for the
        // digit in a middle position, and 6 for three requirements met, less 2 for the adjacent
        // lowercase letters.
        if (iPasswordScore <= 20) {
            return VERY_WEAK;
        } else if (iPasswordScore > 20 && iPasswordScore <= 40) {
            return WEAK;
        } else if (iPasswordScore > 40 && iPasswordScore <= 60) {
            return MEDIUM;
        } else if (iPasswordScore > 60 && iPasswordScore <= 80) {
            return STRONG;
        } else if (iPasswordScore > 80) {
            return VERY_STRONG;
        }

        return VERY_STRONG;
    }

    /**
     * Find all repeated characters
     * @param pwd Password passed
     * @return Number of occurrences of characters that appear more than once
     */
    private static int countRepeatDigitsIn(String pwd) {
        Map<Character, Integer> repeatDigitMap = new HashMap<>();

        // Counts characters case-sensitively, so 'a' and 'A' are separate keys.
        for (char letter : pwd.toCharArray()) {
            if (repeatDigitMap.containsKey(letter)) {
                repeatDigitMap.put(letter, repeatDigitMap.get(letter) + 1);
            } else {
                repeatDigitMap.put(letter, 1);
            }
        }

        // Adds full counts, not just the extra copies: "aaab" gives 3 and "aabb" gives 4.
        int repCount = 0;

        for (Character repeatedChar : repeatDigitMap.keySet()) {
            // find keys which contains values greater than one and add values count
            if (repeatDigitMap.get(repeatedChar) > 1) {
                repCount += repeatDigitMap.get(repeatedChar);
            }
        }

        return repCount;
    }

    /**
     * Counts distinct three-character sequences that occur more than once
     * @param pwd Password passed
     * @return Number of repeated three-character sequences
     */
    private static int getSequecialCount(String pwd) {
        // Cleared first because the set is static and would otherwise still hold runs from an
        // earlier password.
        strSet.clear();
        int len = pwd.length();

        for (int i = 0; i < len; i++) {
            for (int j = i + 1; j < len; j++) {
                // Compares every pair of suffixes and keeps the common prefix only when it is
                // exactly three characters long. In "abcabc" the suffixes at 0 and 3 share "abc",
                // giving 1. In "abcdabcd" the shared "abcd" is too long, and only "bcd" from
                // positions 1 and 5 is kept, also giving 1.
                String lcp = lcp(pwd.substring(i, len), pwd.substring(j, len));
                if (lcp.length() == 3) {
                    strSet.add(lcp);
                }
            }

        }
        return strSet.size();
    }

    public static String lcp(String str1, String str2) {
        // Returns the longest shared leading text. It is empty when the first characters differ,
        // and it is the whole shorter string when that string is a prefix of the other.
        int len = Math.min(str1.length(), str2.length());

        for (int i = 0; i < len; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return str1.substring(0, i);
            }
        }

        return str1.substring(0, len);
    }
}
