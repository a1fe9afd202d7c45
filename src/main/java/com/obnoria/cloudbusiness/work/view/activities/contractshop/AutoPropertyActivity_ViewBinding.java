/*
 * Connects AutoPropertyActivity's annotated fields and back-button click to views in its layout.
 * The constructor looks up each required view in the given root, the window's decor view by
 * default, and assigns it to the matching field. The back icon gets a debouncing click listener
 * that calls onViewClicked. unbind clears those fields and that listener and may be called only
 * once.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class AutoPropertyActivity_ViewBinding implements Unbinder {
    private AutoPropertyActivity target;

    private View toolbarBackView;

    @UiThread
    public AutoPropertyActivity_ViewBinding(AutoPropertyActivity target) {
        // Uses the whole window as the search root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoPropertyActivity_ViewBinding(final AutoPropertyActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the error thrown when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // The debouncing listener drops rapid repeat taps, so one tap finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoPropertyActivity target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.rvList = null;
        target.tv_total = null;

        // The listener is removed so the view no longer holds a reference to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
