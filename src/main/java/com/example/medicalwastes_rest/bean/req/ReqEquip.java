package com.example.medicalwastes_rest.bean.req;

/**
 * The app sets no field of this body, so it goes out as {}.
 */
public class ReqEquip {
}
