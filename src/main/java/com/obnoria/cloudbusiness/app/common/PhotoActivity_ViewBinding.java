/*
 * Connects the four tappable views of a PhotoActivity layout to the activity's onViewClicked
 * method, and removes those connections again on unbind. The one-argument constructor passes the
 * window's decor view as the root to search. The two-argument constructor finds each view, stores
 * it in a field and sets a listener on it. unbind clears the target, removes every listener and
 * drops every stored view, and a second call throws.
 */
package com.obnoria.cloudbusiness.app.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * ButterKnife binding for PhotoActivity: no fields; tv_camera, tv_album, tv_cancel and ll_root
 * get a debounced click listener calling onViewClicked.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind depends on this.
   */
  private PhotoActivity target;

  private View tvCameraView;

  private View tvAlbumView;

  private View tvCancelView;

  private View llRootView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set on the
    // activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the string names the bound
    // method in that error. All four views call the same method, so the handler must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    tvCameraView = view;
    // Debouncing ignores clicks that come right after one that was handled, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    llRootView = view;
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
    // Because target is cleared first, a repeated unbind fails here instead of calling a method on
    // a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable.
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
