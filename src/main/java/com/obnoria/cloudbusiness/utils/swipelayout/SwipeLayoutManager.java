package com.obnoria.cloudbusiness.utils.swipelayout;

/**
 * 侧滑条目管理：同一时间只允许一个条目处于展开状态。
 * A swipe row registers itself with setOpenInstance when it opens (closing the one open before)
 * and clearOpenInstance when it closes; closeOpenInstance closes whichever is open, for example
 * after its delete button was tapped.
 */
public class SwipeLayoutManager {

    /**
     * A row that can be swiped open and closed again.
     */
    public interface Swipeable {
        void close();
    }

    private static final SwipeLayoutManager sInstance = new SwipeLayoutManager();

    private Swipeable mOpenInstance;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return sInstance;
    }

    public void setOpenInstance(Swipeable row) {
        if (mOpenInstance != null && mOpenInstance != row) {
            mOpenInstance.close();
        }
        mOpenInstance = row;
    }

    public void clearOpenInstance(Swipeable row) {
        if (mOpenInstance == row) {
            mOpenInstance = null;
        }
    }

    public void closeOpenInstance() {
        Swipeable open = mOpenInstance;
        mOpenInstance = null;
        if (open != null) {
            open.close();
        }
    }
}
