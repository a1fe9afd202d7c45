/*
 * Binds OrderDetailActivity's views. The constructor looks up each id in the source view, which
 * fails if the id is missing or the view has the wrong type, and stores the view on the target.
 * For the clickable views it also keeps the view and sets a DebouncingOnClickListener that
 * forwards to target.onViewClicked. The one-argument constructor uses the window's decor view as
 * the source. unbind nulls every target field, removes the listeners and drops its own references.
 * A second unbind call throws, so unbind may run only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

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

/**
 * ButterKnife binding for OrderDetailActivity: sets its 38 @BindView fields and gives 5 views a
 * debounced click listener calling onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept in fields like this one so unbind can remove their listeners
   * after the target's fields are already null.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View ivEditDetailView;

  private View tvAdvicerMoreView;

  private View tvMoreView;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content must be set
   * before binding.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not found. castView then throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRowCode = Utils.findRequiredViewAsType(source, R.id.tv_row_code, "field 'tvRowCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    // toolbar_right is cast to ImageView here, so this layout must declare it as one or binding
    // fails.
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivAddClient = Utils.findRequiredViewAsType(source, R.id.iv_add_client, "field 'ivAddClient'", ImageView.class);
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'rvClient'", RecyclerView.class);
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The edit icon, advisor "more" and general "more" views share the same onViewClicked as the
    // toolbar. The target tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    ivEditDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTel = Utils.findRequiredViewAsType(source, R.id.tv_client_tel, "field 'tvClientTel'", TextView.class);
    target.tvClientCardType = Utils.findRequiredViewAsType(source, R.id.tv_client_card_type, "field 'tvClientCardType'", TextView.class);
    target.tvClientCardNum = Utils.findRequiredViewAsType(source, R.id.tv_client_card_num, "field 'tvClientCardNum'", TextView.class);
    target.tvClientBirth = Utils.findRequiredViewAsType(source, R.id.tv_client_birth, "field 'tvClientBirth'", TextView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    target.tvClientZipcode = Utils.findRequiredViewAsType(source, R.id.tv_client_zipcode, "field 'tvClientZipcode'", TextView.class);
    target.tvClientProperty = Utils.findRequiredViewAsType(source, R.id.tv_client_property, "field 'tvClientProperty'", TextView.class);
    target.tvClientPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_client_property_type, "field 'tvClientPropertyType'", TextView.class);
    target.tvSincerity = Utils.findRequiredViewAsType(source, R.id.tv_sincerity, "field 'tvSincerity'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    // Same pattern as the other clickable views: the view is saved in tvAdvicerMoreView for unbind
    // and given a debounced forwarder.
    view = Utils.findRequiredView(source, R.id.tv_advicer_more, "field 'tvAdvicerMore' and method 'onViewClicked'");
    target.tvAdvicerMore = Utils.castView(view, R.id.tv_advicer_more, "field 'tvAdvicerMore'", TextView.class);
    tvAdvicerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdvicer = Utils.findRequiredViewAsType(source, R.id.tv_advicer, "field 'tvAdvicer'", TextView.class);
    target.tvSaleTotime = Utils.findRequiredViewAsType(source, R.id.tv_sale_totime, "field 'tvSaleTotime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first while the target's fields are still cleared
    // through it.
    OrderDetailActivity target = this.target;
    // Guards against a double unbind. Without it, the listener removal below would hit
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRowCode = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvRoom = null;
    target.tvCode = null;
    target.ivAddClient = null;
    target.rvClient = null;
    target.rcvOther = null;
    target.ivHead = null;
    target.ivEditDetail = null;
    target.tvName = null;
    target.tvClientName = null;
    target.tvClientTel = null;
    target.tvClientCardType = null;
    target.tvClientCardNum = null;
    target.tvClientBirth = null;
    target.tvClientAddress = null;
    target.tvClientZipcode = null;
    target.tvClientProperty = null;
    target.tvClientPropertyType = null;
    target.tvSincerity = null;
    target.tvProType = null;
    target.tvOutTime = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.tvSaleTime = null;
    target.tvSaleName = null;
    target.tvRegistTime = null;
    target.tvRegistName = null;
    target.tvAdvicerMore = null;
    target.tvAdvicer = null;
    target.tvSaleTotime = null;
    target.tvMore = null;
    target.llSale = null;
    target.tvProName = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    // This removal also drops the listeners' references to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivEditDetailView.setOnClickListener(null);
    ivEditDetailView = null;
    tvAdvicerMoreView.setOnClickListener(null);
    tvAdvicerMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
