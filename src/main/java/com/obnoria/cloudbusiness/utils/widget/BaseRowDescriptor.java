package com.obnoria.cloudbusiness.utils.widget;

/**
 * 行描述的基类：子类保存一行的数据，并在 getRowView() 中创建显示它的视图。
 */
public abstract class BaseRowDescriptor implements IDescriptor {
}
