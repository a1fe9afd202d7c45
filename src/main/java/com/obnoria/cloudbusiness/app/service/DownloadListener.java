/*
 * Callbacks for a download's start, progress length, finishing local path and failure.
 */
package com.obnoria.cloudbusiness.app.service;

public interface DownloadListener {

    void onStart();

    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFailure();

}
