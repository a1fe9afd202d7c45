package com.obnoria.cloudbusiness;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.obnoria.cloudbusiness.app.LauncherActivity;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone for the app under Robolectric: opens the launcher, follows the activities that the app
 * starts and finishes (handing results back), taps and types by view id name into views a user can see (a hidden one
 * is refused), turns pickers and date dialogs, chooses in list dialogs, taps seat-table cells and chart bars, pulls
 * down, swipes a pager, answers the album, and reads the screen and its toasts. Each action leaves the screen settled.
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
    /** The permission request answered last. */
    private ShadowActivity.PermissionsRequest answered;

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

    private Dialog showingDialog() {
        if (dialog() == null) {
            throw new IllegalStateException("no dialog showing");
        }
        return dialog();
    }

    /** The newest showing dialog (loading dialogs that came and went after it do not count), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The view with this id name, in the showing dialog first, then on the screen (a shown one before a hidden
     * one of the same id); a name that is no id (digits too) finds the visible view showing that text (a tab, a row, a
     * dialog's button).
     */
    public View view(String idName) {
        int id = id(idName);
        if (id == 0) {
            return byText(idName);
        }
        View found = overlay() == null ? null : overlay().findViewById(id);
        if (found == null && top() != null) {
            found = first(top().getWindow().getDecorView(), v -> v.getId() == id);
        }
        if (found == null && top() != null) {
            found = top().findViewById(id);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + describe());
        }
        return found;
    }

    /** The id with this name, or 0: a name of digits only is a text, not a number (getIdentifier reads it as one). */
    private int id(String idName) {
        return idName.matches("\\d+") ? 0 : app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** The view, if a user can see it: one that is gone or invisible, itself or through a parent, is refused. */
    private static View usable(View view, String name) {
        if (!view.isShown()) {
            throw new IllegalStateException("hidden view " + name);
        }
        return view;
    }

    private View byText(String text) {
        return clickable(showing(text));
    }

    /** The view, or the parent that takes its taps (not a list, which taps its rows as items). */
    private static View clickable(View found) {
        while (!found.isClickable() && found.getParent() instanceof View && !(found.getParent() instanceof AdapterView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Whether the view is a text view showing this text, or an empty one showing it as its hint in brackets, as describe does. */
    private static boolean shows(View v, String text) {
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView tv = (TextView) v;
        return text.equals(tv.getText().toString()) || tv.getText().length() == 0 && tv.getHint() != null && text.equals("(" + tv.getHint() + ")");
    }

    /** The shown text view showing this text, above the screen first. */
    private View showing(String text) {
        Predicate<View> shows = v -> shows(v, text);
        View found = overlay() == null ? null : first(overlay(), shows);
        if (found == null && top() != null) {
            found = first(top().getWindow().getDecorView(), shows);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view showing " + text + " on " + describe());
        }
        return found;
    }

    private static View first(View view, Predicate<View> match) {
        List<View> found = shown(view, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views under view that match, in drawing order (not those inside a match). */
    private static List<View> shown(View view, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (match.test(view)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) view).getChildAt(i), match));
            }
        }
        return out;
    }

    /** The n-th (from 0) shown view with this id (or showing this text) on the screen, e.g. in the n-th row of a list. */
    public View view(String idName, int n) {
        int id = id(idName);
        if (id == 0) {
            return clickable(shown(top().getWindow().getDecorView(), v -> shows(v, idName)).get(n));
        }
        return shown(top().getWindow().getDecorView(), v -> v.getId() == id).get(n);
    }

    public String text(String idName, int n) {
        return ((TextView) view(idName, n)).getText().toString();
    }

    public Phone tap(String idName, int n) {
        usable(view(idName, n), idName).performClick();
        settle();
        return this;
    }

    /** Taps the view with this id in the row or card whose label shows the given text. */
    public Phone tapIn(String label, String idName) {
        View row = showing(label);
        int id = id(idName);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        usable(row.findViewById(id), idName).performClick();
        settle();
        return this;
    }

    /** Presses Enter (the keyboard's search) in a field. */
    public Phone enter(String idName) {
        usable(view(idName), idName).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        return this;
    }

    /**
     * Turns the showing picker's wheels to the rows showing these texts (or, failing that, starting with them;
     * null leaves a wheel as it is), then confirms.
     */
    public Phone pick(String... rows) {
        List<View> wheels = shown(showingDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                NumberPicker wheel = (NumberPicker) wheels.get(i);
                List<String> shown = Arrays.asList(wheel.getDisplayedValues());
                int at = shown.indexOf(rows[i]);
                for (int j = 0; at < 0 && j < shown.size(); j++) {
                    at = shown.get(j).startsWith(rows[i]) ? j : -1;
                }
                if (at < 0) {
                    throw new IllegalArgumentException("no " + rows[i] + " among " + shown);
                }
                wheel.setValue(at);
            }
        }
        return tap("确定");
    }

    /** Chooses the entry showing this text in the showing dialog's list (an AlertDialog's items). */
    public Phone choose(String entry) {
        ListView list = (ListView) first(showingDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list, i, i);
                settle();
                return this;
            }
        }
        throw new IllegalArgumentException("no entry " + entry + " on " + describe());
    }

    /** Answers the album the screen opened (a GET_CONTENT for images) with a small picture. */
    public Phone pickPicture() throws IOException {
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(top()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        return this;
    }

    /** The screen's permission dialog, a request that is not yet answered, or null. */
    public ShadowActivity.PermissionsRequest permissionRequest() {
        ShadowActivity.PermissionsRequest last = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return last == answered ? null : last;
    }

    /** Answers the screen's permission dialog: allow grants what it asks for, else all is denied. */
    public Phone permit(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionRequest();
        if (request == null) {
            throw new IllegalStateException("no permission asked");
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return this;
    }

    /** Plays the push service: the notification of this message is opened on the phone and reaches the app's receiver. */
    public Phone push(String title, String content, String messageId) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = "{\"message_id\":\"" + messageId + "\"}";
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        settle();
        return this;
    }

    /** Taps the view; a row of a list (a list dialog's entry) is tapped as the list's item. */
    public Phone tap(String idName) {
        View view = usable(view(idName), idName);
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
        return this;
    }

    /** Sets the showing date dialog to a yyyy-MM-dd day and confirms it. */
    public Phone date(String day) {
        String[] ymd = day.split("-");
        DatePickerDialog picker = (DatePickerDialog) showingDialog();
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return this;
    }

    /** Taps the seat table's cell showing this name, where the table draws it. */
    public Phone seat(String name) {
        SeatTable table = (SeatTable) usable(view("seatTable"), "seatTable");
        List<List<String>> rows = ReflectionHelpers.getField(table, "mTexts");
        for (int row = 0; row < rows.size(); row++) {
            int column = rows.get(row).indexOf(name);
            if (column >= 0) {
                float width = ReflectionHelpers.<Float>getField(table, "mCellWidth"), height = ReflectionHelpers.<Float>getField(table, "mCellHeight");
                float gap = ReflectionHelpers.getField(table, "mGap"), edge = ReflectionHelpers.getField(table, "mEdge");
                float x = ReflectionHelpers.<Float>callInstanceMethod(table, "labelWidth") + edge + column * (width + gap) + width / 2
                        - ReflectionHelpers.<Float>getField(table, "mOffsetX");
                return touch(table, x, edge + row * (height + gap) + height / 2 - ReflectionHelpers.<Float>getField(table, "mOffsetY"));
            }
        }
        throw new IllegalArgumentException("no seat " + name + " in " + rows);
    }

    /** Taps the chart's bar at x (from 0), where the chart draws it. */
    public Phone bar(String chartId, int x) {
        View chart = usable(view(chartId), chartId);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float px = ReflectionHelpers.callInstanceMethod(BarLineChartBase.class, chart, "toPixelX", ReflectionHelpers.ClassParameter.from(float.class, (float) x));
        return touch(chart, px, chart.getHeight() * 0.6f);
    }

    /** A finger's tap (down, then up at the same point), long after the last one so that it is no double tap. */
    private Phone touch(View view, float x, float y) {
        SystemClock.sleep(ViewConfiguration.getDoubleTapTimeout() + 1);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        SystemClock.sleep(50);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return this;
    }

    /** Pulls the screen's list down, which refreshes it. */
    public Phone refresh() {
        View layout = first(top().getWindow().getDecorView(), v -> v instanceof SmartRefreshLayout);
        if (layout == null) {
            throw new IllegalArgumentException("nothing to pull down on " + describe());
        }
        ((SmartRefreshLayout) layout).autoRefresh();
        settle();
        return this;
    }

    /** Swipes the pager in this view to its next page. */
    public Phone swipe(String idName) {
        ViewPager pager = (ViewPager) first(usable(view(idName), idName), v -> v instanceof ViewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        settle();
        return this;
    }

    /** Scrolls the list or scroll view in this view down by its height, as a user's swipe up does. */
    public Phone scroll(String idName) {
        View list = first(usable(view(idName), idName), v -> v instanceof RecyclerView || v instanceof AbsListView
                || v instanceof ScrollView || v instanceof NestedScrollView);
        if (list == null) {
            throw new IllegalArgumentException("nothing to scroll in " + idName);
        }
        if (list instanceof AbsListView) {
            ((AbsListView) list).scrollListBy(list.getHeight());
        } else {
            list.scrollBy(0, list.getHeight());
        }
        settle();
        return this;
    }

    public Phone type(String idName, String text) {
        ((EditText) usable(view(idName), idName)).setText(text);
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

    /** Every toast shown so far, in order. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            out.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        return out;
    }

    /** The screen's name, its visible texts with their ids, and a showing dialog's. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        if (top() == null) {
            return "(no screen)\n";
        }
        out.append("== ").append(top().getClass().getSimpleName()).append('\n');
        dump(top().getWindow().getDecorView(), out);
        if (overlay() != null) {
            out.append("== dialog\n");
            dump(overlay(), out);
        }
        ShadowActivity.PermissionsRequest request = permissionRequest();
        if (request != null) {
            out.append("== permission: ").append(String.join(", ", request.requestedPermissions)).append('\n');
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
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null) {
            out.append("wheel: ").append(String.join(" | ", ((NumberPicker) view).getDisplayedValues())).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen, or what shows above it (a dialog, a popup), into a PNG file. */
    public void picture(String file) throws IOException {
        View root = overlay() != null ? overlay() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
