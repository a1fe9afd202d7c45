/*
 * Finds the activity's views by id under a root view and attaches the submit listener in the
 * constructor; unbind undoes both and may be called at most once.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for NhCustomerEffectiveActivity: sets its 8 @BindView fields and gives 1
 * view a debounced click listener calling onViewClicked.
 */
public class NhCustomerEffectiveActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null here marks the bindings as already released.
   */
  private NhCustomerEffectiveActivity target;

  /**
   * Kept apart from target.tvCommit so unbind can still remove the listener after that field is
   * cleared.
   */
  private View tvCommitView;

  @UiThread
  public NhCustomerEffectiveActivity_ViewBinding(NhCustomerEffectiveActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so every id must
    // exist under the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NhCustomerEffectiveActivity_ViewBinding(final NhCustomerEffectiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTel = Utils.findRequiredViewAsType(source, R.id.tv_client_tel, "field 'tvClientTel'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvNextAgent = Utils.findRequiredViewAsType(source, R.id.tv_next_agent, "field 'tvNextAgent'", TextView.class);
    target.tvNextAgentTel = Utils.findRequiredViewAsType(source, R.id.tv_next_agent_tel, "field 'tvNextAgentTel'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debounced listener ignores a repeat click that arrives before the last one has been
    // handled, so a quick double tap sends one submit.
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
    NhCustomerEffectiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind call fails at the check above.
    this.target = null;

    target.tvClientName = null;
    target.tvClientTel = null;
    target.tvProjectName = null;
    target.tvVisitTime = null;
    target.tvNextAgent = null;
    target.tvNextAgentTel = null;
    target.edtComment = null;
    target.tvCommit = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
