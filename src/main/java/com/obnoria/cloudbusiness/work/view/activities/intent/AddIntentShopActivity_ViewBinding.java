/*
 * Connects the views of an AddIntentShopActivity layout to the activity's fields and routes clicks
 * on eighteen of those views to the activity's onViewClicked(View). A constructor looks up each
 * view id under a root view, casts it to the field's declared type and stores it on the activity;
 * for clickable views it also keeps its own reference and attaches a debouncing click listener.
 * unbind() reverses this by nulling every activity field and detaching every listener. Binding
 * happens once, at construction, and unbind may run only once after that.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

/**
 * Holds the bound activity plus a separate handle for each view that received a click listener, so
 * that unbind can still detach those listeners after it has already cleared the activity's own
 * fields.
 */
public class AddIntentShopActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private AddIntentShopActivity target;

    /**
     * Each of these eighteen handles refers to the same View object stored in the matching
     * activity field. It is typed as plain View because unbind only needs setOnClickListener,
     * which every View has.
     */
    private View toolbarBackView;
    private View tvCommitView;
    private View rlHouseView;
    private View tvHouseView;
    private View rvShopView;
    private View tvCshopView;
    private View tvAshopView;
    private View rvIntentView;
    private View tvIntentStimeView;
    private View tvSubTimeView;
    private View rvTempView;
    private View tvTempTempView;
    private View tvTempTypeView;
    private View tvTempRoleView;
    private View tvTempRoleUserView;
    private View rvOtherView;
    private View tvAddOtherView;
    private View tvIntentEtimeView;

    /**
     * Searches the whole window by using the decor view as the root, so the activity's content
     * view must already be set when this runs. Otherwise the required lookups find nothing and
     * throw.
     */
    @UiThread
    public AddIntentShopActivity_ViewBinding(AddIntentShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in the order the fields appear, one view id at a time. A missing id or a view of the
     * wrong type makes the matching Utils call throw IllegalStateException, and that stops the
     * remaining bindings. The quoted description string only shapes that error message.
     */
    @UiThread
    public AddIntentShopActivity_ViewBinding(final AddIntentShopActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view: it is found once as a plain View, cast into
        // the activity field, saved in this binding's handle and then given its listener.
        View view;
        // Found untyped first because the same instance needs both a typed field and a listener;
        // castView then checks its type against ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // The anonymous listener captures the final target, so every clickable view holds a
        // reference to the activity until unbind removes the listener. Rapid repeat clicks are
        // debounced before doClick forwards the view to onViewClicked, which must tell the sources
        // apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler go straight through findRequiredViewAsType, which combines
        // the lookup and the type check and keeps no extra handle.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
        target.houseTag = Utils.findRequiredViewAsType(source, R.id.house_tag, "field 'houseTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onViewClicked'");
        target.rlHouse = Utils.castView(view, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
        rlHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onViewClicked'");
        target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", DrawableCenterTextView.class);
        tvHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
        // The class passed here must match the widget the layout declares under this id. The shop
        // and other sections also bind their expand layouts as ScrollView, while the intent
        // section uses ExpandLayout.
        target.houseExpandLayout = Utils.findRequiredViewAsType(source, R.id.house_expandLayout, "field 'houseExpandLayout'", ScrollView.class);
        target.shopTag = Utils.findRequiredViewAsType(source, R.id.shop_tag, "field 'shopTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_shop, "field 'rvShop' and method 'onViewClicked'");
        target.rvShop = Utils.castView(view, R.id.rv_shop, "field 'rvShop'", RelativeLayout.class);
        rvShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cshop, "field 'tvCshop' and method 'onViewClicked'");
        target.tvCshop = Utils.castView(view, R.id.tv_cshop, "field 'tvCshop'", DrawableCenterTextView.class);
        tvCshopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ashop, "field 'tvAshop' and method 'onViewClicked'");
        target.tvAshop = Utils.castView(view, R.id.tv_ashop, "field 'tvAshop'", DrawableCenterTextView.class);
        tvAshopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvShop = Utils.findRequiredViewAsType(source, R.id.rcv_shop, "field 'rcvShop'", RecyclerView.class);
        target.shopExpandLayout = Utils.findRequiredViewAsType(source, R.id.shop_expandLayout, "field 'shopExpandLayout'", ScrollView.class);
        target.intentTag = Utils.findRequiredViewAsType(source, R.id.intent_tag, "field 'intentTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_intent, "field 'rvIntent' and method 'onViewClicked'");
        target.rvIntent = Utils.castView(view, R.id.rv_intent, "field 'rvIntent'", RelativeLayout.class);
        rvIntentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etIntentNo = Utils.findRequiredViewAsType(source, R.id.et_intent_no, "field 'etIntentNo'", EditText.class);
        // t4 is bound like any other required TextView; nothing else in this binding refers to it.
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.etSincerity = Utils.findRequiredViewAsType(source, R.id.et_sincerity, "field 'etSincerity'", EditText.class);
        // The start-time, submit-time and end-time text views are clickable, so the activity can
        // react to taps on them through its shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_intent_stime, "field 'tvIntentStime' and method 'onViewClicked'");
        target.tvIntentStime = Utils.castView(view, R.id.tv_intent_stime, "field 'tvIntentStime'", TextView.class);
        tvIntentStimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_time, "field 'tvSubTime' and method 'onViewClicked'");
        target.tvSubTime = Utils.castView(view, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
        tvSubTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only this section's expand layout is cast to the custom ExpandLayout type, so a layout
        // change for this id must keep that class or a subclass of it.
        target.intentExpandLayout = Utils.findRequiredViewAsType(source, R.id.intent_expandLayout, "field 'intentExpandLayout'", ExpandLayout.class);
        target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
        target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
        rvTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_temp, "field 'tvTempTemp' and method 'onViewClicked'");
        target.tvTempTemp = Utils.castView(view, R.id.tv_temp_temp, "field 'tvTempTemp'", TextView.class);
        tvTempTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_type, "field 'tvTempType' and method 'onViewClicked'");
        target.tvTempType = Utils.castView(view, R.id.tv_temp_type, "field 'tvTempType'", TextView.class);
        tvTempTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTemp, llTemp1 and llTemp2 are bound only as containers. The role and role-user text
        // views between them carry the click handlers.
        target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_temp_role, "field 'tvTempRole' and method 'onViewClicked'");
        target.tvTempRole = Utils.castView(view, R.id.tv_temp_role, "field 'tvTempRole'", TextView.class);
        tvTempRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_temp_role_user, "field 'tvTempRoleUser' and method 'onViewClicked'");
        target.tvTempRoleUser = Utils.castView(view, R.id.tv_temp_role_user, "field 'tvTempRoleUser'", TextView.class);
        tvTempRoleUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
        // llEnable and tempExpandLayout are both plain LinearLayout fields with no listener, so
        // unbind only nulls them.
        target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
        target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
        target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
        target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
        rvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
        target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
        tvAddOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
        target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ScrollView.class);
        // rootView is bound here for the activity's use. It is separate from the decor view that
        // the one-argument constructor uses as the search root.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        // The end-time view is bound last, after rootView, but it is wired the same way as the
        // start-time view, and unbind clears it last as well.
        view = Utils.findRequiredView(source, R.id.tv_intent_etime, "field 'tvIntentEtime' and method 'onViewClicked'");
        target.tvIntentEtime = Utils.castView(view, R.id.tv_intent_etime, "field 'tvIntentEtime'", TextView.class);
        tvIntentEtimeView = view;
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
        AddIntentShopActivity target = this.target;
        // A second call finds target already null and fails fast instead of dereferencing the
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later unbind call is rejected, even if one
        // of the steps below throws.
        this.target = null;

        // Every field that the constructor assigned is nulled, so that code still holding the
        // activity can no longer reach the views through it.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvCommit = null;
        target.liBottom = null;
        target.houseTag = null;
        target.rlHouse = null;
        target.tvHouse = null;
        target.rcvHouse = null;
        target.houseExpandLayout = null;
        target.shopTag = null;
        target.rvShop = null;
        target.tvCshop = null;
        target.tvAshop = null;
        target.rcvShop = null;
        target.shopExpandLayout = null;
        target.intentTag = null;
        target.rvIntent = null;
        target.etIntentNo = null;
        target.t4 = null;
        target.etSincerity = null;
        target.tvIntentStime = null;
        target.tvSubTime = null;
        target.intentExpandLayout = null;
        target.tempTag = null;
        target.rvTemp = null;
        target.tvTempTemp = null;
        target.tvTempType = null;
        target.llTemp = null;
        target.tvTempRole = null;
        target.llTemp1 = null;
        target.tvTempRoleUser = null;
        target.llTemp2 = null;
        target.llEnable = null;
        target.tempExpandLayout = null;
        target.otherTag = null;
        target.rvOther = null;
        target.tvAddOther = null;
        target.rcvOther = null;
        target.otherExpandLayout = null;
        target.rootView = null;
        target.tvIntentEtime = null;

        // Listeners are detached through this binding's own handles, because the activity's fields
        // were nulled above. Removing each listener drops the view's reference to the captured
        // activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        rlHouseView.setOnClickListener(null);
        rlHouseView = null;
        tvHouseView.setOnClickListener(null);
        tvHouseView = null;
        rvShopView.setOnClickListener(null);
        rvShopView = null;
        tvCshopView.setOnClickListener(null);
        tvCshopView = null;
        tvAshopView.setOnClickListener(null);
        tvAshopView = null;
        rvIntentView.setOnClickListener(null);
        rvIntentView = null;
        tvIntentStimeView.setOnClickListener(null);
        tvIntentStimeView = null;
        tvSubTimeView.setOnClickListener(null);
        tvSubTimeView = null;
        rvTempView.setOnClickListener(null);
        rvTempView = null;
        tvTempTempView.setOnClickListener(null);
        tvTempTempView = null;
        tvTempTypeView.setOnClickListener(null);
        tvTempTypeView = null;
        tvTempRoleView.setOnClickListener(null);
        tvTempRoleView = null;
        tvTempRoleUserView.setOnClickListener(null);
        tvTempRoleUserView = null;
        rvOtherView.setOnClickListener(null);
        rvOtherView = null;
        tvAddOtherView.setOnClickListener(null);
        tvAddOtherView = null;
        // The handle is nulled after its listener is cleared, so this binding keeps no reference
        // to any view once unbind returns.
        tvIntentEtimeView.setOnClickListener(null);
        tvIntentEtimeView = null;
    }
}
