/*
 * Declares no members; whatever it holds comes from BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespCheckBag extends BaseBean {

}
