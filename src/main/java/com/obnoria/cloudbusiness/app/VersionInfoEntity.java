package com.obnoria.cloudbusiness.app;

import java.io.Serializable;

/**
 * The newest app version's notice: content is the text shown in the update dialog, must is "0"
 * for an optional update and anything else for a forced one.
 */
public class VersionInfoEntity implements Serializable {

    private String content;
    private String must;

    public String getContent() {
        return content;
    }

    public String getMust() {
        return must;
    }
}
