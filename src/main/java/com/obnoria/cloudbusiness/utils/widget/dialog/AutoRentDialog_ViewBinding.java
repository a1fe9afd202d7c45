/*
 * Binds AutoRentDialog's five annotated view fields and routes clicks on the cancel and enter
 * buttons to its onClick; unbind reverses all of this. Lookups throw when an id is absent or the
 * view has the wrong type. The close image and the title get no listener. The two button views are
 * stored so unbind can clear their listeners.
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

public class AutoRentDialog_ViewBinding implements Unbinder {
    private AutoRentDialog target;

    private View view7f0800ac;
    private View view7f0800ae;

    @UiThread
    public AutoRentDialog_ViewBinding(AutoRentDialog target) {
        // Uses the dialog window's decor view as the root when no view is given; the dialog itself
        // passes its inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoRentDialog_ViewBinding(final AutoRentDialog target, View source) {
        this.target = target;

        View view;
        target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
        target.dialogDissRemark = Utils.findRequiredViewAsType(source, R.id.dialog_diss_remark, "field 'dialogDissRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_listing_cancel, "field 'dialogListingCancel' and method 'onClick'");
        target.dialogListingCancel = Utils.castView(view, R.id.dialog_listing_cancel, "field 'dialogListingCancel'", TextView.class);
        view7f0800ac = view;
        // Debounced, so a click landing before the previous click's posted reset is ignored.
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
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoRentDialog target = this.target;
        // Guards against a second unbind; target is cleared first so that call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogListingClose = null;
        target.dialogDissRemark = null;
        target.dialogListingCancel = null;
        target.dialogListingEnter = null;
        target.title = null;

        // Detaching the listeners releases their captured reference to the dialog.
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
