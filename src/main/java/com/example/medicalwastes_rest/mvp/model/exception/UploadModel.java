/*
 * Uploads picture parts through the ApiService uploadPic call. The call carries the stored token,
 * a millisecond timestamp, and a sign built by SM3-hashing that timestamp joined with the stored
 * phone. The outcome flows back to the caller's Response through a pass-through wrapper inside a
 * ProgressSubscriber bound to the given Activity.
 */
package com.example.medicalwastes_rest.mvp.model.exception;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.HttpHelper;
import com.example.common.httpconnect.ritrofit.ProgressSubscriber;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.common.uitls.DataPreferences;
import com.example.medicalwastes_rest.app.ApiService;
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.utils.dataUtils;
import com.example.medicalwastes_rest.utils.gmhelper.SM3Util;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class UploadModel extends BaseModel {

    public UploadModel(LifecycleProvider provider) {
        super(provider);
    }

    /**
     * The parts list goes to the API unchanged, and the result arrives only through the response
     * callbacks.
     */
    public void uploadPic(Activity activity, List<MultipartBody.Part> parts,
            final Response<RespUploadPic> response) {
        // A Retrofit ApiService is built on every call, not kept in a field.
        ApiService apiService = HttpHelper.build().retrofit(ApiService.class);
        String token = DataPreferences.getToken();
        // One timeMillis value feeds both the hashed text and the timestamp argument, so the two
        // always match. For example, 42 with phone "abc" gives original "42abc" and timestamp
        // "42".
        long timeMillis = new Date().getTime();
        // signature: SM3 hash of timestamp + phone, as hex without spaces
        String original = String.valueOf(timeMillis) + DataPreferences.getPhone();
        String timestamp = String.valueOf(timeMillis);
        // The digest is computed twice only to supply the length argument. SM3 always yields 32
        // bytes, so the length matches. getBytes() uses the platform default charset.
        String sign = dataUtils.bytesToHexString(SM3Util.hash(original.getBytes()),
                SM3Util.hash(original.getBytes()).length);
        // Strips any spaces from the hex text before it is passed as the sign argument.
        String sign1 = sign.replace(" ", "");
        // The call is handed to BaseModel's connetModel with a ProgressSubscriber that gets the
        // false flag and the activity. The inner Response forwards each success bean or ErrorBody
        // to the caller unchanged.
        connetModel(apiService.uploadPic(token, sign1, timestamp, parts),
                new ProgressSubscriber<>(new Response<RespUploadPic>() {
                    @Override
                    public void onSuccess(RespUploadPic resp) {
                        response.onSuccess(resp);
                    }

                    @Override
                    public void onError(ErrorBody body) {
                        response.onError(body);
                    }
                }, false, activity));
    }
}
