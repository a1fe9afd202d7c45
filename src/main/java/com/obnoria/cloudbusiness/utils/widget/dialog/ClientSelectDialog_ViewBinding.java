/*
 * Connects ClientSelectDialog's views and click handling. The constructor looks up each view by id
 * in the source tree and writes it into the dialog's package-visible fields. For the seven
 * clickable ids it also installs a listener that forwards to onViewClicked. A missing view or a
 * wrong view type fails during construction. unbind undoes all of this, clearing the fields and
 * detaching the listeners, and may run only once.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

/**
 * Keeps the target and each clickable view so unbind can detach exactly the listeners set here.
 */
public class ClientSelectDialog_ViewBinding implements Unbinder {
  private ClientSelectDialog target;

  private View dialogStimeView;
  private View dialogEtimeView;
  private View dialogLevelView;
  private View dialogFstimeView;
  private View dialogFetimeView;
  private View dialogCancelView;
  private View dialogEnterView;

  @UiThread
  public ClientSelectDialog_ViewBinding(ClientSelectDialog target) {
    // Without an explicit source, the dialog window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSelectDialog_ViewBinding(final ClientSelectDialog target, View source) {
    this.target = target;

    View view;
    target.dialogListingTitle = Utils.findRequiredViewAsType(source, R.id.dialog_listing_title, "field 'dialogListingTitle'", TextView.class);
    target.dialogListingClose = Utils.findRequiredViewAsType(source, R.id.dialog_listing_close, "field 'dialogListingClose'", ImageView.class);
    // Lookup and cast are split so the same view can become both a field and a listener owner; the
    // quoted description appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_stime, "field 'dialogStime' and method 'onViewClicked'");
    target.dialogStime = Utils.castView(view, R.id.dialog_stime, "field 'dialogStime'", TextView.class);
    dialogStimeView = view;
    // ButterKnife's debouncing listener drops further taps on any bound view until the current one
    // is handled, so rapid double taps collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_etime, "field 'dialogEtime' and method 'onViewClicked'");
    target.dialogEtime = Utils.castView(view, R.id.dialog_etime, "field 'dialogEtime'", TextView.class);
    dialogEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_level, "field 'dialogLevel' and method 'onViewClicked'");
    target.dialogLevel = Utils.castView(view, R.id.dialog_level, "field 'dialogLevel'", TextView.class);
    dialogLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fstime, "field 'dialogFstime' and method 'onViewClicked'");
    target.dialogFstime = Utils.castView(view, R.id.dialog_fstime, "field 'dialogFstime'", TextView.class);
    dialogFstimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fetime, "field 'dialogFetime' and method 'onViewClicked'");
    target.dialogFetime = Utils.castView(view, R.id.dialog_fetime, "field 'dialogFetime'", TextView.class);
    dialogFetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_enter, "field 'dialogEnter' and method 'onViewClicked'");
    target.dialogEnter = Utils.castView(view, R.id.dialog_enter, "field 'dialogEnter'", TextView.class);
    dialogEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group, title and close icon are only bound, with no click handler; the close icon
    // therefore does nothing here.
    target.rg_time_limit = Utils.findRequiredViewAsType(source, R.id.rg_time_limit, "field 'rg_time_limit'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSelectDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the dialog object lives on.
    target.dialogListingTitle = null;
    target.dialogListingClose = null;
    target.dialogStime = null;
    target.dialogEtime = null;
    target.dialogLevel = null;
    target.dialogFstime = null;
    target.dialogFetime = null;
    target.dialogCancel = null;
    target.dialogEnter = null;
    target.rg_time_limit = null;

    // Removing listeners drops the anonymous classes, and with them the references they hold to
    // the dialog.
    dialogStimeView.setOnClickListener(null);
    dialogStimeView = null;
    dialogEtimeView.setOnClickListener(null);
    dialogEtimeView = null;
    dialogLevelView.setOnClickListener(null);
    dialogLevelView = null;
    dialogFstimeView.setOnClickListener(null);
    dialogFstimeView = null;
    dialogFetimeView.setOnClickListener(null);
    dialogFetimeView = null;
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogEnterView.setOnClickListener(null);
    dialogEnterView = null;
  }
}
