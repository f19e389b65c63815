/*
 * Binds CarouselParentFragment's four view fields, including the ViewPager and the dot indicator
 * layout, by finding each required id in source and casting it to the field's type; a missing id
 * makes the finder fail. The ids differ from the field names, so for example carouselLayout fills
 * mCarouselContainerLayout. reset nulls the same four fields so the fragment drops its view
 * references.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CarouselParentFragment$$ViewInjector<T extends CarouselParentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carouselLayout, "field 'mCarouselContainerLayout'");
    target.mCarouselContainerLayout = finder.castView(view, R.id.carouselLayout, "field 'mCarouselContainerLayout'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    view = finder.findRequiredView(source, R.id.viewPagerCarousel, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPagerCarousel, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.closeCarousel, "field 'closeCarouselBtn'");
    target.closeCarouselBtn = finder.castView(view, R.id.closeCarousel, "field 'closeCarouselBtn'");
  }

  /**
   * Must clear exactly the fields that inject sets.
   */
  @Override public void reset(T target) {
    target.mCarouselContainerLayout = null;
    target.mIndicatorLayout = null;
    target.mViewPager = null;
    target.closeCarouselBtn = null;
  }
}
