/*
 * Callback with two outcomes: onSuccess receives a result of type T, onError receives an
 * ErrorBody.
 */
package com.example.common.base;

import com.example.common.httpconnect.ritrofit.ErrorBody;

public interface BaseIView<T> {

    void onSuccess(T t);

    void onError(ErrorBody error);
}
