/*
 * Debounces clicks with two independent static clocks: a 1 s window per button and a 2 s window
 * shared by all callers.
 */
package com.example.medicalwastes_rest.utils;

/**
 * 防止按钮连续点击。
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static final long DIFF2 = 2000;

    private static long lastClickTime = 0;
    private static int lastButtonId = -1;
    private static long lastClickTime2 = 0;

    /**
     * 同一个按钮在 1 秒内再次点击时返回 true。
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click. For id 5, a click at 1000 ms passes, one at 1500 ms is rejected and one
        // at 2100 ms passes. A different id, or a clock that went backwards, is always accepted.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * 2 秒内再次点击时返回 true。
     */
    public static boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        if (lastClickTime2 > 0 && timeD >= 0 && timeD < DIFF2) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }
}
