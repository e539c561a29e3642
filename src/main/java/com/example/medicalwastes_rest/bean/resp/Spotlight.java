/*
 * Empty class with no fields or methods, and no superclass other than Object.
 */
package com.example.medicalwastes_rest.bean.resp;

public class Spotlight {
}
