/*
 * Holds one int fixed at construction. It has no setter or getter.
 */
package com.obnoria.cloudbusiness.work.model.event;

public class MessageEvent {
    private int mInt;//携带的消息

    public MessageEvent(int mInt) {//构造方法传入消息
        this.mInt = mInt;
    }
}
