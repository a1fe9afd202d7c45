/*
 * Binds the views of the shop review screen's layout into the fields of a ShopReviewFreeActivity,
 * and routes clicks on five of those views to its onViewClicked handler. The constructor finds
 * each required view by id and assigns it to the matching activity field. For the five clickable
 * views it also keeps the raw View in a private field, so that unbind can later detach their
 * listeners. unbind must run exactly once after construction; it nulls every activity field and
 * listener, and a second call throws.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class ShopReviewFreeActivity_ViewBinding implements Unbinder {
  private ShopReviewFreeActivity target;

  private View etTempRoleView;

  private View etTempRoleUserView;

  private View tvSubView;

  private View tvNsubView;

  private View tvDetailView;

  @UiThread
  public ShopReviewFreeActivity_ViewBinding(ShopReviewFreeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise each required lookup fails with an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReviewFreeActivity_ViewBinding(final ShopReviewFreeActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the activity field and its
    // listener setup.
    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The plain lookup and the separate cast keep the untyped View at hand; the listener and the
    // stored reference need it as well as the typed field.
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    // Stored so that unbind can remove this listener; the activity field alone is cleared before
    // the listeners are removed.
    etTempRoleView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    etTempRoleUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields are only looked up and cast; a missing id or a view of another type throws,
    // with the quoted text naming the field in the message.
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.rdStart = Utils.findRequiredViewAsType(source, R.id.rd_start, "field 'rdStart'", RadioButton.class);
    target.rdEnd = Utils.findRequiredViewAsType(source, R.id.rd_end, "field 'rdEnd'", RadioButton.class);
    target.rgEnd = Utils.findRequiredViewAsType(source, R.id.rg_end, "field 'rgEnd'", RadioGroup.class);
    // tvSub, tvNsub and tv_detail are wired the same way as the two role views, so onViewClicked
    // must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.ll_basic, "field 'llBasic'", LinearLayout.class);
    target.proType = Utils.findRequiredViewAsType(source, R.id.pro_type, "field 'proType'", TextView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.proUser = Utils.findRequiredViewAsType(source, R.id.pro_user, "field 'proUser'", TextView.class);
    target.proTime = Utils.findRequiredViewAsType(source, R.id.pro_time, "field 'proTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_nsub, "field 'tvNsub' and method 'onViewClicked'");
    target.tvNsub = Utils.castView(view, R.id.tv_nsub, "field 'tvNsub'", TextView.class);
    tvNsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The description text here uses the field's name as it is spelled, tv_detail, so a failed
    // lookup reports that name.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view;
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
    ShopReviewFreeActivity target = this.target;
    // Guards against a repeat call: the first call sets target to null, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the binding no longer points at the activity,
    // even while the rest of this method runs.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.etTempRole = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.rdStart = null;
    target.rdEnd = null;
    target.rgEnd = null;
    target.tvSub = null;
    target.etRemark = null;
    target.size = null;
    target.llBasic = null;
    target.proType = null;
    target.proName = null;
    target.proUser = null;
    target.proTime = null;
    target.rvList = null;
    target.tvNsub = null;
    target.llCheck = null;
    target.tv_detail = null;

    // Each anonymous listener captures the activity, so removing the listeners from the views is
    // what lets those views stop holding the activity.
    etTempRoleView.setOnClickListener(null);
    etTempRoleView = null;
    etTempRoleUserView.setOnClickListener(null);
    etTempRoleUserView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvNsubView.setOnClickListener(null);
    tvNsubView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
