package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for Huawei HMS's HmsInstanceId (push SDK stand-in, no HMS here): there is never a
 * push token.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Always null: no push token without HMS. */
    public String getToken(String appId, String scope) throws ApiException {
        return null;
    }
}
