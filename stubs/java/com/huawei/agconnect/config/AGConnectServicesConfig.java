package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (push SDK stand-in): there is
 * no service configuration, so every value is null.
 */
public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /** Always null: no configuration file is bundled. */
    public String getString(String path) {
        return null;
    }
}
