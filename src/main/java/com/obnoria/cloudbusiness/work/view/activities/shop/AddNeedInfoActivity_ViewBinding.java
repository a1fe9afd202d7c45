/*
 * Connects AddNeedInfoActivity's views to its fields. The constructor looks up each required view
 * by id and stores it in the activity's field. The back arrow and the submit button also get a
 * listener that hands the tapped view to the activity's onViewClicked. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for AddNeedInfoActivity: sets its 8 @BindView fields and gives 2 views a
 * debounced click listener calling onViewClicked.
 */
public class AddNeedInfoActivity_ViewBinding implements Unbinder {
  private AddNeedInfoActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field holds the same view, cast to
   * ImageView.
   */
  private View toolbarBackView;

  private View btnSubView;

  @UiThread
  public AddNeedInfoActivity_ViewBinding(AddNeedInfoActivity target) {
    // Searches the whole window's view tree, so this must run after the activity's setContentView;
    // before that the required views are absent and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNeedInfoActivity_ViewBinding(final AddNeedInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing from source, and castView then rejects a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The listener is debounced, so a quick double tap does not run onViewClicked twice. The
    // activity tells the back arrow from the submit button by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNeedInfoActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.llContainer = null;
    target.rootView = null;
    target.btnSub = null;
    target.liBottom = null;

    // Detaching drops the anonymous listener, which captured the activity, from a view that may
    // outlive it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
  }
}
