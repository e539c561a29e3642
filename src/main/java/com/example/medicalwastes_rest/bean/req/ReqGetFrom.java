/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqGetFrom {
}
