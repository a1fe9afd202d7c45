/*
 * Shows a modal progress dialog built in code and closes it again. The two public methods share
 * the static dialog and owner fields, and those fields are only read or written on the main
 * thread, because calls from other threads are re-posted to the main looper first. Creating goes
 * through closeDialog before a new dialog is built. The dismiss listener clears the fields when
 * the user cancels with Back, so a cancelled dialog does not stay recorded.
 */
package com.obnoria.cloudbusiness.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：一个居中的圆角深色框，内有转圈进度条和“加载中...”。
 * Only one dialog exists at a time: a second createLoadingDialog for the same screen keeps the one
 * showing, one for another screen replaces it. Both methods may be called from any thread.
 */
public class LoadingUtils {

    /**
     * Bound to the main looper, so posts from worker threads run where views may be touched.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The dialog now recorded and the activity it belongs to; both are set together and cleared
     * together.
     */
    private static Dialog sDialog;
    private static Activity sOwner;

    public static void createLoadingDialog(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters itself on the main thread with the same context, so this call returns
            // before the dialog exists.
            sMainHandler.post(() -> createLoadingDialog(context));
            return;
        }
        // Unwraps ContextWrapper layers, so a wrapper around an activity still works; an
        // application context gives null, and nothing is shown.
        Activity activity = findActivity(context);
        // A dialog needs a live activity window; without one there is nothing to show on.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Same activity and already showing: the dialog is kept, so repeated calls from one screen
        // do not flicker. A recorded dialog that is no longer showing falls through and is
        // replaced.
        if (sDialog != null && sOwner == activity && sDialog.isShowing()) {
            return;
        }
        // On the main thread this runs synchronously, so the fields are free before the new dialog
        // is recorded.
        closeDialog();

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent(activity));
        // Back cancels the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background, so only the rounded box from buildContent is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        dialog.setOnDismissListener(d -> {
            // closeDialog nulls the fields before dismissing, and a newer dialog may already be
            // recorded, so a late dismiss of an old dialog leaves the new one untouched.
            if (sDialog == d) {
                sDialog = null;
                sOwner = null;
            }
        });
        // Recorded before show, so a closeDialog queued right after this call finds it.
        sDialog = dialog;
        sOwner = activity;
        dialog.show();
    }

    public static void closeDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(LoadingUtils::closeDialog);
            return;
        }
        // Takes local copies and clears the fields first, so the dismiss listener finds no match
        // and the next create starts fresh even if dismissing throws.
        Dialog dialog = sDialog;
        Activity owner = sOwner;
        sDialog = null;
        sOwner = null;
        if (dialog == null) {
            return;
        }
        try {
            // Dismissing after the owner's window is gone throws; the dialog went with it anyway.
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    private static LinearLayout buildContent(Context context) {
        // Sizes are dp times density, truncated by the casts: at density 3, padding 20 gives 60
        // px, width 110 gives 330 px and the bar 40 gives 120 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (40 * density);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        // A size in sp, the unit setTextSize(float) uses.
        text.setTextSize(14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        box.addView(text, textParams);
        return box;
    }

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so the check inside the loop catches it; the
        // loop ends at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
