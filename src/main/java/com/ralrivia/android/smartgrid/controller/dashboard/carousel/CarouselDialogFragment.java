/*
 * Builds a what's-new carousel of feature cards in a ViewPager, with a row of dot indicators and a
 * close button that finishes the host activity. onCreateView inflates the layout, binds the views
 * and injects mMercuryStore, then builds the card list. Which optional cards appear depends on
 * per-country feature flags for the current location's country and on the user's appliances. Each
 * page change redraws the dots so that the current page's dot is larger and white.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CarouselDialogFragment extends DialogFragment implements View.OnClickListener {
	protected static final String TAG = "CarouselDialogFragment";

	@InjectView(R.id.carouselLayout)
	public RelativeLayout mCarouselContainerLayout;
	@InjectView(R.id.indicatorLayout)
	public LinearLayout mIndicatorLayout;
	@InjectView(R.id.viewPagerCarousel)
	public ViewPager mViewPager;
	@InjectView(R.id.closeCarousel)
	public ImageView closeCarouselBtn;
	/**
	 * Ordered list of CarouselModel cards: three fixed cards plus up to two optional ones. Its
	 * size sets both the dot count and the offscreen page limit.
	 */
	private ArrayList modelList;

	@Inject
	protected MercuryStore mMercuryStore;

	/**
	 * Stays at its initial value when the store has no current location, and the feature lookups
	 * then receive that value.
	 */
	String registrationCountry = "";
	private LocationClass checkLocation;

	public static CarouselDialogFragment newInstance() {
		CarouselDialogFragment fragment = new CarouselDialogFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_carousel_parent, container, false);
		// Views must be bound before the close button and the carousel code use the bound fields.
		// Injection must run before the carousel setup reads mMercuryStore.
		ButterKnife.inject(this, v);
		InjectionUtils.injectClass(getActivity(), this);
		closeCarouselBtn.setVisibility(View.VISIBLE);
		this.showYummlyFeaturesCarousel();
		this.setListeners();
		return v;
	}

	private void setListeners() {
		InstrumentationCallbacks.setOnClickListenerCalled(closeCarouselBtn, this);
	}

	ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Each selection rebuilds every dot, so only the newly selected one is highlighted.
			addBottomDots(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			mViewPager.getAdapter().notifyDataSetChanged();
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	protected boolean registerForEvents() {
		return true;
	}

	protected boolean usesInjection() {
		return true;
	}

	private void showYummlyFeaturesCarousel() {
		try {
			mIndicatorLayout.bringToFront();

			// Cards 0 to 2 always appear. Scan-to-cook is inserted at index 3, which is the end of
			// the list at that point, and the Yummly card is appended after it, so with both
			// features on there are five cards.
			modelList = new ArrayList<>();
			modelList.add(0, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.easy_connect),
					getResources().getString(R.string.easy_connect_desc), getString(R.string.supported_scan_to_connect)));
			modelList.add(1, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.keep_warm),
					getResources().getString(R.string.keep_warm_desc), getString(R.string.supported_keep_warm)));
			modelList.add(2, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.download_go),
					getResources().getString(R.string.download_go_desc), getString(R.string.supported_download_and_go)));
			checkLocation = mMercuryStore.getCurrentLocation();
			if (checkLocation != null) {
				registrationCountry = String.valueOf(checkLocation.getCountry());
			}
			// For scan2cook
			if (ConfigurationHelper.getFeatureForCountry("scan2cook", registrationCountry, false)) {
				modelList.add(3, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.scao_to_cook),
						getResources().getString(R.string.scan_to_cook_desc), getString(R.string.supported_scan_to_cook)));
			}
			// For cook with yummly
			if (ConfigurationHelper.getFeatureForCountry("yummy_recipe", registrationCountry, false) && checkCompatibleAppliancesYummly()) {
				modelList.add(new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources().getString(R.string.cook_with_yummly),
						getResources().getString(R.string.cook_with_yummly_desc), getString(R.string.supported_cook_with_yummly)));
			}
			MyCarouselPagerAdapter myCarouselPagerAdapter = new MyCarouselPagerAdapter(getFragmentManager(), modelList);
			mViewPager.setClipToPadding(false);
			mViewPager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
			boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			int width;
			// The getSize() method was introduced in API level 13
			if (Build.VERSION.SDK_INT < 13) {
				width = display.getWidth(); // deprecated
			} else {
				Point size = new Point();
				display.getSize(size);
				width = size.x;
			}
			// Tablets get padding of a quarter of the screen width on each side, so a 1200 px wide
			// screen gives 300 px and the neighbouring cards show at the edges. Phones use a
			// fifteenth, so 1080 px gives 72 px.
			if (isTablet) {
				mViewPager.invalidate();
				ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
				layoutParams.width = width;
				mViewPager.setLayoutParams(layoutParams);
				// Set the padding for the view pager in the tablet dynamically which is to be
				// one fourth of width of the device
				int padding = width / 4;
				mViewPager.setPadding(padding, 0, padding, 0);
			} else {
				// code for handheld device
				// Set padding accordingly
				int padding = width / 15;
				mViewPager.setPadding(padding, 0, padding, 0);
			}
			mViewPager.setPageMargin(20);
			mViewPager.setAdapter(myCarouselPagerAdapter);
			// Keeps every page except the current one alive offscreen, so no card is rebuilt while
			// swiping; for example, five cards give a limit of 4.
			mViewPager.setOffscreenPageLimit(modelList.size() - 1);
			mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
					mViewPager.getLayoutParams();
			if (isTablet)
				mlp.bottomMargin = 100;
			else
				mlp.bottomMargin = 300;

			mViewPager.setLayoutParams(mlp);

			// Draws the dots once for the first page, because onPageSelected does not fire for the
			// initial page.
			addBottomDots(0);
		} catch (Exception e) {
			Timber.e(e, "Carousel setup failed");
		}
	}

	/**
	 * Clears the indicator row and adds one gray bullet per card. It then enlarges the bullet at
	 * currentPage to size 30 and colours it white, so currentPage must be below the card count.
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
			// Guards the highlight so that an empty card list adds no dots and indexes nothing.
			if (dots.length > 0) {
				dots[currentPage].setTextSize(30);
				dots[currentPage].setTextColor(getResources().getColor(R.color.white));
			}
		} catch (Resources.NotFoundException e) {
			e.getMessage();
		}

	}

	@Override
	public void onClick(View v) {
		// Only the close button is wired to this listener, and it finishes the whole host activity
		// rather than just dismissing the dialog.
		if (v.getId() == R.id.closeCarousel) {
			getActivity().finish();
		}
	}

	/**
	 * Returns true at the first appliance that is Yummly-compatible and is a microwave or oven. A
	 * null or empty list gives false, and an appliance whose check throws is logged and skipped.
	 */
	private boolean checkCompatibleAppliancesYummly() {
		List<Appliance> appliances = mMercuryStore.getAppliances();
		boolean compatibleAppliance = false;
		if (appliances != null) {
			if (appliances != null && appliances.size() > 0) {
				for (Appliance appliance : appliances) {
					try {
						if (appliance.isYummlyCompatible(appliance)) {
							if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || appliance.getCategory() == Appliance
									.ApplianceCategory.OVEN) {
								compatibleAppliance = true;
								return compatibleAppliance;
							}
						}
					} catch (Exception e) {
						Timber.e("", e.getMessage());
						e.getMessage();
					}
				}
			}
		}
		return compatibleAppliance;
	}
}
