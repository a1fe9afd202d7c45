package com.obnoria.cloudbusiness.app.common;

import java.io.Serializable;

/**
 * The envelope of every server answer: {"code": 200, "msg": "...", "data": ...}. Code 200 means
 * success; otherwise msg says why.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
