/*
 * Connects a SelectCompanyActivity's view fields to views found under a root view, and sends
 * clicks on the province, city and district labels to the activity's onViewClicked. The
 * two-argument constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. The one-argument form uses the window's decor view as that root. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears every bound field and listener once; a second call throws IllegalStateException.
 */
package com.obnoria.cloudbusiness.user.view.activities;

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

public class SelectCompanyActivity_ViewBinding implements Unbinder {
    private SelectCompanyActivity target;
    /**
     * These three hold the raw clickable views only so that unbind can remove their listeners
     * after the activity's typed fields are set to null.
     */
    private View tvCityView;
    private View tvDistrictView;
    private View tvProvinceView;

    @UiThread
    public SelectCompanyActivity_ViewBinding(SelectCompanyActivity selectCompanyActivity) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // full content of the activity.
        this(selectCompanyActivity, selectCompanyActivity.getWindow().getDecorView());
    }

    @UiThread
    public SelectCompanyActivity_ViewBinding(final SelectCompanyActivity selectCompanyActivity, View view) {
        this.target = selectCompanyActivity;
        selectCompanyActivity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        selectCompanyActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        selectCompanyActivity.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        selectCompanyActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        selectCompanyActivity.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
        // The untyped lookup is used because the plain View is needed both for the listener and
        // for the kept reference; the typed cast follows as a separate step. The description names
        // the field and the method, so a missing view reports which binding failed.
        View tvProvince = Utils.findRequiredView(view, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        selectCompanyActivity.tvProvince = Utils.castView(tvProvince, R.id.tv_province, "field 'tvProvince'", TextView.class);
        this.tvProvinceView = tvProvince;
        // The debouncing listener drops clicks that arrive before it re-enables, so a fast double
        // tap reaches the activity once. The clicked view is passed on so that one handler can
        // tell the three labels apart.
        tvProvince.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectCompanyActivity.onViewClicked(v);
            }
        });
        View tvCity = Utils.findRequiredView(view, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        selectCompanyActivity.tvCity = Utils.castView(tvCity, R.id.tv_city, "field 'tvCity'", TextView.class);
        this.tvCityView = tvCity;
        tvCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectCompanyActivity.onViewClicked(v);
            }
        });
        View tvDistrict = Utils.findRequiredView(view, R.id.tv_district, "field 'tvDistrict' and method 'onViewClicked'");
        selectCompanyActivity.tvDistrict = Utils.castView(tvDistrict, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        this.tvDistrictView = tvDistrict;
        tvDistrict.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                selectCompanyActivity.onViewClicked(v);
            }
        });
        selectCompanyActivity.cloud = Utils.findRequiredViewAsType(view, R.id.cloud, "field 'cloud'", ImageView.class);
        selectCompanyActivity.tvRefresh = Utils.findRequiredViewAsType(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        selectCompanyActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        selectCompanyActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCompanyActivity selectCompanyActivity = this.target;
        // A non-null target is the only record that the bindings are still live; clearing it first
        // turns any later call into the exception below.
        if (selectCompanyActivity != null) {
            this.target = null;
            selectCompanyActivity.toolbarBack = null;
            selectCompanyActivity.toolbarTitle = null;
            selectCompanyActivity.toolbarRight = null;
            selectCompanyActivity.toolbar = null;
            selectCompanyActivity.edtSearch = null;
            selectCompanyActivity.tvProvince = null;
            selectCompanyActivity.tvCity = null;
            selectCompanyActivity.tvDistrict = null;
            selectCompanyActivity.cloud = null;
            selectCompanyActivity.tvRefresh = null;
            selectCompanyActivity.rvList = null;
            selectCompanyActivity.refreshLayout = null;
            // Listeners are detached from the kept views, not from the activity fields, because
            // those fields are already null at this point.
            this.tvProvinceView.setOnClickListener(null);
            this.tvProvinceView = null;
            this.tvCityView.setOnClickListener(null);
            this.tvCityView = null;
            this.tvDistrictView.setOnClickListener(null);
            this.tvDistrictView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
