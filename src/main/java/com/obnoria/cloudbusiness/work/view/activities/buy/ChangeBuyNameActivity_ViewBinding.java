/*
 * Binds the views of the buy-name change screen's layout into fields of a ChangeBuyNameActivity
 * and routes clicks on nine of them to that activity's onViewClicked. The two-argument constructor
 * does all lookups, casts and listener wiring up front, so a missing id or wrong view type fails
 * at bind time rather than on first use. Each click-bound view is also kept in a private field
 * here, so unbind can detach its listener after the activity's fields have been cleared. Binding
 * must be done once per target, and unbind may be called only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

public class ChangeBuyNameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks the binding as
   * already released and makes a second unbind call throw.
   */
  private ChangeBuyNameActivity target;

  /**
   * Holds the same view as target.tvCommit; it is kept here because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View tvCommitView;

  private View rlClientView;

  private View ivEditView;

  private View ivEdit2View;

  private View rvTempView;

  private View etTempTempView;

  private View etTempTypeView;

  private View etTempRoleView;

  private View etTempRoleUserView;

  /**
   * Binds against the whole window by using the decor view as the lookup root, so the activity
   * must have set its content view before this runs or every required lookup fails.
   */
  @UiThread
  public ChangeBuyNameActivity_ViewBinding(ChangeBuyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBuyNameActivity_ViewBinding(final ChangeBuyNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent under
    // source or the view is not of the given class, so layout and field types must stay in step.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Click-bound views take two steps: findRequiredView fetches the raw view (its error text
    // names both field and method), then castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, which guards against double submission from tvCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click goes to the same onViewClicked, so that method has to tell the source
        // apart by the clicked view, usually by its id.
        target.onViewClicked(clicked);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    // rlClient is both stored and clickable; the whole row receives taps, not only its child
    // views.
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    rlClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.clientLabels = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'clientLabels'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These client detail views are bound as TextView even when their ids start with et; an
    // EditText in the layout still passes because it is a TextView subclass.
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    target.tvAddTel = Utils.findRequiredViewAsType(source, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    // Both radio buttons and their group are bound, so the activity can read the choice from
    // either the group or the individual buttons.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", TextView.class);
    // clientExpandLayout must be the project's ExpandLayout type or the bind throws.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // rvTemp is bound as a RelativeLayout, not a RecyclerView, so the view under that id must be a
    // RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The et_temp_* fields below are click targets, so selection for them goes through
    // onViewClicked rather than through direct text entry.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    // tempExpandLayout is bound as a plain LinearLayout, unlike clientExpandLayout, so only
    // LinearLayout members are available through this field.
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // rootView is bound last; if any earlier lookup throws, no later field is assigned and the
    // partly bound target should not be used.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper requires, or the fields
   * and listeners bound here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeBuyNameActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so even if a later step
    // throws, the binding still counts as released.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity no longer holds
    // references to the views after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.clientTag = null;
    target.rlClient = null;
    target.ivAdd = null;
    target.clientLabels = null;
    target.ivEdit = null;
    target.ivEdit2 = null;
    target.etClientType = null;
    target.etClientName = null;
    target.etClientTel = null;
    target.tvDelete1 = null;
    target.etClientTel1 = null;
    target.llTel1 = null;
    target.tvDelete2 = null;
    target.etClientTel2 = null;
    target.llTel2 = null;
    target.tvAddTel = null;
    target.rdSex1 = null;
    target.rdSex2 = null;
    target.rgSex = null;
    target.etCardType = null;
    target.etCardCode = null;
    target.etClientAddress = null;
    target.etClientZipcode = null;
    target.etClientBirth = null;
    target.t1 = null;
    target.etClientProperty = null;
    target.clientExpandLayout = null;
    target.tempTag = null;
    target.rvTemp = null;
    target.etTempTemp = null;
    target.etTempType = null;
    target.llTemp = null;
    target.etTempRole = null;
    target.llTemp1 = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.tempExpandLayout = null;
    target.rootView = null;

    // Listeners are removed through the retained private references, because the matching activity
    // fields were already nulled above; each removal also lets go of the anonymous listener, which
    // holds the target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlClientView.setOnClickListener(null);
    rlClientView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivEdit2View.setOnClickListener(null);
    ivEdit2View = null;
    rvTempView.setOnClickListener(null);
    rvTempView = null;
    etTempTempView.setOnClickListener(null);
    etTempTempView = null;
    etTempTypeView.setOnClickListener(null);
    etTempTypeView = null;
    etTempRoleView.setOnClickListener(null);
    etTempRoleView = null;
    etTempRoleUserView.setOnClickListener(null);
    etTempRoleUserView = null;
  }
}
