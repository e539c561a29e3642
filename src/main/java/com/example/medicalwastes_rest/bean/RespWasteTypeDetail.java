/*
 * Adds no fields, so it carries only what BaseBean defines.
 */
package com.example.medicalwastes_rest.bean;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespWasteTypeDetail extends BaseBean {
}
