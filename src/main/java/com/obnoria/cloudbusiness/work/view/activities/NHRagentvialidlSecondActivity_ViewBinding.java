/*
 * Connects NHRagentvialidlSecondActivity's view fields to the widgets under a root view and sends
 * clicks from eight of them to the activity's single onClick method. The constructor finds each
 * required id, casts it to the field's widget type and assigns it on the activity. For each
 * clickable widget it also keeps the view in a private field so that its listener can be detached
 * later. unbind undoes all of this. It clears every activity field, removes each listener and
 * drops the kept views, and it works only once per binding.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class NHRagentvialidlSecondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a second call.
   */
  private NHRagentvialidlSecondActivity target;

  /**
   * Each ...ClickTarget field keeps a clickable view found in the constructor. It exists so unbind
   * can still remove that view's listener after the matching activity field has been nulled.
   */
  private View visNumClickTarget;

  private View buyPurposeClickTarget;

  private View propertyAdvicerWishIdClickTarget;

  private View clientTypeClickTarget;

  private View reportAddPhoneClickTarget;

  private View src1ClickTarget;

  private View src2ClickTarget;

  private View subClickTarget;

  /**
   * Uses the activity window's decor view as the root, so the activity's content must already be
   * in place. Otherwise the required lookups below cannot find their ids and throw.
   */
  @UiThread
  public NHRagentvialidlSecondActivity_ViewBinding(NHRagentvialidlSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: a missing id or a widget of
   * another type throws. The quoted text names the field and, for clickable views, the onClick
   * method, for that error message.
   */
  @UiThread
  public NHRagentvialidlSecondActivity_ViewBinding(final NHRagentvialidlSecondActivity target,
      View source) {
    this.target = target;

    // A scratch holder reused for each clickable view between lookup, cast and listener
    // registration.
    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.vis_num, "field 'visNum' and method 'onClick'");
    target.visNum = Utils.castView(view, R.id.vis_num, "field 'visNum'", TextView.class);
    visNumClickTarget = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the same
    // target.onClick, so the activity must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_purpose, "field 'buyPurpose' and method 'onClick'");
    target.buyPurpose = Utils.castView(view, R.id.buy_purpose, "field 'buyPurpose'", TextView.class);
    buyPurposeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_advicer_wish_id, "field 'propertyAdvicerWishId' and method 'onClick'");
    target.propertyAdvicerWishId = Utils.castView(view, R.id.property_advicer_wish_id, "field 'propertyAdvicerWishId'", TextView.class);
    propertyAdvicerWishIdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers and inputs like these are only assigned to the activity. They get no click
    // handling here.
    target.llTvWish = Utils.findRequiredViewAsType(source, R.id.ll_tv_wish, "field 'llTvWish'", LinearLayout.class);
    target.etAdvicerWish = Utils.findRequiredViewAsType(source, R.id.et_advicer_wish, "field 'etAdvicerWish'", EditText.class);
    target.llEtWish = Utils.findRequiredViewAsType(source, R.id.ll_et_wish, "field 'llEtWish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.client_type, "field 'clientType' and method 'onClick'");
    target.clientType = Utils.castView(view, R.id.client_type, "field 'clientType'", TextView.class);
    clientTypeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.report_add_phone, "field 'reportAddPhone' and method 'onClick'");
    target.reportAddPhone = Utils.castView(view, R.id.report_add_phone, "field 'reportAddPhone'", ImageView.class);
    reportAddPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSignatory1 = Utils.findRequiredViewAsType(source, R.id.et_signatory1, "field 'etSignatory1'", EditText.class);
    target.etSignatory2 = Utils.findRequiredViewAsType(source, R.id.et_signatory2, "field 'etSignatory2'", EditText.class);
    target.llSignatory2 = Utils.findRequiredViewAsType(source, R.id.ll_signatory2, "field 'llSignatory2'", LinearLayout.class);
    target.etSignatory3 = Utils.findRequiredViewAsType(source, R.id.et_signatory3, "field 'etSignatory3'", EditText.class);
    target.llSignatory3 = Utils.findRequiredViewAsType(source, R.id.ll_signatory3, "field 'llSignatory3'", LinearLayout.class);
    target.etSignatory4 = Utils.findRequiredViewAsType(source, R.id.et_signatory4, "field 'etSignatory4'", EditText.class);
    target.llSignatory4 = Utils.findRequiredViewAsType(source, R.id.ll_signatory4, "field 'llSignatory4'", LinearLayout.class);
    target.etSignatory5 = Utils.findRequiredViewAsType(source, R.id.et_signatory5, "field 'etSignatory5'", EditText.class);
    target.llSignatory5 = Utils.findRequiredViewAsType(source, R.id.ll_signatory5, "field 'llSignatory5'", LinearLayout.class);
    // The two image views src1 and src2 are clickable and feed the same onClick as the text fields
    // above.
    view = Utils.findRequiredView(source, R.id.src1, "field 'src1' and method 'onClick'");
    target.src1 = Utils.castView(view, R.id.src1, "field 'src1'", ImageView.class);
    src1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src2, "field 'src2' and method 'onClick'");
    target.src2 = Utils.castView(view, R.id.src2, "field 'src2'", ImageView.class);
    src2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", TextView.class);
    subClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Allowed once per instance. The target is read, checked and nulled before anything else, so a
   * repeat call throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    NHRagentvialidlSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, so they are no longer
    // reachable through the activity.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.visNum = null;
    target.buyPurpose = null;
    target.propertyAdvicerWishId = null;
    target.llTvWish = null;
    target.etAdvicerWish = null;
    target.llEtWish = null;
    target.clientType = null;
    target.llClient = null;
    target.reportAddPhone = null;
    target.etSignatory1 = null;
    target.etSignatory2 = null;
    target.llSignatory2 = null;
    target.etSignatory3 = null;
    target.llSignatory3 = null;
    target.etSignatory4 = null;
    target.llSignatory4 = null;
    target.etSignatory5 = null;
    target.llSignatory5 = null;
    target.src1 = null;
    target.src2 = null;
    target.remark = null;
    target.time = null;
    target.sub = null;

    // Listeners are removed through the kept views because the activity fields for the same views
    // were nulled above. Setting null also lets go of the anonymous listeners, each of which holds
    // the target.
    visNumClickTarget.setOnClickListener(null);
    visNumClickTarget = null;
    buyPurposeClickTarget.setOnClickListener(null);
    buyPurposeClickTarget = null;
    propertyAdvicerWishIdClickTarget.setOnClickListener(null);
    propertyAdvicerWishIdClickTarget = null;
    clientTypeClickTarget.setOnClickListener(null);
    clientTypeClickTarget = null;
    reportAddPhoneClickTarget.setOnClickListener(null);
    reportAddPhoneClickTarget = null;
    src1ClickTarget.setOnClickListener(null);
    src1ClickTarget = null;
    src2ClickTarget.setOnClickListener(null);
    src2ClickTarget = null;
    subClickTarget.setOnClickListener(null);
    subClickTarget = null;
  }
}
