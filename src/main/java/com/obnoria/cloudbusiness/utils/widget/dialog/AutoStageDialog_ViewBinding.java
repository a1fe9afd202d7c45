/*
 * Connects AutoStageDialog's five view fields and its onViewClicked handler to a layout, and
 * undoes the link on unbind. Each lookup throws if the id is missing or the type differs. Only the
 * cancel and enter buttons get debounced listeners, and those two views are kept for unbind. t4
 * and tvStage are bound as plain text fields.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class AutoStageDialog_ViewBinding implements Unbinder {
    private AutoStageDialog target;

    private View view7f0800ac;
    private View view7f0800ae;

    @UiThread
    public AutoStageDialog_ViewBinding(AutoStageDialog target) {
        // Decor-view root for callers that pass only the dialog; ButterKnife.bind in onCreateView
        // uses the inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoStageDialog_ViewBinding(final AutoStageDialog target, View source) {
        this.target = target;

        View view;
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_listing_cancel, "field 'dialogListingCancel' and method 'onViewClicked'");
        target.dialogListingCancel = Utils.castView(view, R.id.dialog_listing_cancel, "field 'dialogListingCancel'", TextView.class);
        view7f0800ac = view;
        // Debounced listener forwarding to onViewClicked, so rapid repeat taps on a button run the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_listing_enter, "field 'dialogListingEnter' and method 'onViewClicked'");
        target.dialogListingEnter = Utils.castView(view, R.id.dialog_listing_enter, "field 'dialogListingEnter'", TextView.class);
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoStageDialog target = this.target;
        // Fails on a second call, since the first call nulled target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.t4 = null;
        target.etSincerity = null;
        target.dialogListingCancel = null;
        target.dialogListingEnter = null;
        target.tvStage = null;

        // Listeners are removed before the views are forgotten, so the views stop referring to the
        // dialog.
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
