/*
 * Fills ShopDetailActivity's view fields by id under a source view and wires five views to the
 * activity's single onViewClicked: toolbar_back, toolbar_right, iv_edit_detail, add_follw and
 * iv_edit_need. Because all five go to one method, onViewClicked has to tell them apart by view
 * id. Each lookup throws if its id is missing or its view has a different type, so the layout must
 * contain every listed id. unbind nulls every field, detaches the five listeners and can run only
 * once.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.FrameLayout;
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

import com.androidkun.xtablayout.XTabLayout;
import com.obnoria.cloudbusiness.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * These five fields keep the clickable views only so unbind can remove their listeners. Plain
   * fields are never read back from here.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View ivEditDetailView;

  private View addFollwView;

  private View ivEditNeedView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Looks up every id under the window's decor view, so the activity's content must already
    // contain all of them when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception if toolbar_back is missing or is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debounced, so a quick double tap forwards a single click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and type-checks in one step and
    // attaches no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    // Here toolbar_right must be an ImageView in this layout, whereas ShopActivity's binding casts
    // its toolbar_right to TextView.
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // iv_edit_detail is clickable and forwards to the same onViewClicked as the toolbar views.
    view = Utils.findRequiredView(source, R.id.iv_edit_detail, "field 'ivEditDetail' and method 'onViewClicked'");
    target.ivEditDetail = Utils.castView(view, R.id.iv_edit_detail, "field 'ivEditDetail'", ImageView.class);
    ivEditDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasicName = Utils.findRequiredViewAsType(source, R.id.tv_basic_name, "field 'tvBasicName'", TextView.class);
    target.tvBasicAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_basic_abbreviation, "field 'tvBasicAbbreviation'", TextView.class);
    target.tvNeedRent = Utils.findRequiredViewAsType(source, R.id.tv_need_rent, "field 'tvNeedRent'", TextView.class);
    target.tvNeedArea = Utils.findRequiredViewAsType(source, R.id.tv_need_area, "field 'tvNeedArea'", TextView.class);
    target.tvBasicBrand = Utils.findRequiredViewAsType(source, R.id.tv_basic_brand, "field 'tvBasicBrand'", TextView.class);
    target.tvBasicCognition = Utils.findRequiredViewAsType(source, R.id.tv_basic_cognition, "field 'tvBasicCognition'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvClientTel1 = Utils.findRequiredViewAsType(source, R.id.tv_client_tel1, "field 'tvClientTel1'", TextView.class);
    target.tvClientTel2 = Utils.findRequiredViewAsType(source, R.id.tv_client_tel2, "field 'tvClientTel2'", TextView.class);
    target.tvClientTel3 = Utils.findRequiredViewAsType(source, R.id.tv_client_tel3, "field 'tvClientTel3'", TextView.class);
    target.tvBasicFrom = Utils.findRequiredViewAsType(source, R.id.tv_basic_from, "field 'tvBasicFrom'", TextView.class);
    target.tvBasicAddress = Utils.findRequiredViewAsType(source, R.id.tv_basic_address, "field 'tvBasicAddress'", TextView.class);
    // The tab strip is bound with the XTabLayout type, so the layout must use that exact view
    // class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    // ll_need is cast to FrameLayout, not LinearLayout, so a layout change to its container type
    // must be mirrored here and in the activity field.
    target.llNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'llNeed'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_follw, "field 'addFollw' and method 'onViewClicked'");
    // add_follw must be a RelativeLayout; the whole container is the click target.
    target.addFollw = Utils.castView(view, R.id.add_follw, "field 'addFollw'", RelativeLayout.class);
    addFollwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvFollw = Utils.findRequiredViewAsType(source, R.id.rcv_follw, "field 'rcvFollw'", RecyclerView.class);
    target.llFollw = Utils.findRequiredViewAsType(source, R.id.ll_follw, "field 'llFollw'", LinearLayout.class);
    target.rcvNeed = Utils.findRequiredViewAsType(source, R.id.rcv_need, "field 'rcvNeed'", RecyclerView.class);
    // iv_edit_need is the fifth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_edit_need, "field 'ivEditNeed' and method 'onViewClicked'");
    target.ivEditNeed = Utils.castView(view, R.id.iv_edit_need, "field 'ivEditNeed'", ImageView.class);
    ivEditNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields keep their underscore names, which must match the activity's field names
    // exactly.
    target.tv_client_sex = Utils.findRequiredViewAsType(source, R.id.tv_client_sex, "field 'tv_client_sex'", TextView.class);
    target.tv_client_post = Utils.findRequiredViewAsType(source, R.id.tv_client_post, "field 'tv_client_post'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
    target.rv_client = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'rv_client'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views once they are unbound.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.ivEditDetail = null;
    target.tvBasicName = null;
    target.tvBasicAbbreviation = null;
    target.tvNeedRent = null;
    target.tvNeedArea = null;
    target.tvBasicBrand = null;
    target.tvBasicCognition = null;
    target.tvFormat = null;
    target.tvClient = null;
    target.tvClientTel1 = null;
    target.tvClientTel2 = null;
    target.tvClientTel3 = null;
    target.tvBasicFrom = null;
    target.tvBasicAddress = null;
    target.tablayout = null;
    target.llNeed = null;
    target.addFollw = null;
    target.rcvFollw = null;
    target.llFollw = null;
    target.rcvNeed = null;
    target.ivEditNeed = null;
    target.tv_client_sex = null;
    target.tv_client_post = null;
    target.tvComment = null;
    target.tvShip = null;
    target.rv_client = null;

    // Each of the five listeners is removed, and its saved view released, so no view keeps a
    // reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivEditDetailView.setOnClickListener(null);
    ivEditDetailView = null;
    addFollwView.setOnClickListener(null);
    addFollwView = null;
    ivEditNeedView.setOnClickListener(null);
    ivEditNeedView = null;
  }
}
