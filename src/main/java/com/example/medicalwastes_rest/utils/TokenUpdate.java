package com.example.medicalwastes_rest.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TokenUpdate {

    /**
     * Only code 401 starts mClass and finishes mActivity. Every other code does nothing.
     */
    public static void GoActivity(int code, Activity mActivity, Context mContext, Class mClass){
        if (code==401){
            Intent intent = new Intent(mContext,mClass);
            mContext.startActivity(intent);
            mActivity.finish();
        }
    }
}
