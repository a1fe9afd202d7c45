/*
 * Builds three NumberPicker columns up front, hides the second and third whenever their list is
 * null, and refills every later column each time an earlier one changes. Submit clamps each index
 * to its current list, so a shorter list never yields an out-of-range index.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: up to three linked columns. The second
 * column lists options2.get(i) for the first column's index i, the third options3.get(i).get(j).
 * Items show IPickerViewData.getPickerViewText(), other items toString(). Confirm passes the
 * chosen indexes (0 for columns not shown) to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * These columns are Android NumberPicker widgets, unlike the library, which shows its own
     * WheelView wheels.
     */
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            mPickers[i] = addColumn(() -> refreshAfter(column));
        }
        setPicker(null, null, null);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mPickers[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mPickers[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setColumnItems(mPickers[0], texts(mItems1), mOptions.option1, mOptions.cyclic1);
        fill(1, 0);
        fill(2, 0);
    }

    private List<?> listFor(int column) {
        int i1 = mPickers[0].getValue();
        if (column == 0) {
            return mItems1;
        }
        if (column == 1) {
            return mItems2 != null && i1 < mItems2.size() ? mItems2.get(i1) : null;
        }
        int i2 = mPickers[1].getValue();
        if (mItems3 == null || i1 >= mItems3.size() || mItems3.get(i1) == null || i2 >= mItems3.get(i1).size()) {
            return null;
        }
        return mItems3.get(i1).get(i2);
    }

    private void fill(int column, int selected) {
        boolean cyclic = column == 1 ? mOptions.cyclic2 : mOptions.cyclic3;
        setColumnItems(mPickers[column], texts(listFor(column)), selected, cyclic);
    }

    /** A change in one column reloads the columns that depend on it. */
    private void refreshAfter(int column) {
        if (mPickers[2] == null) {
            return; // still being built
        }
        for (int c = column + 1; c < 3; c++) {
            fill(c, mOptions.isRestoreItem ? 0 : mPickers[c].getValue());
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (mItems1 == null || mItems1.isEmpty() || mOptions.optionsSelectListener == null) {
            return;
        }
        int[] chosen = new int[3];
        for (int c = 0; c < 3; c++) {
            List<?> items = listFor(c);
            int size = items == null ? 0 : items.size();
            chosen[c] = size == 0 ? 0 : Math.min(mPickers[c].getValue(), size - 1);
        }
        mOptions.optionsSelectListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
    }
}
