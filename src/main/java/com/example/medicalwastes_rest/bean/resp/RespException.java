/*
 * Has no members of its own; its state is inherited from BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespException extends BaseBean {

}
