/*
 * Wires CustomerListActivity's view fields by looking up their ids under a root view, and routes
 * back-button clicks to `OnViewClick`. `unbind` clears those references and the listener, and is
 * allowed only once per binding.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obnoria.cloudbusiness.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
    private CustomerListActivity target;

    private View ivBackView;

    @UiThread
    public CustomerListActivity_ViewBinding(CustomerListActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of the wrong type throws, naming the
        // field.
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
        ivBackView = view;
        // The debouncing listener ignores rapid repeat taps, so the back button cannot trigger
        // `finish` several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerListActivity target = this.target;
        // `target` is nulled on the first call, so a second `unbind` throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xtablayout = null;
        target.rv_list = null;
        target.refreshLayout = null;
        target.cloud = null;
        target.edt_search = null;

        // The listener is removed so the back view no longer holds a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
