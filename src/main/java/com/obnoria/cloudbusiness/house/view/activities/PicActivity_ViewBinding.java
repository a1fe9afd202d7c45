/*
 * Fills PicActivity's photoView field from the window's decor view, or from a given view, and
 * requires the id to exist. unbind clears the field again, and a second unbind throws because
 * target is nulled first.
 */
package com.obnoria.cloudbusiness.house.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.PhotoView.PhotoView;

public class PicActivity_ViewBinding implements Unbinder {
  private PicActivity target;

  @UiThread
  public PicActivity_ViewBinding(PicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicActivity_ViewBinding(PicActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
