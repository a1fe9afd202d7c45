/*
 * Binds the order-editing screen's widgets from a view hierarchy onto fields of EditOrderActivity,
 * and sends clicks on nineteen of them to the activity's single onViewClicked method through
 * debouncing listeners. The constructor looks up every id under the source view, so the layout
 * must already be inflated when it runs. A missing id or a view of the wrong class makes
 * ButterKnife's Utils throw and binding stops there. The private View fields keep each clickable
 * view so that unbind can later detach its listener. unbind clears the activity's fields and these
 * references, and it may run only once per binding.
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
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, which is what the check in unbind relies on.
   */
  private EditOrderActivity target;

  /**
   * Each of the nineteen View fields from here down keeps one clickable widget. unbind uses them
   * to remove listeners without reading the activity's fields, which it has already nulled by
   * then.
   */
  private View tvCommitView;

  private View rlClientView;

  private View ivAddView;

  private View ivEditView;

  private View ivEdit2View;

  private View tvDelete1View;

  private View tvDelete2View;

  private View tvAddTelView;

  private View rvOrderView;

  private View etOrderTypeView;

  private View etOrderStimeView;

  private View etOrderEtimeView;

  private View rvTempView;

  private View etTempTempView;

  private View etTempTypeView;

  private View etTempRoleView;

  private View etTempRoleUserView;

  private View rvOtherView;

  private View tvAddOtherView;

  /**
   * Convenience form for the usual case where the whole activity is bound. It passes the window's
   * decor view, so ids are searched across the entire window content.
   */
  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Calling getDecorView here requires the activity's content to be set beforehand, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls back into
   * it.
   */
  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    // Plain bindings like these only assign a field; no listener is attached, so these views need
    // no cleanup beyond nulling in unbind.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for every clickable view: it is found, cast into the field, stored in
    // the matching View field, and then given its listener.
    View view;
    // The description string only feeds the error message raised when the id is absent, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // castView checks the found view against TextView and reports the field name if the class does
    // not match.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing base class filters out rapid repeated taps before doClick runs, so a quick
    // double tap on commit does not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click arrives at this same method, and the passed view is the only thing
        // that tells it which widget was tapped.
        target.onViewClicked(p0);
      }
    });
    // Bound for layout control only; liBottom receives no click handling here.
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    rlClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rvClient differs from its id client_labels; renaming one side means updating
    // this lookup to match.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'rvClient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivEdit2 gets its own lookup and listener, separate from ivEdit, so each has its own id to
    // branch on in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    // The first delete control sits beside the extra phone row llTel1; the two are bound
    // separately, and any link between them lives in the activity.
    view = Utils.findRequiredView(source, R.id.tv_delete1, "field 'tvDelete1' and method 'onViewClicked'");
    target.tvDelete1 = Utils.castView(view, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    tvDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second and third phone entries each have a text field plus a containing row, so the
    // activity can show or hide the whole row.
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete2, "field 'tvDelete2' and method 'onViewClicked'");
    target.tvDelete2 = Utils.castView(view, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    tvDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    // tvAddTel is clickable, and tapping it is handled by onViewClicked like every other bound
    // click.
    view = Utils.findRequiredView(source, R.id.tv_add_tel, "field 'tvAddTel' and method 'onViewClicked'");
    target.tvAddTel = Utils.castView(view, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    tvAddTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both radio buttons and their group are bound, so the activity can read the selection from
    // either the group or the individual buttons.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    // t1 is bound as a plain TextView with no listener.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // etClientProperty is cast to EditText, unlike the neighbouring client fields, which are bound
    // as TextView.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    // Bound with the custom ExpandLayout type; the cast requires the layout element to be that
    // class or a subclass.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.orderTag = Utils.findRequiredViewAsType(source, R.id.order_tag, "field 'orderTag'", TextView.class);
    // The field name rvOrder belongs to a RelativeLayout here, not a list; the click goes to
    // onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder' and method 'onViewClicked'");
    target.rvOrder = Utils.castView(view, R.id.rv_order, "field 'rvOrder'", RelativeLayout.class);
    rvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderProject = Utils.findRequiredViewAsType(source, R.id.et_order_project, "field 'etOrderProject'", TextView.class);
    // etOrderType is bound both as a field and as a click source, so taps on it reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_order_type, "field 'etOrderType' and method 'onViewClicked'");
    target.etOrderType = Utils.castView(view, R.id.et_order_type, "field 'etOrderType'", TextView.class);
    etOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to AutoCompleteTextView, so the layout element must be of that class or a subclass, or
    // the cast check fails.
    target.etOrderCode = Utils.findRequiredViewAsType(source, R.id.et_order_code, "field 'etOrderCode'", AutoCompleteTextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", EditText.class);
    // The start and end time fields are each bound with their own listener, so onViewClicked
    // receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.et_order_stime, "field 'etOrderStime' and method 'onViewClicked'");
    target.etOrderStime = Utils.castView(view, R.id.et_order_stime, "field 'etOrderStime'", TextView.class);
    etOrderStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_etime, "field 'etOrderEtime' and method 'onViewClicked'");
    target.etOrderEtime = Utils.castView(view, R.id.et_order_etime, "field 'etOrderEtime'", TextView.class);
    etOrderEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed ExpandLayout, like the client and other sections below.
    target.orderExpandLayout = Utils.findRequiredViewAsType(source, R.id.order_expandLayout, "field 'orderExpandLayout'", ExpandLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    // rvTemp is a RelativeLayout with a click listener, following the same pattern as rvOrder and
    // rvOther.
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    rvTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next five clickable template widgets each have their own id and listener, so
    // onViewClicked can tell them apart.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    etTempTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // llTemp, llTemp1 and llTemp2 are the rows around the template fields and get no listener.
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
    // tempExpandLayout is cast to LinearLayout, whereas the client, order and other sections use
    // ExpandLayout; the cast must match the field's declared type in the activity.
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
    // rootView is bound from its own id, separate from the decor view passed in as source.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
    // rvOther is the clickable RelativeLayout; it is distinct from rcvOther, which is the
    // RecyclerView bound further down.
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
    // Cast to DrawableCenterTextView, so the layout must use that widget for this id.
    target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
    tvAddOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcvOther has no click listener.
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    // Last lookup; if any earlier required view was missing, binding stopped before this line.
    target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ExpandLayout.class);
  }

  /**
   * Callers overriding this must call super, as CallSuper marks, so these references are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second call fails fast, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field loop means a repeat call reaches the check above and
    // throws.
    this.target = null;

    // Nulling every field the constructor assigned leaves the activity holding no references into
    // the released view hierarchy.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.clientTag = null;
    target.rlClient = null;
    target.ivAdd = null;
    target.rvClient = null;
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
    target.orderTag = null;
    target.rvOrder = null;
    target.etOrderProject = null;
    target.etOrderType = null;
    target.etOrderCode = null;
    target.t4 = null;
    target.etSincerity = null;
    target.etOrderStime = null;
    target.etOrderEtime = null;
    target.orderExpandLayout = null;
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
    target.otherTag = null;
    target.rvOther = null;
    target.tvAddOther = null;
    target.rcvOther = null;
    target.otherExpandLayout = null;

    // The anonymous listeners hold the activity, so removing them drops each view's reference back
    // to it. The View field is then cleared too.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlClientView.setOnClickListener(null);
    rlClientView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivEdit2View.setOnClickListener(null);
    ivEdit2View = null;
    tvDelete1View.setOnClickListener(null);
    tvDelete1View = null;
    tvDelete2View.setOnClickListener(null);
    tvDelete2View = null;
    tvAddTelView.setOnClickListener(null);
    tvAddTelView = null;
    rvOrderView.setOnClickListener(null);
    rvOrderView = null;
    etOrderTypeView.setOnClickListener(null);
    etOrderTypeView = null;
    etOrderStimeView.setOnClickListener(null);
    etOrderStimeView = null;
    etOrderEtimeView.setOnClickListener(null);
    etOrderEtimeView = null;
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
    rvOtherView.setOnClickListener(null);
    rvOtherView = null;
    // Last of the nineteen click views, matching the order in which the constructor set them up.
    tvAddOtherView.setOnClickListener(null);
    tvAddOtherView = null;
  }
}
