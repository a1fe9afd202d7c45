/*
 * Binds the views of ChangeOrderClientActivity's layout to the activity's fields: toolbar, commit
 * bar, client name, phone, sex, card and address fields, plus views whose ids contain temp. It
 * also wires ten of them to the activity's onViewClicked. The constructor finds each view by id
 * under a root view and casts it to its field type, keeping the ten clickable views in private
 * fields as well. unbind reverses this once: it nulls the activity's fields, then detaches and
 * releases each stored clickable view.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;

public class ChangeOrderClientActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which lets a second unbind call be detected.
   */
  private ChangeOrderClientActivity target;

  /**
   * Keeps the commit view so unbind can detach its listener; the nine View fields after it hold
   * the other clickable views, in the order the constructor registers them.
   */
  private View view7f080404;

  private View view7f0802cd;

  private View view7f080183;

  private View view7f080197;

  private View view7f080198;

  private View view7f080304;

  private View view7f080141;

  private View view7f080142;

  private View view7f08013f;

  private View view7f080140;

  /**
   * Searches the window's decor view, so the activity must already have set its content view.
   */
  @UiThread
  public ChangeOrderClientActivity_ViewBinding(ChangeOrderClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against source. Any id missing beneath it, or bound to a view of a different class,
   * makes the constructor throw with the field named in the message, so no field is left silently
   * null.
   */
  @UiThread
  public ChangeOrderClientActivity_ViewBinding(final ChangeOrderClientActivity target,
      View source) {
    this.target = target;

    View view;
    // toolbar_back gets no listener here, and toolbar_right is cast to TextView, so in this layout
    // those toolbar views must be an ImageView and a TextView.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are found with findRequiredView and cast separately so the one View instance
    // serves both the field and view7f080404.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f080404 = view;
    // The debouncing listener drops a click that arrives before it is re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners forward to the same onViewClicked, so the passed view is the
        // activity's only way to tell which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.liBottom = Utils.findRequiredViewAsType(source, R.id.liBottom, "field 'liBottom'", RelativeLayout.class);
    target.clientTag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'clientTag'", TextView.class);
    // The whole rl_client RelativeLayout row is registered as clickable, not a child inside it.
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clientLabels = Utils.findRequiredViewAsType(source, R.id.client_labels, "field 'clientLabels'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onViewClicked'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These et_ ids are cast to TextView, not EditText, so the fields expose only the TextView
    // API; an EditText in the layout still passes the cast because it extends TextView.
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", TextView.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.et_client_tel, "field 'etClientTel'", TextView.class);
    // The delete and add-phone texts are bound without listeners, so this binding sets up no click
    // handling for them.
    target.tvDelete1 = Utils.findRequiredViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.et_client_tel1, "field 'etClientTel1'", TextView.class);
    target.llTel1 = Utils.findRequiredViewAsType(source, R.id.ll_tel1, "field 'llTel1'", LinearLayout.class);
    target.tvDelete2 = Utils.findRequiredViewAsType(source, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.et_client_tel2, "field 'etClientTel2'", TextView.class);
    target.llTel2 = Utils.findRequiredViewAsType(source, R.id.ll_tel2, "field 'llTel2'", LinearLayout.class);
    target.tvAddTel = Utils.findRequiredViewAsType(source, R.id.tv_add_tel, "field 'tvAddTel'", TextView.class);
    // Both radio buttons and their RadioGroup are bound separately, giving the activity direct
    // access to each button as well as to the group.
    target.rdSex1 = Utils.findRequiredViewAsType(source, R.id.rd_sex1, "field 'rdSex1'", RadioButton.class);
    target.rdSex2 = Utils.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rdSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", TextView.class);
    target.etClientZipcode = Utils.findRequiredViewAsType(source, R.id.et_client_zipcode, "field 'etClientZipcode'", TextView.class);
    target.etClientBirth = Utils.findRequiredViewAsType(source, R.id.et_client_birth, "field 'etClientBirth'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // etClientProperty is the only et_ field cast to EditText, so that view must be an EditText or
    // a subclass.
    target.etClientProperty = Utils.findRequiredViewAsType(source, R.id.et_client_property, "field 'etClientProperty'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // clientExpandLayout requires the project's ExpandLayout class, while tempExpandLayout below
    // is cast only to LinearLayout.
    target.clientExpandLayout = Utils.findRequiredViewAsType(source, R.id.client_expandLayout, "field 'clientExpandLayout'", ExpandLayout.class);
    target.tempTag = Utils.findRequiredViewAsType(source, R.id.temp_tag, "field 'tempTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_temp, "field 'rvTemp' and method 'onViewClicked'");
    target.rvTemp = Utils.castView(view, R.id.rv_temp, "field 'rvTemp'", RelativeLayout.class);
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_temp_temp, et_temp_type, et_temp_role and et_temp_role_user are clickable TextViews, each
    // kept in its own View field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.et_temp_temp, "field 'etTempTemp' and method 'onViewClicked'");
    target.etTempTemp = Utils.castView(view, R.id.et_temp_temp, "field 'etTempTemp'", TextView.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_type, "field 'etTempType' and method 'onViewClicked'");
    target.etTempType = Utils.castView(view, R.id.et_temp_type, "field 'etTempType'", TextView.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role, "field 'etTempRole' and method 'onViewClicked'");
    target.etTempRole = Utils.castView(view, R.id.et_temp_role, "field 'etTempRole'", TextView.class);
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp1 = Utils.findRequiredViewAsType(source, R.id.ll_temp1, "field 'llTemp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_temp_role_user, "field 'etTempRoleUser' and method 'onViewClicked'");
    target.etTempRoleUser = Utils.castView(view, R.id.et_temp_role_user, "field 'etTempRoleUser'", TextView.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTemp2 = Utils.findRequiredViewAsType(source, R.id.ll_temp2, "field 'llTemp2'", LinearLayout.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.tempExpandLayout = Utils.findRequiredViewAsType(source, R.id.temp_expandLayout, "field 'tempExpandLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderClientActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, in the same order, so the activity keeps no
    // view references after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCommit = null;
    target.liBottom = null;
    target.clientTag = null;
    target.rlClient = null;
    target.ivAdd = null;
    target.clientLabels = null;
    target.ivEdit = null;
    target.ivEdit2 = null;
    target.etClientType = null;
    target.etClientName = null;
    target.etClientTel = null;
    target.tvDelete1 = null;
    target.etClientTel1 = null;
    target.llTel1 = null;
    target.tvDelete2 = null;
    target.etClientTel2 = null;
    target.llTel2 = null;
    target.tvAddTel = null;
    target.rdSex1 = null;
    target.rdSex2 = null;
    target.rgSex = null;
    target.etCardType = null;
    target.etCardCode = null;
    target.etClientAddress = null;
    target.etClientZipcode = null;
    target.etClientBirth = null;
    target.t1 = null;
    target.etClientProperty = null;
    target.rootView = null;
    target.clientExpandLayout = null;
    target.tempTag = null;
    target.rvTemp = null;
    target.etTempTemp = null;
    target.etTempType = null;
    target.llTemp = null;
    target.etTempRole = null;
    target.llTemp1 = null;
    target.etTempRoleUser = null;
    target.llTemp2 = null;
    target.llEnable = null;
    target.tempExpandLayout = null;

    // Each stored view has its listener removed, releasing the listener's captured activity,
    // before the stored reference is cleared; all ten are non-null because the constructor throws
    // rather than finish with a view missing.
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
