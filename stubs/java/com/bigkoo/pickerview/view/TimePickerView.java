/*
 * Holds the chosen date as six ints in mSelected. normalize clamps them, top down, between the
 * range's ends, and a change in one column rebuilds every column below it. A column's index turns
 * back into a value by adding that column's mLowest.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView's TimePickerView: one column for each of year, month, day,
 * hour, minute and second whose flag in the type array is true, limited to the range date and
 * starting at the set date. Fields without a column keep the set date's values. Confirm passes
 * the chosen Date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6;

    /**
     * Uses NumberPicker widgets, not the library's own WheelView wheels.
     */
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS];
    private final int[] mLowest = new int[FIELDS];
    private final int[] mStart;
    private final int[] mEnd;
    private final int[] mSelected;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end = start;
        }
        mStart = fieldsOf(start);
        mEnd = fieldsOf(end);
        mSelected = fieldsOf(options.date != null ? options.date : Calendar.getInstance());
        normalize();
        for (int i = 0; i < FIELDS; i++) {
            final int field = i;
            mPickers[i] = addColumn(() -> {
                if (mPickers[FIELDS - 1] == null) {
                    return; // still being built
                }
                mSelected[field] = mLowest[field] + mPickers[field].getValue();
                normalize();
                for (int j = field + 1; j < FIELDS; j++) {
                    fill(j);
                }
            });
            mPickers[i].setVisibility(options.type != null && i < options.type.length && options.type[i]
                    ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < FIELDS; i++) {
            fill(i);
        }
    }

    private static int[] fieldsOf(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** The allowed [low, high] of a field, given the fields above it. */
    private int[] bounds(int field) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int j = 0; j < field; j++) {
            atStart &= mSelected[j] == mStart[j];
            atEnd &= mSelected[j] == mEnd[j];
        }
        int low;
        int high;
        switch (field) {
            case 0:
                return new int[]{mStart[0], mEnd[0]};
            case 1:
                low = 0;
                high = 11;
                break;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mSelected[0], mSelected[1], 1);
                low = 1;
                high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                low = 0;
                high = 23;
                break;
            default:
                low = 0;
                high = 59;
                break;
        }
        if (atStart) {
            low = Math.max(low, mStart[field]);
        }
        if (atEnd) {
            high = Math.min(high, mEnd[field]);
        }
        return new int[]{Math.min(low, high), high};
    }

    /** Pulls every field, top down, into its allowed range. */
    private void normalize() {
        for (int i = 0; i < FIELDS; i++) {
            int[] b = bounds(i);
            mSelected[i] = Math.max(b[0], Math.min(mSelected[i], b[1]));
        }
    }

    private void fill(int field) {
        int[] b = bounds(field);
        mLowest[field] = b[0];
        String label = mOptions.labels != null && field < mOptions.labels.length && mOptions.labels[field] != null
                ? mOptions.labels[field] : "";
        String[] items = new String[b[1] - b[0] + 1];
        for (int v = b[0]; v <= b[1]; v++) {
            int shown = field == 1 ? v + 1 : v;
            items[v - b[0]] = (field == 0 ? String.valueOf(shown) : String.format(Locale.US, "%02d", shown)) + label;
        }
        setColumnItems(mPickers[field], items, mSelected[field] - b[0], mOptions.cyclic);
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < FIELDS; i++) {
            if (mPickers[i].getVisibility() == View.VISIBLE) {
                mSelected[i] = mLowest[i] + mPickers[i].getValue();
            }
        }
        normalize();
        if (mOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(mSelected[0], mSelected[1], mSelected[2], mSelected[3], mSelected[4], mSelected[5]);
        mOptions.timeSelectListener.onTimeSelect(chosen.getTime(), v);
    }
}
