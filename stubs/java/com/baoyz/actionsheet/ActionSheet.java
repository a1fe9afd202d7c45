/*
 * A bottom sheet built in code as a DialogFragment with its own Dialog window in this stub, unlike
 * the library's ActionSheet, which is a plain Fragment that adds its views over the activity's
 * decor view.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the ActionSheet library: a bottom sheet dialog (a DialogFragment) with one button
 * per "other" title and a separate cancel button below them. Tapping title i calls
 * onOtherButtonClick(sheet, i) and then onDismiss(sheet, false); the cancel button, the back key
 * or (when allowed) a tap outside call onDismiss(sheet, true).
 */
public class ActionSheet extends DialogFragment {

    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";
    private static final String TAG = "actionSheet";

    private ActionSheetListener mListener;
    private boolean mCancelled = true;
    private boolean mDismissReported;

    public ActionSheet() {
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && mListener == null) {
            // Recreated without its listener (e.g. after a configuration change): nothing to report to.
            mDismissReported = true;
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        boolean cancelableOnTouchOutside = args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(context, 8);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded(context, Color.WHITE));
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                if (i > 0) {
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    group.addView(divider, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(context, 0.5f))));
                }
                final int index = i;
                TextView button = createButton(context, titles[i], false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCancelled = false;
                        if (mListener != null) {
                            mListener.onOtherButtonClick(ActionSheet.this, index);
                        }
                        dismissAllowingStateLoss();
                    }
                });
                group.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        root.addView(group, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (cancelTitle != null) {
            TextView cancel = createButton(context, cancelTitle, true);
            cancel.setBackground(rounded(context, Color.WHITE));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelled = true;
                    dismissAllowingStateLoss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = margin;
            root.addView(cancel, lp);
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        mCancelled = true;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mDismissReported) {
            mDismissReported = true;
            if (mListener != null) {
                mListener.onDismiss(this, mCancelled);
            }
        }
    }

    private static TextView createButton(Context context, String title, boolean bold) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#FF199BFD"));
        if (bold) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
        int v = dp(context, 14);
        button.setPadding(v, v, v, v);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#EEEEEE")));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        button.setBackground(background);
        button.setClickable(true);
        return button;
    }

    private static GradientDrawable rounded(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, 8));
        return drawable;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Collects the sheet's texts and listener; show() puts the sheet on screen. */
    public static class Builder {

        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside = true;
        private ActionSheetListener mListener;

        /**
         * This stub ignores the context argument and keeps only the fragment manager, unlike the
         * library's Builder, which keeps the context to instantiate the sheet when show() runs.
         */
        private Builder(Context context, FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.mListener = mListener;
            // This stub always adds the sheet under the fixed tag "actionSheet", while the
            // library's Builder also offers setTag to choose it.
            mFragmentManager.beginTransaction().add(sheet, TAG).commitAllowingStateLoss();
            return sheet;
        }
    }

    /** Told about taps on the sheet's buttons and about the sheet closing. */
    public interface ActionSheetListener {

        /** isCancel is true unless the sheet closed because one of the other buttons was tapped. */
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
