/*
 * Generated ButterKnife wiring for EditShopBaseInfoActivity. The two-argument constructor looks up
 * each annotated id under a root view, checks its type and writes it into the activity's
 * package-private field. The one-argument constructor uses the activity window's decor view as
 * that root. unbind must run at most once: it clears the stored target first and then nulls every
 * view field, so a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class EditShopBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and it doubles as the "still bound"
   * flag that unbind checks.
   */
  private EditShopBaseInfoActivity target;

  @UiThread
  public EditShopBaseInfoActivity_ViewBinding(EditShopBaseInfoActivity target) {
    // The decor view is the root of the whole window, so toolbar ids and content ids are searched
    // in one tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopBaseInfoActivity_ViewBinding(EditShopBaseInfoActivity target, View source) {
    // The target is stored before any lookup, but if a lookup below throws, the object never
    // reaches the caller and no unbind is possible.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageView. The quoted field description only feeds that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSname = Utils.findRequiredViewAsType(source, R.id.et_sname, "field 'etSname'", EditText.class);
    target.etClient = Utils.findRequiredViewAsType(source, R.id.et_client, "field 'etClient'", EditText.class);
    target.etTel1 = Utils.findRequiredViewAsType(source, R.id.et_tel1, "field 'etTel1'", EditText.class);
    target.etTel2 = Utils.findRequiredViewAsType(source, R.id.et_tel2, "field 'etTel2'", EditText.class);
    target.etTel3 = Utils.findRequiredViewAsType(source, R.id.et_tel3, "field 'etTel3'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // The lookup order follows the field order in the activity, and the order does not matter for
    // correctness because each lookup is independent.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvBasicFrom = Utils.findRequiredViewAsType(source, R.id.tv_basic_from, "field 'tvBasicFrom'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // After the last assignment every field is non-null, so activity code that runs after binding
    // can use them without null checks.
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShopBaseInfoActivity target = this.target;
    // A second unbind lands here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference even though the activity
    // object lives on.
    this.target = null;

    // Nulling each field releases the views from the activity, and any activity code that touches
    // them after unbind gets a NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etName = null;
    target.etSname = null;
    target.etClient = null;
    target.etTel1 = null;
    target.etTel2 = null;
    target.etTel3 = null;
    target.etArea = null;
    target.t1 = null;
    target.etPrice = null;
    target.tvShip = null;
    target.tvFormat = null;
    target.tvFrom = null;
    target.tvBasicFrom = null;
    target.tvAddress = null;
    target.tvSub = null;
  }
}
