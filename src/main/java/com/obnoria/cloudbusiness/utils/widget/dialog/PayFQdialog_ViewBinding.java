/*
 * Binds PayFQdialog's views: it looks up each @BindView id in a source view, casts it into the
 * matching field, and routes clicks on the four @OnClick ids to target.onClick.
 * ButterKnife.bind(this, view) in onCreateView creates it with the inflated layout as the source.
 * unbind reverses this by nulling the fields and removing the click listeners, and it may run only
 * once.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class PayFQdialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here marks the bindings as already released.
     */
    private PayFQdialog target;

    /**
     * These four are kept only so unbind can remove the click listeners set on them.
     */
    private View viewPayTime;
    private View viewTipTime;
    private View viewCancel;
    private View viewEnter;

    @UiThread
    public PayFQdialog_ViewBinding(PayFQdialog target) {
        // Uses the dialog window's decor view as the source, so the layout must already be in the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFQdialog_ViewBinding(PayFQdialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or has another type. A layout change therefore fails here rather than later with
        // a null field.
        target.dialogListingTitle = Utils.findRequiredViewAsType(source, R.id.dialog_listing_title, "field 'dialogListingTitle'", TextView.class);
        target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
        target.dialogMoney = Utils.findRequiredViewAsType(source, R.id.dialog_money, "field 'dialogMoney'", EditText.class);
        View view;
        // Each clickable view is looked up once, cast into its field and given a listener.
        // DebouncingOnClickListener drops further clicks until the main thread has run its reset,
        // so a quick double tap reaches onClick once.
        view = Utils.findRequiredView(source, R.id.dialog_pay_time, "field 'dialogPayTime' and method 'onClick'");
        target.dialogPayTime = Utils.castView(view, R.id.dialog_pay_time, "field 'dialogPayTime'", TextView.class);
        viewPayTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tip_time, "field 'dialogTipTime' and method 'onClick'");
        target.dialogTipTime = Utils.castView(view, R.id.dialog_tip_time, "field 'dialogTipTime'", TextView.class);
        viewTipTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onClick'");
        target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_enter, "field 'dialogEnter' and method 'onClick'");
        target.dialogEnter = Utils.castView(view, R.id.dialog_enter, "field 'dialogEnter'", TextView.class);
        viewEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rdYes = Utils.findRequiredViewAsType(source, R.id.rd_yes, "field 'rdYes'", RadioButton.class);
        target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", RadioButton.class);
        target.rgEnd = Utils.findRequiredViewAsType(source, R.id.rg_end, "field 'rgEnd'", RadioGroup.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayFQdialog target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the dialog drop its references to the views.
        target.dialogListingTitle = null;
        target.dialogListingClose = null;
        target.dialogMoney = null;
        target.dialogPayTime = null;
        target.dialogTipTime = null;
        target.dialogCancel = null;
        target.dialogEnter = null;
        target.rdYes = null;
        target.rdNo = null;
        target.rgEnd = null;
        target.tvMoney = null;

        // Removing the listeners drops the references the views hold to the dialog.
        viewPayTime.setOnClickListener(null);
        viewPayTime = null;
        viewTipTime.setOnClickListener(null);
        viewTipTime = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewEnter.setOnClickListener(null);
        viewEnter = null;
    }
}
