/*
 * Binds the views of an inflated appliance detail row to the fields of an ApplianceDetailListItem,
 * and clears them again. inject looks up each id in source through the ButterKnife Finder, casts
 * the view to the field's type and assigns it. reset sets the same twenty-one fields to null.
 * ApplianceDetailListItem calls ButterKnife.inject(this) after inflating whichever layout it
 * picked, so that layout must contain every id looked up here.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceDetailListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required. findRequiredView throws an exception whose message includes the
     * quoted field description when the id is absent, and castView does the same when the view is
     * not of the field's type. The first failure ends injection, so any fields after it stay
     * unset.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // view is reused as the scratch holder for each lookup before it is cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_value_textview, "field 'mTextViewValue'");
        target.mTextViewValue = (TextView) finder.castView(view, R.id.list_item_appliance_control_button_value_textview, "field 'mTextViewValue'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
        target.mToggleButton = (ToggleButton) finder.castView(view, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
        // The view is cast to the AppCompat SwitchCompat, so the layout must declare that class or
        // a subclass for this id.
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
        target.mSwitch = (SwitchCompat) finder.castView(view, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_imageview, "field 'mNextArrow'");
        target.mNextArrow = (ImageView) finder.castView(view, R.id.list_item_appliance_imageview, "field 'mNextArrow'");
        // The border, separator, extra header and status separator fields are plain View, so they
        // are assigned without castView and any widget type with these ids is accepted.
        view = finder.findRequiredView(source, R.id.list_item_appliance_view_border, "field 'mBorderView'");
        target.mBorderView = view;
        view = finder.findRequiredView(source, R.id.list_item_appliance_view_separator, "field 'mSeparatorView'");
        target.mSeparatorView = view;
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_layout_bg, "field 'mBackgroundView'");
        target.mBackgroundView = (LinearLayout) finder.castView(view, R.id.list_item_appliance_control_layout_bg, "field 'mBackgroundView'");
        view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'");
        target.mInfoButton = (ImageButton) finder.castView(view, R.id.list_item_info_button, "field 'mInfoButton'");
        view = finder.findRequiredView(source, R.id.list_item_extra_header, "field 'mlistItemExtraHeader'");
        target.mlistItemExtraHeader = view;
        view = finder.findRequiredView(source, R.id.view_status_seperator, "field 'mlistItemSeperator'");
        target.mlistItemSeperator = view;
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_layout, "field 'mListItemLevelLayout'");
        target.mListItemLevelLayout = (LinearLayout) finder.castView(view, R.id.list_item_appliance_level_layout, "field 'mListItemLevelLayout'");
        // The five level buttons are looked up one by one, so the layout needs all five ids even
        // where the level row is never shown.
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_1, "field 'mlistItemLevel_Btn1'");
        target.mlistItemLevel_Btn1 = (RadioButton) finder.castView(view, R.id.list_item_appliance_level_1, "field 'mlistItemLevel_Btn1'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_2, "field 'mlistItemLevel_Btn2'");
        target.mlistItemLevel_Btn2 = (RadioButton) finder.castView(view, R.id.list_item_appliance_level_2, "field 'mlistItemLevel_Btn2'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_3, "field 'mlistItemLevel_Btn3'");
        target.mlistItemLevel_Btn3 = (RadioButton) finder.castView(view, R.id.list_item_appliance_level_3, "field 'mlistItemLevel_Btn3'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_4, "field 'mlistItemLevel_Btn4'");
        target.mlistItemLevel_Btn4 = (RadioButton) finder.castView(view, R.id.list_item_appliance_level_4, "field 'mlistItemLevel_Btn4'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_level_5, "field 'mlistItemLevel_Btn5'");
        target.mlistItemLevel_Btn5 = (RadioButton) finder.castView(view, R.id.list_item_appliance_level_5, "field 'mlistItemLevel_Btn5'");
        view = finder.findRequiredView(source, R.id.newViewsParent, "field 'newViewsParent'");
        target.newViewsParent = (LinearLayout) finder.castView(view, R.id.newViewsParent, "field 'newViewsParent'");
        view = finder.findRequiredView(source, R.id.yummly_recipes, "field 'yummlyRecipesLayout'");
        target.yummlyRecipesLayout = (LinearLayout) finder.castView(view, R.id.yummly_recipes, "field 'yummlyRecipesLayout'");
        // These two fields are typed ImageView, so the layout must declare image views for both
        // ids regardless of what the field names suggest.
        view = finder.findRequiredView(source, R.id.yummlyNewTextView, "field 'yummlyNewTextView'");
        target.yummlyNewTextView = (ImageView) finder.castView(view, R.id.yummlyNewTextView, "field 'yummlyNewTextView'");
        view = finder.findRequiredView(source, R.id.scanToCookNewTextView, "field 'scanToCookNewTextView'");
        target.scanToCookNewTextView = (ImageView) finder.castView(view, R.id.scanToCookNewTextView, "field 'scanToCookNewTextView'");
    }

    /**
     * Drops each reference that inject assigned, in the same order, so the target no longer holds
     * the inflated views. Fields that inject does not set are left alone.
     */
    @Override public void reset(T target) {
        target.mTextView = null;
        target.mTextViewValue = null;
        target.mToggleButton = null;
        target.mSwitch = null;
        target.mNextArrow = null;
        target.mBorderView = null;
        target.mSeparatorView = null;
        target.mBackgroundView = null;
        target.mInfoButton = null;
        target.mlistItemExtraHeader = null;
        target.mlistItemSeperator = null;
        target.mListItemLevelLayout = null;
        target.mlistItemLevel_Btn1 = null;
        target.mlistItemLevel_Btn2 = null;
        target.mlistItemLevel_Btn3 = null;
        target.mlistItemLevel_Btn4 = null;
        target.mlistItemLevel_Btn5 = null;
        target.newViewsParent = null;
        target.yummlyRecipesLayout = null;
        target.yummlyNewTextView = null;
        target.scanToCookNewTextView = null;
    }
}
