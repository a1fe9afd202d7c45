/*
 * Presenter tied to the NHagentRecommend contract's model and view, which issues no requests of
 * its own.
 */
package com.obnoria.cloudbusiness.work.presenter;

import com.obnoria.cloudbusiness.work.contract.NHagentRecommendContract;
import com.obnoria.module_core.base.BasePresenter;

public class NHagentRecommendPresenter extends BasePresenter<NHagentRecommendContract.Model, NHagentRecommendContract.View> {
    public NHagentRecommendPresenter() {
    }
}
