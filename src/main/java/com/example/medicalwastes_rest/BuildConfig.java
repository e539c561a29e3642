package com.example.medicalwastes_rest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.example.medicalwastes_rest_lyg.com.example.medicalwastes_rest";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.0.15";
}
