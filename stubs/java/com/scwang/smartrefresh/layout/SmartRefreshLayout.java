/*
 * Moves the header, content and footer together by one offset, following the finger at half its
 * distance, or animating over 250 ms to a bar's height or to zero. A release past a bar's height,
 * or a call to autoRefresh or autoLoadMore, sets the refreshing or loading state first and posts
 * the listener call to the main thread, so a finish that comes before the post runs cancels that
 * call. The default bars are plain text lines whose text follows the state.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Stand-in for SmartRefreshLayout (1.x API): a container for one content view that starts a
 * refresh when the content is pulled down from its top and a load-more when it is pulled up from
 * its end (or, with auto load-more on, when a RecyclerView content is scrolled to its end).
 * The listeners run on the main thread right after the refresh or load-more has started; the
 * header or footer stays open until finishRefresh / finishLoadMore.
 *
 * Children in XML, in order: one child is the content; with two, the first is the header and
 * the second the content; with three, header, content and footer. A missing header or footer is
 * replaced by a small text line.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultBarHeight;

    private View mHeaderView;
    private View mContentView;
    private View mFooterView;
    private TextView mDefaultHeader;
    private TextView mDefaultFooter;

    private int mState = STATE_NONE;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mInitialDownY;
    private float mInitialDownX;
    private boolean mIsBeingDragged;
    private RecyclerView mWatchedRecyclerView;

    private final RecyclerView.OnScrollListener mAutoLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // In this stub, auto load-more watches only a RecyclerView, the first one a
            // breadth-first search of the content finds when the layout is attached, and fires
            // only while it scrolls down with no room left below.
            if (dy > 0 && mEnableAutoLoadMore && mLoadMoreListener != null
                    && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 1) {
            mContentView = getChildAt(0);
        } else if (count == 2) {
            mHeaderView = getChildAt(0);
            mContentView = getChildAt(1);
        } else if (count >= 3) {
            mHeaderView = getChildAt(0);
            mContentView = getChildAt(1);
            mFooterView = getChildAt(2);
        }
        if (mHeaderView == null) {
            mDefaultHeader = createBar();
            mHeaderView = mDefaultHeader;
            addView(mHeaderView);
        }
        if (mFooterView == null) {
            mDefaultFooter = createBar();
            mFooterView = mDefaultFooter;
            addView(mFooterView);
        }
        updateTexts();
    }

    private TextView createBar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.parseColor("#666666"));
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, mDefaultBarHeight));
        return bar;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateTexts();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == STATE_REFRESHING) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts loading the next page as if the user had pulled up at the end of the list. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh(true);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            if (mDefaultHeader != null) {
                mDefaultHeader.setText(success ? "刷新完成" : "刷新失败");
            }
            animateSpinnerTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            if (mDefaultFooter != null && !mNoMoreData) {
                mDefaultFooter.setText(success ? "加载完成" : "加载失败");
            }
            animateSpinnerTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
        return this;
    }

    // ---- refresh / load-more flow ----

    private void startRefresh() {
        mState = STATE_REFRESHING;
        updateTexts();
        animateSpinnerTo(headerHeight());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh(true);
                }
            }
        });
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        updateTexts();
        animateSpinnerTo(-footerHeight());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_LOADING) {
                    return;
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore(true);
                }
            }
        });
    }

    private void updateTexts() {
        if (mDefaultHeader != null) {
            if (mState == STATE_REFRESHING) {
                mDefaultHeader.setText("正在刷新...");
            } else if (mState == STATE_PULL_DOWN && mSpinner >= headerHeight()) {
                mDefaultHeader.setText("释放立即刷新");
            } else if (mState == STATE_PULL_DOWN || mState == STATE_NONE) {
                mDefaultHeader.setText("下拉可以刷新");
            }
        }
        if (mDefaultFooter != null) {
            if (mNoMoreData) {
                mDefaultFooter.setText("没有更多数据了");
            } else if (mState == STATE_LOADING) {
                mDefaultFooter.setText("正在加载...");
            } else if (mState == STATE_PULL_UP && -mSpinner >= footerHeight()) {
                mDefaultFooter.setText("释放立即加载");
            } else if (mState == STATE_PULL_UP || mState == STATE_NONE) {
                mDefaultFooter.setText("上拉加载更多");
            }
        }
    }

    private int headerHeight() {
        int h = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return h > 0 ? h : mDefaultBarHeight;
    }

    private int footerHeight() {
        int h = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        return h > 0 ? h : mDefaultBarHeight;
    }

    private void animateSpinnerTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                    if (mSpinner == 0) {
                        updateTexts();
                    }
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(spinner);
        }
        if (mContentView != null) {
            mContentView.setTranslationY(spinner);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(spinner);
        }
    }

    // ---- touch ----

    /** The view inside the content that scrolls, or the content itself. */
    private View scrollableTarget() {
        if (mContentView == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContentView);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() == VISIBLE && (view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof WebView)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mContentView;
    }

    private boolean canContentScroll(int direction) {
        View target = scrollableTarget();
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mInitialDownX = ev.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    /** Starts a pull once the finger has moved vertically past the slop where the content can't. */
    private void checkStartDrag(MotionEvent ev) {
        if (mIsBeingDragged || mState != STATE_NONE) {
            return;
        }
        float dy = ev.getY() - mInitialDownY;
        float dx = ev.getX() - mInitialDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // In this stub, a pull starts only while a listener is set and the layout is idle, so
        // without a listener the content is never dragged.
        if (dy > 0 && mEnableRefresh && mRefreshListener != null && !canContentScroll(-1)) {
            startDrag(STATE_PULL_DOWN, ev.getY());
        } else if (dy < 0 && mEnableLoadMore && mLoadMoreListener != null && !canContentScroll(1)) {
            startDrag(STATE_PULL_UP, ev.getY());
        }
    }

    private void startDrag(int state, float y) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mState = state;
        mIsBeingDragged = true;
        mInitialDownY = y;
        updateTexts();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it so that a pull can still start from here.
                mInitialDownY = ev.getY();
                mInitialDownX = ev.getX();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                checkStartDrag(ev);
                if (!mIsBeingDragged) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mInitialDownY) * DRAG_RATE);
                if (mState == STATE_PULL_DOWN) {
                    offset = Math.max(0, Math.min(offset, headerHeight() * 3));
                } else {
                    offset = Math.min(0, Math.max(offset, -footerHeight() * 3));
                }
                moveSpinner(offset);
                updateTexts();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private void onRelease(boolean up) {
        int state = mState;
        mState = STATE_NONE;
        if (up && state == STATE_PULL_DOWN && mSpinner >= headerHeight()) {
            startRefresh();
        } else if (up && state == STATE_PULL_UP && -mSpinner >= footerHeight() && !mNoMoreData) {
            startLoadMore();
        } else {
            animateSpinnerTo(0);
        }
    }

    // ---- auto load-more ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = scrollableTarget();
        if (target instanceof RecyclerView && target != mWatchedRecyclerView) {
            if (mWatchedRecyclerView != null) {
                mWatchedRecyclerView.removeOnScrollListener(mAutoLoadMoreScrollListener);
            }
            mWatchedRecyclerView = (RecyclerView) target;
            mWatchedRecyclerView.addOnScrollListener(mAutoLoadMoreScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mWatchedRecyclerView != null) {
            mWatchedRecyclerView.removeOnScrollListener(mAutoLoadMoreScrollListener);
            mWatchedRecyclerView = null;
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            contentWidth = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unboundedHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View bar : new View[]{mHeaderView, mFooterView}) {
            if (bar != null && bar.getVisibility() != GONE) {
                measureChildWithMargins(bar, innerWidthSpec, 0, unboundedHeight, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            int hb = top - lp.bottomMargin;
            mHeaderView.layout(hl, hb - mHeaderView.getMeasuredHeight(), hl + mHeaderView.getMeasuredWidth(), hb);
        }
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int fl = left + lp.leftMargin;
            int ft = height - getPaddingBottom() + lp.topMargin;
            mFooterView.layout(fl, ft, fl + mFooterView.getMeasuredWidth(), ft + mFooterView.getMeasuredHeight());
        }
        moveSpinner(mSpinner);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
