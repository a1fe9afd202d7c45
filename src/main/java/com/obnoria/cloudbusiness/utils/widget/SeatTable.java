/*
 * Draws a grid of cells entirely on a Canvas, with a fixed label column on the left whose labels
 * line up with the grid rows. Every position is recomputed on demand from mRows, mColumns, the dp
 * sizes, the label text width and mOffsetX/mOffsetY, so measuring, drawing, clamping and
 * hit-testing all agree. Drags change the offsets directly; flings run through an OverScroller
 * that computeScroll drains frame by frame. A single tap is mapped back to a (row, column), stored
 * as the selection and passed to the SeatChecker. setData sets the grid size, and labels or names
 * beyond mRows or mColumns are ignored.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 房源（座位）表：一行一层，一列一户，左侧固定显示行号（楼层名）。
 * <p>
 * Use: setSeatChecker, then setData(rows, columns) for the grid size, setLineNumbers for the row
 * labels and setText for the names in each row. A cell is drawn (and can be tapped) when its row
 * has a name at that column and the checker calls it a valid seat. Cells the checker reports as
 * sold are grey, as ordered orange (sold wins when both), others white; the last tapped cell is
 * outlined. Every tap on a drawn cell, sold and ordered ones included, goes to
 * SeatChecker.checked(row, column) with the indexes of the lists given to setText. The grid
 * scrolls in both directions when it is larger than the view; the row labels stay at the left.
 */
public class SeatTable extends View {

    /**
     * Each method is called only for indexes inside the grid whose row has a name at that column,
     * and isValidSeat is always asked first. isValidSeat runs for every visible cell on every
     * draw, so it should be cheap.
     */
    public interface SeatChecker {
        /**
         * False hides the cell and ignores taps on it.
         */
        boolean isValidSeat(int row, int column);

        /**
         * Asked on every draw of an accepted cell.
         */
        boolean isSold(int row, int column);

        /**
         * Asked only when isSold returned false for that cell.
         */
        boolean isOrder(int row, int column);

        /**
         * A drawn cell was tapped.
         */
        void checked(int row, int column);
    }

    private static final int COLOR_BACKGROUND = 0xFFF5F5F5;
    private static final int COLOR_LABEL_BACKGROUND = 0xFFEAEAEA;
    private static final int COLOR_LABEL_TEXT = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFFFFFFF;
    private static final int COLOR_NORMAL_BORDER = 0xFF1B98FF;
    private static final int COLOR_NORMAL_TEXT = 0xFF333333;
    private static final int COLOR_SOLD = 0xFFBDBDBD;
    private static final int COLOR_ORDER = 0xFFFFA51D;
    private static final int COLOR_MARKED_TEXT = 0xFFFFFFFF;
    private static final int COLOR_SELECTED_BORDER = 0xFFE53935;

    /**
     * Pixel sizes converted once from dp in the constructor.
     */
    private final float mCellWidth;
    private final float mCellHeight;
    private final float mGap;
    private final float mEdge;
    private final float mCorner;
    private final float mLabelPadding;
    private final float mTextSize;
    private final float mMinTextSize;

    /**
     * These paints and mRect are shared by all drawing. labelWidth and drawCell change
     * mTextPaint's size, so every user sets size and colour again right before drawing.
     */
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;

    /**
     * May be null; then every named cell is valid and drawn plain.
     */
    private SeatChecker mSeatChecker;
    private int mRows;
    private int mColumns;
    /**
     * Never null after the setters; a null argument becomes an empty list.
     */
    private ArrayList<String> mLineNumbers = new ArrayList<>();
    private ArrayList<ArrayList<String>> mTexts = new ArrayList<>();

    /**
     * -1 means no selection; only handleTap sets real indexes and setData resets them.
     */
    private int mSelectedRow = -1;
    private int mSelectedColumn = -1;
    /**
     * Scroll offsets in pixels, kept within 0 to maxOffsetX/maxOffsetY by clampOffsets.
     */
    private float mOffsetX;
    private float mOffsetY;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCellWidth = dp(76);
        mCellHeight = dp(40);
        mGap = dp(6);
        mEdge = dp(10);
        mCorner = dp(4);
        mLabelPadding = dp(8);
        // Sizes are in sp, so the user's font scale applies; mMinTextSize is the floor when a long
        // name is shrunk.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics());

        mFillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling as soon as the finger lands; returning true is what lets
                // the detector go on to report scroll, fling and tap events.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX/Y is the old position minus the new one, so adding it to the offset
                // makes the content follow the finger.
                scrollGrid(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated because the offset grows as the content moves left or up;
                // the bounds keep the fling inside the scrollable range.
                mScroller.fling((int) mOffsetX, (int) mOffsetY, (int) -velocityX, (int) -velocityY,
                        0, (int) maxOffsetX(), 0, (int) maxOffsetY());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return handleTap(e.getX(), e.getY());
            }
        });
        setBackgroundColor(COLOR_BACKGROUND);
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        mSeatChecker = seatChecker;
        invalidate();
    }

    /**
     * Grid size: rows (floors) and columns (the widest floor). Clears the selection and scrolls
     * back to the top left.
     */
    public void setData(int rows, int columns) {
        // Negative sizes become 0, which makes onDraw draw nothing.
        mRows = Math.max(0, rows);
        mColumns = Math.max(0, columns);
        mSelectedRow = -1;
        mSelectedColumn = -1;
        // The fling is stopped first, so computeScroll cannot write the old position back after
        // the reset.
        mScroller.forceFinished(true);
        mOffsetX = 0;
        mOffsetY = 0;
        // requestLayout is needed because the measured size depends on the row and column counts.
        requestLayout();
        invalidate();
    }

    /**
     * Row labels, one per row, drawn in the fixed left column.
     */
    public void setLineNumbers(ArrayList<String> lineNumbers) {
        // The list is stored as given; labels take part in labelWidth and so in the measured
        // width, hence requestLayout.
        mLineNumbers = lineNumbers != null ? lineNumbers : new ArrayList<String>();
        requestLayout();
        invalidate();
    }

    /**
     * The cell names of each row; a row shorter than the grid leaves its last columns empty.
     */
    public void setText(ArrayList<ArrayList<String>> texts) {
        // Names do not affect the measured size, so a redraw is enough.
        mTexts = texts != null ? texts : new ArrayList<ArrayList<String>>();
        invalidate();
    }

    // ---------------------------------------------------------------------------------- layout

    private float labelWidth() {
        // Measures every label on each call. At density 1, a widest label of 30 px gives 30 + 2 ×
        // 8 = 46; narrower labels still get the 40 dp floor.
        mTextPaint.setTextSize(mTextSize);
        float widest = 0;
        for (int i = 0; i < mRows && i < mLineNumbers.size(); i++) {
            String label = mLineNumbers.get(i);
            if (label != null) {
                widest = Math.max(widest, mTextPaint.measureText(label));
            }
        }
        return Math.max(dp(40), widest + mLabelPadding * 2);
    }

    private float contentWidth() {
        // n cells, n-1 gaps and an edge margin on both sides; at density 1, 3 columns give 3 × 76
        // + 2 × 6 + 20 = 260, and 0 columns give 0 with no margins.
        return mColumns == 0 ? 0 : mColumns * mCellWidth + (mColumns - 1) * mGap + mEdge * 2;
    }

    private float contentHeight() {
        return mRows == 0 ? 0 : mRows * mCellHeight + (mRows - 1) * mGap + mEdge * 2;
    }

    private float maxOffsetX() {
        // The label column takes width but never scrolls. With view width 300, labels 46 and
        // content 260, the grid can move 6 px.
        return Math.max(0, labelWidth() + contentWidth() - getWidth());
    }

    private float maxOffsetY() {
        return Math.max(0, contentHeight() - getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the whole grid plus the labels; resolveSize lets the parent cap it, and the
        // part that does not fit becomes the scroll range.
        int wantedWidth = (int) Math.ceil(labelWidth() + contentWidth()) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(contentHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clamping after a resize keeps a larger view from being left with an offset past its new
        // maximum.
        clampOffsets();
    }

    private void scrollGrid(float dx, float dy) {
        mOffsetX += dx;
        mOffsetY += dy;
        clampOffsets();
        invalidate();
    }

    private void clampOffsets() {
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffsetX()));
        mOffsetY = Math.max(0, Math.min(mOffsetY, maxOffsetY()));
    }

    @Override
    public void computeScroll() {
        // Returns false once the fling ends, which stops posting frames.
        if (mScroller.computeScrollOffset()) {
            mOffsetX = mScroller.getCurrX();
            mOffsetY = mScroller.getCurrY();
            // Clamped again because the content may have shrunk during the fling.
            clampOffsets();
            postInvalidateOnAnimation();
        }
    }

    // ---------------------------------------------------------------------------------- drawing

    private String textAt(int row, int column) {
        // A null result means there is no cell here; this checks only the names list, and
        // isDrawnCell adds the grid bounds.
        if (row < 0 || row >= mTexts.size()) {
            return null;
        }
        ArrayList<String> names = mTexts.get(row);
        if (names == null || column < 0 || column >= names.size()) {
            return null;
        }
        return names.get(column);
    }

    /**
     * A cell exists where its row has a name at that column and the checker accepts it.
     */
    private boolean isDrawnCell(int row, int column) {
        // Bounds are checked first, so the checker never sees indexes outside the grid.
        if (row < 0 || row >= mRows || column < 0 || column >= mColumns) {
            return false;
        }
        if (textAt(row, column) == null) {
            return false;
        }
        return mSeatChecker == null || mSeatChecker.isValidSeat(row, column);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRows == 0) {
            return;
        }
        float labelWidth = labelWidth();

        // Cells, clipped to the area right of the label column.
        canvas.save();
        // The clip lets cells scrolled to the left slide under the label column, which is drawn
        // afterwards on top.
        canvas.clipRect(labelWidth, 0, getWidth(), getHeight());
        // Index of the first row that can be visible. At density 1 with mOffsetY 100: (100 - 10) /
        // 46 = 1.95, truncated to 1. The row may lie just above the top, where the clip hides it;
        // max(0, …) covers offsets smaller than the edge.
        int firstRow = Math.max(0, (int) ((mOffsetY - mEdge) / (mCellHeight + mGap)));
        int firstColumn = Math.max(0, (int) ((mOffsetX - mEdge) / (mCellWidth + mGap)));
        for (int row = firstRow; row < mRows; row++) {
            float top = mEdge + row * (mCellHeight + mGap) - mOffsetY;
            // Rows are in order, so the first row starting below the view ends the loop.
            if (top > getHeight()) {
                break;
            }
            for (int column = firstColumn; column < mColumns; column++) {
                float left = labelWidth + mEdge + column * (mCellWidth + mGap) - mOffsetX;
                if (left > getWidth()) {
                    break;
                }
                // A missing cell leaves the background showing through.
                if (!isDrawnCell(row, column)) {
                    continue;
                }
                drawCell(canvas, row, column, left, top);
            }
        }
        canvas.restore();

        // Fixed label column.
        mFillPaint.setColor(COLOR_LABEL_BACKGROUND);
        canvas.drawRect(0, 0, labelWidth, getHeight(), mFillPaint);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(COLOR_LABEL_TEXT);
        // Uses the same firstRow and top formula as the cells but ignores mOffsetX, so labels
        // track vertical scrolling only; a row without a label, or with a null one, gets no text.
        for (int row = firstRow; row < mRows && row < mLineNumbers.size(); row++) {
            float top = mEdge + row * (mCellHeight + mGap) - mOffsetY;
            if (top > getHeight()) {
                break;
            }
            String label = mLineNumbers.get(row);
            if (label == null) {
                continue;
            }
            drawCentredText(canvas, label, labelWidth / 2, top + mCellHeight / 2);
        }
    }

    private void drawCell(Canvas canvas, int row, int column, float left, float top) {
        boolean sold = mSeatChecker != null && mSeatChecker.isSold(row, column);
        // When a cell is sold, isOrder is not asked.
        boolean order = !sold && mSeatChecker != null && mSeatChecker.isOrder(row, column);
        mRect.set(left, top, left + mCellWidth, top + mCellHeight);

        mFillPaint.setColor(sold ? COLOR_SOLD : order ? COLOR_ORDER : COLOR_NORMAL);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mFillPaint);
        // The selection outline replaces the state-coloured border and is twice as thick.
        boolean selected = row == mSelectedRow && column == mSelectedColumn;
        if (selected) {
            mBorderPaint.setColor(COLOR_SELECTED_BORDER);
            mBorderPaint.setStrokeWidth(dp(2));
        } else {
            mBorderPaint.setColor(sold ? COLOR_SOLD : order ? COLOR_ORDER : COLOR_NORMAL_BORDER);
            mBorderPaint.setStrokeWidth(dp(1));
        }
        // Insetting by half the stroke keeps the whole stroke inside the cell; a 2 px stroke moves
        // each edge in by 1 px.
        float inset = mBorderPaint.getStrokeWidth() / 2;
        mRect.inset(inset, inset);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mBorderPaint);

        String text = textAt(row, column);
        // An empty name still draws the box, only without text.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mTextPaint.setColor(sold || order ? COLOR_MARKED_TEXT : COLOR_NORMAL_TEXT);
        // Leaves 3 dp each side. At density 1, a name measuring 100 px at 13 px against a room of
        // 70 is drawn at 13 × 70 / 100 = 9.1. Only a smaller result hits the 9 sp floor, and then
        // ellipsize trims whatever still does not fit.
        float room = mCellWidth - dp(6);
        mTextPaint.setTextSize(mTextSize);
        float width = mTextPaint.measureText(text);
        if (width > room) {
            mTextPaint.setTextSize(Math.max(mMinTextSize, mTextSize * room / width));
            text = TextUtils.ellipsize(text, mTextPaint, room, TextUtils.TruncateAt.END).toString();
        }
        drawCentredText(canvas, text, left + mCellWidth / 2, top + mCellHeight / 2);
    }

    private void drawCentredText(Canvas canvas, String text, float centerX, float centerY) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so this puts the middle of the glyph box on
        // centerY: ascent -12 and descent 4 give a baseline at centerY + 4.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, centerX, baseline, mTextPaint);
    }

    // ---------------------------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN, once per gesture, and only when the grid can scroll;
        // a grid that fits leaves the parent free to scroll.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null
                && (maxOffsetX() > 0 || maxOffsetY() > 0)) {
            // The grid scrolls itself; keep an enclosing scroll view from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    private boolean handleTap(float x, float y) {
        float labelWidth = labelWidth();
        // Taps on the label column never select anything.
        if (x < labelWidth) {
            return false;
        }
        // Reverses the left/top formulas of onDraw to get grid coordinates.
        float gridX = x - labelWidth - mEdge + mOffsetX;
        float gridY = y - mEdge + mOffsetY;
        if (gridX < 0 || gridY < 0) {
            return false;
        }
        // At density 1, labels 46 and no scroll: x = 150 gives gridX 94, column 94 / 82 = 1 with
        // remainder 12 ≤ 76, a hit. x = 135 gives gridX 79, column 0 with remainder 79 > 76, the
        // gap.
        int column = (int) (gridX / (mCellWidth + mGap));
        int row = (int) (gridY / (mCellHeight + mGap));
        // A tap in the gap between two cells belongs to neither.
        if (gridX - column * (mCellWidth + mGap) > mCellWidth || gridY - row * (mCellHeight + mGap) > mCellHeight) {
            return false;
        }
        // Also rejects indexes past the grid and cells without a name or refused by the checker.
        if (!isDrawnCell(row, column)) {
            return false;
        }
        // The selection is stored and a redraw requested before the checker runs, so sold and
        // ordered cells get outlined too.
        mSelectedRow = row;
        mSelectedColumn = column;
        invalidate();
        playSoundEffect(android.view.SoundEffectConstants.CLICK);
        if (mSeatChecker != null) {
            mSeatChecker.checked(row, column);
        }
        // Returning true consumes the tap.
        return true;
    }

    private float dp(float value) {
        // Returns unrounded pixels as a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
