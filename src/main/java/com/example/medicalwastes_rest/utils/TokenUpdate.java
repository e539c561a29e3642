package com.example.medicalwastes_rest.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.common.uitls.DataPreferences;

public class TokenUpdate {

    /**
     * Only code 401 clears the stored login flag (so the login screen shows its form instead of
     * going straight home again), starts mClass and finishes mActivity. Every other code does nothing.
     */
    public static void GoActivity(int code, Activity mActivity, Context mContext, Class mClass){
        if (code==401){
            DataPreferences.saveLoginStatus(false);
            Intent intent = new Intent(mContext,mClass);
            mContext.startActivity(intent);
            mActivity.finish();
        }
    }
}
