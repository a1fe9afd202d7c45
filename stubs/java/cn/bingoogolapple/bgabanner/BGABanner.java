/*
 * Shows local drawables as ViewPager pages, each an ImageView. The sample size doubles while both
 * halved sides stay at or above the wanted size. After setData or a page selection, the enter and
 * skip views are looked up by id from the root view. The enter view shows on the last page or when
 * there are no pages, and the skip view shows otherwise. Clicks on either go to the one
 * GuideDelegate, and page events are forwarded to the single listener set by
 * setOnPageChangeListener. Click handlers are set only on views already in the same view tree when
 * setEnterSkipViewIdAndDelegate runs.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner: a ViewPager of local images for a guide screen. With
 * setEnterSkipViewIdAndDelegate, the skip view (found by id in the same window) shows on every page
 * but the last, the enter view only on the last, and a click on either calls the GuideDelegate.
 */
public class BGABanner extends FrameLayout {

    /** Told when the enter or skip view is clicked. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager mViewPager;
    private final List<View> mPages = new ArrayList<>();
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mEnterViewId;
    private int mSkipViewId;
    private GuideDelegate mGuideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mPages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per drawable resource, decoded at about the given size. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        mPages.clear();
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            Bitmap bitmap = decode(localImageSize, resId);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resId);
            }
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mPages.add(image);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        updateEnterSkip();
    }

    /** A bitmap sampled down toward the wanted size, or null when the resource is not a bitmap. */
    private Bitmap decode(BGALocalImageSize size, int resId) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int wantWidth = bounds.outWidth;
        int wantHeight = bounds.outHeight;
        if (size != null) {
            float density = getResources().getDisplayMetrics().density;
            wantWidth = Math.max(size.getMaxWidth(), (int) (size.getMinWidthDp() * density));
            wantHeight = Math.max(size.getMaxHeight(), (int) (size.getMinHeightDp() * density));
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= wantWidth && bounds.outHeight / (sample * 2) >= wantHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /** The ids of the enter and skip views next to the banner, and who hears their clicks. */
    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, GuideDelegate delegate) {
        mEnterViewId = enterViewId;
        mSkipViewId = skipViewId;
        mGuideDelegate = delegate;
        View.OnClickListener click = v -> {
            if (mGuideDelegate != null) {
                mGuideDelegate.onClickEnterOrSkip();
            }
        };
        View enter = findOutside(enterViewId);
        if (enter != null) {
            enter.setOnClickListener(click);
        }
        View skip = findOutside(skipViewId);
        if (skip != null) {
            skip.setOnClickListener(click);
        }
        updateEnterSkip();
    }

    private View findOutside(int id) {
        return id == 0 ? null : getRootView().findViewById(id);
    }

    private void updateEnterSkip() {
        boolean last = mPages.isEmpty() || mViewPager.getCurrentItem() == mPages.size() - 1;
        View enter = findOutside(mEnterViewId);
        if (enter != null) {
            enter.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        View skip = findOutside(mSkipViewId);
        if (skip != null) {
            skip.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }
}
