/*
 * Adds no fields or methods and carries only what it inherits from BaseBean.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespisDeleteBag extends BaseBean {
}
