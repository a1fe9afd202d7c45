/*
 * Binds the detail activity's views to its fields, wires two click handlers to the activity's
 * onClick, and undoes both on request. The one-argument constructor finds views under the activity
 * window's decor view and passes it to the two-argument constructor. That constructor fills each
 * field with a required, typed lookup and keeps the two clickable views in fields of its own.
 * unbind() nulls the activity's fields and detaches both listeners, and may run only once: a
 * second call throws IllegalStateException.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;

public class NHRvalidDetailActivity_ViewBinding implements Unbinder {


    /**
     * Holds the bound activity until unbind, and doubles as the "not yet cleared" flag that unbind
     * checks.
     */
    private NHRvalidDetailActivity target;
    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewConfirmNeedInfo;
    private View viewSignInfo;

    @UiThread
    public NHRvalidDetailActivity_ViewBinding(NHRvalidDetailActivity target) {
        // The decor view is the window's root, so every id in the content layout lies below it;
        // the layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NHRvalidDetailActivity_ViewBinding(final NHRvalidDetailActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views, each used for its findRequiredView,
        // castView and setOnClickListener steps before the next lookup replaces it.
        View view;
        // Each lookup fails with an error naming the quoted field if the id is absent from the
        // layout or the view is not of the given class.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvRecomNo = Utils.findRequiredViewAsType(source, R.id.tv_recom_no, "field 'tvRecomNo'", TextView.class);
        target.tvRecomTime = Utils.findRequiredViewAsType(source, R.id.tv_recom_time, "field 'tvRecomTime'", TextView.class);
        target.tvRecomType = Utils.findRequiredViewAsType(source, R.id.tv_recom_type, "field 'tvRecomType'", TextView.class);
        target.tvRecomName = Utils.findRequiredViewAsType(source, R.id.tv_recom_name, "field 'tvRecomName'", TextView.class);
        target.tvRecomTel = Utils.findRequiredViewAsType(source, R.id.tv_recom_tel, "field 'tvRecomTel'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.tvClientSex = Utils.findRequiredViewAsType(source, R.id.tv_client_sex, "field 'tvClientSex'", TextView.class);
        target.tvClientTel = Utils.findRequiredViewAsType(source, R.id.tv_client_tel, "field 'tvClientTel'", TextView.class);
        target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.disableType = Utils.findRequiredViewAsType(source, R.id.disable_type, "field 'disableType'", TextView.class);
        target.disableTime = Utils.findRequiredViewAsType(source, R.id.disable_time, "field 'disableTime'", TextView.class);
        target.disableDesc = Utils.findRequiredViewAsType(source, R.id.disable_desc, "field 'disableDesc'", TextView.class);
        target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
        target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
        target.tvCheckTel = Utils.findRequiredViewAsType(source, R.id.tv_check_tel, "field 'tvCheckTel'", TextView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.tvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tvConfirmName'", TextView.class);
        // The untyped view is fetched first because the listener attaches to it; the description
        // names both the field and the method so a missing view is reported for both.
        view = Utils.findRequiredView(source, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo' and method 'onClick'");
        target.tvConfirmNeedInfo = Utils.castView(view, R.id.tv_confirm_need_info, "field 'tvConfirmNeedInfo'", TextView.class);
        viewConfirmNeedInfo = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same target.onClick(View), so the activity must
                // tell them apart by the view it is given, for example by its id.
                target.onClick(v);
            }
        });
        target.tvConfirmTel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel, "field 'tvConfirmTel'", TextView.class);
        target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
        target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
        target.tvConfirmConsultant = Utils.findRequiredViewAsType(source, R.id.tv_confirm_consultant, "field 'tvConfirmConsultant'", TextView.class);
        target.tvConfirmEnterName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_enter_name, "field 'tvConfirmEnterName'", TextView.class);
        target.tvConfirmTel1 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tel1, "field 'tvConfirmTel1'", TextView.class);
        target.llNotSign = Utils.findRequiredViewAsType(source, R.id.ll_not_sign, "field 'llNotSign'", LinearLayout.class);
        target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
        // Same pattern as the need-info view: untyped lookup, typed cast into the field, view kept
        // for unbind, debounced listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_sign_info, "field 'tvSignInfo' and method 'onClick'");
        target.tvSignInfo = Utils.castView(view, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
        viewSignInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlIsSign = Utils.findRequiredViewAsType(source, R.id.rl_is_sign, "field 'rlIsSign'", RelativeLayout.class);
        target.underline = Utils.findRequiredViewAsType(source, R.id.underline, "field 'underline'", UnderLineLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before anything else makes any later call fail
        // the check just below.
        NHRvalidDetailActivity target = this.target;
        // A second unbind, or an unbind after a failed clear, throws here instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no reference to the
        // old view hierarchy.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvRecomNo = null;
        target.tvRecomTime = null;
        target.tvRecomType = null;
        target.tvRecomName = null;
        target.tvRecomTel = null;
        target.tvProjectName = null;
        target.tvProjectAddress = null;
        target.tvClientName = null;
        target.tvClientSex = null;
        target.tvClientTel = null;
        target.tvConsultantName = null;
        target.tvRemark = null;
        target.disableType = null;
        target.disableTime = null;
        target.disableDesc = null;
        target.llDis = null;
        target.tvCheckName = null;
        target.tvCheckTel = null;
        target.tvCheckTime = null;
        target.tvCheckResult = null;
        target.llCheck = null;
        target.tvConfirmName = null;
        target.tvConfirmNeedInfo = null;
        target.tvConfirmTel = null;
        target.tvConfirmNum = null;
        target.tvConfirmTime = null;
        target.tvConfirmConsultant = null;
        target.tvConfirmEnterName = null;
        target.tvConfirmTel1 = null;
        target.llNotSign = null;
        target.tvSignResult = null;
        target.tvSignInfo = null;
        target.rlIsSign = null;
        target.underline = null;

        // These two fields are always set by the constructor, so no null check is needed before
        // detaching the listeners.
        viewConfirmNeedInfo.setOnClickListener(null);
        viewConfirmNeedInfo = null;
        viewSignInfo.setOnClickListener(null);
        viewSignInfo = null;

    }
}
