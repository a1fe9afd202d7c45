package com.obnoria.cloudbusiness.shop;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The letting and house tests' helpers: a tall screen (lists show all their rows), rows and fields by
 * position or hint, the pickers' wheels, a dialog's list, and the seat table's cells.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class LettingTest extends JobTest {

    /** Turns each shown wheel of the showing picker to the row starting with the given text (null leaves it), then confirms. */
    void pick(String... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        views(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) {
                continue;
            }
            String[] shown = wheels.get(i).getDisplayedValues();
            int at = -1;
            for (int j = 0; j < shown.length && at < 0; j++) {
                at = shown[j].startsWith(rows[i]) ? j : -1;
            }
            if (at < 0) {
                throw new IllegalArgumentException("no row " + rows[i] + " in wheel " + i);
            }
            wheels.get(i).setValue(at);
        }
        phone.tap("确定");
    }

    /** Chooses the item showing this text in the showing dialog's list (an AlertDialog's setItems). */
    void choose(String item) {
        List<ListView> lists = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, lists);
        ListView list = lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list, i, i);
                phone.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no item " + item);
    }

    /** Turns the showing date picker to a yyyy-MM-dd day and confirms. */
    void date(String day) {
        pick(day.split("-"));
    }

    /** Taps the n-th (from 0) shown view with this id name, e.g. a row's button. */
    void tap(String idName, int n) {
        nth(idName, n).performClick();
        phone.settle();
    }

    /** Taps the n-th (from 0) shown field with this hint, for the rows a screen builds with ids of its own. */
    void tapHint(String hint, int n) {
        List<View> found = new ArrayList<>();
        hinted(phone.top().getWindow().getDecorView(), hint, found);
        found.get(n).performClick();
        phone.settle();
    }

    /** The n-th (from 0) shown view with this id name on the screen, for rows of a list. */
    View nth(String idName, int n) {
        int id = phone.top().getResources().getIdentifier(idName, "id", phone.top().getPackageName());
        List<View> found = new ArrayList<>();
        withId(phone.top().getWindow().getDecorView(), id, found);
        return found.get(n);
    }

    private static void withId(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    TextView hinted(String hint, int n) {
        List<View> found = new ArrayList<>();
        hinted(phone.top().getWindow().getDecorView(), hint, found);
        return (TextView) found.get(n);
    }

    private static void hinted(View view, String hint, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null && hint.equals(((TextView) view).getHint().toString())) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hinted(((ViewGroup) view).getChildAt(i), hint, out);
            }
        }
    }

    /** The shown views of this type under view, in drawing order. */
    private static <T extends View> void views(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Taps the seat table's cell showing this name, as a finger would (down and up at its centre). */
    void tapSeat(String name) {
        SeatTable table = (SeatTable) phone.view("seatTable");
        int[] at = seat(table, name);
        float x = number(table, "labelWidth") + number(table, "mEdge") + at[1] * (number(table, "mCellWidth") + number(table, "mGap"))
                + number(table, "mCellWidth") / 2;
        float y = number(table, "mEdge") + at[0] * (number(table, "mCellHeight") + number(table, "mGap")) + number(table, "mCellHeight") / 2;
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        phone.settle();
    }

    /** How the seat table draws the cell showing this name: "sold" (grey), "order" (orange) or "free" (white). */
    String seatState(String name) {
        SeatTable table = (SeatTable) phone.view("seatTable");
        int[] at = seat(table, name);
        SeatTable.SeatChecker checker = (SeatTable.SeatChecker) value(table, "mSeatChecker");
        return checker.isSold(at[0], at[1]) ? "sold" : checker.isOrder(at[0], at[1]) ? "order" : "free";
    }

    @SuppressWarnings("unchecked")
    private static int[] seat(SeatTable table, String name) {
        ArrayList<ArrayList<String>> texts = (ArrayList<ArrayList<String>>) value(table, "mTexts");
        for (int row = 0; row < texts.size(); row++) {
            int column = texts.get(row).indexOf(name);
            if (column >= 0) {
                return new int[]{row, column};
            }
        }
        throw new IllegalArgumentException("no seat " + name + " in " + texts);
    }

    private static float number(SeatTable table, String name) {
        try {
            if (name.equals("labelWidth")) {
                Method m = SeatTable.class.getDeclaredMethod(name);
                m.setAccessible(true);
                return (Float) m.invoke(table);
            }
            return (Float) value(table, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(SeatTable table, String name) {
        try {
            Field f = SeatTable.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
