package com.ralrivia.android.smartgrid.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * WhirlpoolViewPager is a ViewPager whose swiping between pages can be turned off, so that a
 * wizard moves on only when the code sets the current item.
 */
public class WhirlpoolViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public WhirlpoolViewPager(Context context) {
        super(context);
    }

    public WhirlpoolViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onInterceptTouchEvent(event);
    }
}
