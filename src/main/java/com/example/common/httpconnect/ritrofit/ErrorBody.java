/*
 * Plain holder passed from ProgressSubscriber.onError to a Response; both values are set in the
 * constructor and may be replaced through the setters.
 */
package com.example.common.httpconnect.ritrofit;

/**
 * What a failed request hands to Response.onError: the HTTP status (for example 401 when the token
 * is no longer accepted), or 0 when no HTTP answer arrived, and a message to show.
 */
public class ErrorBody {

    private int ErrorCode;
    private String Msg;

    /**
     * msg may be null when the failure carried no message.
     */
    public ErrorBody(int errorCode, String msg) {
        this.ErrorCode = errorCode;
        this.Msg = msg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
