/*
 * One process-wide flag, shared by every caller through static access, that marks a submit as in
 * progress.
 */
package com.example.medicalwastes_rest.utils;

/**
 * 提交按钮的全局状态：true 表示有一个提交请求正在进行，回调里再置回 false。
 */
public class ButtonCom {

    private static boolean buttonType = false;

    public static boolean getButtonType() {
        return buttonType;
    }

    public static void setButtonType(boolean type) {
        buttonType = type;
    }
}
