/*
 * Binds each injected view field of ApplianceOptionsHeaderListItemView to the child view with the
 * matching resource id in the given source, and clears those fields again on reset. inject looks
 * up each id through the ButterKnife Finder. findRequiredView fails with the quoted field
 * description when the id is absent, and castView converts the found view to the field's declared
 * type. reset nulls the same fourteen fields that inject assigns, so a maintainer adding a field
 * to the view must add it in both places.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Injector for the header row. The type bound lets subclasses of the view reuse it, because every
 * assignment goes through the fields declared on the base type.
 */
public class ApplianceOptionsHeaderListItemView$$ViewInjector<T extends ApplianceOptionsHeaderListItemView> implements ButterKnife.Injector<T> {
    /**
     * Assigns all fourteen fields in sequence. If any required view is missing, injection stops at
     * that line, and fields after it keep whatever value they held before.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The id is passed twice: once to find the view and once to castView. The quoted text
        // appears only in the failure message, so it must keep naming the field it describes.
        target.mApplianceImageView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_image_view, "field 'mApplianceImageView'"), R.id.list_item_appliance_options_header_appliance_image_view, "field 'mApplianceImageView'");
        target.mNameTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_name_text_view, "field 'mNameTextView'"), R.id.list_item_appliance_options_header_appliance_name_text_view, "field 'mNameTextView'");
        target.mModelTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_model_title_text_view, "field 'mModelTitleTextView'"), R.id.list_item_appliance_options_header_appliance_model_title_text_view, "field 'mModelTitleTextView'");
        target.mModelTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_model_text_view, "field 'mModelTextView'"), R.id.list_item_appliance_options_header_appliance_model_text_view, "field 'mModelTextView'");
        target.mSerialTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_serial_title_text_view, "field 'mSerialTitleTextView'"), R.id.list_item_appliance_options_header_appliance_serial_title_text_view, "field 'mSerialTitleTextView'");
        target.mSerialTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_serial_text_view, "field 'mSerialTextView'"), R.id.list_item_appliance_options_header_appliance_serial_text_view, "field 'mSerialTextView'");
        target.mSaidTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_said_title_text_view, "field 'mSaidTitleTextView'"), R.id.list_item_appliance_options_header_appliance_said_title_text_view, "field 'mSaidTitleTextView'");
        target.mSaidTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_said_text_view, "field 'mSaidTextView'"), R.id.list_item_appliance_options_header_appliance_said_text_view, "field 'mSaidTextView'");
        target.mStartDateTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_start_date_title_text_view, "field 'mStartDateTitleTextView'"), R.id.list_item_appliance_options_header_appliance_start_date_title_text_view, "field 'mStartDateTitleTextView'");
        target.mStartDateTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_start_date_text_view, "field 'mStartDateTextView'"), R.id.list_item_appliance_options_header_appliance_start_date_text_view, "field 'mStartDateTextView'");
        target.mTotalCyclesTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_total_cycles_title_text_view, "field 'mTotalCyclesTitleTextView'"), R.id.list_item_appliance_options_header_appliance_total_cycles_title_text_view, "field 'mTotalCyclesTitleTextView'");
        target.mTotalCyclesTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_total_cycles_text_view, "field 'mTotalCyclesTextView'"), R.id.list_item_appliance_options_header_appliance_total_cycles_text_view, "field 'mTotalCyclesTextView'");
        // mWifiStrength is an ImageView, so castView here must produce an image view for the later
        // setImageResource calls to work.
        target.mWifiStrength = finder.castView(finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_wifi, "field 'mWifiStrength'"), R.id.list_item_appliance_options_header_appliance_wifi, "field 'mWifiStrength'");
        // This field is declared as a plain View, so a direct cast replaces castView and no
        // narrower type is required.
        target.mBottomViewMicrowave = (View) finder.findRequiredView(source, R.id.list_item_appliance_options_header_appliance_bottom_view, "field 'mBottomViewMicrowave'");
    }

    /**
     * Releases every view reference held by the target. After this call, any setter on the view
     * that touches these fields would dereference null until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.mApplianceImageView = null;
        target.mNameTextView = null;
        target.mModelTitleTextView = null;
        target.mModelTextView = null;
        target.mSerialTitleTextView = null;
        target.mSerialTextView = null;
        target.mSaidTitleTextView = null;
        target.mSaidTextView = null;
        target.mStartDateTitleTextView = null;
        target.mStartDateTextView = null;
        target.mTotalCyclesTitleTextView = null;
        target.mTotalCyclesTextView = null;
        target.mWifiStrength = null;
        target.mBottomViewMicrowave = null;
    }
}
