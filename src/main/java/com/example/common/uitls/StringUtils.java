/*
 * Static yes/no checks on text, each one a null test followed by a full-string match against one
 * of the precompiled patterns. isEmptyString is the exception: it trims the text instead of
 * matching it.
 */
package com.example.common.uitls;

import java.util.regex.Pattern;

/**
 * Text checks of the common module: empty text, weights typed or read by OCR, colours sent by the
 * server, Bluetooth addresses and the login fields.
 */
public class StringUtils {

    /**
     * Digits are required on both sides of a point, so "12." and ".5" fail, and exponent forms
     * such as "1e3" never match.
     */
    private static final Pattern DOUBLE_OR_FLOAT = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");
    /**
     * Only six or eight hex digits after the hash pass, so the short "#RGB" form is refused.
     */
    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    private static final Pattern MAC = Pattern.compile("^([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}$");
    /**
     * Eleven characters in all, the leading 1 plus ten more digits, with no spaces, dashes or
     * country prefix allowed.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern LETTER_DIGIT = Pattern.compile("^[a-zA-Z0-9]+$");

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isEmptyString(String str) {
        // trim drops leading and trailing characters up to the space code, so a string of only
        // tabs or newlines also counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * A whole or decimal number with an optional sign, such as "12", "0.50" or "-3.2".
     */
    public static boolean isDoubleOrFloat(String str) {
        return str != null && DOUBLE_OR_FLOAT.matcher(str).matches();
    }

    /**
     * A colour Color.parseColor accepts in hex form: "#RRGGBB" or "#AARRGGBB".
     */
    public static boolean isColor(String str) {
        return str != null && COLOR.matcher(str).matches();
    }

    /**
     * A Bluetooth address: six hex pairs separated by colons, such as "00:11:22:AA:BB:CC".
     */
    public static boolean isMac(String str) {
        return str != null && MAC.matcher(str).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhoneString(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * Only letters and digits, at least one character.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }
}
