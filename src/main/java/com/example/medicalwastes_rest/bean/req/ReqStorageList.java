/*
 * An empty class with no fields or methods, only the default constructor.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqStorageList {
}
