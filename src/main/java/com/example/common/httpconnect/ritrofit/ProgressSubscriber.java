/*
 * Bridges an RxJava request stream to a Response callback pair and an optional modal loading
 * dialog. The dialog is created in onStart, and every terminal path (a value, an error or
 * completion) dismisses it through dismissLoading, which also forgets it.
 */
package com.example.common.httpconnect.ritrofit;

import android.app.Dialog;
import android.content.Context;

import com.example.common.httpconnect.LoadingDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Receives one request's answer and hands it to a Response: the parsed bean to onSuccess, or an
 * ErrorBody to onError. With the loading flag set it shows the loading dialog on the given
 * context from the moment the request starts until it ends.
 */
public class ProgressSubscriber<T> extends DisposableObserver<T> {

    private final Response<T> response;
    private final boolean isShowLoading;
    private final Context context;
    private Dialog loadingDialog;

    /**
     * No dialog; the answer only reaches the response.
     */
    public ProgressSubscriber(Response<T> response) {
        this(response, false, null);
    }

    public ProgressSubscriber(Response<T> response, boolean isShowLoading, Context context) {
        this.response = response;
        this.isShowLoading = isShowLoading;
        this.context = context;
    }

    @Override
    protected void onStart() {
        // Nothing is shown without a context, even when loading was requested.
        if (isShowLoading && context != null) {
            loadingDialog = LoadingDialog.createLoadingDialog(context);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Dismissed before onSuccess so the handler runs with the dialog already gone; onComplete,
        // which follows a single Retrofit value, then finds nothing to dismiss.
        dismissLoading();
        if (response != null) {
            response.onSuccess(t);
        }
    }

    /**
     * An HTTP error keeps its status code (401 sends the user back to login) and the Msg of the
     * server's envelope when the error body carries one; any other failure (no connection, an
     * unreadable answer) gets code 0 and the exception's message.
     */
    @Override
    public void onError(Throwable e) {
        dismissLoading();
        ErrorBody errorBody;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Example: a 401 whose error body is {"Msg":"expired"} gives ErrorBody(401,
            // "expired").
            errorBody = new ErrorBody(httpException.code(), errorMessage(httpException));
        } else {
            errorBody = new ErrorBody(0, e.getMessage());
        }
        if (response != null) {
            response.onError(errorBody);
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private String errorMessage(HttpException e) {
        String msg = e.message();
        retrofit2.Response<?> httpResponse = e.response();
        if (httpResponse == null) {
            return msg;
        }
        ResponseBody body = httpResponse.errorBody();
        if (body == null) {
            return msg;
        }
        try {
            // string() consumes the error body, so it can be read only once; a body that is not
            // JSON throws and is caught below.
            JsonElement element = JsonParser.parseString(body.string());
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                // A Msg that is an object or array makes getAsString throw, which also falls back
                // to the status text.
                if (object.has("Msg") && !object.get("Msg").isJsonNull()) {
                    return object.get("Msg").getAsString();
                }
            }
        } catch (Exception ignored) {
            // Not an envelope: the status text stays the message.
        }
        return msg;
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so a second call does nothing.
        loadingDialog = null;
    }
}
