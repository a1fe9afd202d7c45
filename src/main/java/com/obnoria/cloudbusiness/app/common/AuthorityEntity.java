package com.obnoria.cloudbusiness.app.common;

import java.io.Serializable;
import java.util.List;

/**
 * The whole authority response body, parsed by Gson as it arrives (HomeActivity reads it
 * from the raw body, so data sits under the "data" key here, not in a BaseResponse).
 */
public class AuthorityEntity implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * app_operate holds the sales-side entries and trade_app_operate the business-side ones.
     * One app_operate entry (index 2) carries only a "report" object, which HomeActivity
     * reads separately; parsed here it has a null type and every flag false.
     */
    public static class Data implements Serializable {
        private List<AppOperateBean> app_operate;
        private List<AppOperateBean> trade_app_operate;

        public List<AppOperateBean> getApp_operate() {
            return app_operate;
        }

        public void setApp_operate(List<AppOperateBean> app_operate) {
            this.app_operate = app_operate;
        }

        public List<AppOperateBean> getTrade_app_operate() {
            return trade_app_operate;
        }

        public void setTrade_app_operate(List<AppOperateBean> trade_app_operate) {
            this.trade_app_operate = trade_app_operate;
        }

        /**
         * One permission entry: type names the module (e.g. 来访客户, 商家信息) and each flag
         * says whether that action is allowed in it.
         */
        public static class AppOperateBean implements Serializable {
            private String type;
            private boolean add;
            private boolean update;
            private boolean delete;
            private boolean detail;
            private boolean contract;
            private boolean follow;
            private boolean giveUp;
            private boolean order;
            private boolean row;
            private boolean visit;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }

            public boolean isUpdate() {
                return update;
            }

            public void setUpdate(boolean update) {
                this.update = update;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }

            public boolean isDetail() {
                return detail;
            }

            public void setDetail(boolean detail) {
                this.detail = detail;
            }

            public boolean isContract() {
                return contract;
            }

            public void setContract(boolean contract) {
                this.contract = contract;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public boolean isGiveUp() {
                return giveUp;
            }

            public void setGiveUp(boolean giveUp) {
                this.giveUp = giveUp;
            }

            public boolean isOrder() {
                return order;
            }

            public void setOrder(boolean order) {
                this.order = order;
            }

            public boolean isRow() {
                return row;
            }

            public void setRow(boolean row) {
                this.row = row;
            }

            public boolean isVisit() {
                return visit;
            }

            public void setVisit(boolean visit) {
                this.visit = visit;
            }
        }
    }
}
