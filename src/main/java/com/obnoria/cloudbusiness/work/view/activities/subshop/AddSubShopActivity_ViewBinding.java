/*
 * Connects the widgets of the sub-shop form layout to fields of AddSubShopActivity and sends every
 * click on the tappable ones to that activity's single onViewClicked(View) method. The constructor
 * looks up each view by resource id, casts it to the field's type and stores it on the activity.
 * For clickable views it also keeps its own reference, so unbind can later detach the listener.
 * The order the code needs is: construct once after the activity's content view exists, then call
 * unbind exactly once when the views are torn down.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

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
 * Holds the link between one activity instance and its views. The link is live from construction
 * until unbind, and unbind refuses to run twice.
 */
public class AddSubShopActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null while bindings are live. unbind nulls it, and its own null check turns a
     * second unbind into an IllegalStateException rather than a silent no-op.
     */
    private AddSubShopActivity target;

    /**
     * These 26 fields keep each view that received a click listener, so unbind can clear that
     * listener. The activity's fields are nulled first, so these private copies are the only way
     * left to reach those views. The names are used as they stand.
     */
    private View view7f080386;
    private View view7f080404;
    private View view7f0802d5;
    private View view7f080447;
    private View view7f080301;
    private View view7f080418;
    private View view7f0803a8;
    private View view7f080303;
    private View view7f0803df;
    private View view7f0804f9;
    private View view7f0804f7;
    private View view7f0804fa;
    private View view7f08050c;
    private View view7f080304;
    private View view7f080505;
    private View view7f080506;
    private View view7f080503;
    private View view7f080504;
    private View view7f0802fc;
    private View view7f080398;
    private View view7f08041c;
    private View view7f080489;
    private View view7f0803ac;
    private View view7f0804df;
    private View view7f08047e;
    private View view7f08043f;

    /**
     * Convenience entry point for binding straight from an activity, searching its whole window.
     */
    @UiThread
    public AddSubShopActivity_ViewBinding(AddSubShopActivity target) {
        // Uses the window's decor view as the search root. The layout must therefore already be
        // set on the activity, or the first required lookup below fails with an
        // IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in one pass, top to bottom. If any id is missing or any view has the wrong class, the
     * library call throws an IllegalStateException at that point, and fields assigned before it
     * stay set. The target parameter is final because every anonymous listener below captures it.
     */
    @UiThread
    public AddSubShopActivity_ViewBinding(final AddSubShopActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It is needed between the lookup, the
        // cast, storing into a view7f field and attaching the listener.
        View view;
        // findRequiredView fails when the id is absent from the source tree. The description
        // string only feeds that error message, naming the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        // castView checks the class and reports a mismatch under the field name, for example if
        // toolbar_back were not an ImageView in the layout.
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        // Keeps the view here too, because unbind nulls target.toolbarBack before it clears
        // listeners.
        view7f080386 = view;
        // Debounced listener, so a fast double tap on the back arrow normally reaches
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to this same method with itself as p0. The activity
                // therefore tells them apart by p0, for example p0.getId() equal to
                // R.id.toolbar_back here.
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or changed, never tapped, use the combined find-and-cast call
        // and keep no private copy, because they have no listener to remove.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The commit button goes through the same shared handler. Anything that must happen on
        // submit lives in the activity's onViewClicked branch for tv_commit, not here.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f080404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // liBottom is looked up as a RelativeLayout, so changing its tag in the layout XML to
        // another container class breaks binding at startup.
        target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
        target.houseTag = Utils.findRequiredViewAsType(source, R.id.house_tag, "field 'houseTag'", TextView.class);
        // The header row and the text inside it (rl_house and tv_house) are both clickable. A tap
        // on either reaches onViewClicked, each with its own view as p0.
        view = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onViewClicked'");
        target.rlHouse = Utils.castView(view, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
        view7f0802d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onViewClicked'");
        target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", DrawableCenterTextView.class);
        view7f080447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
        // The field is named houseExpandLayout, but the expected class here is ScrollView, not
        // ExpandLayout. The layout must keep a ScrollView under house_expandLayout for the cast to
        // pass.
        target.houseExpandLayout = Utils.findRequiredViewAsType(source, R.id.house_expandLayout, "field 'houseExpandLayout'", ScrollView.class);
        target.shopTag = Utils.findRequiredViewAsType(source, R.id.shop_tag, "field 'shopTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_shop, "field 'rvShop' and method 'onViewClicked'");
        target.rvShop = Utils.castView(view, R.id.rv_shop, "field 'rvShop'", RelativeLayout.class);
        view7f080301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cshop and tv_ashop are two separate tap targets in the same section. Each gets its
        // own listener object and its own view7f field.
        view = Utils.findRequiredView(source, R.id.tv_cshop, "field 'tvCshop' and method 'onViewClicked'");
        target.tvCshop = Utils.castView(view, R.id.tv_cshop, "field 'tvCshop'", DrawableCenterTextView.class);
        view7f080418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ashop, "field 'tvAshop' and method 'onViewClicked'");
        target.tvAshop = Utils.castView(view, R.id.tv_ashop, "field 'tvAshop'", DrawableCenterTextView.class);
        view7f0803a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvShop = Utils.findRequiredViewAsType(source, R.id.rcv_shop, "field 'rcvShop'", RecyclerView.class);
        target.shopExpandLayout = Utils.findRequiredViewAsType(source, R.id.shop_expandLayout, "field 'shopExpandLayout'", ScrollView.class);
        target.subTag = Utils.findRequiredViewAsType(source, R.id.sub_tag, "field 'subTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_sub, "field 'rvSub' and method 'onViewClicked'");
        target.rvSub = Utils.castView(view, R.id.rv_sub, "field 'rvSub'", RelativeLayout.class);
        view7f080303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text inputs are bound without listeners. Their contents are read by the activity
        // whenever it chooses.
        target.etSubNo = Utils.findRequiredViewAsType(source, R.id.et_sub_no, "field 'etSubNo'", EditText.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_client_card_type, "field 'tvClientCardType' and method 'onViewClicked'");
        target.tvClientCardType = Utils.castView(view, R.id.tv_client_card_type, "field 'tvClientCardType'", TextView.class);
        view7f0803df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etClientCardNum = Utils.findRequiredViewAsType(source, R.id.et_client_card_num, "field 'etClientCardNum'", EditText.class);
        // Bound like the other plain labels, as a TextView under the same id name.
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.etSubSincerity = Utils.findRequiredViewAsType(source, R.id.et_sub_sincerity, "field 'etSubSincerity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sub_stime, "field 'tvSubStime' and method 'onViewClicked'");
        target.tvSubStime = Utils.castView(view, R.id.tv_sub_stime, "field 'tvSubStime'", TextView.class);
        view7f0804f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field uses the underscore name tv_sub_etime, and the error description matches it.
        // Renaming the activity field means changing both the assignment and the string.
        view = Utils.findRequiredView(source, R.id.tv_sub_etime, "field 'tv_sub_etime' and method 'onViewClicked'");
        target.tv_sub_etime = Utils.castView(view, R.id.tv_sub_etime, "field 'tv_sub_etime'", TextView.class);
        view7f0804f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three time rows in this section (tv_sub_stime, tv_sub_etime, tv_sub_time) and
        // tv_tip_time all share onViewClicked. Each one's action depends only on which view
        // arrives as p0.
        view = Utils.findRequiredView(source, R.id.tv_sub_time, "field 'tvSubTime' and method 'onViewClicked'");
        target.tvSubTime = Utils.castView(view, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
        view7f0804fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tip_time, "field 'tvTipTime' and method 'onViewClicked'");
        target.tvTipTime = Utils.castView(view, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
        view7f08050c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the house, shop and other sections, this one really is cast to the custom
        // ExpandLayout class.
        target.subExpandLayout = Utils.findRequiredViewAsType(source, R.id.sub_expandLayout, "field 'subExpandLayout'", ExpandLayout.class);
        target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
        target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
        view7f080304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_temp, "field 'tvTempTemp' and method 'onViewClicked'");
        target.tvTempTemp = Utils.castView(view, R.id.tv_temp_temp, "field 'tvTempTemp'", TextView.class);
        view7f080505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_type, "field 'tvTempType' and method 'onViewClicked'");
        target.tvTempType = Utils.castView(view, R.id.tv_temp_type, "field 'tvTempType'", TextView.class);
        view7f080506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llTemp, llTemp1 and llTemp2 are plain containers with no listener. Only the text views
        // placed between them (tv_temp_role, tv_temp_role_user) react to taps.
        target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_temp_role, "field 'tvTempRole' and method 'onViewClicked'");
        target.tvTempRole = Utils.castView(view, R.id.tv_temp_role, "field 'tvTempRole'", TextView.class);
        view7f080503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_temp_role_user, "field 'tvTempRoleUser' and method 'onViewClicked'");
        target.tvTempRoleUser = Utils.castView(view, R.id.tv_temp_role_user, "field 'tvTempRoleUser'", TextView.class);
        view7f080504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
        target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
        // tempExpandLayout is a LinearLayout. The four sections' expand containers therefore use
        // three different classes: ScrollView, ExpandLayout and LinearLayout.
        target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
        target.otherTag = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'otherTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
        target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
        view7f0802fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
        target.tvAddOther = Utils.castView(view, R.id.tv_add_other, "field 'tvAddOther'", DrawableCenterTextView.class);
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
        target.otherExpandLayout = Utils.findRequiredViewAsType(source, R.id.other_expandLayout, "field 'otherExpandLayout'", ScrollView.class);
        // rootView is looked up by its own id inside the source tree. It is separate from the
        // decor view used as the search root in the convenience constructor.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ded, "field 'tvDed' and method 'onViewClicked'");
        target.tvDed = Utils.castView(view, R.id.tv_ded, "field 'tvDed'", TextView.class);
        view7f08041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f080489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_auto_rent is one of four DrawableCenterTextView fields; the others are tvHouse,
        // tvCshop and tvAshop. tvAddOther also uses that class.
        view = Utils.findRequiredView(source, R.id.tv_auto_rent, "field 'tvAutoRent' and method 'onViewClicked'");
        target.tvAutoRent = Utils.castView(view, R.id.tv_auto_rent, "field 'tvAutoRent'", DrawableCenterTextView.class);
        view7f0803ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The total and the deposit input are bound without listeners. The activity sets or reads
        // them directly.
        target.tvTotalRent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tvTotalRent'", TextView.class);
        target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime' and method 'onViewClicked'");
        target.tvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        view7f0804df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime' and method 'onViewClicked'");
        target.tvOpenTime = Utils.castView(view, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        view7f08047e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_free_day is display-only, while the neighbouring tv_free_rent below is clickable. The
        // two use the same underscore naming but are bound differently.
        target.tv_free_day = Utils.findRequiredViewAsType(source, R.id.tv_free_day, "field 'tv_free_day'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_free_rent, "field 'tv_free_rent' and method 'onViewClicked'");
        target.tv_free_rent = Utils.castView(view, R.id.tv_free_rent, "field 'tv_free_rent'", TextView.class);
        view7f08043f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the last of the 26 listeners. Each view7f field now holds a view whose
                // listener keeps the activity reachable through the captured target.
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the nulling and listener removal below
     * would be skipped.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so it can still be used to clear the views after the field
        // itself is nulled.
        AddSubShopActivity target = this.target;
        // A second call fails here, before any view7f field is dereferenced. Without this check, a
        // repeat call would dereference the already-nulled target or view7f fields and fail with a
        // NullPointerException instead of this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls the field before the teardown steps. If any later line throws, the binding still
        // counts as cleared.
        this.target = null;

        // Drops all 57 view references held by the activity, so the activity no longer reaches its
        // widgets through these fields after unbind. Code that touches them afterwards gets a
        // NullPointerException.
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
        target.subTag = null;
        target.rvSub = null;
        target.etSubNo = null;
        target.etClientName = null;
        target.tvClientCardType = null;
        target.etClientCardNum = null;
        target.t4 = null;
        target.etSubSincerity = null;
        target.tvSubStime = null;
        target.tv_sub_etime = null;
        target.tvSubTime = null;
        target.tvTipTime = null;
        target.subExpandLayout = null;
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
        target.tvDed = null;
        target.tvPay = null;
        target.tvAutoRent = null;
        target.tvTotalRent = null;
        target.llRent = null;
        target.etDeposit = null;
        target.tvSignTime = null;
        target.tvOpenTime = null;
        target.tv_free_day = null;
        target.tv_free_rent = null;

        // Removing each listener matters because every anonymous listener captured target. A view
        // that outlived the activity would otherwise keep the activity reachable through its click
        // listener.
        view7f080386.setOnClickListener(null);
        // Nulling the private copy lets the view be collected once the window releases it. It also
        // leaves this binding holding no views at all.
        view7f080386 = null;
        view7f080404.setOnClickListener(null);
        view7f080404 = null;
        view7f0802d5.setOnClickListener(null);
        view7f0802d5 = null;
        view7f080447.setOnClickListener(null);
        view7f080447 = null;
        view7f080301.setOnClickListener(null);
        view7f080301 = null;
        view7f080418.setOnClickListener(null);
        view7f080418 = null;
        view7f0803a8.setOnClickListener(null);
        view7f0803a8 = null;
        view7f080303.setOnClickListener(null);
        view7f080303 = null;
        view7f0803df.setOnClickListener(null);
        view7f0803df = null;
        view7f0804f9.setOnClickListener(null);
        view7f0804f9 = null;
        view7f0804f7.setOnClickListener(null);
        view7f0804f7 = null;
        view7f0804fa.setOnClickListener(null);
        view7f0804fa = null;
        view7f08050c.setOnClickListener(null);
        view7f08050c = null;
        view7f080304.setOnClickListener(null);
        view7f080304 = null;
        view7f080505.setOnClickListener(null);
        view7f080505 = null;
        view7f080506.setOnClickListener(null);
        view7f080506 = null;
        view7f080503.setOnClickListener(null);
        view7f080503 = null;
        view7f080504.setOnClickListener(null);
        view7f080504 = null;
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
        view7f08041c.setOnClickListener(null);
        view7f08041c = null;
        view7f080489.setOnClickListener(null);
        view7f080489 = null;
        view7f0803ac.setOnClickListener(null);
        view7f0803ac = null;
        view7f0804df.setOnClickListener(null);
        view7f0804df = null;
        view7f08047e.setOnClickListener(null);
        view7f08047e = null;
        // The last listener cleared; after this the object holds neither the activity nor any
        // view.
        view7f08043f.setOnClickListener(null);
        view7f08043f = null;
    }
}
