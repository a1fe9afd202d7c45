package com.obnoria.cloudbusiness.work.entity.MsgEvent;

import com.obnoria.cloudbusiness.work.entity.NeedBean;

import java.util.List;

/**
 * Carries a multiple choice made for one intent attribute: firstPosition is the property's row,
 * secondPosition the attribute's row within it, and data the attribute's options with their
 * selected flags, in the attribute's option order.
 */
public class IntentMultipartEvent {
    private int firstPosition;
    private int secondPosition;
    private List<NeedBean.ListBean.OptionBean> data;

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public List<NeedBean.ListBean.OptionBean> getData() {
        return data;
    }

    public void setData(List<NeedBean.ListBean.OptionBean> data) {
        this.data = data;
    }
}
