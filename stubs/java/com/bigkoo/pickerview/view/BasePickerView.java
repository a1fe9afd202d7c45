/*
 * In this stub the picker always opens in its own Dialog, and isDialog only chooses center or
 * bottom gravity. The library instead adds the picker to the decor view unless isDialog is set,
 * and it draws its columns with its own WheelView rather than NumberPicker.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's BasePickerView: a dialog with a title bar (cancel, title,
 * confirm) above a row of NumberPicker columns. Confirm hands the choice to the subclass and
 * closes the dialog; cancel and the back key just close it.
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final LinearLayout mColumns;
    private final Dialog mDialog;
    private boolean mFilling;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        // Inside a host dialog the decor view's context is the one that owns a window.
        Context context = options.decorView != null ? options.decorView.getContext() : options.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        int pad = (int) (16 * density);
        TextView cancel = newButton(context, options.textContentCancel, options.textColorCancel, pad);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        TextView submit = newButton(context, options.textContentConfirm, options.textColorConfirm, pad);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        mColumns = new LinearLayout(context);
        mColumns.setOrientation(LinearLayout.HORIZONTAL);
        mColumns.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        root.addView(mColumns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(options.cancelable);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    private TextView newButton(Context context, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /**
     * Adds one wheel column to the picker row. onChange runs when the user turns the wheel or
     * setValue picks another row, but not while the column is being refilled.
     */
    protected NumberPicker addColumn(final Runnable onChange) {
        NumberPicker picker = new NumberPicker(mColumns.getContext()) {
            @Override
            public void setValue(int value) {
                super.setValue(value);
                if (!mFilling && onChange != null) {
                    onChange.run();
                }
            }
        };
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (!mFilling) {
                onChange.run();
            }
        });
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's setTextColor and setTextSize exist only from Android 10, so on older
        // versions the content size and center color settings have no effect here. This stub never
        // applies the out color at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                    mColumns.getResources().getDisplayMetrics()));
        }
        mColumns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows items in a column with the given index selected; an empty list shows one blank row. */
    protected void setColumnItems(NumberPicker picker, String[] items, int selected, boolean cyclic) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        boolean filling = mFilling;
        mFilling = true;
        try {
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(items.length - 1);
            picker.setDisplayedValues(items);
            picker.setValue(Math.max(0, Math.min(selected, items.length - 1)));
            picker.setWrapSelectorWheel(cyclic);
        } finally {
            mFilling = filling;
        }
    }

    /** Called by the confirm button, with that button as v. */
    protected abstract void onSubmit(View v);

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
