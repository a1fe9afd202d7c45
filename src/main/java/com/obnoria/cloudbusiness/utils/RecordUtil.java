/*
 * Records microphone audio to one fixed file in the app's external cache directory and plays back
 * either that file or any given path. The recorder, the player and the last file path are static
 * fields, so every caller shares one recording and one playback, and starting either again first
 * releases the previous instance.
 */
package com.obnoria.cloudbusiness.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.obnoria.module_core.base.BaseApplication;

import java.io.IOException;

public class RecordUtil {
    private static final String LOG_TAG = "RecordUtil";

    private static String fileName = null;

    private static MediaRecorder recorder = null;

    private static MediaPlayer player = null;

    private static volatile RecordUtil sRecordUtil;

    private RecordUtil(){

    };


    //单例模式
    public static RecordUtil getInstance(){
        // Double-checked locking on the volatile field creates the instance only once.
        if(sRecordUtil == null){
            synchronized (RecordUtil.class){
                if(sRecordUtil == null){
                    sRecordUtil = new RecordUtil();
                }
            }
        }
       return sRecordUtil;
    }


    //开始录音
    public void startMediaRecord(){
        // getExternalCacheDir() returns null when shared storage is unavailable, which would throw
        // NullPointerException here. Each call overwrites the same file.
        fileName = BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        fileName += "/audiorecordtest.wav";
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then output file
        // and encoder, then prepare() before start(). The audio is AMR narrowband in a 3GP
        // container.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (IOException e) {
            // The recorder is released and nulled so that stopMediaRecord skips it.
            Log.e(LOG_TAG, "prepare() failed");
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
    }
    //停止录音
    public void stopMediaRecord(){
        if(recorder!=null){
            // stop() throws RuntimeException when no valid audio was captured, for example when
            // called right after start.
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }
    //播放录音
    public void startPlay() {
        // Releasing any current player keeps only one playing. prepare() runs synchronously on the
        // calling thread.
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(fileName);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // The unprepared player stays in the field until the next stopPlaying releases it.
            Log.e(LOG_TAG, "prepare() failed");
        }
    }

    //播放指定路径的录音
    public void startPlay(String path) {
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
    }

    public void stopPlaying() {
        if(player!=null){
            player.release();
            player = null;
        }
    }


    /**
     * Returns null until startMediaRecord has run.
     */
    public static String getFileName() {
        return fileName;
    }
}
