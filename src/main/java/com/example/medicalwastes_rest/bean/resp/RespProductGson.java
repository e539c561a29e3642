/*
 * Wraps a list of ReqProducts in respProducts; the getter returns that stored list itself, and it
 * stays null until set.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.bean.req.ReqProducts;

import java.util.List;

/**
 * Description: 请求产品数据
 */
public class RespProductGson {
    private List<ReqProducts> respProducts;

    public List<ReqProducts> getRespProducts() {
        return respProducts;
    }

    public void setRespProducts(List<ReqProducts> respProducts) {
        this.respProducts = respProducts;
    }
}
