package com.obnoria.module_core.utils.statusbar;

import android.view.Window;

/**
 * One way of colouring the status bar of a window.
 */
interface IStatusBar {

    void setStatusBarColor(Window window, int statusBarColor);
}
