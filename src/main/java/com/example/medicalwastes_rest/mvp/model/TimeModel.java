/*
 * Bare model that only hands the lifecycle provider to BaseModel and adds no requests of its own.
 */
package com.example.medicalwastes_rest.mvp.model;

import com.example.common.httpconnect.ritrofit.BaseModel;
import com.trello.rxlifecycle2.LifecycleProvider;

public class TimeModel extends BaseModel {
    public TimeModel(LifecycleProvider provider) {
        super(provider);
    }
}
