/*
 * Binds ReviewFreeActivity's annotated view fields to the views with matching ids, and routes taps
 * on four of them to onViewClicked. Each required lookup fails if the id is missing or the view
 * has the wrong type. unbind reverses the work: it nulls the fields, detaches the four click
 * listeners, and can run only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class ReviewFreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private ReviewFreeActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewEtTempRole;

  private View viewEtTempRoleUser;

  private View viewTvSub;

  private View viewTvNsub;

  @UiThread
  public ReviewFreeActivity_ViewBinding(ReviewFreeActivity target) {
    // Uses the window's decor view as the root, so it searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewFreeActivity_ViewBinding(final ReviewFreeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For the clickable views, one lookup serves both the typed field and the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    viewEtTempRole = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    viewEtTempRoleUser = view;
    // The other clickable views follow the same pattern: find the view, cast it to the field, keep
    // it, then attach the debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.rdStart = Utils.findRequiredViewAsType(source, R.id.rd_start, "field 'rdStart'", RadioButton.class);
    target.rdEnd = Utils.findRequiredViewAsType(source, R.id.rd_end, "field 'rdEnd'", RadioButton.class);
    target.rgEnd = Utils.findRequiredViewAsType(source, R.id.rg_end, "field 'rgEnd'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.ll_basic, "field 'llBasic'", LinearLayout.class);
    target.proType = Utils.findRequiredViewAsType(source, R.id.pro_type, "field 'proType'", TextView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.proUser = Utils.findRequiredViewAsType(source, R.id.pro_user, "field 'proUser'", TextView.class);
    target.proTime = Utils.findRequiredViewAsType(source, R.id.pro_time, "field 'proTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_nsub, "field 'tvNsub' and method 'onViewClicked'");
    target.tvNsub = Utils.castView(view, R.id.tv_nsub, "field 'tvNsub'", TextView.class);
    viewTvNsub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llCheck is bound last; it is the panel that initData shows or hides by check_type.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etTempRole = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.rdStart = null;
    target.rdEnd = null;
    target.rgEnd = null;
    target.tvSub = null;
    target.etRemark = null;
    target.size = null;
    target.llBasic = null;
    target.proType = null;
    target.proName = null;
    target.proUser = null;
    target.proTime = null;
    target.rvList = null;
    target.tvNsub = null;
    target.llCheck = null;

    // Removing the listeners stops the retained views from calling back into an activity whose
    // fields are now null.
    viewEtTempRole.setOnClickListener(null);
    viewEtTempRole = null;
    viewEtTempRoleUser.setOnClickListener(null);
    viewEtTempRoleUser = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvNsub.setOnClickListener(null);
    viewTvNsub = null;
  }
}
