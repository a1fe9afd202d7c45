/*
 * Looks up GuideActivity's three views by id and assigns them to its fields. unbind sets them back
 * to null and drops the reference to the activity.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obnoria.cloudbusiness.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.mBackgroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBackgroundBanner'", BGABanner.class);
    target.tvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    target.btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundBanner = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;
  }
}
