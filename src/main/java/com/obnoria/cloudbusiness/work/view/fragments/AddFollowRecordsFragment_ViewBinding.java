/*
 * Connects AddFollowRecordsFragment to its layout. The constructor looks up twelve views by id in
 * the given root and stores them in the fragment's fields. It also attaches click listeners to six
 * of them, and each of those calls the fragment's onViewClicked with the tapped view. unbind
 * reverses this by clearing the fields and detaching the listeners, and it can succeed only once.
 * The constructor is marked for the UI thread and needs a root that contains every id, or the
 * lookup throws.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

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

public class AddFollowRecordsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AddFollowRecordsFragment target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View deleteRecordView;

  private View playView;

  private View nextTimeView;

  private View remindTimeView;

  private View commitView;

  private View recordView;

  @UiThread
  public AddFollowRecordsFragment_ViewBinding(final AddFollowRecordsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error. castView then checks that the view really is an ImageView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_delete_record, "field 'ivDeleteRecord' and method 'onViewClicked'");
    target.ivDeleteRecord = Utils.castView(view, R.id.iv_delete_record, "field 'ivDeleteRecord'", ImageView.class);
    deleteRecordView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps. Passing p0 on lets the one
    // onViewClicked handler receive whichever of the six views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlayContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_container, "field 'llPlayContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAim = Utils.findRequiredViewAsType(source, R.id.edt_aim, "field 'edtAim'", EditText.class);
    target.rvListType = Utils.findRequiredViewAsType(source, R.id.rv_list_type, "field 'rvListType'", RecyclerView.class);
    target.rvListLevel = Utils.findRequiredViewAsType(source, R.id.rv_list_level, "field 'rvListLevel'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The next-time and remind-time views are EditTexts but still get click listeners, so a tap on
    // them also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.edt_next_time, "field 'edtNextTime' and method 'onViewClicked'");
    target.edtNextTime = Utils.castView(view, R.id.edt_next_time, "field 'edtNextTime'", EditText.class);
    nextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_remind_time, "field 'edtRemindTime' and method 'onViewClicked'");
    target.edtRemindTime = Utils.castView(view, R.id.edt_remind_time, "field 'edtRemindTime'", EditText.class);
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRemindContent = Utils.findRequiredViewAsType(source, R.id.edt_remind_content, "field 'edtRemindContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    recordView = view;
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
    AddFollowRecordsFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding references to views of a layout that
    // has been torn down.
    target.ivDeleteRecord = null;
    target.llPlayContainer = null;
    target.ivPlay = null;
    target.edtAim = null;
    target.rvListType = null;
    target.rvListLevel = null;
    target.edtComment = null;
    target.edtNextTime = null;
    target.edtRemindTime = null;
    target.edtRemindContent = null;
    target.tvCommit = null;
    target.ivRecord = null;

    // Each listener captures target, so removing the listeners keeps the views from still reaching
    // the fragment.
    deleteRecordView.setOnClickListener(null);
    deleteRecordView = null;
    playView.setOnClickListener(null);
    playView = null;
    nextTimeView.setOnClickListener(null);
    nextTimeView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
