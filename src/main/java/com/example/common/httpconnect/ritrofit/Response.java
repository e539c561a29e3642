/*
 * Callback contract: onSuccess gets the parsed result, and onError gets an ErrorBody.
 */
package com.example.common.httpconnect.ritrofit;

public interface Response<T> {
    void onSuccess(T t);

    void onError(ErrorBody body);
}
