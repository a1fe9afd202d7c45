package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标和文字整体居中的 TextView：左（或右）侧的 compound drawable 紧贴文字，
 * 两者作为一个整体在控件中水平居中。
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        // With icons on both sides (or none) the normal drawing already looks centred.
        if ((left == null) == (right == null)) {
            super.onDraw(canvas);
            return;
        }
        // The text is laid out against the icon's edge, then the whole icon + gap + text block is
        // shifted by half the free width so it sits in the middle.
        int wantedHorizontal = left != null ? Gravity.LEFT : Gravity.RIGHT;
        if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != wantedHorizontal) {
            int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            setGravity(wantedHorizontal | (verticalGravity == 0 ? Gravity.CENTER_VERTICAL : verticalGravity));
        }
        float textWidth = 0;
        Layout layout = getLayout();
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                textWidth = Math.max(textWidth, layout.getLineWidth(i));
            }
        } else {
            textWidth = getPaint().measureText(getText().toString());
        }
        Drawable icon = left != null ? left : right;
        float bodyWidth = textWidth + icon.getIntrinsicWidth() + getCompoundDrawablePadding();
        float free = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth);
        canvas.save();
        canvas.translate(left != null ? free / 2 : -free / 2, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
