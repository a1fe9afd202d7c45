/*
 * Binds the form fields of an AddContactActivity from its layout and routes clicks on the post
 * field and the submit button to its OnClick method. The two clickable views are kept in private
 * fields so that unbind can remove their listeners after nulling the activity's fields. unbind
 * works once per binding; a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View tvPostView;

  private View tvSubmitView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Looks up views across the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.etClient = Utils.findRequiredViewAsType(source, R.id.et_client, "field 'etClient'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    // Looked up as a plain View first because the same view is cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'OnClick'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    tvPostView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap on submit does not return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields are only found and cast; a missing id or a wrong view type throws, naming the
    // field.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.etTel1 = Utils.findRequiredViewAsType(source, R.id.et_tel1, "field 'etTel1'", EditText.class);
    target.etTel2 = Utils.findRequiredViewAsType(source, R.id.et_tel2, "field 'etTel2'", EditText.class);
    target.etTel3 = Utils.findRequiredViewAsType(source, R.id.et_tel3, "field 'etTel3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'OnClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // target becomes null on the first call, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClient = null;
    target.rg_sex = null;
    target.tv_post = null;
    target.et_comment = null;
    target.etTel1 = null;
    target.etTel2 = null;
    target.etTel3 = null;
    target.tv_submit = null;

    // Each listener captures the activity; detaching them lets the views release it.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
