/*
 * Binds each view field of OvenComboListItemView to its child in the inflated row layout, and
 * clears those fields again. inject looks up each id in source through the ButterKnife Finder and
 * casts the result to the field's type. A required id that is absent, or a view of the wrong type,
 * makes the Finder throw with the quoted field description. reset sets the same eighteen fields
 * back to null, so inject and reset must cover the same set.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Views injector for OvenComboListItemView
 */
public class OvenComboListItemView$$ViewInjector<T extends OvenComboListItemView>  implements ButterKnife.Injector<T> {

    /**
     * source is the object searched for ids. For this class, init passes the inflated layout view
     * as source and the row itself as target.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // Each assignment passes the id and description twice, once to findRequiredView and once
        // to castView, so both a missing view and a type mismatch report the same field name.
        target.mCookingWithYummlyState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cooking_with_yummly_state_textview,
                "field 'mCookingWithYummlyState'"), R.id.cooking_with_yummly_state_textview, "field 'mCookingWithYummlyState'");
        target.mStateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview,
                "field 'mStateTextView'"), R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
        target.mIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview,
                "field 'mIconImageView'"), R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_title_textview,
                "field 'mTitleTextView'"), R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
        target.mRemainingHoursTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hours_textview,
                "field 'mRemainingHoursTextView'"), R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
        // The upper-cavity temperature text. The running path of OvenComboListItemView writes the
        // converted degree string here.
        target.mOvenStatusTemperatureTextView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_temperature_textview,
                "field 'mOvenStatusTemperatureTextView'"), R.id.list_item_temperature_and_time_appliance_running_temperature_textview,
                "field 'mOvenStatusTemperatureTextView'");
        // A GridLayout holding the time and temperature views. The row swaps it against
        // mStateTextView, so only one of the two is visible at a time.
        target.mTemperatureContainer = (GridLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_temperature_container,
                "field 'mTemperatureContainer'"), R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
        // Shown only in the delay branch of setOven, which writes the start time as hour, minutes
        // and AM/PM.
        target.mDelayedUntilTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_delayed_until_text_view,
                "field 'mDelayedUntilTextView'"), R.id.list_item_delayed_until_text_view, "field 'mDelayedUntilTextView'");
        target.mInstructionsSetTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_instructions_set_text_view,
                "field 'mInstructionsSetTextView'"), R.id.list_item_instructions_set_text_view, "field 'mInstructionsSetTextView'");
        // The _mhc ids form a second, parallel set of state, time, temperature and instruction
        // views. Only setMicrowave and its helpers touch these.
        target.mStateTextViewMHC = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview_mhc,
                "field 'mStateTextViewMHC'"), R.id.list_item_temperatur_and_time_appliance_state_textview_mhc, "field 'mStateTextViewMHC'");
        target.mRemainingHoursTextViewMHC = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hours_textview_mhc,
                "field 'mRemainingHoursTextViewMHC'"), R.id.list_item_temperature_and_time_appliance_hours_textview_mhc, "field 'mRemainingHoursTextViewMHC'");
        target.mOvenStatusTemperatureTextViewMHC = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_temperature_textview_mhc,
                "field 'mOvenStatusTemperatureTextViewMHC'"), R.id.list_item_temperature_and_time_appliance_running_temperature_textview_mhc,
                "field 'mOvenStatusTemperatureTextViewMHC'");
        target.mTemperatureContainerMHC = (GridLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_temperature_container_mhc,
                "field 'mTemperatureContainerMHC'"), R.id.list_item_temperature_and_time_appliance_temperature_container_mhc, "field 'mTemperatureContainerMHC'");
        target.mInstructionsSetTextViewMHC = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_instructions_set_text_view_mhc,
                "field 'mInstructionsSetTextViewMHC'"), R.id.list_item_instructions_set_text_view_mhc, "field 'mInstructionsSetTextViewMHC'");
        // The offline label shared by both halves. setOfflineAppliance shows it and
        // setOnlineAppliance hides it.
        target.mStateTextViewOffline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview_offline,
                "field 'mStateTextViewOffline'"), R.id.list_item_temperatur_and_time_appliance_state_textview_offline, "field 'mStateTextViewOffline'");
        // The footer and state layouts are hidden by setOfflineAppliance and restored by
        // setOnlineAppliance.
        target.mFooterTextLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_footer_text_layout,
                "field 'mFooterTextLayout'"), R.id.list_item_temperatur_and_time_appliance_footer_text_layout, "field 'mFooterTextLayout'");
        target.mStateLayoutContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_layout,
                "field 'mStateLayoutContainer'"), R.id.list_item_temperatur_and_time_appliance_state_layout, "field 'mStateLayoutContainer'");
        // This sign image is toggled by both setOven and runningMicrowave. Whichever of those runs
        // last decides whether it shows.
        target.mYummlySignIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yummly_sign_dashboard,
                "field 'mYummlySignIV'"), R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
    }

    /**
     * Drops every reference set by inject. Afterwards all eighteen fields are null, and any code
     * that reads them before another inject call gets a NullPointerException.
     */
    @Override
    public void reset(final T target) {
        target.mCookingWithYummlyState = null;
        target.mStateTextView = null;
        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mRemainingHoursTextView = null;
        target.mOvenStatusTemperatureTextView = null;
        target.mTemperatureContainer = null;
        target.mDelayedUntilTextView = null;
        target.mInstructionsSetTextView = null;
        target.mStateTextViewMHC = null;
        target.mRemainingHoursTextViewMHC = null;
        target.mOvenStatusTemperatureTextViewMHC = null;
        target.mTemperatureContainerMHC = null;
        target.mInstructionsSetTextViewMHC = null;
        target.mStateTextViewOffline = null;
        target.mFooterTextLayout = null;
        target.mStateLayoutContainer = null;
        target.mYummlySignIV = null;
    }
}
