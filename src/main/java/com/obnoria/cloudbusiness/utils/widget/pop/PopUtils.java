/*
 * Builds and shows a modal tip popup from the pop_tip layout, with a title, either a message or a
 * text input, and cancel and confirm buttons. The choice is reported through an OnPopClick. The
 * short tipDialog overload shows a plain message with both buttons. The long one can swap the
 * message for an input field and hide cancel, and it returns the shown popup. A static listener
 * can also be stored and read through the accessors, but tipDialog calls only the listener passed
 * to it.
 */
package com.obnoria.cloudbusiness.utils.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ScreenUtils;
import com.obnoria.cloudbusiness.utils.widget.CustomPopupWindow;

/**
 * Builds the centred tip popup. Each popup keeps its own reference so its buttons close that
 * popup.
 */
public class PopUtils {

    public static OnPopClick getOnPopClick() {
        return sOnPopClick;
    }

    public static void setOnPopClick(OnPopClick onPopClick) {
        sOnPopClick = onPopClick;
    }

    /**
     * One listener shared by every caller that sets or reads it through the accessors.
     */
    private static OnPopClick sOnPopClick;

    public static void tipDialog(Context context, View view, String title, String text, OnPopClick onClick) {
        tipDialog(context, view, false, title, text, false, onClick);
    }

    public static CustomPopupWindow tipDialog(Context context, View view, boolean haveEdt, String title, String text, boolean inv, OnPopClick onClick) {
        // screenSize[0] is used as the width; the card is 75% of it, so 1080 px gives 810 px.
        int[] screenSize = ScreenUtils.getScreenSize(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_tip, null);
        LinearLayout llParent = inflate.findViewById(R.id.ll_parent);
        ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
        layoutParams.width = (int) (screenSize[0] * 0.75);
        llParent.setLayoutParams(layoutParams);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        // inv hides cancel, leaving confirm as the only button that closes the popup, because
        // outside touches do not dismiss it.
        if (inv) {
            tvCancel.setVisibility(View.GONE);
        }
        EditText edtInput = inflate.findViewById(R.id.edt_input);
        TextView tvText = inflate.findViewById(R.id.tv_content);
        tvText.setText(text);
        // haveEdt shows the input field in place of the message; the message text is still set but
        // hidden.
        if (haveEdt) {
            tvText.setVisibility(View.GONE);
            edtInput.setVisibility(View.VISIBLE);
        }
        // The listeners are created before the popup exists, and lambdas need an effectively final
        // variable. A one-slot array is therefore filled after create and read when a button is
        // clicked.
        final CustomPopupWindow[] popupHolder = new CustomPopupWindow[1];
        // With a null onClick, neither button reacts.
        tvCancel.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onCancel();
                // Dismisses the popup this button belongs to.
                if (popupHolder[0] != null) {
                    popupHolder[0].dissmiss();
                }
            }
        });
        tvConfirm.setOnClickListener(v -> {

            if (onClick != null) {
                // Passes the trimmed input when haveEdt is set and null otherwise, so plain tips
                // never deliver an empty string.
                onClick.onConfirm(haveEdt ? edtInput.getText().toString().trim() : null);
                popupHolder[0].dissmiss();
            }
        });
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.PopupWindowBuilder(context)
                .setView(inflate)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .create();
        // Filled before showAtLocation, so no button click can see an empty slot.
        popupHolder[0] = customPopupWindow;
        // Centred in the window that holds view, with zero offsets.
        customPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return customPopupWindow;
    }


    public interface OnPopClick {
        void onCancel();

        void onConfirm(String input);
    }

}
