/*
 * ButterKnife injector that looks up each required view of ApplianceListFragment by id in the
 * given source. It casts each view and assigns it to the fragment's fields, then attaches
 * listeners that forward events to fragment methods. reset clears the same fields, so the fragment
 * keeps no view references after its hierarchy is gone. A missing id makes findRequiredView throw,
 * and the description string passed with it names the field or method that needed the view.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * View injector for ApplianceListFragment
 */
public class ApplianceListFragment$$ViewInjector<T extends ApplianceListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

		  /*
		   * View fields
		   */
        View view;
        // The list view is both stored in mListView and given the item-click listener, so it is
        // looked up once into view and reused for both.
        view = (View) finder.findRequiredView(source, R.id.fragment_appliance_tab_listview, "field 'mListView' and method 'onItemClick'");
        target.mListView = (ListView) finder.castView(view, R.id.fragment_appliance_tab_listview, "field 'mListView'");
        InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView<?>) view, new AdapterView.OnItemClickListener() {
            // Only the position p2 is passed on; the parent, the row view and the row id are
            // dropped.
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p2);
            }
        });

        target.mtxtAddAppliance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_add_appliance, "field 'mtxtAddAppliance' and method 'onAddApplianceClick'"), R.id.txt_add_appliance, "field 'mtxtAddAppliance'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
        // onAddApplianceClick once.
        InstrumentationCallbacks.setOnClickListenerCalled(target.mtxtAddAppliance, new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddApplianceClick();
            }
        });
        target.swipeContainer = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'");
        // Stored as a plain View, so findRequiredView's result needs no cast.
        target.mEmptyView = (View) finder.findRequiredView(source, R.id.fragment_appliance_tab_empty, "field 'mEmptyView'");
        target.mListContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.listContainer, "field 'mListContainer'"), R.id.listContainer, "field 'mListContainer'");
        target.mCarouselContainerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.carouselLayout, "field 'mCarouselContainerLayout'"), R.id.carouselLayout, "field 'mCarouselContainerLayout'");
        target.mIndicatorLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'"), R.id.indicatorLayout, "field 'mIndicatorLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPagerCarousel, "field 'mViewPager'"), R.id.viewPagerCarousel, "field 'mViewPager'");
        // This button and mtxtAddAppliance both call onAddApplianceClick, giving two entry points
        // to the same handler.
        view = (View) finder.findRequiredView(source, R.id.addAnAppliance, "field 'addApplianceCarouselButton' and method 'onAddApplianceClick'");
        target.addApplianceCarouselButton = (Button) finder.castView(view, R.id.addAnAppliance, "field 'addApplianceCarouselButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddApplianceClick();
            }
        });
        target.promoYummlyLayout = (View) finder.findRequiredView(source, R.id.promoLayout, "field 'promoYummlyLayout'");


        /*
         * View methods
         */
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.buttonLayout, "method 'onAddApplianceClicked'"), new DebouncingOnClickListener() {
            // buttonLayout gets a listener but no field, and it calls onAddApplianceClicked, a
            // different method from the onAddApplianceClick used above.
            public void doClick(View p0) {
                target.onAddApplianceClicked();
            }
        });
    }

    /**
     * Nulls each field that inject assigned; the listeners registered in inject are left on their
     * views.
     */
    @Override
    public void reset(T target) {
		  /*
		   * View fields
		   */

        target.mListView = null;
        target.mtxtAddAppliance = null;
        target.swipeContainer = null;
        target.mEmptyView = null;
        target.mListContainer = null;
        target.mCarouselContainerLayout = null;
        target.mIndicatorLayout = null;
        target.mViewPager = null;
        target.addApplianceCarouselButton = null;
        target.promoYummlyLayout = null;

    }
}
