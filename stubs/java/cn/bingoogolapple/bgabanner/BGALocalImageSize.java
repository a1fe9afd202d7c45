package cn.bingoogolapple.bgabanner;

/**
 * Stand-in for BGABanner's BGALocalImageSize: the size local banner images are decoded at, given
 * as a maximum in pixels and a minimum in dp.
 */
public class BGALocalImageSize {

    private final int maxWidth;
    private final int maxHeight;
    private final float minWidthDp;
    private final float minHeightDp;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidthDp, float minHeightDp) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public float getMinWidthDp() {
        return minWidthDp;
    }

    public float getMinHeightDp() {
        return minHeightDp;
    }
}
