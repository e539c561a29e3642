/*
 * Holds the three status fields of a server answer, with a getter and setter for each and no logic
 * of its own. A key missing from the JSON leaves its field at the Java default: false, 0 or null.
 */
package com.example.medicalwastes_rest.base;

/**
 * The envelope every answer of the backend carries: Success, ErrorCode and Msg. The field names
 * are the JSON keys, so they keep the server's capitals. Answers with data extend it and add their
 * own Data field.
 */
public class BaseBean {

    private boolean Success;
    private int ErrorCode;
    private String Msg;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
