/*
 * Connects AgentDissReconmmendDialog's annotated fields and its onClick handler to the views in a
 * layout, and undoes that link on unbind. The dialog's ButterKnife.bind(this, inflate) reaches the
 * two-argument constructor with the inflated layout as source. That constructor looks up each view
 * by id and casts it to the field's type. For the four clickable views it installs a debounced
 * listener that forwards to target.onClick. Those four views are kept in fields so unbind can
 * detach their listeners.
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

public class AgentDissReconmmendDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the binding as spent.
     */
    private AgentDissReconmmendDialog target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View view7f0800b5;
    private View view7f0800a6;
    private View view7f0800ac;
    private View view7f0800ae;

    @UiThread
    public AgentDissReconmmendDialog_ViewBinding(AgentDissReconmmendDialog target) {
        // Uses the dialog window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentDissReconmmendDialog_ViewBinding(final AgentDissReconmmendDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.dialogListingTitle = Utils.findRequiredViewAsType(source, R.id.dialog_listing_title, "field 'dialogListingTitle'", TextView.class);
        target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
        // Lookup and the type check are split here so the same view can also be given a listener.
        view = Utils.findRequiredView(source, R.id.dialog_time, "field 'dialogTime' and method 'onClick'");
        target.dialogTime = Utils.castView(view, R.id.dialog_time, "field 'dialogTime'", TextView.class);
        view7f0800b5 = view;
        // Debouncing drops a repeat click that arrives before the previous click's posted reset,
        // so a fast double tap on enter submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_diss_type, "field 'dialogDissType' and method 'onClick'");
        target.dialogDissType = Utils.castView(view, R.id.dialog_diss_type, "field 'dialogDissType'", TextView.class);
        view7f0800a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dialogDissRemark = Utils.findRequiredViewAsType(source, R.id.dialog_diss_remark, "field 'dialogDissRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_listing_cancel, "field 'dialogListingCancel' and method 'onClick'");
        target.dialogListingCancel = Utils.castView(view, R.id.dialog_listing_cancel, "field 'dialogListingCancel'", TextView.class);
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_listing_enter, "field 'dialogListingEnter' and method 'onClick'");
        target.dialogListingEnter = Utils.castView(view, R.id.dialog_listing_enter, "field 'dialogListingEnter'", TextView.class);
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentDissReconmmendDialog target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the dialog's view fields so they stop referring to the views.
        target.dialogListingTitle = null;
        target.dialogListingClose = null;
        target.dialogTime = null;
        target.dialogDissType = null;
        target.dialogDissRemark = null;
        target.dialogListingCancel = null;
        target.dialogListingEnter = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog.
        view7f0800b5.setOnClickListener(null);
        view7f0800b5 = null;
        view7f0800a6.setOnClickListener(null);
        view7f0800a6 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
