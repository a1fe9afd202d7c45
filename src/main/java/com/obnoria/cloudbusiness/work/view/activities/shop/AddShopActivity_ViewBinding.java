/*
 * Connects the layout's views to AddShopActivity. The constructor looks up 21 views by id and
 * stores them in the activity's fields, and 8 of them get a debounced listener that passes the
 * tapped view to onViewClicked. The views are bound in sequence, so the first missing or mistyped
 * view throws and leaves every later field unset. unbind nulls every field and removes all 8
 * listeners, using private view references kept only for that purpose.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * ButterKnife binding for AddShopActivity: sets its 21 @BindView fields and gives 8 views a
 * debounced click listener calling onViewClicked.
 */
public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null the bindings are live and unbind may still run.
   */
  private AddShopActivity target;

  /**
   * This field and the seven like it below are read only by unbind, to detach each listener.
   */
  private View toolbarBackView;

  private View tvSubView;

  private View tvShipView;

  private View tvFormatView;

  private View tvFromView;

  private View tvBasicFromView;

  private View addBrandTagsView;

  private View ivAddContactView;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Looks up views in the window's decor view, which holds the content only after
    // setContentView; called earlier, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, the description string is used only in the IllegalStateException
    // message, so a wrong id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // A TextView receives taps here; it shares one handler with the other seven views, and that
    // handler gets the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSname = Utils.findRequiredViewAsType(source, R.id.et_sname, "field 'etSname'", EditText.class);
    // The field keeps the name rv_client, and the description string repeats it only for error
    // reporting.
    target.rv_client = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'rv_client'", RecyclerView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onViewClicked'");
    target.tvShip = Utils.castView(view, R.id.tv_ship, "field 'tvShip'", TextView.class);
    tvShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShip, tvFormat, tvFrom and tvBasicFrom follow the same three steps: cast the found view
    // into the field, remember it for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_format, "field 'tvFormat' and method 'onViewClicked'");
    target.tvFormat = Utils.castView(view, R.id.tv_format, "field 'tvFormat'", TextView.class);
    tvFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from, "field 'tvFrom' and method 'onViewClicked'");
    target.tvFrom = Utils.castView(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
    tvFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_from, "field 'tvBasicFrom' and method 'onViewClicked'");
    target.tvBasicFrom = Utils.castView(view, R.id.tv_basic_from, "field 'tvBasicFrom'", TextView.class);
    tvBasicFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_brand_tags, "field 'addBrandTags' and method 'onViewClicked'");
    target.addBrandTags = Utils.castView(view, R.id.add_brand_tags, "field 'addBrandTags'", ImageView.class);
    addBrandTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandRv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'brandRv'", RecyclerView.class);
    // Only a listener is bound here, because the activity has no field for this view. unbind
    // therefore nulls no field for it but still detaches the listener through ivAddContactView.
    view = Utils.findRequiredView(source, R.id.iv_add_contact, "method 'onViewClicked'");
    ivAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.rootView = null;
    target.liBottom = null;
    target.t1 = null;
    target.tvSub = null;
    target.toolbar = null;
    target.etName = null;
    target.etSname = null;
    target.rv_client = null;
    target.etArea = null;
    target.etPrice = null;
    target.tvShip = null;
    target.tvFormat = null;
    target.tvFrom = null;
    target.tvBasicFrom = null;
    target.etAddress = null;
    target.etContent = null;
    target.addBrandTags = null;
    target.brandRv = null;

    // Each stored view loses its listener, which captured the activity, before the reference
    // itself is dropped.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvShipView.setOnClickListener(null);
    tvShipView = null;
    tvFormatView.setOnClickListener(null);
    tvFormatView = null;
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    tvBasicFromView.setOnClickListener(null);
    tvBasicFromView = null;
    addBrandTagsView.setOnClickListener(null);
    addBrandTagsView = null;
    ivAddContactView.setOnClickListener(null);
    ivAddContactView = null;
  }
}
