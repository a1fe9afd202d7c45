/*
 * Carries a message string and two int values, each with a getter and setter. what2 is declared
 * below its accessors, which Java allows.
 */
package com.obnoria.cloudbusiness.work.entity.MsgEvent;

public class MsgEvent {
    private String msg1;
    private int what1;

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public int getWhat2() {
        return what2;
    }

    public void setWhat2(int what2) {
        this.what2 = what2;
    }

    private int what2;


    public int getWhat1() {
        return what1;
    }

    public void setWhat1(int what1) {
        this.what1 = what1;
    }
}
