/*
 * Hosts the carousel by building four or five CarouselModel entries from string resources and
 * handing them to MyCarouselPagerAdapter, which creates one CarouselFragment per entry. The pages
 * are shown in a ViewPager with a row of indicator dots. The fifth entry is added only when
 * checkCompatibleAppliancesYummly finds a matching appliance in mMercuryStore. onCreateView binds
 * the views first, since showYummlyFeaturesCarousel uses the pager and indicator layout, then
 * builds the carousel and finally calls InjectionUtils.injectClass. modelList and mIndicatorLayout
 * are shared between setup and the page-change listener, which redraws the dots on every page
 * selection.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link WhirlpoolFragment} subclass.
 * Use the {@link CarouselParentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CarouselParentFragment extends WhirlpoolFragment implements View.OnClickListener {

    private static final String TAG = "CarouselParentFragment";
    @InjectView(R.id.viewPagerCarousel)
    public ViewPager mViewPager;
    @InjectView(R.id.indicatorLayout)
    public LinearLayout mIndicatorLayout;
    @InjectView(R.id.closeCarousel)
    public ImageView closeCarouselBtn;

    @InjectView(R.id.carouselLayout)
    public RelativeLayout mCarouselContainerLayout;
    private OnFragmentInteractionListener mListener;
    /**
     * Raw list of CarouselModel entries whose size sets the adapter's count, the number of dots
     * and the off-screen page limit.
     */
    private ArrayList modelList;
    @Inject
    protected MercuryStore mMercuryStore;

    public static CarouselParentFragment newInstance() {
        CarouselParentFragment fragment = new CarouselParentFragment();
        return fragment;
    }

    @Override
    public boolean registerForEvents() {
        return false;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    public CarouselParentFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_carousel_parent, container, false);
        ButterKnife.inject(this, view);
        closeCarouselBtn.setVisibility(View.GONE);
        showYummlyFeaturesCarousel();
        InjectionUtils.injectClass(getActivity(), this);
        return view;
    }

    /**
     * Forwards the uri to mListener only when one is set. After onDetach the listener is null, so
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private void showYummlyFeaturesCarousel() {
        try {
            mIndicatorLayout.bringToFront();
            modelList = new ArrayList();
            // Entries are inserted at fixed indices, and each entry's position must line up with
            // the matching name in the three resource arrays that CarouselFragment indexes by page
            // position.
            modelList.add(0, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.easy_connect), getResources().getString(R.string.easy_connect_desc), getString(R.string.supported_scan_to_connect)));
            modelList.add(1, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.keep_warm), getResources().getString(R.string.keep_warm_desc), getString(R.string.supported_keep_warm)));
            modelList.add(2, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.download_go), getResources().getString(R.string.download_go_desc), getString(R.string.supported_download_and_go)));
            modelList.add(3, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.scao_to_cook), getResources().getString(R.string.scan_to_cook_desc), getString(R.string.supported_scan_to_cook)));
            if (checkCompatibleAppliancesYummly()) {
                modelList.add(4, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.cook_with_yummly), getResources().getString(R.string.cook_with_yummly_desc), getString(R.string.supported_cook_with_yummly)));
            }
            MyCarouselPagerAdapter myViewPagerAdapter = new MyCarouselPagerAdapter(getFragmentManager(), modelList);
            // Turning off clip-to-padding lets neighboring pages draw inside the side padding, so
            // they peek in beside the current page.
            mViewPager.setClipToPadding(false);

            Boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
            int windowWidth;
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // Display.getSize exists only from API level 13, so older versions use getWidth.
            if (Build.VERSION.SDK_INT < 13) {
                windowWidth = display.getWidth();  // deprecated
            } else {
                Point size = new Point();
                display.getSize(size);
                windowWidth = size.x;
            }
            if (isTablet) {
                mViewPager.invalidate();
                ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                layoutParams.width = windowWidth;
                mViewPager.setLayoutParams(layoutParams);
                // On tablets a third of the width goes on each side. A 1200 px window gives 400 px
                // of padding per side, leaving a 400 px wide center page.
                int pad = windowWidth / 3;
                mViewPager.setPadding(pad, 0, pad, 0);
            } else {
                // Phones keep most of the width for the page. A 1080 px window gives 72 px of
                // padding per side and a 936 px page.
                int padding = windowWidth / 15;
                mViewPager.setPadding(padding, 0, padding, 0);
            }
            mViewPager.setPageMargin(20);
            mViewPager.setAdapter(myViewPagerAdapter);
            // A limit of size minus one keeps every page alive. With five entries the limit is 4,
            // so no page is rebuilt while swiping.
            mViewPager.setOffscreenPageLimit(modelList.size() - 1);
            mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);
            // Draws the dots once with the first page highlighted, matching the pager's initial
            // page.
            addBottomDots(0);
        } catch (Exception e) {
            // Any failure during setup is logged, and the steps after it are skipped.
            Log.e(TAG, "Carousel setup failed", e);
        }
    }

    /**
     * Rebuilds every dot on each call rather than updating one: all are drawn gray at size 25,
     * then the dot at currentPage becomes white at size 30. currentPage must be a valid index into
     * modelList, because only Resources.NotFoundException is caught here.
     */
    private void addBottomDots(int currentPage) {
        try {
            TextView[] dots = new TextView[modelList.size()];
            mIndicatorLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(getActivity());
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(25);
                dots[i].setTextColor(getResources().getColor(R.color.gray));
                mIndicatorLayout.addView(dots[i]);
            }
            mIndicatorLayout.bringToFront();
            mIndicatorLayout.invalidate();
            // Guards the empty list, where there is no dot to highlight.
            if (dots.length > 0) {
                dots[currentPage].setTextSize(30);
                dots[currentPage].setTextColor(getResources().getColor(R.color.white));
            }
        } catch (Resources.NotFoundException e) {
            e.getMessage();
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Called with the new page index, so the highlighted dot follows the swipe.
            addBottomDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeCarousel:
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns true at the first appliance that passes isYummlyCompatible and whose category is
     * MICROWAVE or OVEN, and returns false for a null or empty list. A NullPointerException from
     * one appliance skips only that appliance, and the loop goes on.
     */
    private boolean checkCompatibleAppliancesYummly() {
        List<Appliance> appliances = mMercuryStore.getAppliances();
        if (appliances != null && !appliances.isEmpty()) {
            for (Appliance appliance : appliances) {
                try {
                    if (appliance.isYummlyCompatible(appliance)) {
                        if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                            return true;
                        }
                    }
                } catch (NullPointerException exc) {
                    exc.getMessage();
                }
            }
        }
        return false;
    }
}
