/*
 * Binds BuyExActivity's layout to its view fields and sends clicks on five of those views to the
 * activity's onViewClicked. The constructor finds each view by id under a root view and casts it
 * to the field's type. The five clickable views are also kept here, each with a debouncing
 * listener. unbind, allowed once, nulls every field it filled on the activity and then removes
 * those listeners.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class BuyExActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and that null guards against a second call.
   */
  private BuyExActivity target;

  /**
   * Saved so unbind can detach the listeners after it has nulled the activity's own fields.
   */
  private View etTempTempView;

  private View etTempTypeView;

  private View etTempRoleView;

  private View etTempRoleUserView;

  private View tvCommitView;

  @UiThread
  public BuyExActivity_ViewBinding(BuyExActivity target) {
    // The search root is the window's decor view, so the content view must already be set, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyExActivity_ViewBinding(final BuyExActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_back is bound without a listener, so its clicks do not reach onViewClicked through
    // this binding.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Unlike an ImageView-typed toolbar_right, this layout's toolbar_right must be a TextView for
    // castView to succeed.
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    // The view is cast to TextView; an EditText would also pass because it extends TextView.
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which gets the clicked view and must tell
        // the views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyExActivity target = this.target;
    // Once target has been cleared, another unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvOld = null;
    target.etNew = null;
    target.llType = null;
    target.etTempTemp = null;
    target.etTempType = null;
    target.llTemp = null;
    target.etTempRole = null;
    target.llTemp1 = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.tempExpandLayout = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.rootView = null;

    // Removing the listeners drops their captured activity; the saved View fields are needed
    // because the activity's fields are already null.
    etTempTempView.setOnClickListener(null);
    etTempTempView = null;
    etTempTypeView.setOnClickListener(null);
    etTempTypeView = null;
    etTempRoleView.setOnClickListener(null);
    etTempRoleView = null;
    etTempRoleUserView.setOnClickListener(null);
    etTempRoleUserView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
