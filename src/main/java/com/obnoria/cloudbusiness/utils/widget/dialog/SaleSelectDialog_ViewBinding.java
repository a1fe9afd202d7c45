/*
 * Connects a SaleSelectDialog to the views in its layout. The constructor looks up seven views by
 * id and stores them in the dialog's fields. It routes clicks on five of them to the dialog's
 * onViewClicked, keeping those five here as well so their listeners can be removed later. unbind
 * undoes all of it and may run only once, and construction must happen after the dialog's content
 * view is set.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class SaleSelectDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks bindings that were already cleared.
   */
  private SaleSelectDialog target;

  /**
   * Each View field below holds one clickable view so that unbind can detach its listener.
   */
  private View view2131230884;

  private View view2131230887;

  private View view2131230900;

  private View view2131230888;

  private View view2131230899;

  @UiThread
  public SaleSelectDialog_ViewBinding(SaleSelectDialog target) {
    // Searches from the dialog window's decor view, so the window must exist and already hold the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleSelectDialog_ViewBinding(final SaleSelectDialog target, View source) {
    this.target = target;

    View view;
    // Title and close icon only receive field references; no click listener is attached to them
    // here.
    target.dialogListingTitle = Utils.findRequiredViewAsType(source, R.id.dialog_listing_title, "field 'dialogListingTitle'", TextView.class);
    target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_stime, "field 'dialogStime' and method 'onViewClicked'");
    target.dialogStime = Utils.castView(view, R.id.dialog_stime, "field 'dialogStime'", TextView.class);
    view2131230900 = view;
    // The debouncing listener suppresses rapid repeat clicks. Every handled click from these five
    // views reaches the same onViewClicked, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_etime, "field 'dialogEtime' and method 'onViewClicked'");
    target.dialogEtime = Utils.castView(view, R.id.dialog_etime, "field 'dialogEtime'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_receive_state, "field 'dialogReceive' and method 'onViewClicked'");
    target.dialogReceive = Utils.castView(view, R.id.dialog_receive_state, "field 'dialogReceive'", TextView.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_enter, "field 'dialogEnter' and method 'onViewClicked'");
    target.dialogEnter = Utils.castView(view, R.id.dialog_enter, "field 'dialogEnter'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleSelectDialog target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's fields so they no longer reference views.
    target.dialogListingTitle = null;
    target.dialogListingClose = null;
    target.dialogStime = null;
    target.dialogEtime = null;
    target.dialogReceive = null;
    target.dialogCancel = null;
    target.dialogEnter = null;

    // Detaches each listener before dropping the reference, because every anonymous listener
    // captured target and would keep the dialog reachable from its view.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
