/*
 * Wires IncomingCallActivity's seven fields on construction and undoes that in unbind. Both
 * tappable views share one onViewClicked, which tells them apart by the clicked view's id, and
 * each is also kept in its own field so unbind can detach its listener.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding for IncomingCallActivity: sets its 7 @BindView fields and gives 2 views a
 * debounced click listener calling onViewClicked.
 */
public class IncomingCallActivity_ViewBinding implements Unbinder {
  private IncomingCallActivity target;

  /**
   * tvRefuseView and tvAnswerView keep the views apart from target's fields, which unbind nulls
   * first.
   */
  private View tvRefuseView;

  private View tvAnswerView;

  @UiThread
  public IncomingCallActivity_ViewBinding(IncomingCallActivity target) {
    // Searches from the window's decor view, so all bound ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingCallActivity_ViewBinding(final IncomingCallActivity target, View source) {
    this.target = target;

    View view;
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked switches on its id; the debouncing
        // base ignores a repeat tap before clicks are re-enabled.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingCallActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCall = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTip = null;
    target.tvRefuse = null;
    target.tvAnswer = null;
    target.webView = null;

    // Both listeners are removed so the views no longer reach the activity.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
