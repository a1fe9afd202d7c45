package com.obnoria.module_core.base;

/**
 * Marker for the model layer of a screen. A screen hands its model to its presenter through
 * createModel(); the presenter reads it as mModel.
 */
public interface BaseModel {
}
