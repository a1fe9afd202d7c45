/*
 * Binds the views of IntentShopDetailActivity's layout to the activity's fields and routes clicks
 * on five of them to its onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. It also keeps its own
 * reference to every view that got a listener, so unbind can detach it later. The activity holds
 * this Unbinder and calls unbind once, after which its view fields are null.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class IntentShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IntentShopDetailActivity target;

  /**
   * Holds the toolbar back view so unbind can remove its listener; the other four View fields
   * below do the same for the other clickable views, in the order the constructor binds them.
   */
  private View view7f080386;

  private View view7f080387;

  private View view7f080199;

  private View view7f08039e;

  private View view7f08046d;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the first required lookup fails.
   */
  @UiThread
  public IntentShopDetailActivity_ViewBinding(IntentShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each required lookup throws when the id is absent under
   * source, and castView throws when the view has another class. The message names the field, so a
   * layout change that drops or retypes a view fails here at bind time rather than later as a null
   * field.
   */
  @UiThread
  public IntentShopDetailActivity_ViewBinding(final IntentShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, lookup and cast are split so one View instance can be assigned to the
    // field and also kept in view7f080386 for listener removal; the description string names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080386 = view;
    // DebouncingOnClickListener drops a click that arrives before the listener is re-enabled on
    // the main thread, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must clear it from the view;
        // all five listeners call the same method, so the activity can tell them apart only by the
        // View passed as v.
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    view7f080387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener need only findRequiredViewAsType, which does the lookup and cast in
    // one call and fails the same way.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvSincerity = Utils.findRequiredViewAsType(source, R.id.tv_sincerity, "field 'tvSincerity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.rcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'rcvHouse'", RecyclerView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
    target.tvRoomRent = Utils.findRequiredViewAsType(source, R.id.tv_room_rent, "field 'tvRoomRent'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopClient = Utils.findRequiredViewAsType(source, R.id.tv_shop_client, "field 'tvShopClient'", TextView.class);
    target.tvShopFrom = Utils.findRequiredViewAsType(source, R.id.tv_shop_from, "field 'tvShopFrom'", TextView.class);
    target.tvShopArea = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'tvShopArea'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopShip = Utils.findRequiredViewAsType(source, R.id.tv_shop_ship, "field 'tvShopShip'", TextView.class);
    target.tvShopFormat = Utils.findRequiredViewAsType(source, R.id.tv_shop_format, "field 'tvShopFormat'", TextView.class);
    target.tvIntentCode = Utils.findRequiredViewAsType(source, R.id.tv_intent_code, "field 'tvIntentCode'", TextView.class);
    target.tvAdvicer = Utils.findRequiredViewAsType(source, R.id.tv_advicer, "field 'tvAdvicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advicer_more, "field 'tvAdvicerMore' and method 'onViewClicked'");
    target.tvAdvicerMore = Utils.castView(view, R.id.tv_advicer_more, "field 'tvAdvicerMore'", TextView.class);
    view7f08039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntentTime = Utils.findRequiredViewAsType(source, R.id.tv_intent_time, "field 'tvIntentTime'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f08046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.tvShopSource = Utils.findRequiredViewAsType(source, R.id.tv_shop_source, "field 'tvShopSource'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvSinTime = Utils.findRequiredViewAsType(source, R.id.tv_sin_time, "field 'tvSinTime'", TextView.class);
    target.tvSinUser = Utils.findRequiredViewAsType(source, R.id.tv_sin_user, "field 'tvSinUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentShopDetailActivity target = this.target;
    // Copying the field into a local before the check lets the rest of the method use target after
    // this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call throw IllegalStateException at the check above,
    // instead of a NullPointerException on the view fields that the first call cleared.
    this.target = null;

    // Nulling every bound field leaves the activity with no references to these views, so any
    // later access from the activity sees null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvClientName = null;
    target.tvCode = null;
    target.tvSincerity = null;
    target.ivEditDetail = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.rcvHouse = null;
    target.tvRoomName = null;
    target.tvRoomArea = null;
    target.tvRoomRent = null;
    target.tvShopName = null;
    target.tvShopClient = null;
    target.tvShopFrom = null;
    target.tvShopArea = null;
    target.tvShopPrice = null;
    target.tvShopShip = null;
    target.tvShopFormat = null;
    target.tvIntentCode = null;
    target.tvAdvicer = null;
    target.tvAdvicerMore = null;
    target.tvIntentTime = null;
    target.tvProName = null;
    target.tvProType = null;
    target.tvRegistName = null;
    target.tvRegistTime = null;
    target.tvMore = null;
    target.llCheck = null;
    target.rcvOther = null;
    target.tvShopSource = null;
    target.tvHouse = null;
    target.tvSinTime = null;
    target.tvSinUser = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity; the stored view reference is then released too.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080387.setOnClickListener(null);
    view7f080387 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f08039e.setOnClickListener(null);
    view7f08039e = null;
    view7f08046d.setOnClickListener(null);
    view7f08046d = null;
  }
}
