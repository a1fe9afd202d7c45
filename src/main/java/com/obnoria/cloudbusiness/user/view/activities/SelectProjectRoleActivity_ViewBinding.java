/*
 * Connects a SelectProjectRoleActivity's toolbar, refresh, list and commit-button fields to views
 * found under a root view. The commit button's clicks go to the activity's no-argument
 * onViewClicked. The raw button view is kept here so that unbind can remove its listener. unbind
 * clears every bound field once and throws IllegalStateException if it is called again.
 */
package com.obnoria.cloudbusiness.user.view.activities;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;

public class SelectProjectRoleActivity_ViewBinding implements Unbinder {
    private SelectProjectRoleActivity target;
    /**
     * Held only so that unbind can detach the commit button's click listener after the activity's
     * field is set to null.
     */
    private View tvCommitView;

    @UiThread
    public SelectProjectRoleActivity_ViewBinding(SelectProjectRoleActivity selectProjectRoleActivity) {
        // The window's decor view is used as the root, so ids are searched across the whole
        // activity content.
        this(selectProjectRoleActivity, selectProjectRoleActivity.getWindow().getDecorView());
    }

    @UiThread
    public SelectProjectRoleActivity_ViewBinding(final SelectProjectRoleActivity selectProjectRoleActivity, View view) {
        this.target = selectProjectRoleActivity;
        selectProjectRoleActivity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        selectProjectRoleActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        selectProjectRoleActivity.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        selectProjectRoleActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        selectProjectRoleActivity.cloud = Utils.findRequiredViewAsType(view, R.id.cloud, "field 'cloud'", ImageView.class);
        selectProjectRoleActivity.tvRefresh = Utils.findRequiredViewAsType(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        selectProjectRoleActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        selectProjectRoleActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The untyped lookup keeps the plain View for the listener and the kept reference; the
        // TextView cast is a separate step. A missing id fails with a message naming both the
        // field and the method.
        View tvCommit = Utils.findRequiredView(view, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        selectProjectRoleActivity.tvCommit = Utils.castView(tvCommit, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.tvCommitView = tvCommit;
        // Repeated taps that arrive before the debouncing listener re-enables are dropped, so one
        // fast double tap submits once.
        tvCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectProjectRoleActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProjectRoleActivity selectProjectRoleActivity = this.target;
        // A non-null target is the only sign that the bindings are still live; nulling it first
        // makes a second unbind hit the exception below.
        if (selectProjectRoleActivity != null) {
            this.target = null;
            selectProjectRoleActivity.toolbarBack = null;
            selectProjectRoleActivity.toolbarTitle = null;
            selectProjectRoleActivity.toolbarRight = null;
            selectProjectRoleActivity.toolbar = null;
            selectProjectRoleActivity.cloud = null;
            selectProjectRoleActivity.tvRefresh = null;
            selectProjectRoleActivity.rvList = null;
            selectProjectRoleActivity.refreshLayout = null;
            selectProjectRoleActivity.tvCommit = null;
            this.tvCommitView.setOnClickListener(null);
            this.tvCommitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
