/*
 * Wraps the reported needs in a single nested object, need_info, which is null until set.
 * NeedInfoBean is a static nested class, so it holds no link to a ClientNeed and can be built or
 * serialized on its own.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * The needs a channel agent reported for a client.
 */
public class ClientNeed implements Serializable {

    private NeedInfoBean need_info;

    public NeedInfoBean getNeed_info() {
        return need_info;
    }

    public void setNeed_info(NeedInfoBean need_info) {
        this.need_info = need_info;
    }

    /**
     * buy_purpose is a config id; content is a JSON object of extra needs (names to values).
     */
    public static class NeedInfoBean implements Serializable {

        /**
         * A missing buy_purpose or visit_num reads 0, since both are ints.
         */
        private int buy_purpose;
        private String visit_time;
        private int visit_num;
        private String visit_img_url;
        /**
         * Kept as raw JSON text and never parsed here, so a reader must decode it and handle null
         * or malformed text itself.
         */
        private String content;

        public int getBuy_purpose() {
            return buy_purpose;
        }

        public void setBuy_purpose(int buy_purpose) {
            this.buy_purpose = buy_purpose;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(int visit_num) {
            this.visit_num = visit_num;
        }

        public String getVisit_img_url() {
            return visit_img_url;
        }

        public void setVisit_img_url(String visit_img_url) {
            this.visit_img_url = visit_img_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
