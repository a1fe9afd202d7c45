/*
 * Describes a horizontal divider row and builds its view. The view starts at height 0 in
 * initializeView, and it gets the descriptor's colour and height only when setUpData has stored
 * the descriptor and notifyDataSetChanged then reads it. notifyDataSetChanged therefore needs
 * setUpData to run first.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 分隔行：一条给定高度（像素）和颜色（颜色资源 id）的横条。
 */
public class DividerRowDescriptor extends BaseRowDescriptor {

    public int height;
    public int colorRes;
    private Context context;

    public DividerRowDescriptor(Context context, int height, int colorRes) {
        this.context = context;
        this.height = height;
        this.colorRes = colorRes;
    }

    @Override
    public BaseRowView getRowView() {
        // Returns a new view on every call; the view reads its data only from the descriptor
        // passed to setUpData.
        return new DividerRowView(context);
    }

    private static class DividerRowView extends BaseRowView {

        private DividerRowDescriptor descriptor;

        DividerRowView(Context context) {
            super(context);
        }

        @Override
        protected void initializeView(Context context) {
            // Height 0 keeps the row collapsed until notifyDataSetChanged applies the real height.
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        @Override
        protected void setOnRowClickListener(OnRowClickListener listener) {
            // A divider has nothing to click.
        }

        @Override
        protected void setUpData(BaseRowDescriptor descriptor) {
            this.descriptor = (DividerRowDescriptor) descriptor;
        }

        @Override
        protected void notifyDataSetChanged() {
            setBackgroundResource(descriptor.colorRes);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Existing params are edited in place, so the params type the parent set is kept; new
            // LinearLayout params are made only when there are none.
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, descriptor.height);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = descriptor.height;
            }
            setLayoutParams(params);
        }
    }
}
