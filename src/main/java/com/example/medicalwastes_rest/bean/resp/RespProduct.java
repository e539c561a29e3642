package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

/**
 * Description: 产品响应数据
 */
public class RespProduct extends BaseBean {
}
