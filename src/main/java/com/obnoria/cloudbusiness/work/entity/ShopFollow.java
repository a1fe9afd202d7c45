/*
 * Holds one follow-up's six values: three int codes for cooperation level, follow way and follow
 * state, plus content and two time strings. The single constructor sets every field, and the
 * setters change them afterwards. There is no no-argument constructor.
 */
package com.obnoria.cloudbusiness.work.entity;

public class ShopFollow {
    private int cooperation_level;
    private int follow_way;
    private int follow_state;
    private String content;
    private String follow_time;
    private String next_follow_time;

    public String getNext_follow_time() {
        return next_follow_time;
    }

    public void setNext_follow_time(String next_follow_time) {
        this.next_follow_time = next_follow_time;
    }

    /**
     * The parameters are three ints followed by three Strings. content, follow_time and
     * next_follow_time are all Strings, so passing them in the wrong order still compiles and is
     * not detected here.
     */
    public ShopFollow(int cooperation_level, int follow_way, int follow_state, String content,String follow_time, String next_follow_time) {
        this.cooperation_level = cooperation_level;
        this.follow_way = follow_way;
        this.follow_state = follow_state;
        this.content = content;
        this.follow_time = follow_time;
        this.next_follow_time = next_follow_time;

    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public int getCooperation_level() {
        return cooperation_level;
    }

    public void setCooperation_level(int cooperation_level) {
        this.cooperation_level = cooperation_level;
    }

    public int getFollow_way() {
        return follow_way;
    }

    public void setFollow_way(int follow_way) {
        this.follow_way = follow_way;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
