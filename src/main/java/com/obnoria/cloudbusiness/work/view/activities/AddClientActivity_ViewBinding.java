/*
 * Binds the views of a client-entry screen into an AddClientActivity by looking each one up by id
 * under a root view and storing it in the matching activity field. Four of those views also get
 * debounced click listeners that all call the activity's single onViewClicked handler with the
 * clicked view. The constructor does all lookups and wiring up front, and unbind undoes it once by
 * nulling the fields and detaching the listeners.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

import me.grantland.widget.AutofitTextView;

public class AddClientActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private AddClientActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View cardTypeClickView;

  private View birthdayClickView;

  private View postalAddressClickView;

  private View commitClickView;

  @UiThread
  public AddClientActivity_ViewBinding(AddClientActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type, and the quoted string names the field in that failure message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.edtCustomerName = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
    target.tvStateSex = Utils.findRequiredViewAsType(source, R.id.tv_state_sex, "field 'tvStateSex'", TextView.class);
    target.rbtnMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
    target.rbtnFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
    target.rgCustomerGender = Utils.findRequiredViewAsType(source, R.id.rg_customer_gender, "field 'rgCustomerGender'", RadioGroup.class);
    target.tvStateTel = Utils.findRequiredViewAsType(source, R.id.tv_state_tel, "field 'tvStateTel'", AutofitTextView.class);
    target.edtCustomerTel = Utils.findRequiredViewAsType(source, R.id.edt_customer_tel, "field 'edtCustomerTel'", EditText.class);
    // For clickable fields the raw view is found first and then cast, so one instance serves as
    // both the field value and the host of the click listener.
    view = Utils.findRequiredView(source, R.id.edt_card_type, "field 'edtCardType' and method 'onViewClicked'");
    target.edtCardType = Utils.castView(view, R.id.edt_card_type, "field 'edtCardType'", EditText.class);
    cardTypeClickView = view;
    // The debouncing listener drops rapid repeat clicks, and because all four listeners call the
    // same handler, the activity must tell the sources apart from the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCardCode = Utils.findRequiredViewAsType(source, R.id.edt_card_code, "field 'edtCardCode'", EditText.class);
    target.tvStateBirth = Utils.findRequiredViewAsType(source, R.id.tv_state_birth, "field 'tvStateBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_birthday, "field 'edtBirthday' and method 'onViewClicked'");
    // Bound as a TextView, so the view in the layout must be a TextView or a subclass of it.
    target.edtBirthday = Utils.castView(view, R.id.edt_birthday, "field 'edtBirthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddrrres = Utils.findRequiredViewAsType(source, R.id.tv_addrrres, "field 'tvAddrrres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_postal_address, "field 'edtPostalAddress' and method 'onViewClicked'");
    // Bound as a TextView even though the click listener is attached to the same underlying view.
    target.edtPostalAddress = Utils.castView(view, R.id.edt_postal_address, "field 'edtPostalAddress'", TextView.class);
    postalAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The commit view is wired last, after every field the handler may read has been assigned.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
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
    // Copying the target to a local and clearing the field first makes a second unbind call throw
    // instead of running again.
    AddClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to views after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvStateName = null;
    target.edtCustomerName = null;
    target.tvStateSex = null;
    target.rbtnMale = null;
    target.rbtnFemale = null;
    target.rgCustomerGender = null;
    target.tvStateTel = null;
    target.edtCustomerTel = null;
    target.edtCardType = null;
    target.edtCardCode = null;
    target.tvStateBirth = null;
    target.edtBirthday = null;
    target.tvAddrrres = null;
    target.edtPostalAddress = null;
    target.edtComment = null;
    target.tvCommit = null;

    // The anonymous listeners capture the target, so detaching them keeps the views from reaching
    // the activity after unbind.
    cardTypeClickView.setOnClickListener(null);
    cardTypeClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    postalAddressClickView.setOnClickListener(null);
    postalAddressClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
