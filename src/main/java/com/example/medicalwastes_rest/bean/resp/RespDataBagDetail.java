/*
 * Reply type that adds no fields; everything it carries comes from BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespDataBagDetail extends BaseBean {
}
