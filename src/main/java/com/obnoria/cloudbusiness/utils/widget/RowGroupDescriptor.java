package com.obnoria.cloudbusiness.utils.widget;

import java.util.ArrayList;

/**
 * 一组行：组内各行的描述，以及行与行之间的分隔线。
 * dividerColor is a colour resource id, or -1 for no line; dividerHeight is in pixels, 0 for no
 * line. The group's own rows (DividerRowDescriptor included) are shown in list order.
 */
public class RowGroupDescriptor {

    public ArrayList<BaseRowDescriptor> descriptors;
    public int dividerColor;
    public int dividerHeight;

    public RowGroupDescriptor(ArrayList<BaseRowDescriptor> descriptors, int dividerColor, int dividerHeight) {
        this.descriptors = descriptors;
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
    }
}
