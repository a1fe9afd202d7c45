/*
 * Binds the views of a customer info edit screen into fields of a ChangeComeCommonActivity and
 * routes clicks on four of them (customer source, awareness channel, commit and visit time) to the
 * activity's onViewClicked. The constructor looks up every view by id under a root view. Each
 * clickable view is looked up once, cast into its activity field and kept in a field of this
 * binding so its listener can be removed later. unbind nulls all the activity fields, detaches the
 * four listeners, and can run only once.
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

public class ChangeComeCommonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChangeComeCommonActivity target;

  /**
   * This field and the three that follow keep the clickable views so that unbind can detach their
   * listeners after the activity fields are cleared.
   */
  private View edtCustomerSourceView;

  private View edtCognitiveTypeView;

  private View tvCommitView;

  private View tvClientVisitTimeView;

  @UiThread
  public ChangeComeCommonActivity_ViewBinding(ChangeComeCommonActivity target) {
    // Uses the window's decor view as the root, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeComeCommonActivity_ViewBinding(final ChangeComeCommonActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class. The quoted text names
    // the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStateSource = Utils.findRequiredViewAsType(source, R.id.tv_state_source, "field 'tvStateSource'", TextView.class);
    // The lookup and the cast are split so that one view both fills the field and gets the
    // listener. The message names the field and the handler method.
    view = Utils.findRequiredView(source, R.id.edt_customer_source, "field 'edtCustomerSource' and method 'onViewClicked'");
    target.edtCustomerSource = Utils.castView(view, R.id.edt_customer_source, "field 'edtCustomerSource'", EditText.class);
    edtCustomerSourceView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives one onViewClicked call,
    // for example one commit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_cognitive_type, "field 'edtCognitiveType' and method 'onViewClicked'");
    target.edtCognitiveType = Utils.castView(view, R.id.edt_cognitive_type, "field 'edtCognitiveType'", EditText.class);
    edtCognitiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCognitiveType = Utils.findRequiredViewAsType(source, R.id.ll_cognitive_type, "field 'llCognitiveType'", LinearLayout.class);
    target.edtFromType = Utils.findRequiredViewAsType(source, R.id.edt_from_type, "field 'edtFromType'", EditText.class);
    target.llSourceType = Utils.findRequiredViewAsType(source, R.id.ll_source_type, "field 'llSourceType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClientVisitTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_visit_title, "field 'tvClientVisitTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_visit_time, "field 'tvClientVisitTime' and method 'onViewClicked'");
    target.tvClientVisitTime = Utils.castView(view, R.id.tv_client_visit_time, "field 'tvClientVisitTime'", TextView.class);
    tvClientVisitTimeView = view;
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
    ChangeComeCommonActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvStateSource = null;
    target.edtCustomerSource = null;
    target.edtCognitiveType = null;
    target.llCognitiveType = null;
    target.edtFromType = null;
    target.llSourceType = null;
    target.tvCommit = null;
    target.tvClientVisitTitle = null;
    target.tvClientVisitTime = null;

    // Detaching each listener drops its reference to the activity before the view reference is
    // cleared.
    edtCustomerSourceView.setOnClickListener(null);
    edtCustomerSourceView = null;
    edtCognitiveTypeView.setOnClickListener(null);
    edtCognitiveTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvClientVisitTimeView.setOnClickListener(null);
    tvClientVisitTimeView = null;
  }
}
