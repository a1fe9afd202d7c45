package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * An attachment picked for upload, sent to the server as JSON: its name, its server path and the
 * time it was added.
 */
public class FileExe implements Serializable {

    private String name;
    private String url;
    private String create_time;

    public FileExe(String name, String url, String create_time) {
        this.name = name;
        this.url = url;
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
