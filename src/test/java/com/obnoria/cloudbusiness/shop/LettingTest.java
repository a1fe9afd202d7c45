package com.obnoria.cloudbusiness.shop;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The letting and house tests' helpers: date fields and the seat table's cells. */
abstract class LettingTest extends JobTest {

    /** Taps a date field and turns its picker to a yyyy-MM-dd day. */
    void date(String field, String day) {
        phone.tap(field).pick(day.split("-"));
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
