/*
 * Wires the views of AddFollowInfoActivity's layout into the activity's fields, connects seven of
 * them to its onViewClicked, and undoes all of this in unbind. The constructor must run after the
 * layout is set, because each lookup throws when its id is absent or has the wrong type. The
 * clickable views are also kept in this class's own fields, so unbind can detach their listeners
 * after the activity's fields are nulled.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class AddFollowInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AddFollowInfoActivity target;

  /**
   * Each clickable view is held here so unbind can still clear its listener after the target's
   * field for it is nulled.
   */
  private View toolbarBackView;
  private View tvSubView;
  private View tvIntentView;
  private View tvFollowTypeView;
  private View tvStepView;
  private View tvFollowTimeView;
  private View tvNextTimeView;

  @UiThread
  public AddFollowInfoActivity_ViewBinding(AddFollowInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowInfoActivity_ViewBinding(final AddFollowInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used where a listener is attached, and castView then checks the type.
    // The string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks on any such view until its posted re-enable runs,
    // so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_intent, "field 'tvIntent' and method 'onViewClicked'");
    target.tvIntent = Utils.castView(view, R.id.tv_intent, "field 'tvIntent'", TextView.class);
    tvIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_type, "field 'tvFollowType' and method 'onViewClicked'");
    target.tvFollowType = Utils.castView(view, R.id.tv_follow_type, "field 'tvFollowType'", TextView.class);
    tvFollowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep' and method 'onViewClicked'");
    target.tvStep = Utils.castView(view, R.id.tv_step, "field 'tvStep'", TextView.class);
    tvStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_time, "field 'tvFollowTime' and method 'onViewClicked'");
    target.tvFollowTime = Utils.castView(view, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    tvFollowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onViewClicked'");
    target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    tvNextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any use of the activity's view fields throws NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvSub = null;
    target.liBottom = null;
    target.tvIntent = null;
    target.tvFollowType = null;
    target.tvStep = null;
    target.tvFollowTime = null;
    target.rootView = null;
    target.etContent = null;
    target.tvNextTime = null;

    // Listeners are cleared through the views kept locally, since the target's copies were nulled
    // above.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvIntentView.setOnClickListener(null);
    tvIntentView = null;
    tvFollowTypeView.setOnClickListener(null);
    tvFollowTypeView = null;
    tvStepView.setOnClickListener(null);
    tvStepView = null;
    tvFollowTimeView.setOnClickListener(null);
    tvFollowTimeView = null;
    tvNextTimeView.setOnClickListener(null);
    tvNextTimeView = null;
  }
}
