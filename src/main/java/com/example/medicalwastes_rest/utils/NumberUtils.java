/*
 * Small stateless helpers for digit checks, server timestamp normalisation and two-decimal weight
 * text.
 */
package com.example.medicalwastes_rest.utils;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 数字与时间格式化。
 */
public class NumberUtils {

    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    /**
     * 字符串是否全是数字（空串和 null 不是）。
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // matches() needs the whole string to be digits, and + needs at least one, so "", "-1" and
        // "1.5" are all false.
        return NUMERIC.matcher(str).matches();
    }

    /**
     * 把服务器的时间（"yyyy-MM-dd HH:mm:ss"，可带 ".000" 毫秒或 "T" 分隔）转成 "yyyy-MM-dd HH:mm:ss"。
     * null 返回 ""，无法解析时原样返回。
     */
    public static String strToDateLong(String strDate) {
        if (strDate == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // With a ParsePosition, parse stops after the seconds field instead of failing on trailing
        // text, so a ".000" tail is dropped. Replacing T first makes the ISO separator parse as a
        // space.
        Date date = formatter.parse(strDate.replace("T", " "), pos);
        if (date == null) {
            return strDate;
        }
        return formatter.format(date);
    }

    /**
     * 重量保留两位小数。
     */
    public static String toData(double data) {
        // Always two decimals: 3 gives "3.00" and 2.5 gives "2.50".
        return new DecimalFormat("0.00").format(data);
    }
}
