/*
 * Connects the views of a ComeToOrderActivity layout to that activity's fields and routes taps on
 * nineteen of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a root view, casts it to the field's declared widget type and
 * assigns it into the activity. For each clickable view it also attaches a debouncing listener and
 * keeps its own reference to that view. unbind reverses this: it clears every activity field, then
 * detaches every listener it attached. The activity must call unbind at most once, after the views
 * it binds have been inflated.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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

public class ComeToOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ComeToOrderActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later. tvAddOther has no
   * matching activity field, so this binding is the only place that view is kept.
   */
  private View tvCommitViewRef;
  private View rlClientViewRef;
  private View ivAddViewRef;
  private View ivEditViewRef;
  private View tvDelete1ViewRef;
  private View tvDelete2ViewRef;
  private View tvAddTelViewRef;
  private View rvOrderViewRef;
  private View etOrderTypeViewRef;
  private View rvTempViewRef;
  private View etTempTempViewRef;
  private View etTempTypeViewRef;
  private View etOrderStimeViewRef;
  private View etOrderEtimeViewRef;
  private View ivEdit2ViewRef;
  private View etTempRoleViewRef;
  private View etTempRoleUserViewRef;
  private View rvOtherViewRef;
  private View tvAddOtherViewRef;

  @UiThread
  public ComeToOrderActivity_ViewBinding(ComeToOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // content already set on the activity, or the first missing lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComeToOrderActivity_ViewBinding(final ComeToOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because the found view is needed both for
    // the cast into the field and for attaching the listener.
    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView fails on an absent id; the description names both the field and the handler
    // so the error message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // castView checks the runtime class; for example, a Button here would pass as a TextView
    // subclass, but an ImageView would throw.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitViewRef = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on this or any other bound view calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All click bindings pass the tapped view to the same method, so onViewClicked has to
        // branch on the view's id to tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    // Same lookup, cast and listener pattern as tvCommit; the click description keeps the
    // activity's field name exactly as written.
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlclient' and method 'onViewClicked'");
    target.rlclient = Utils.castView(view, R.id.rl_client, "field 'rlclient'", RelativeLayout.class);
    rlClientViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a RecyclerView only; no listener is attached, so taps on it reach onViewClicked
    // only if other code adds one.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    // The two delete controls and the add control below share the same handler; which telephone
    // row they affect is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_delete1, "field 'tvDelete1' and method 'onViewClicked'");
    target.tvDelete1 = Utils.castView(view, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    tvDelete1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The extra telephone rows and their containers are bound unconditionally, so they must exist
    // in the layout even while hidden.
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete2, "field 'tvDelete2' and method 'onViewClicked'");
    target.tvDelete2 = Utils.castView(view, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    tvDelete2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tel, "field 'tvAddTel' and method 'onViewClicked'");
    target.tvAddTel = Utils.castView(view, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    tvAddTelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both radio buttons and their group are bound separately; reading the selection can use
    // either the group or each button's checked state.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // EditText rather than TextView, so this field exposes the editable API without a further
    // cast.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    // ExpandLayout is this app's own widget class; the cast fails if the layout declares a plain
    // view at this id.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.orderTag = Utils.findRequiredViewAsType(source, R.id.order_tag, "field 'orderTag'", TextView.class);
    // Bound as a RelativeLayout, so the view at rv_order must be a RelativeLayout or a subclass of
    // it, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder' and method 'onViewClicked'");
    target.rvOrder = Utils.castView(view, R.id.rv_order, "field 'rvOrder'", RelativeLayout.class);
    rvOrderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOrderProject = Utils.findRequiredViewAsType(source, R.id.et_order_project, "field 'etOrderProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_order_type, "field 'etOrderType' and method 'onViewClicked'");
    target.etOrderType = Utils.castView(view, R.id.et_order_type, "field 'etOrderType'", TextView.class);
    etOrderTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // AutoCompleteTextView lets the activity attach a suggestions adapter to this field directly.
    target.etOrderCode = Utils.findRequiredViewAsType(source, R.id.et_order_code, "field 'etOrderCode'", AutoCompleteTextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    // Each section (client, order, other) has its own ExpandLayout, found by a separate id.
    target.orderExpandLayout = Utils.findRequiredViewAsType(source, R.id.order_expandLayout, "field 'orderExpandLayout'", ExpandLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    etTempTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    // Unlike the client, order and other sections, this container is cast to LinearLayout, so the
    // activity's tempExpandLayout field must be typed to accept a LinearLayout.
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // Root container of the screen, bound without a listener.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Start and end time fields are clickable TextViews, not editable inputs; their value comes
    // from whatever onViewClicked does on tap.
    view = Utils.findRequiredView(source, R.id.et_order_stime, "field 'etOrderStime' and method 'onViewClicked'");
    target.etOrderStime = Utils.castView(view, R.id.et_order_stime, "field 'etOrderStime'", TextView.class);
    etOrderStimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_etime, "field 'etOrderEtime' and method 'onViewClicked'");
    target.etOrderEtime = Utils.castView(view, R.id.et_order_etime, "field 'etOrderEtime'", TextView.class);
    etOrderEtimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain editable input with no click handler.
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    // Role and role-user fields are both routed to the same click handler as the rest.
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    etTempRoleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    // As with the sex choice, both buttons and the enclosing RadioGroup are bound individually.
    target.rdStart = Utils.findRequiredViewAsType(source, R.id.rd_start, "field 'rdStart'", RadioButton.class);
    target.rdEnd = Utils.findRequiredViewAsType(source, R.id.rd_end, "field 'rdEnd'", RadioButton.class);
    target.rgEnd = Utils.findRequiredViewAsType(source, R.id.rg_end, "field 'rgEnd'", RadioGroup.class);
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Second RecyclerView on the screen, distinct from rvOther above, which is a RelativeLayout
    // header.
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
    // Only the handler is bound here, with no activity field, so the view is reachable afterwards
    // only through tvAddOtherViewRef.
    view = Utils.findRequiredView(source, R.id.tv_add_other, "method 'onViewClicked'");
    tvAddOtherViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared through it after this.target has already been set to
    // null.
    ComeToOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the check above even if clearing below
    // throws partway.
    this.target = null;

    // Nulls every assigned activity field so the activity no longer holds the view tree; any later
    // access to these fields yields null and must be guarded.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.clientTag = null;
    target.rlclient = null;
    target.rvClient = null;
    target.ivAdd = null;
    target.ivEdit = null;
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
    target.orderTag = null;
    target.rvOrder = null;
    target.etOrderProject = null;
    target.etOrderType = null;
    target.etOrderCode = null;
    target.t4 = null;
    target.orderExpandLayout = null;
    target.tempTag = null;
    target.rvTemp = null;
    target.etTempTemp = null;
    target.etTempType = null;
    target.llTemp = null;
    target.llTemp1 = null;
    target.tempExpandLayout = null;
    target.rootView = null;
    target.etOrderStime = null;
    target.etOrderEtime = null;
    target.etSincerity = null;
    target.ivEdit2 = null;
    target.etClientType = null;
    target.etTempRole = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.rdStart = null;
    target.rdEnd = null;
    target.rgEnd = null;
    target.otherTag = null;
    target.rvOther = null;
    target.rcvOther = null;
    target.otherExpandLayout = null;

    // Each listener captured the activity, so detaching it removes the view's path back to the
    // activity. All nineteen references are non-null here because a binding object exists only
    // when the constructor assigned every one of them.
    tvCommitViewRef.setOnClickListener(null);
    tvCommitViewRef = null;
    rlClientViewRef.setOnClickListener(null);
    rlClientViewRef = null;
    ivAddViewRef.setOnClickListener(null);
    ivAddViewRef = null;
    ivEditViewRef.setOnClickListener(null);
    ivEditViewRef = null;
    tvDelete1ViewRef.setOnClickListener(null);
    tvDelete1ViewRef = null;
    tvDelete2ViewRef.setOnClickListener(null);
    tvDelete2ViewRef = null;
    tvAddTelViewRef.setOnClickListener(null);
    tvAddTelViewRef = null;
    rvOrderViewRef.setOnClickListener(null);
    rvOrderViewRef = null;
    etOrderTypeViewRef.setOnClickListener(null);
    etOrderTypeViewRef = null;
    rvTempViewRef.setOnClickListener(null);
    rvTempViewRef = null;
    etTempTempViewRef.setOnClickListener(null);
    etTempTempViewRef = null;
    etTempTypeViewRef.setOnClickListener(null);
    etTempTypeViewRef = null;
    etOrderStimeViewRef.setOnClickListener(null);
    etOrderStimeViewRef = null;
    etOrderEtimeViewRef.setOnClickListener(null);
    etOrderEtimeViewRef = null;
    ivEdit2ViewRef.setOnClickListener(null);
    ivEdit2ViewRef = null;
    etTempRoleViewRef.setOnClickListener(null);
    etTempRoleViewRef = null;
    etTempRoleUserViewRef.setOnClickListener(null);
    etTempRoleUserViewRef = null;
    rvOtherViewRef.setOnClickListener(null);
    rvOtherViewRef = null;
    tvAddOtherViewRef.setOnClickListener(null);
    tvAddOtherViewRef = null;
  }
}
