/*
 * Declares no members, so the contract's Model interface can have no abstract methods.
 */
package com.obnoria.cloudbusiness.work.model;

import com.obnoria.cloudbusiness.work.contract.NHagentRecommendContract;

public class NHagentRecommendModel implements NHagentRecommendContract.Model {
}
