package com.obnoria.cloudbusiness.user;

import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnoria.cloudbusiness.Phone;
import com.obnoria.cloudbusiness.utils.widget.CustomInfoView;
import com.suke.widget.SwitchButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the user tab's tests do that Phone does not: popup windows, picker wheels, the Enter key, switches. */
final class Screens {
    private Screens() {
    }

    /** Taps a view of the showing popup window (PopUtils.tipDialog: tv_confirm, tv_cancel). */
    static void popup(Phone phone, String idName) {
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        window.getContentView().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())).performClick();
        phone.settle();
    }

    /** Turns each wheel of the showing picker to the text given for it, then confirms. */
    static void pick(Phone phone, String... texts) {
        Dialog picker = picker(phone);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < texts.length; i++) {
            List<String> shown = Arrays.asList(wheels.get(i).getDisplayedValues());
            if (!shown.contains(texts[i])) {
                throw new IllegalArgumentException("no " + texts[i] + " among " + shown);
            }
            wheels.get(i).setValue(shown.indexOf(texts[i]));
        }
        press(phone, picker, "确定");
    }

    /** Closes the showing picker with its cancel button. */
    static void cancelPick(Phone phone) {
        press(phone, picker(phone), "取消");
    }

    /** The showing picker dialog, even when a loading dialog came and went after it. */
    private static Dialog picker(Phone phone) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            List<NumberPicker> wheels = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
            if (dialog.isShowing() && !wheels.isEmpty()) {
                return dialog;
            }
        }
        throw new IllegalStateException("no picker showing on " + phone.describe());
    }

    private static void press(Phone phone, Dialog picker, String button) {
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        texts.stream().filter(t -> t.getText().toString().equals(button)).findFirst().get().performClick();
        phone.settle();
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Presses Enter (the keyboard's search) in a field. */
    static void enter(Phone phone, String idName) {
        phone.view(idName).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        phone.settle();
    }

    /** The value shown on the right of a CustomInfoView row. */
    static String right(Phone phone, String idName) {
        return ((CustomInfoView) phone.view(idName)).getTvRight().getText().toString();
    }

    /** Flips a switch as a tap on it does. */
    static void flip(Phone phone, String idName) {
        ((SwitchButton) phone.view(idName)).toggle();
        phone.settle();
    }
}
