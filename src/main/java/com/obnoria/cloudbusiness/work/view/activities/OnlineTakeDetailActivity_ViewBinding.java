/*
 * Connects OnlineTakeDetailActivity's header, tab, basic-info and list views to its fields, and
 * routes clicks on six of them to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For each
 * clickable view it also installs a debouncing listener and keeps the view in a private field.
 * unbind must come after construction and only once: it drops the activity reference, nulls every
 * bound field, then detaches the six listeners through the stored views.
 */
package com.obnoria.cloudbusiness.work.view.activities;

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

import com.androidkun.xtablayout.XTabLayout;
import com.obnoria.cloudbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnlineTakeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private OnlineTakeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's field has been nulled;
   * the same holds for the five view fields below.
   */
  private View titlebarBackView;

  private View titlebarRightView;

  private View ivEditorCommonView;

  private View ivAddGroupView;

  private View ivEditorView;

  private View ivDeleteView;

  @UiThread
  public OnlineTakeDetailActivity_ViewBinding(OnlineTakeDetailActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window rather than one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and call back into it.
   */
  @UiThread
  public OnlineTakeDetailActivity_ViewBinding(final OnlineTakeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View, so the same reference can both be cast into
    // the field and receive the listener; the description string names the field and method in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", ImageView.class);
    titlebarBackView = view;
    // DebouncingOnClickListener drops a click that follows the previous one before it has been
    // re-enabled, so a double tap does not fire onViewClicked twice; the clicked view is passed
    // through so the activity can tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'titlebarRight' and method 'onViewClicked'");
    target.titlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'titlebarRight'", ImageView.class);
    titlebarRightView = view;
    // Same handler as the back button; the activity must branch on the view id to act differently.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tvIntent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvSourceType = Utils.findRequiredViewAsType(source, R.id.tv_source_type, "field 'tvSourceType'", TextView.class);
    target.tvCongitive = Utils.findRequiredViewAsType(source, R.id.tv_congitive, "field 'tvCongitive'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    // Four more clickable views follow this pattern (edit common, add group, edit, delete), each
    // keeping its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_editor_common, "field 'ivEditorCommon' and method 'onViewClicked'");
    target.ivEditorCommon = Utils.castView(view, R.id.iv_editor_common, "field 'ivEditorCommon'", ImageView.class);
    ivEditorCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvListGroup = Utils.findRequiredViewAsType(source, R.id.rv_list_group, "field 'rvListGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'ivAddGroup' and method 'onViewClicked'");
    target.ivAddGroup = Utils.castView(view, R.id.iv_add_group, "field 'ivAddGroup'", ImageView.class);
    ivAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.tvBasicName = Utils.findRequiredViewAsType(source, R.id.tv_basic_name, "field 'tvBasicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_editor, "field 'ivEditor' and method 'onViewClicked'");
    target.ivEditor = Utils.castView(view, R.id.iv_editor, "field 'ivEditor'", ImageView.class);
    ivEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasicTel = Utils.findRequiredViewAsType(source, R.id.tv_basic_tel, "field 'tvBasicTel'", TextView.class);
    target.tvBasicZipcode = Utils.findRequiredViewAsType(source, R.id.tv_basic_zipcode, "field 'tvBasicZipcode'", TextView.class);
    target.tvBasicAddress = Utils.findRequiredViewAsType(source, R.id.tv_basic_address, "field 'tvBasicAddress'", TextView.class);
    // Field tvBasic is read from id tv_basic_; the two names differ, so a search by one will not
    // find the other.
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic_, "field 'tvBasic'", TextView.class);
    target.tvBasicBirth = Utils.findRequiredViewAsType(source, R.id.tv_basic_birth, "field 'tvBasicBirth'", TextView.class);
    target.tvBasicComment = Utils.findRequiredViewAsType(source, R.id.tv_basic_comment, "field 'tvBasicComment'", TextView.class);
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvBasicEmail = Utils.findRequiredViewAsType(source, R.id.tv_basic_email, "field 'tvBasicEmail'", TextView.class);
    target.tvBasicCodetype = Utils.findRequiredViewAsType(source, R.id.tv_basic_codetype, "field 'tvBasicCodetype'", TextView.class);
    target.tvBasicCodenum = Utils.findRequiredViewAsType(source, R.id.tv_basic_codenum, "field 'tvBasicCodenum'", TextView.class);
    // Every lookup above is required: a missing id or a view of another type throws at
    // construction, so the layout must contain all of them.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeated unbind hit the check below
    // and throw.
    OnlineTakeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.titlebarTitle = null;
    target.titlebarRight = null;
    target.titlebar = null;
    target.ivImg = null;
    target.tvIntent = null;
    target.tvSource = null;
    target.tvSourceType = null;
    target.tvCongitive = null;
    target.tvBelong = null;
    target.ivEditorCommon = null;
    target.rvListGroup = null;
    target.ivAddGroup = null;
    target.xTablayout = null;
    target.tvBasicName = null;
    target.ivEditor = null;
    target.ivDelete = null;
    target.tvBasicTel = null;
    target.tvBasicZipcode = null;
    target.tvBasicAddress = null;
    target.tvBasic = null;
    target.tvBasicBirth = null;
    target.tvBasicComment = null;
    target.llBasicInfo = null;
    target.tvAdd = null;
    target.rvList = null;
    target.llOther = null;
    target.tvBasicEmail = null;
    target.tvBasicCodetype = null;
    target.tvBasicCodenum = null;
    target.tvDate = null;

    // Listeners are detached after the fields are nulled, which works because the views are held
    // separately here; without this the views would keep listeners that capture the activity.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    ivEditorCommonView.setOnClickListener(null);
    ivEditorCommonView = null;
    ivAddGroupView.setOnClickListener(null);
    ivAddGroupView = null;
    ivEditorView.setOnClickListener(null);
    ivEditorView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
