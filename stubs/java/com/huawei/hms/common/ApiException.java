package com.huawei.hms.common;

/**
 * Stand-in for Huawei HMS's ApiException (push SDK stand-in): the failure of an HMS call.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
