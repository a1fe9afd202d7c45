/*
 * Connects ExDialog's views and clicks. The constructor looks up the close icon, remark box and
 * title as required views, so a missing id fails at bind time. It also binds the cancel and enter
 * views with debouncing listeners that forward to onClick. unbind clears every field, detaches
 * both listeners and then refuses to run again.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * Keeps the two clickable views so unbind can remove their listeners.
 */
public class ExDialog_ViewBinding implements Unbinder {
  private ExDialog target;

  private View dialogListingCancelView;
  private View dialogListingEnterView;

  @UiThread
  public ExDialog_ViewBinding(ExDialog target) {
    // Uses the dialog window's decor view as the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExDialog_ViewBinding(final ExDialog target, View source) {
    this.target = target;

    View view;
    target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
    target.dialogDissRemark = Utils.findRequiredViewAsType(source, R.id.dialog_diss_remark, "field 'dialogDissRemark'", EditText.class);
    // One lookup feeds both the field and the click listener, and the description names both in
    // any error.
    view = Utils.findRequiredView(source, R.id.dialog_listing_cancel, "field 'dialogListingCancel' and method 'onClick'");
    target.dialogListingCancel = Utils.castView(view, R.id.dialog_listing_cancel, "field 'dialogListingCancel'", TextView.class);
    dialogListingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_listing_enter, "field 'dialogListingEnter' and method 'onClick'");
    target.dialogListingEnter = Utils.castView(view, R.id.dialog_listing_enter, "field 'dialogListingEnter'", TextView.class);
    dialogListingEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is looked up last, but it only needs to be bound before onCreateView sets its
    // text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExDialog target = this.target;
    // A second unbind call throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogListingClose = null;
    target.dialogDissRemark = null;
    target.dialogListingCancel = null;
    target.dialogListingEnter = null;
    target.title = null;

    // Detaching the listeners releases their references to the dialog, so it can be collected once
    // unbound.
    dialogListingCancelView.setOnClickListener(null);
    dialogListingCancelView = null;
    dialogListingEnterView.setOnClickListener(null);
    dialogListingEnterView = null;
  }
}
