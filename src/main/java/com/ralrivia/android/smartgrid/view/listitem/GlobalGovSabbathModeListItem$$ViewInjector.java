/*
 * Copies widget references from the inflated sabbath-mode list item layout into the fields of
 * GlobalGovSabbathModeListItem, and later clears them. ButterKnife calls inject with a Finder and
 * the source object to search, after the layout has been inflated. Each field is found by its
 * resource id and, where its type is narrower than View, cast to that type. reset sets the same
 * twenty-four fields back to null, so the item's views must not be used again until inject runs.
 * Any field added to one method has to be added to the other.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * This is a dummy class for butter knife, to inject fields annotated by InjectView
 */
public class GlobalGovSabbathModeListItem$$ViewInjector<T extends GlobalGovSabbathModeListItem> implements ButterKnife.Injector<T>{

    /**
     * Each line looks up one id in o through the Finder. findRequiredView fails with the quoted
     * field description when the id is absent, so every one of these views must exist in the
     * inflated layout, or injection stops at the first one that is missing.
     */
    @Override
    public void inject(ButterKnife.Finder f, T mView, Object o) {
        // castView converts the found View to the declared type of the field it is assigned to,
        // which is inferred from the assignment. A widget whose class does not match that type
        // makes the cast fail instead of leaving a wrong reference.
        mView.mSabbathSettingTextView = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_sabbath_setting_textview, "field 'mSabbathSettingTextView'"), R.id.list_item_globalgov_sabbath_setting_textview, "field 'mSabbathSettingTextView'");
        mView.mDescTextView = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_text_description, "field 'mDescTextView'"), R.id.list_item_globalgov_text_description, "field 'mDescTextView'");
        mView.mSabbathModeSwitch = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_control_switch_switch, "field 'mSabbathModeSwitch'"), R.id.list_item_globalgov_control_switch_switch, "field 'mSabbathModeSwitch'");
        // There is no castView here because the field is typed as a plain View, so the result of
        // findRequiredView is stored as it is. The same holds for the other two border fields
        // below.
        mView.mBorderView = f.findRequiredView(o, R.id.list_item_globalgov_view_border, "field 'mBorderView'");
        mView.mBackgroundView = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_sabbath_setting, "field 'mBackgroundView'"), R.id.list_item_globalgov_sabbath_setting, "field 'mBackgroundView'");
        mView.mListViewAppliance = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_appliance_listview, "field 'mListViewAppliance'"), R.id.list_item_globalgov_appliance_listview, "field 'mListViewAppliance'");
        mView.mSabbathModeLinearLayout = f.castView(f.findRequiredView(o, R.id.sabbath_mode_list_item_layout, "field 'mSabbathModeLinearLayout'"), R.id.sabbath_mode_list_item_layout, "field 'mSabbathModeLinearLayout'");
        mView.mSabbathStartTimeLayout = f.castView(f.findRequiredView(o, R.id.list_item_start_time_layout, "field 'mSabbathStartTimeLayout'"), R.id.list_item_start_time_layout, "field 'mSabbathStartTimeLayout'");
        mView.mSabbathEndTimeLayout = f.castView(f.findRequiredView(o, R.id.list_item_end_time_layout, "field 'mSabbathEndTimeLayout'"), R.id.list_item_end_time_layout, "field 'mSabbathEndTimeLayout'");
        mView.mSabbathSetWeeklyScheduleLayout = f.castView(f.findRequiredView(o, R.id.list_item_set_weekly_schedule_layout, "field 'mSabbathSetWeeklyScheduleLayout'"), R.id.list_item_set_weekly_schedule_layout, "field 'mSabbathSetWeeklyScheduleLayout'");
        mView.mSabbathSetWeeklyScheduleSwitch = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_set_weekly_schedule_switch, "field 'mSabbathSetWeeklyScheduleSwitch'"), R.id.list_item_globalgov_set_weekly_schedule_switch, "field 'mSabbathSetWeeklyScheduleSwitch'");
        mView.mSabbathSetWeeklyScheduleTextView = f.castView(f.findRequiredView(o, R.id.list_item_set_weekly_schedule_textview, "field 'mSabbathSetWeeklyScheduleTextView'"), R.id.list_item_set_weekly_schedule_textview, "field 'mSabbathSetWeeklyScheduleTextView'");
        mView.mSabbathStartTimeTextView = f.castView(f.findRequiredView(o, R.id.list_item_start_time_textview, "field 'mSabbathStartTimeTextView'"), R.id.list_item_start_time_textview, "field 'mSabbathStartTimeTextView'");
        mView.mSabbathEndTimeTextView = f.castView(f.findRequiredView(o, R.id.list_item_end_time_textview, "field 'mSabbathEndTimeTextView'"), R.id.list_item_end_time_textview, "field 'mSabbathEndTimeTextView'");
        mView.mSabbathModePicker = f.castView(f.findRequiredView(o, R.id.mode_selection, "field 'mSabbathModePicker'"), R.id.mode_selection, "field 'mSabbathModePicker'");
        mView.mSabbathModeLayout = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_sabbath_layout_bg, "field 'mSabbathModeLayout'"), R.id.list_item_globalgov_sabbath_layout_bg, "field 'mSabbathModeLayout'");
        mView.mSabbathModeTextView = f.castView(f.findRequiredView(o, R.id.list_item_globalgov_sabbathmode_textview, "field 'mSabbathModeTextView'"), R.id.list_item_globalgov_sabbathmode_textview, "field 'mSabbathModeTextView'");
        mView.mSabbathModeMainLayout = f.castView(f.findRequiredView(o, R.id.main_layout, "field 'mSabbathModeMainLayout'"), R.id.main_layout, "field 'mSabbathModeMainLayout'");
        mView.mSabbathNoteTextView = f.castView(f.findRequiredView(o, R.id.list_item_note_textview, "field 'mSabbathNoteTextView'"), R.id.list_item_note_textview, "field 'mSabbathNoteTextView'");
        mView.mBorderSabbathModeView = f.findRequiredView(o, R.id.border, "field 'mBorderSabbathModeView'");
        mView.mListItemArrowImage = f.castView(f.findRequiredView(o, R.id.list_item_arrow, "field 'mListItemArrowImage'"), R.id.list_item_arrow, "field 'mListItemArrowImage'");

        // These three views are bound after the sabbath controls and follow the same rule: each id
        // must be present in the layout.
        mView.mParticipatingApplianceText = f.castView(f.findRequiredView(o, R.id.text_participating_appliance, "field 'mParticipatingApplianceText'"), R.id.text_participating_appliance, "field 'mParticipatingApplianceText'");
        mView.mNoComaptibleApplianceText = f.castView(f.findRequiredView(o, R.id.text_no_compatible_appliance, "field 'mNoComaptibleApplianceText'"), R.id.text_no_compatible_appliance, "field 'mNoComaptibleApplianceText'");
        mView.mNoComaptibleApplianceBorder = f.findRequiredView(o, R.id.list_item_no_appliance_border, "field 'mNoComaptibleApplianceBorder'");

    }

    /**
     * Drops every reference that inject set, so the item no longer holds its child views.
     * ButterKnife.reset on the target leads here.
     */
    @Override
    public void reset(T t) {
        t.mSabbathSettingTextView = null;
        t.mDescTextView = null;
        t.mSabbathModeSwitch = null;
        t.mBorderView = null;
        t.mBackgroundView = null;
        t.mListViewAppliance = null;
        t.mSabbathModeLinearLayout = null;
        t.mSabbathStartTimeLayout = null;
        t.mSabbathEndTimeLayout = null;
        t.mSabbathSetWeeklyScheduleLayout = null;
        t.mSabbathSetWeeklyScheduleSwitch = null;
        t.mSabbathSetWeeklyScheduleTextView = null;
        t.mSabbathStartTimeTextView = null;
        t.mSabbathEndTimeTextView = null;
        t.mSabbathModePicker = null;
        t.mSabbathModeLayout = null;
        t.mSabbathModeTextView = null;
        t.mSabbathModeMainLayout = null;
        t.mSabbathNoteTextView = null;
        t.mBorderSabbathModeView = null;
        t.mListItemArrowImage = null;

        // These three mirror the last group in inject, and leaving one out would keep that view
        // referenced after reset.
        t.mParticipatingApplianceText = null;
        t.mNoComaptibleApplianceText = null;
        t.mNoComaptibleApplianceBorder = null;
    }
}
