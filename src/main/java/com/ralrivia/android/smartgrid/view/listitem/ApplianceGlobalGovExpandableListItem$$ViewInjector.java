/*
 * Binds each view field of ApplianceGlobalGovExpandableListItem to the child view with the
 * matching resource id, and clears those fields again. ButterKnife.inject(this) in the list item's
 * init runs inject only outside edit mode, and only after the layout has been inflated into the
 * item, so every id looked up here must already exist in that inflated tree. The fields cover the
 * upper cavity controls, the lower cavity copies marked Lower, the cavity tabs, the dividers and
 * the sabbath time rows. reset undoes inject field by field.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import com.ralrivia.android.smartwp.R;

/**
 * The type bound lets inject write the target's protected fields directly; it works because this
 * class sits in the same package as the list item.
 */
public class ApplianceGlobalGovExpandableListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ApplianceGlobalGovExpandableListItem>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, final Object source) {
        // One local is reused for every lookup; it holds only the latest found view and carries no
        // state between bindings.
        View view;
        // Upper cavity value views come first: start time, end time and temperature, which the
        // list item later fills and makes clickable.
        view = finder.findRequiredView(source, R.id.list_item_start_time_switch, "field 'mApplianceStartTimeTextView'");
        target.mApplianceStartTimeTextView = finder.castView(view, R.id.list_item_start_time_switch,
                "field 'mApplianceStartTimeTextView'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_switch, "field 'mApplianceEndTimeTextView'");
        target.mApplianceEndTimeTextView = finder.castView(view, R.id.list_item_end_time_switch,
                "field 'mApplianceEndTimeTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temp_switch, "field 'mApplianceTempTextView'");
        target.mApplianceTempTextView = finder.castView(view, R.id.list_item_temp_switch, "field 'mApplianceTempTextView'");
        // mBorderView is declared as a plain View, so no cast is needed and the found view is
        // assigned as is.
        view = finder.findRequiredView(source, R.id.list_item_globalgov_view_border, "field 'mBorderView'");
        target.mBorderView = view;
        // This container is the one whose visibility setConfigurationLayoutViewVisible toggles and
        // whose enabled state setLayoutDisable and setLayoutEnable change.
        view = finder.findRequiredView(source, R.id.configuration_layout, "field 'mConfigurationView'");
        target.mConfigurationView = finder.castView(view, R.id.configuration_layout, "field 'mConfigurationView'");
        view = finder.findRequiredView(source, R.id.sabbath_mode_layout, "field 'mSabbathModeConfigurationView'");
        target.mSabbathModeConfigurationView = finder.castView(view, R.id.sabbath_mode_layout,
                "field 'mSabbathModeConfigurationView'");
        // Two separate checkboxes are bound; setCookTimeView shows the weekly one in sabbath mode
        // and the sabbath bake one otherwise.
        view = finder
                .findRequiredView(source, R.id.list_item_schedule_weekly_checkbox, "field 'mScheduleWeeklyCheckBox'");
        target.mScheduleWeeklyCheckBox = finder.castView(view, R.id.list_item_schedule_weekly_checkbox,
                "field 'mScheduleWeeklyCheckBox'");
        view = finder.findRequiredView(source, R.id.list_item_set_sabbath_checkbox, "field 'mCheckboxSetSabbathBake'");
        target.mCheckboxSetSabbathBake = finder.castView(view, R.id.list_item_set_sabbath_checkbox,
                "field 'mCheckboxSetSabbathBake'");
        // These label views receive fixed captions from setTextViewOfApplianceConfiguration right
        // after injection, so they must be bound before init calls it.
        view = finder.findRequiredView(source, R.id.list_item_start_time_textview, "field 'mConfigStartTimeTextView'");
        target.mConfigStartTimeTextView = finder.castView(view, R.id.list_item_start_time_textview,
                "field 'mConfigStartTimeTextView'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_textview, "field 'mConfigEndTimeTextView'");
        target.mConfigEndTimeTextView = finder.castView(view, R.id.list_item_end_time_textview,
                "field 'mConfigEndTimeTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temp_textview, "field 'mConfigTempTextView'");
        target.mConfigTempTextView = finder.castView(view, R.id.list_item_temp_textview, "field 'mConfigTempTextView'");
        view = finder.findRequiredView(source, R.id.list_item_cook_time_layout, "field 'mConfigCookTimeRelativeLayout'");
        target.mConfigCookTimeRelativeLayout = finder.castView(view, R.id.list_item_cook_time_layout,
                "field 'mConfigCookTimeRelativeLayout'");
        view = finder.findRequiredView(source, R.id.list_item_cook_time_textview, "field 'mConfigCookTimeTextView'");
        target.mConfigCookTimeTextView = finder.castView(view, R.id.list_item_cook_time_textview,
                "field 'mConfigCookTimeTextView'");
        // The id is used exactly as declared in R; the field name and id need not match for the
        // binding to work.
        view = finder.findRequiredView(source, R.id.list_item_ccok_time_switch, "field 'mConfigCookTimeSetTextView'");
        target.mConfigCookTimeSetTextView = finder.castView(view, R.id.list_item_ccok_time_switch,
                "field 'mConfigCookTimeSetTextView'");
        // Dividers are plain Views like the border, so they skip castView.
        view = finder.findRequiredView(source, R.id.cook_time_divider, "field 'mCookTimeDivider'");
        target.mCookTimeDivider = view;
        view = finder.findRequiredView(source, R.id.end_time_divider, "field 'mEndTimeDivider'");
        target.mEndTimeDivider = view;
        // The tab strip, its two tab labels and the two cavity containers are bound together
        // because setOnClickListenerForTab wires the tabs to swap which container is visible.
        view = finder.findRequiredView(source, R.id.layout_tabview, "field 'mLayoutTabView'");
        target.mLayoutTabView = finder.castView(view, R.id.layout_tabview, "field 'mLayoutTabView'");
        view = finder.findRequiredView(source, R.id.text_tab_upper_cavitty, "field 'mTabUpperCavity'");
        target.mTabUpperCavity = finder.castView(view, R.id.text_tab_upper_cavitty, "field 'mTabUpperCavity'");
        view = finder.findRequiredView(source, R.id.text_tab_lower_cavitty, "field 'mTabLowerCavity'");
        target.mTabLowerCavity = finder.castView(view, R.id.text_tab_lower_cavitty, "field 'mTabLowerCavity'");
        view = finder.findRequiredView(source, R.id.layout_upper_cavity, "field 'mUpperCavityLayout'");
        target.mUpperCavityLayout = finder.castView(view, R.id.layout_upper_cavity, "field 'mUpperCavityLayout'");
        view = finder.findRequiredView(source, R.id.layout_lower_cavity, "field 'mLowerCavityLayout'");
        target.mLowerCavityLayout = finder.castView(view, R.id.layout_lower_cavity, "field 'mLowerCavityLayout'");
        // From here the lower cavity mirrors the upper bindings above, one field per upper
        // counterpart, and the lower setters and listeners in the list item act only on these.
        view = finder.findRequiredView(source, R.id.list_item_start_time_textview_lower,
                "field 'mConfigStartTimeTextViewLower'");
        target.mConfigStartTimeTextViewLower = finder.castView(view, R.id.list_item_start_time_textview_lower,
                "field 'mConfigStartTimeTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_textview_lower,
                "field 'mConfigEndTimeTextViewLower'");
        target.mConfigEndTimeTextViewLower = finder.castView(view, R.id.list_item_end_time_textview_lower,
                "field 'mConfigEndTimeTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_temp_textview_lower, "field 'mConfigTempTextViewLower'");
        target.mConfigTempTextViewLower = finder.castView(view, R.id.list_item_temp_textview_lower,
                "field 'mConfigTempTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_temp_switch_lower, "field 'mSetTempTextViewLower'");
        target.mSetTempTextViewLower = finder.castView(view, R.id.list_item_temp_switch_lower, "field 'mSetTempTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_start_time_switch_lower, "field 'mSetStartTimeTextViewLower'");
        target.mSetStartTimeTextViewLower = finder.castView(view, R.id.list_item_start_time_switch_lower,
                "field 'mSetStartTimeTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_switch_lower, "field 'mSetEndTimeTextViewLower'");
        target.mSetEndTimeTextViewLower = finder.castView(view, R.id.list_item_end_time_switch_lower,
                "field 'mSetEndTimeTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_cook_time_layout_lower,
                "field 'mConfigCookTimeRelativeLayoutLower'");
        target.mConfigCookTimeRelativeLayoutLower = finder.castView(view, R.id.list_item_cook_time_layout_lower,
                "field 'mConfigCookTimeRelativeLayoutLower'");
        view = finder.findRequiredView(source, R.id.list_item_cook_time_textview_lower,
                "field 'mConfigCookTimeTextViewLower'");
        target.mConfigCookTimeTextViewLower = finder.castView(view, R.id.list_item_cook_time_textview_lower,
                "field 'mConfigCookTimeTextViewLower'");
        view = finder.findRequiredView(source, R.id.list_item_ccok_time_switch_lower,
                "field 'mConfigCookTimeSetTextViewLower'");
        target.mConfigCookTimeSetTextViewLower = finder.castView(view, R.id.list_item_ccok_time_switch_lower,
                "field 'mConfigCookTimeSetTextViewLower'");
        // The lower dividers follow the same no-cast rule as the upper ones.
        view = finder.findRequiredView(source, R.id.cook_time_divider_lower, "field 'mCookTimeDividerLower'");
        target.mCookTimeDividerLower = view;
        view = finder.findRequiredView(source, R.id.end_time_lower_divider, "field 'mEndTimeDividerLower'");
        target.mEndTimeDividerLower = view;
        // The four sabbath time rows are shown or hidden as a group by setCookTimeView, in the
        // opposite state to the cook time layouts.
        view = finder.findRequiredView(source, R.id.list_item_start_time_layout, "field 'mSabbathStartTimeLayout'");
        target.mSabbathStartTimeLayout = finder.castView(view, R.id.list_item_start_time_layout,
                "field 'mSabbathStartTimeLayout'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_layout, "field 'mSabbathEndTimeLayout'");
        target.mSabbathEndTimeLayout = finder.castView(view, R.id.list_item_end_time_layout, "field 'mSabbathEndTimeLayout'");
        view = finder.findRequiredView(source, R.id.list_item_start_time_layout_lower, "field 'mSabbathStartTimeLowerLayout'");
        target.mSabbathStartTimeLowerLayout = finder.castView(view, R.id.list_item_start_time_layout_lower,
                "field 'mSabbathStartTimeLowerLayout'");
        view = finder.findRequiredView(source, R.id.list_item_end_time_layout_lower, "field 'mSabbathEndTimeLowerLayout'");
        target.mSabbathEndTimeLowerLayout = finder.castView(view, R.id.list_item_end_time_layout_lower,
                "field 'mSabbathEndTimeLowerLayout'");
    }

    /**
     * Sets to null exactly the 36 fields that inject assigns, so that the target no longer refers
     * to views it once bound. Calling any list item method that touches these fields after reset
     * would throw a NullPointerException until inject runs again.
     */
    @Override
    public void reset(final T target) {
        // The order matches inject. Any field added to inject needs a matching null here, or the
        // target would keep a reference to its old view.
        target.mApplianceStartTimeTextView = null;
        target.mApplianceEndTimeTextView = null;
        target.mApplianceTempTextView = null;
        target.mBorderView = null;
        target.mConfigurationView = null;
        target.mSabbathModeConfigurationView = null;
        target.mScheduleWeeklyCheckBox = null;
        target.mCheckboxSetSabbathBake = null;
        target.mConfigStartTimeTextView = null;
        target.mConfigEndTimeTextView = null;
        target.mConfigTempTextView = null;
        target.mConfigCookTimeRelativeLayout = null;
        target.mConfigCookTimeTextView = null;
        target.mConfigCookTimeSetTextView = null;
        target.mCookTimeDivider = null;
        target.mEndTimeDivider = null;
        target.mLayoutTabView = null;
        target.mTabUpperCavity = null;
        target.mTabLowerCavity = null;
        target.mUpperCavityLayout = null;
        target.mLowerCavityLayout = null;
        target.mConfigStartTimeTextViewLower = null;
        target.mConfigEndTimeTextViewLower = null;
        target.mConfigTempTextViewLower = null;
        target.mSetTempTextViewLower = null;
        target.mSetStartTimeTextViewLower = null;
        target.mSetEndTimeTextViewLower = null;
        target.mConfigCookTimeRelativeLayoutLower = null;
        target.mConfigCookTimeTextViewLower = null;
        target.mConfigCookTimeSetTextViewLower = null;
        target.mCookTimeDividerLower = null;
        target.mEndTimeDividerLower = null;
        // The sabbath rows come last, as in inject, which keeps the two lists easy to compare line
        // by line.
        target.mSabbathStartTimeLayout = null;
        target.mSabbathEndTimeLayout = null;
        target.mSabbathStartTimeLowerLayout = null;
        target.mSabbathEndTimeLowerLayout = null;
    }
}
