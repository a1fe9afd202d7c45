/*
 * Connects the views of UpdateClientActivity's layout to the activity's fields, sends clicks on
 * four of them to the activity's onViewClicked, and undoes all of this on unbind. The constructor
 * looks up each id in the source view and fails if a required view is missing or has the wrong
 * type. It also keeps its own reference to each clickable view. unbind may run only once: it nulls
 * the activity's fields and removes the four listeners through those kept references.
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

public class UpdateClientActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private UpdateClientActivity target;
    /**
     * These four hold the clickable views so unbind can still remove their listeners after it has
     * set the activity's own fields to null.
     */
    private View edtCardTypeView;
    private View edtBirthdayView;
    private View edtPostalAddressView;
    private View tvCommitView;

    @UiThread
    public UpdateClientActivity_ViewBinding(UpdateClientActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateClientActivity_ViewBinding(final UpdateClientActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field description, if the id is absent from source
        // or the view is not of the given class.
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
        // A clickable view is fetched once, cast for its field, and given a listener. The
        // description names both the field and the handler, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.edt_card_type, "field 'edtCardType' and method 'onViewClicked'");
        target.edtCardType = Utils.castView(view, R.id.edt_card_type, "field 'edtCardType'", EditText.class);
        edtCardTypeView = view;
        // The debouncing listener ignores further clicks on any debouncing listener until the main
        // thread has run its queued re-enable step, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, so onViewClicked has to tell
                // them apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.edtCardCode = Utils.findRequiredViewAsType(source, R.id.edt_card_code, "field 'edtCardCode'", EditText.class);
        target.tvStateBirth = Utils.findRequiredViewAsType(source, R.id.tv_state_birth, "field 'tvStateBirth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_birthday, "field 'edtBirthday' and method 'onViewClicked'");
        target.edtBirthday = Utils.castView(view, R.id.edt_birthday, "field 'edtBirthday'", TextView.class);
        edtBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddrrres = Utils.findRequiredViewAsType(source, R.id.tv_addrrres, "field 'tvAddrrres'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_postal_address, "field 'edtPostalAddress' and method 'onViewClicked'");
        target.edtPostalAddress = Utils.castView(view, R.id.edt_postal_address, "field 'edtPostalAddress'", TextView.class);
        edtPostalAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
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
        UpdateClientActivity target = this.target;
        // A second call fails here instead of going on to clear fields and listeners that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the guard above trips on any later call.
        this.target = null;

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

        // Each listener captures the activity. Removing the listeners stops the views from keeping
        // the activity reachable after unbinding.
        edtCardTypeView.setOnClickListener(null);
        edtCardTypeView = null;
        edtBirthdayView.setOnClickListener(null);
        edtBirthdayView = null;
        edtPostalAddressView.setOnClickListener(null);
        edtPostalAddressView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
