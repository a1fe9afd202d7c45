/*
 * Wires a PopIdentity to its layout. The constructor stores the image, input and two button views
 * in the dialog's fields. Clicks on the image and both buttons go to the dialog's onViewClicked,
 * and those three views are kept here so unbind can remove their listeners. The input field gets
 * no listener. unbind clears the dialog's fields and the listeners and can run only once.
 */
package com.obnoria.cloudbusiness.utils.widget.pop;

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

public class PopIdentity_ViewBinding implements Unbinder {
  private PopIdentity target;

  /**
   * Holds the clickable image view so unbind can remove its listener; the two fields below do the
   * same for the cancel and enter buttons.
   */
  private View view2131231136;

  private View view2131231342;

  private View view2131231343;

  @UiThread
  public PopIdentity_ViewBinding(PopIdentity target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopIdentity_ViewBinding(final PopIdentity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is missing, or in castView when the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view2131231136 = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input field is only looked up; its text is read by the dialog when enter is clicked.
    target.edtAuth = Utils.findRequiredViewAsType(source, R.id.edt_auth, "field 'edtAuth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onViewClicked'");
    target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", TextView.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_enter, "field 'popEnter' and method 'onViewClicked'");
    target.popEnter = Utils.castView(view, R.id.pop_enter, "field 'popEnter'", TextView.class);
    view2131231343 = view;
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
    PopIdentity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.edtAuth = null;
    target.popCancel = null;
    target.popEnter = null;

    // Removing the listeners drops their captured reference to the dialog.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
