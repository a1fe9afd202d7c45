/*
 * Binds the views of ChangeFollowActivity's layout into the activity's fields and sends clicks on
 * six of them to one onViewClicked(View) handler, which receives the clicked view. The constructor
 * looks up every view under source and throws if an id is missing or has the wrong type. The
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind may run once: it clears target first, throws if target is already null, and then nulls
 * the activity's fields and removes the listeners.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class ChangeFollowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared, so a second
   * unbind throws.
   */
  private ChangeFollowActivity target;

  /**
   * The raw clickable views are kept here because unbind nulls the activity's fields before it
   * removes these listeners.
   */
  private View viewIvRecord;

  private View viewIvPlay;

  private View viewIvDeleteRecord;

  private View viewEdtNextTime;

  private View viewEdtRemindTime;

  private View viewTvCommit;

  @UiThread
  public ChangeFollowActivity_ViewBinding(ChangeFollowActivity target) {
    // Lookups start at the window's decor view, so the layout must already be set on the window or
    // the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFollowActivity_ViewBinding(final ChangeFollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted field description
    // only appears in the exception message when the view is missing or has the wrong type.
    target.edtAim = Utils.findRequiredViewAsType(source, R.id.edt_aim, "field 'edtAim'", EditText.class);
    target.rvListType = Utils.findRequiredViewAsType(source, R.id.rv_list_type, "field 'rvListType'", RecyclerView.class);
    target.rvListLevel = Utils.findRequiredViewAsType(source, R.id.rv_list_level, "field 'rvListLevel'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // For a clickable view, the find and the cast are separate steps so that the plain View can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    viewIvRecord = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so the activity's single handler can tell the six
        // sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_record, "field 'ivDeleteRecord' and method 'onViewClicked'");
    target.ivDeleteRecord = Utils.castView(view, R.id.iv_delete_record, "field 'ivDeleteRecord'", ImageView.class);
    viewIvDeleteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPlayContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_container, "field 'llPlayContainer'", LinearLayout.class);
    // This EditText gets a click listener like the image buttons, so a tap on the field also
    // reaches onViewClicked with this view as v.
    view = Utils.findRequiredView(source, R.id.edt_next_time, "field 'edtNextTime' and method 'onViewClicked'");
    target.edtNextTime = Utils.castView(view, R.id.edt_next_time, "field 'edtNextTime'", EditText.class);
    viewEdtNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_remind_time, "field 'edtRemindTime' and method 'onViewClicked'");
    target.edtRemindTime = Utils.castView(view, R.id.edt_remind_time, "field 'edtRemindTime'", EditText.class);
    viewEdtRemindTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtRemindContent = Utils.findRequiredViewAsType(source, R.id.edt_remind_content, "field 'edtRemindContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other field. If a later step throws, a second call still fails
    // instead of clearing the fields twice.
    this.target = null;

    target.edtAim = null;
    target.rvListType = null;
    target.rvListLevel = null;
    target.edtComment = null;
    target.ivRecord = null;
    target.ivPlay = null;
    target.ivDeleteRecord = null;
    target.llPlayContainer = null;
    target.edtNextTime = null;
    target.edtRemindTime = null;
    target.edtRemindContent = null;
    target.tvCommit = null;

    // Removing the listeners drops the anonymous classes, which each capture the activity.
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvDeleteRecord.setOnClickListener(null);
    viewIvDeleteRecord = null;
    viewEdtNextTime.setOnClickListener(null);
    viewEdtNextTime = null;
    viewEdtRemindTime.setOnClickListener(null);
    viewEdtRemindTime = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
