/*
 * Checks a response of any type by calling its no-argument getters through reflection. On failure
 * it toasts the message and, for error code 401, sends the user back to the login screen.
 */
package com.example.medicalwastes_rest.utils.statuscode;

import android.app.Activity;

import com.example.common.uitls.ToastUtils;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;

import java.lang.reflect.Method;

/**
 * 统一处理不成功的响应：显示服务器返回的 Msg；ErrorCode 为 401（登录失效）时回到登录页。
 * 各接口的响应类型不同（BaseBean 的子类、BaseResp、SortModel2 ...），都带 getMsg()，
 * 多数带 getErrorCode()，所以按方法名读取。
 */
public class StatusCodeUtils {

    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * @return 响应是否成功（没有 isSuccess() 的类型按不成功处理）
     */
    public static boolean isSuccess(Activity activity, Object response) {
        if (response == null) {
            return false;
        }
        // A getter that is missing or not public yields null, so a type without isSuccess() always
        // counts as failed.
        Object success = invokeGetter(response, "isSuccess");
        if (Boolean.TRUE.equals(success)) {
            return true;
        }
        Object msg = invokeGetter(response, "getMsg");
        // A missing or unparsable code becomes 0. For example, "401 " trims and parses to 401,
        // while "abc" gives 0.
        int errorCode = toInt(invokeGetter(response, "getErrorCode"));
        if (msg != null) {
            ToastUtils.show(activity, msg.toString());
        }
        if (errorCode == CODE_TOKEN_INVALID) {
            TokenUpdate.GoActivity(errorCode, activity, activity, LoginActivity.class);
        }
        return false;
    }

    private static Object invokeGetter(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name);
            // Exceptions thrown inside the getter arrive as InvocationTargetException, which is a
            // ReflectiveOperationException, so they also yield null.
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
