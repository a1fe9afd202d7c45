/*
 * Looks up the views of an AddComeBasicFragment layout by id, stores them in the fragment's
 * fields, and sends clicks on twelve of them to the fragment's single onViewClicked(View) handler.
 * The constructor does all lookups and listener wiring at once from one root view. unbind() undoes
 * this by clearing every fragment field the constructor set and detaching the twelve listeners.
 * The two calls must come in that order, and unbind() may run only once: a second call finds the
 * target already cleared and throws.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * Keeps the fragment it was built for, plus its own reference to each clickable view, so teardown
 * can still reach those views after the fragment's fields have been nulled.
 */
public class AddComeBasicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that the
   * bindings were already cleared.
   */
  private AddComeBasicFragment target;

  /**
   * Kept apart from target.tvCommit because unbind() nulls the fragment fields before it removes
   * listeners; every other *View field below follows the same rule.
   */
  private View tvCommitView;

  private View rgCustomerGenderView;

  private View edtBirthdayView;

  private View tvAddTelView;

  private View edtCardTypeView;

  private View edtCustomerSourceView;

  private View edtCognitiveTypeView;

  private View edtFromTypeView;

  private View tvDeleteTelSpare1View;

  private View tvDeleteTelSpare2View;

  private View ivAddGroupView;

  private View tvClientVisitTimeView;

  @UiThread
  public AddComeBasicFragment_ViewBinding(final AddComeBasicFragment target, View source) {
    this.target = target;

    View view;
    // A view that also takes a click is found first as a plain View and then cast for the field,
    // so the uncast View can be kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores clicks that arrive before the previous debounced click's
    // follow-up post runs on the main thread, so a fast double tap reaches onViewClicked only
    // once. Each anonymous listener captures target, so the view keeps the fragment reachable
    // until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the one shared handler receives which of the twelve
        // views fired.
        target.onViewClicked(v);
      }
    });
    // The customer type group is bound for reading only and gets no listener, unlike the gender
    // group that follows.
    target.rgCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_customer_type, "field 'rgCustomerType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rg_customer_gender, "field 'rgCustomerGender' and method 'onViewClicked'");
    target.rgCustomerGender = Utils.castView(view, R.id.rg_customer_gender, "field 'rgCustomerGender'", RadioGroup.class);
    rgCustomerGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener. Nothing is kept for these in this class, because unbind() only has to null their
    // fragment fields.
    target.rbtnPerson = Utils.findRequiredViewAsType(source, R.id.rbtn_person, "field 'rbtnPerson'", RadioButton.class);
    target.rbtnCompany = Utils.findRequiredViewAsType(source, R.id.rbtn_company, "field 'rbtnCompany'", RadioButton.class);
    target.rbtnMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
    target.rbtnFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
    // The birthday field is an EditText but is wired for clicks. The card type, customer source,
    // cognitive type and from type fields below are wired the same way.
    view = Utils.findRequiredView(source, R.id.edt_birthday, "field 'edtBirthday' and method 'onViewClicked'");
    target.edtBirthday = Utils.castView(view, R.id.edt_birthday, "field 'edtBirthday'", EditText.class);
    edtBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCustomerName = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
    target.edtCustomerTel = Utils.findRequiredViewAsType(source, R.id.edt_customer_tel, "field 'edtCustomerTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tel, "field 'tvAddTel' and method 'onViewClicked'");
    target.tvAddTel = Utils.castView(view, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    tvAddTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_type, "field 'edtCardType' and method 'onViewClicked'");
    target.edtCardType = Utils.castView(view, R.id.edt_card_type, "field 'edtCardType'", EditText.class);
    edtCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCardCode = Utils.findRequiredViewAsType(source, R.id.edt_card_code, "field 'edtCardCode'", EditText.class);
    target.edtPostalAddress = Utils.findRequiredViewAsType(source, R.id.edt_postal_address, "field 'edtPostalAddress'", EditText.class);
    target.edtZipCode = Utils.findRequiredViewAsType(source, R.id.edt_zip_code, "field 'edtZipCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_customer_source, "field 'edtCustomerSource' and method 'onViewClicked'");
    target.edtCustomerSource = Utils.castView(view, R.id.edt_customer_source, "field 'edtCustomerSource'", EditText.class);
    edtCustomerSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_cognitive_type, "field 'edtCognitiveType' and method 'onViewClicked'");
    target.edtCognitiveType = Utils.castView(view, R.id.edt_cognitive_type, "field 'edtCognitiveType'", EditText.class);
    edtCognitiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_from_type, "field 'edtFromType' and method 'onViewClicked'");
    target.edtFromType = Utils.castView(view, R.id.edt_from_type, "field 'edtFromType'", EditText.class);
    edtFromTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The property intent RecyclerView is only bound here; this class sets neither its adapter nor
    // its layout manager.
    target.rvPropertyIntent = Utils.findRequiredViewAsType(source, R.id.rv_property_intent, "field 'rvPropertyIntent'", RecyclerView.class);
    // Each spare phone slot binds three views: a delete control with a listener, its EditText, and
    // the LinearLayout row that holds them. Slot 2 repeats the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_delete_tel_spare1, "field 'tvDeleteTelSpare1' and method 'onViewClicked'");
    target.tvDeleteTelSpare1 = Utils.castView(view, R.id.tv_delete_tel_spare1, "field 'tvDeleteTelSpare1'", TextView.class);
    tvDeleteTelSpare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCustomerTelSpare1 = Utils.findRequiredViewAsType(source, R.id.edt_customer_tel_spare1, "field 'edtCustomerTelSpare1'", EditText.class);
    target.llTelSparer1 = Utils.findRequiredViewAsType(source, R.id.ll_tel_sparer_1, "field 'llTelSparer1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_tel_spare2, "field 'tvDeleteTelSpare2' and method 'onViewClicked'");
    target.tvDeleteTelSpare2 = Utils.castView(view, R.id.tv_delete_tel_spare2, "field 'tvDeleteTelSpare2'", TextView.class);
    tvDeleteTelSpare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCustomerTelSpare2 = Utils.findRequiredViewAsType(source, R.id.edt_customer_tel_spare2, "field 'edtCustomerTelSpare2'", EditText.class);
    target.llTelSparer2 = Utils.findRequiredViewAsType(source, R.id.ll_tel_sparer_2, "field 'llTelSparer2'", LinearLayout.class);
    // Binds the group container and the add-group image; only the image takes clicks.
    target.llGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_group_container, "field 'llGroupContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'ivAddGroup' and method 'onViewClicked'");
    target.ivAddGroup = Utils.castView(view, R.id.iv_add_group, "field 'ivAddGroup'", ImageView.class);
    ivAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The state labels, inputs and rows from here on are bound without listeners, except the visit
    // time label at the end.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.tvStateTel = Utils.findRequiredViewAsType(source, R.id.tv_state_tel, "field 'tvStateTel'", TextView.class);
    target.tvStateSex = Utils.findRequiredViewAsType(source, R.id.tv_state_sex, "field 'tvStateSex'", TextView.class);
    target.tvStateBirth = Utils.findRequiredViewAsType(source, R.id.tv_state_birth, "field 'tvStateBirth'", TextView.class);
    target.tvStateSource = Utils.findRequiredViewAsType(source, R.id.tv_state_source, "field 'tvStateSource'", TextView.class);
    target.tvStateMail = Utils.findRequiredViewAsType(source, R.id.tv_state_mail, "field 'tvStateMail'", TextView.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.llCognitiveType = Utils.findRequiredViewAsType(source, R.id.ll_cognitive_type, "field 'llCognitiveType'", LinearLayout.class);
    target.llSourceType = Utils.findRequiredViewAsType(source, R.id.ll_source_type, "field 'llSourceType'", LinearLayout.class);
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.llIntent = Utils.findRequiredViewAsType(source, R.id.ll_intent, "field 'llIntent'", LinearLayout.class);
    target.tvAddrrres = Utils.findRequiredViewAsType(source, R.id.tv_addrrres, "field 'tvAddrrres'", TextView.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    target.tvClientVisitTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_visit_title, "field 'tvClientVisitTitle'", TextView.class);
    // tvClientVisitTime is the last clickable view, which makes twelve listeners in all, one for
    // each stored View field.
    view = Utils.findRequiredView(source, R.id.tv_client_visit_time, "field 'tvClientVisitTime' and method 'onViewClicked'");
    target.tvClientVisitTime = Utils.castView(view, R.id.tv_client_visit_time, "field 'tvClientVisitTime'", TextView.class);
    tvClientVisitTimeView = view;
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
    AddComeBasicFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind() throws here instead of
    // reaching the already nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after teardown; any later read of
    // these fields gets null.
    target.tvCommit = null;
    target.rgCustomerType = null;
    target.rgCustomerGender = null;
    target.rbtnPerson = null;
    target.rbtnCompany = null;
    target.rbtnMale = null;
    target.rbtnFemale = null;
    target.edtBirthday = null;
    target.edtCustomerName = null;
    target.edtCustomerTel = null;
    target.tvAddTel = null;
    target.edtCardType = null;
    target.edtCardCode = null;
    target.edtPostalAddress = null;
    target.edtZipCode = null;
    target.edtCustomerSource = null;
    target.edtCognitiveType = null;
    target.edtFromType = null;
    target.rvPropertyIntent = null;
    target.tvDeleteTelSpare1 = null;
    target.edtCustomerTelSpare1 = null;
    target.llTelSparer1 = null;
    target.tvDeleteTelSpare2 = null;
    target.edtCustomerTelSpare2 = null;
    target.llTelSparer2 = null;
    target.llGroupContainer = null;
    target.ivAddGroup = null;
    target.llGroup = null;
    target.tvStateName = null;
    target.tvStateTel = null;
    target.tvStateSex = null;
    target.tvStateBirth = null;
    target.tvStateSource = null;
    target.tvStateMail = null;
    target.edtMail = null;
    target.tvTitle = null;
    target.edtComment = null;
    target.llCognitiveType = null;
    target.llSourceType = null;
    target.llMail = null;
    target.llIntent = null;
    target.tvAddrrres = null;
    target.llSource = null;
    target.tvClientVisitTitle = null;
    target.tvClientVisitTime = null;

    // Removing each listener drops the captured target reference held by the view. The stored View
    // fields are used here because target's fields are already null at this point.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rgCustomerGenderView.setOnClickListener(null);
    rgCustomerGenderView = null;
    edtBirthdayView.setOnClickListener(null);
    edtBirthdayView = null;
    tvAddTelView.setOnClickListener(null);
    tvAddTelView = null;
    edtCardTypeView.setOnClickListener(null);
    edtCardTypeView = null;
    edtCustomerSourceView.setOnClickListener(null);
    edtCustomerSourceView = null;
    edtCognitiveTypeView.setOnClickListener(null);
    edtCognitiveTypeView = null;
    edtFromTypeView.setOnClickListener(null);
    edtFromTypeView = null;
    tvDeleteTelSpare1View.setOnClickListener(null);
    tvDeleteTelSpare1View = null;
    tvDeleteTelSpare2View.setOnClickListener(null);
    tvDeleteTelSpare2View = null;
    ivAddGroupView.setOnClickListener(null);
    ivAddGroupView = null;
    tvClientVisitTimeView.setOnClickListener(null);
    tvClientVisitTimeView = null;
  }
}
