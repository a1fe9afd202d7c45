package com.obnoria.cloudbusiness;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnoria.cloudbusiness.app.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone for the app under Robolectric: opens the launcher, follows the activities that the app
 * starts and finishes (handing results back), taps and types by view id name, and reads the screen.
 */
public class Phone {
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public Phone launch() {
        return open(new Intent(app, LauncherActivity.class));
    }

    /** Opens a screen as the app would with startActivity, then follows what it does. */
    public Phone open(Intent intent) {
        push(intent, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Starts what the app asked to start, closes what it finished, until nothing changes. */
    public void settle() {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            // Every activity's shadow reads the one list of started activities, newest first.
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult next; !stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.push(next);
            }
            if (!started.isEmpty()) {
                stack.peek().controller.pause();
                for (ShadowActivity.IntentForResult next : started) {
                    if (next.intent.getComponent() != null) {
                        push(next.intent, next.requestCode);
                    }
                }
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                Screen done = stack.pop();
                Activity finished = done.controller.get();
                ShadowActivity shadow = shadowOf(finished);
                done.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (done.requestCode >= 0) {
                        shadowOf(top()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    stack.peek().controller.resume();
                }
                continue;
            }
            return;
        }
    }

    /** Closes every screen, as leaving the app would. */
    public void finish() {
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What shows above the screen: a showing popup window, else the newest showing dialog; or null. */
    public View overlay() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog dialog = dialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The view with this id name, in the showing dialog first, then on the screen; a name that is no id
     * finds the visible view showing that text (a tab, a row, a dialog's button).
     */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            return byText(idName);
        }
        View found = overlay() == null ? null : overlay().findViewById(id);
        if (found == null && top() != null) {
            found = top().findViewById(id);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + describe());
        }
        return found;
    }

    private View byText(String text) {
        View found = overlay() == null ? null : find(overlay(), text);
        if (found == null && top() != null) {
            found = find(top().getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view showing " + text + " on " + describe());
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Phone tap(String idName) {
        view(idName).performClick();
        settle();
        return this;
    }

    public Phone type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        settle();
        return this;
    }

    public Phone back() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen's name, its visible texts with their ids, and a showing dialog's. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        if (top() == null) {
            return "(no screen)";
        }
        out.append("== ").append(top().getClass().getSimpleName()).append('\n');
        dump(top().getWindow().getDecorView(), out);
        if (overlay() != null) {
            out.append("== dialog\n");
            dump(overlay(), out);
        }
        return out.toString();
    }

    private void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String shown = tv.getText().length() > 0 ? tv.getText().toString() : (tv.getHint() != null ? "(" + tv.getHint() + ")" : "");
            if (name != null || !shown.isEmpty()) {
                out.append(name == null ? "-" : name).append(": ").append(shown.replace('\n', ' ')).append('\n');
            }
        } else if (name != null && view.isClickable()) {
            out.append(name).append(": [").append(view.getClass().getSimpleName()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public void picture(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
