package com.obnoria.module_core.base;

/**
 * What a presenter may ask of any screen: a loading indicator and a short message.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
