/*
 * Contract for row descriptors: each supplies the row view that displays it.
 */
package com.obnoria.cloudbusiness.utils.widget;

/**
 * 用于描述和控制每行的类，一般需要继承BaseRowDescriptor类
 */
public interface IDescriptor {
    BaseRowView getRowView();
}
