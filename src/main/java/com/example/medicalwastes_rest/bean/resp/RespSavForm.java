/*
 * Adds no members of its own; all state and behaviour come from BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespSavForm extends BaseBean {
}
