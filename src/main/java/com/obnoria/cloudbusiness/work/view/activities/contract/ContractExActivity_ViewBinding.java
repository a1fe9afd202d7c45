/*
 * Connects the views of a ContractExActivity layout to nineteen of the activity's fields and sends
 * clicks on five of them to its single onViewClicked method; unbind undoes both. Each field is
 * found by resource ID and cast to its declared type. The five clickable views are also kept here
 * as View references, so unbind can remove their debouncing listeners after nulling the activity's
 * fields. Construction happens on the UI thread once the layout is in place, and unbind may run
 * only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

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

public class ContractExActivity_ViewBinding implements Unbinder {
  private ContractExActivity target;

  /**
   * Stored only for unbind. The four View fields below serve the other clickable views the same
   * way.
   */
  private View etTempTempView;

  private View etTempTypeView;

  private View etTempRoleView;

  private View etTempRoleUserView;

  private View tvCommitView;

  /**
   * Searches the window's decor view, so the content layout must be set before this runs or the
   * required lookups throw.
   */
  @UiThread
  public ContractExActivity_ViewBinding(ContractExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractExActivity_ViewBinding(final ContractExActivity target, View source) {
    this.target = target;

    View view;
    // The back icon gets no click listener from this binding, unlike on the detail screen.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolbar_right is cast to TextView here, while the detail screen's is an ImageView. Each
    // binding matches only its own layout.
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Bound as TextView and made clickable. castView accepts any subclass, so an EditText in the
    // layout also passes this check.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    // All five listeners forward to one onViewClicked, which must tell the views apart itself. The
    // shared debounce drops a repeat tap that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // The tvCommit click goes to the same onViewClicked as the four selector views above.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call clears target before
   * touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractExActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields set in the constructor are nulled, including the ones without listeners.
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

    // Listeners are removed last, through the stored references, because the activity's copies of
    // these views were already nulled above.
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
