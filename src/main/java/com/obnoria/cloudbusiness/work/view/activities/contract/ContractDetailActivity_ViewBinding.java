/*
 * Wires the contract detail screen's views into fields of a ContractDetailActivity, sends clicks
 * on ten of them to the activity's single onViewClicked handler, and later tears all of that down.
 * The constructor looks up each view by resource ID in a source view tree and casts it to the
 * field's declared type. For each clickable view it also keeps the View here and attaches a
 * debouncing listener. unbind reverses this: it nulls every field it set on the activity, detaches
 * each stored listener and clears its own references. The constructor runs on the UI thread after
 * the layout exists, and unbind may be called only once.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Implements Unbinder so the owner can hold the binding as that interface and call unbind when the
 * screen goes away. Each instance is tied to the one target passed to its constructor.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind detects that it has
   * already run.
   */
  private ContractDetailActivity target;

  /**
   * Kept apart from target.toolbarBack because unbind nulls the activity's fields first but still
   * needs this reference to remove the click listener. The nine View fields below do the same for
   * the other clickable views.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View ivAddClientView;

  private View rlFqView;

  private View ivEditDetailView;

  private View tvSincerityView;

  private View tvAdvicerMoreView;

  private View tvMoreView;

  private View tvPayPriceView;

  private View tvPayInfoView;

  /**
   * Binds against the window's decor view, so setContentView must already have run. Otherwise the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so the same bindings work against any view tree holding
   * these IDs. Each required lookup throws at once if an ID is missing or the view has the wrong
   * class, and the quoted description names the field in the message. A layout change that drops
   * or retypes one of these views therefore fails here, not later as a NullPointerException.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view: it is found once as a plain View, cast for
    // the activity's field, stored for unbind and then given its listener.
    View view;
    // Found as an untyped View rather than through findRequiredViewAsType, because the plain
    // reference is needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView. Class.cast accepts subclasses, so any
    // ImageView subclass in the layout also passes.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Every clickable view gets its own debouncing listener, but all of them forward to the same
    // onViewClicked, so the activity has to tell them apart from the clicked view. The debouncer
    // shares one enable flag across all such listeners and re-enables it on the main thread. A
    // second tap that lands before that happens is dropped, so a double tap fires the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The view handed to onClick is the view the listener sits on, so clickedView is
        // toolbarBack here.
        target.onViewClicked(clickedView);
      }
    });
    // Lookups that need no listener store no View here. unbind only nulls their fields on the
    // activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    // Cast to ImageView, so toolbar_right in this layout must be an ImageView or a subclass. Any
    // other widget type throws here.
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The long run of display fields below is bound with plain typed lookups. Every one of them is
    // required, so each ID must exist in the layout even if its section is not shown.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_client, "field 'ivAddClient' and method 'onViewClicked'");
    target.ivAddClient = Utils.castView(view, R.id.iv_add_client, "field 'ivAddClient'", ImageView.class);
    ivAddClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the RecyclerView itself is bound here. No adapter or layout manager is set by this
    // class.
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'rvClient'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClientTel = Utils.findRequiredViewAsType(source, R.id.tv_client_tel, "field 'tvClientTel'", TextView.class);
    target.tvClientCardType = Utils.findRequiredViewAsType(source, R.id.tv_client_card_type, "field 'tvClientCardType'", TextView.class);
    target.tvClientCardNum = Utils.findRequiredViewAsType(source, R.id.tv_client_card_num, "field 'tvClientCardNum'", TextView.class);
    target.tvClientBirth = Utils.findRequiredViewAsType(source, R.id.tv_client_birth, "field 'tvClientBirth'", TextView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    target.tvClientZipcode = Utils.findRequiredViewAsType(source, R.id.tv_client_zipcode, "field 'tvClientZipcode'", TextView.class);
    target.tvClientProperty = Utils.findRequiredViewAsType(source, R.id.tv_client_property, "field 'tvClientProperty'", TextView.class);
    target.tvClientPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_client_property_type, "field 'tvClientPropertyType'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvRoomTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_room_totalprice, "field 'tvRoomTotalprice'", TextView.class);
    target.tvRoomProperty = Utils.findRequiredViewAsType(source, R.id.tv_room_property, "field 'tvRoomProperty'", TextView.class);
    target.tvRoomBiuldarea = Utils.findRequiredViewAsType(source, R.id.tv_room_biuldarea, "field 'tvRoomBiuldarea'", TextView.class);
    target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
    target.tvRoomComearea = Utils.findRequiredViewAsType(source, R.id.tv_room_comearea, "field 'tvRoomComearea'", TextView.class);
    target.tvComCode = Utils.findRequiredViewAsType(source, R.id.tv_com_code, "field 'tvComCode'", TextView.class);
    target.tvComTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_total_price, "field 'tvComTotalPrice'", TextView.class);
    target.tvComMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_my_price, "field 'tvComMyPrice'", TextView.class);
    target.tvComBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_buy_price, "field 'tvComBuyPrice'", TextView.class);
    target.tvComRoomPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_room_price, "field 'tvComRoomPrice'", TextView.class);
    target.tvComBuildPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_build_price, "field 'tvComBuildPrice'", TextView.class);
    target.tvComPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_pay_price, "field 'tvComPayPrice'", TextView.class);
    target.tvComPayWay = Utils.findRequiredViewAsType(source, R.id.tv_com_pay_way, "field 'tvComPayWay'", TextView.class);
    target.tvComSdsf = Utils.findRequiredViewAsType(source, R.id.tv_com_sdsf, "field 'tvComSdsf'", TextView.class);
    target.tvComSdje = Utils.findRequiredViewAsType(source, R.id.tv_com_sdje, "field 'tvComSdje'", TextView.class);
    target.tvComAjyh = Utils.findRequiredViewAsType(source, R.id.tv_com_ajyh, "field 'tvComAjyh'", TextView.class);
    target.tvComAjnx = Utils.findRequiredViewAsType(source, R.id.tv_com_ajnx, "field 'tvComAjnx'", TextView.class);
    // Bound as LinearLayout, so ll_sd must be a LinearLayout or a subclass. The same holds for
    // llZh and llSale further down.
    target.llSd = Utils.findRequiredViewAsType(source, R.id.ll_sd, "field 'llSd'", LinearLayout.class);
    target.tvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
    target.tvSubUser = Utils.findRequiredViewAsType(source, R.id.tv_sub_user, "field 'tvSubUser'", TextView.class);
    target.tvSubOwnTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_own_time, "field 'tvSubOwnTime'", TextView.class);
    target.tvComSdsf1 = Utils.findRequiredViewAsType(source, R.id.tv_com_sdsf1, "field 'tvComSdsf1'", TextView.class);
    target.tvComSdje1 = Utils.findRequiredViewAsType(source, R.id.tv_com_sdje1, "field 'tvComSdje1'", TextView.class);
    target.tvComSdajyh1 = Utils.findRequiredViewAsType(source, R.id.tv_com_sdajyh1, "field 'tvComSdajyh1'", TextView.class);
    target.tvComSdajnx = Utils.findRequiredViewAsType(source, R.id.tv_com_sdajnx, "field 'tvComSdajnx'", TextView.class);
    target.tvComGjjje1 = Utils.findRequiredViewAsType(source, R.id.tv_com_gjjje1, "field 'tvComGjjje1'", TextView.class);
    target.tvComGjjajyh1 = Utils.findRequiredViewAsType(source, R.id.tv_com_gjjajyh1, "field 'tvComGjjajyh1'", TextView.class);
    target.tvComGjjajnx = Utils.findRequiredViewAsType(source, R.id.tv_com_gjjajnx, "field 'tvComGjjajnx'", TextView.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.tvPayfq = Utils.findRequiredViewAsType(source, R.id.tv_payfq, "field 'tvPayfq'", TextView.class);
    // A RelativeLayout is made clickable like the icons, so taps anywhere in it that its children
    // do not consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_fq, "field 'rlFq' and method 'onViewClicked'");
    target.rlFq = Utils.castView(view, R.id.rl_fq, "field 'rlFq'", RelativeLayout.class);
    rlFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    ivEditDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // TextViews such as tvSincerity, tvAdvicerMore, tvMore, tvPayPrice and tvPayInfo are wired
    // exactly like the icons, so tapping them reaches the same handler.
    view = Utils.findRequiredView(source, R.id.tv_sincerity, "field 'tvSincerity' and method 'onViewClicked'");
    target.tvSincerity = Utils.castView(view, R.id.tv_sincerity, "field 'tvSincerity'", TextView.class);
    tvSincerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAdvicer = Utils.findRequiredViewAsType(source, R.id.tv_advicer, "field 'tvAdvicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advicer_more, "field 'tvAdvicerMore' and method 'onViewClicked'");
    target.tvAdvicerMore = Utils.castView(view, R.id.tv_advicer_more, "field 'tvAdvicerMore'", TextView.class);
    tvAdvicerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    // A second RecyclerView on this screen, bound like rvClient with no setup.
    target.rcvOther = Utils.findRequiredViewAsType(source, R.id.rcv_other, "field 'rcvOther'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice' and method 'onViewClicked'");
    target.tvPayPrice = Utils.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    tvPayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the ten clickable bindings. Adding another one needs a new View field, this same
    // pattern here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo' and method 'onViewClicked'");
    target.tvPayInfo = Utils.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
    tvPayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * May be called at most once; a second call throws IllegalStateException. Nulling the activity's
   * view fields stops it from pointing at views after teardown. Removing the listeners makes the
   * views drop the anonymous listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, because the clearing below still needs the
    // activity.
    ContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above even if this call
    // throws partway through.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there but missed here
    // keeps its view reachable from the activity.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvRoom = null;
    target.tvPrice = null;
    target.tvPayWay = null;
    target.ivAddClient = null;
    target.rvClient = null;
    target.tvName = null;
    target.tvClientTel = null;
    target.tvClientCardType = null;
    target.tvClientCardNum = null;
    target.tvClientBirth = null;
    target.tvClientAddress = null;
    target.tvClientZipcode = null;
    target.tvClientProperty = null;
    target.tvClientPropertyType = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.tvRoomNum = null;
    target.tvRoomTotalprice = null;
    target.tvRoomProperty = null;
    target.tvRoomBiuldarea = null;
    target.tvRoomArea = null;
    target.tvRoomComearea = null;
    target.tvComCode = null;
    target.tvComTotalPrice = null;
    target.tvComMyPrice = null;
    target.tvComBuyPrice = null;
    target.tvComRoomPrice = null;
    target.tvComBuildPrice = null;
    target.tvComPayPrice = null;
    target.tvComPayWay = null;
    target.tvComSdsf = null;
    target.tvComSdje = null;
    target.tvComAjyh = null;
    target.tvComAjnx = null;
    target.llSd = null;
    target.tvSubTime = null;
    target.tvSubUser = null;
    target.tvSubOwnTime = null;
    target.tvComSdsf1 = null;
    target.tvComSdje1 = null;
    target.tvComSdajyh1 = null;
    target.tvComSdajnx = null;
    target.tvComGjjje1 = null;
    target.tvComGjjajyh1 = null;
    target.tvComGjjajnx = null;
    target.llZh = null;
    target.tvPayfq = null;
    target.rlFq = null;
    target.ivEditDetail = null;
    target.tvSincerity = null;
    target.tvAdvicer = null;
    target.tvAdvicerMore = null;
    target.tvProName = null;
    target.tvProType = null;
    target.tvRegistName = null;
    target.tvRegistTime = null;
    target.tvMore = null;
    target.llSale = null;
    target.rcvOther = null;
    target.tvPayPrice = null;
    target.tvPayInfo = null;

    // Uses the stored Views, which are non-null only after the constructor has completed. Each
    // listener is detached before its reference is dropped.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivAddClientView.setOnClickListener(null);
    ivAddClientView = null;
    rlFqView.setOnClickListener(null);
    rlFqView = null;
    ivEditDetailView.setOnClickListener(null);
    ivEditDetailView = null;
    tvSincerityView.setOnClickListener(null);
    tvSincerityView = null;
    tvAdvicerMoreView.setOnClickListener(null);
    tvAdvicerMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPayPriceView.setOnClickListener(null);
    tvPayPriceView = null;
    tvPayInfoView.setOnClickListener(null);
    tvPayInfoView = null;
  }
}
