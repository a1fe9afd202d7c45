/*
 * Binds IntentShopActivity's annotated view fields to views found under a source view, wires the
 * back button's click to onViewClicked, and reverses both in unbind. The one-argument constructor
 * uses the activity window's decor view as the source. Each required lookup throws if its id is
 * missing or the view has the wrong type, so binding fails as soon as the layout does not match.
 * unbind clears target first, so a second call throws instead of running twice.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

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

public class IntentShopActivity_ViewBinding implements Unbinder {
  private IntentShopActivity target;

  private View toolbarBackView;

  @UiThread
  public IntentShopActivity_ViewBinding(IntentShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentShopActivity_ViewBinding(final IntentShopActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the toolbarBack field and the click method; the debouncing listener
    // ignores repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentShopActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etSearch = null;
    target.cloud = null;
    target.tvRefresh = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
