package com.obnoria.cloudbusiness.work.contract;

import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.base.BaseView;

/**
 * Contract for the agent recommendation screen, which makes no requests through its presenter:
 * View and Model add nothing to their bases.
 */
public interface NHagentRecommendContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }
}
