/*
 * Connects WorkCommonListActivity's annotated fields to views found under a source view, and wires
 * the tv_more click to onViewClicked. The one-argument constructor uses the window's decor view as
 * that source. Each lookup is required, so a missing id or wrong view type raises an error naming
 * the field. unbind clears every field and the click listener, and works only once.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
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

public class WorkCommonListActivity_ViewBinding implements Unbinder {
    private WorkCommonListActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View tvMoreView;

    @UiThread
    public WorkCommonListActivity_ViewBinding(WorkCommonListActivity target) {
        // The activity's content must already be set, since all views are looked up under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCommonListActivity_ViewBinding(final WorkCommonListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.rvVisit = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'rvVisit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkCommonListActivity target = this.target;
        // Clearing target first means a second unbind fails here instead of clearing fields on a
        // stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.edtSearch = null;
        target.cloud = null;
        target.tvRefresh = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.toolbarBack = null;
        target.rvVisit = null;
        target.tvMore = null;

        // Removes the listener that holds the activity, then drops the view reference.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
