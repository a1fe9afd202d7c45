/*
 * Binds NHRagentvialidlActivity's layout to its fields with ButterKnife, with tvNext, cardType,
 * src1 and src2 also routed to the activity's onClick. The bound fields are an EditText called
 * name, eleven phone EditTexts, a cardType and cardId pair and two images. The constructor looks
 * up and type-checks each view by id. unbind() later nulls every field and detaches the four
 * listeners, after which the binding cannot be used again.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoria.cloudbusiness.R;

public class NHRagentvialidlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses null to detect a repeated call.
   */
  private NHRagentvialidlActivity target;

  /**
   * The four click targets are also held here so unbind() can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View tvNextView;

  private View cardTypeView;

  private View src1View;

  private View src2View;

  @UiThread
  public NHRagentvialidlActivity_ViewBinding(NHRagentvialidlActivity target) {
    // Looks views up from the window's decor view, which contains the activity's content only once
    // its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHRagentvialidlActivity_ViewBinding(final NHRagentvialidlActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if tv_next is missing or is not a TextView; the description string
    // names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debounced so that a rapid second tap is ignored; the tapped view is passed to onClick, which
    // all four clickable views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the eleven etPhone fields needs its own id in the layout; any one missing aborts
    // binding here and skips cardType, cardId, src1 and src2.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.etPhone3 = Utils.findRequiredViewAsType(source, R.id.etPhone3, "field 'etPhone3'", EditText.class);
    target.etPhone4 = Utils.findRequiredViewAsType(source, R.id.etPhone4, "field 'etPhone4'", EditText.class);
    target.etPhone5 = Utils.findRequiredViewAsType(source, R.id.etPhone5, "field 'etPhone5'", EditText.class);
    target.etPhone6 = Utils.findRequiredViewAsType(source, R.id.etPhone6, "field 'etPhone6'", EditText.class);
    target.etPhone7 = Utils.findRequiredViewAsType(source, R.id.etPhone7, "field 'etPhone7'", EditText.class);
    target.etPhone8 = Utils.findRequiredViewAsType(source, R.id.etPhone8, "field 'etPhone8'", EditText.class);
    target.etPhone9 = Utils.findRequiredViewAsType(source, R.id.etPhone9, "field 'etPhone9'", EditText.class);
    target.etPhone10 = Utils.findRequiredViewAsType(source, R.id.etPhone10, "field 'etPhone10'", EditText.class);
    target.etPhone11 = Utils.findRequiredViewAsType(source, R.id.etPhone11, "field 'etPhone11'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_type, "field 'cardType' and method 'onClick'");
    target.cardType = Utils.castView(view, R.id.card_type, "field 'cardType'", TextView.class);
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.src1, "field 'src1' and method 'onClick'");
    // src1 and src2 are checked as ImageView, unlike the other click targets, so the layout must
    // declare them with that type.
    target.src1 = Utils.castView(view, R.id.src1, "field 'src1'", ImageView.class);
    src1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src2, "field 'src2' and method 'onClick'");
    target.src2 = Utils.castView(view, R.id.src2, "field 'src2'", ImageView.class);
    src2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NHRagentvialidlActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.name = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.etPhone3 = null;
    target.etPhone4 = null;
    target.etPhone5 = null;
    target.etPhone6 = null;
    target.etPhone7 = null;
    target.etPhone8 = null;
    target.etPhone9 = null;
    target.etPhone10 = null;
    target.etPhone11 = null;
    target.cardType = null;
    target.cardId = null;
    target.src1 = null;
    target.src2 = null;

    // Removing the listeners drops the anonymous listeners' captured target, so these views no
    // longer keep the activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    src1View.setOnClickListener(null);
    src1View = null;
    src2View.setOnClickListener(null);
    src2View = null;
  }
}
