package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

/**
 * Represents a single list view item inside of an expandable list view.
 */
public class ApplianceGlobalGovExpandableListItem extends LinearLayout {

    /**
     * Every view field is bound by ButterKnife.inject in init. Fields are protected rather than
     * private because the injector in this package assigns them directly. None is usable before
     * init has run, and the injector's reset sets them all back to null.
     */
    @InjectView(R.id.list_item_start_time_switch)
    protected TextView mApplianceStartTimeTextView;

    @InjectView(R.id.list_item_end_time_switch)
    protected TextView mApplianceEndTimeTextView;

    @InjectView(R.id.list_item_temp_switch)
    protected TextView mApplianceTempTextView;

    @InjectView(R.id.list_item_globalgov_view_border)
    protected View mBorderView;

    @InjectView(R.id.configuration_layout)
    protected LinearLayout mConfigurationView;

    @InjectView(R.id.sabbath_mode_layout)
    protected LinearLayout mSabbathModeConfigurationView;

    //for shabbat only
    @InjectView(R.id.list_item_schedule_weekly_checkbox)
    protected CheckBox mScheduleWeeklyCheckBox;

    //for non shabbat only
    @InjectView(R.id.list_item_set_sabbath_checkbox)
    protected CheckBox mCheckboxSetSabbathBake;

    @InjectView(R.id.list_item_start_time_textview)
    protected TextView mConfigStartTimeTextView;

    @InjectView(R.id.list_item_end_time_textview)
    protected TextView mConfigEndTimeTextView;

    @InjectView(R.id.list_item_temp_textview)
    protected TextView mConfigTempTextView;

    @InjectView(R.id.list_item_cook_time_layout)
    protected RelativeLayout mConfigCookTimeRelativeLayout;

    @InjectView(R.id.list_item_cook_time_textview)
    protected TextView mConfigCookTimeTextView;

    @InjectView(R.id.list_item_ccok_time_switch)
    protected TextView mConfigCookTimeSetTextView;

    @InjectView(R.id.cook_time_divider)
    protected View mCookTimeDivider;

    @InjectView(R.id.end_time_divider)
    protected View mEndTimeDivider;

    @InjectView(R.id.layout_tabview)
    protected LinearLayout mLayoutTabView;

    @InjectView(R.id.text_tab_upper_cavitty)
    protected TextView mTabUpperCavity;

    @InjectView(R.id.text_tab_lower_cavitty)
    protected TextView mTabLowerCavity;

    @InjectView(R.id.layout_upper_cavity)
    protected LinearLayout mUpperCavityLayout;

    @InjectView(R.id.layout_lower_cavity)
    protected LinearLayout mLowerCavityLayout;

    @InjectView(R.id.list_item_start_time_textview_lower)
    protected TextView mConfigStartTimeTextViewLower;

    @InjectView(R.id.list_item_end_time_textview_lower)
    protected TextView mConfigEndTimeTextViewLower;

    @InjectView(R.id.list_item_temp_textview_lower)
    protected TextView mConfigTempTextViewLower;

    @InjectView(R.id.list_item_temp_switch_lower)
    protected TextView mSetTempTextViewLower;

    @InjectView(R.id.list_item_start_time_switch_lower)
    protected TextView mSetStartTimeTextViewLower;

    @InjectView(R.id.list_item_end_time_switch_lower)
    protected TextView mSetEndTimeTextViewLower;

    @InjectView(R.id.list_item_cook_time_layout_lower)
    protected RelativeLayout mConfigCookTimeRelativeLayoutLower;

    @InjectView(R.id.list_item_cook_time_textview_lower)
    protected TextView mConfigCookTimeTextViewLower;

    @InjectView(R.id.list_item_ccok_time_switch_lower)
    protected TextView mConfigCookTimeSetTextViewLower;

    @InjectView(R.id.cook_time_divider_lower)
    protected View mCookTimeDividerLower;

    @InjectView(R.id.end_time_lower_divider)
    protected View mEndTimeDividerLower;


    @InjectView(R.id.list_item_start_time_layout)
    protected RelativeLayout mSabbathStartTimeLayout;

    @InjectView(R.id.list_item_end_time_layout)
    protected RelativeLayout mSabbathEndTimeLayout;

    @InjectView(R.id.list_item_start_time_layout_lower)
    protected RelativeLayout mSabbathStartTimeLowerLayout;

    @InjectView(R.id.list_item_end_time_layout_lower)
    protected RelativeLayout mSabbathEndTimeLowerLayout;



    /**
     * Getters hand out the bound views themselves, so any text, style or listener a caller sets on
     * them shows in this item at once.
     */
    public TextView getApplianceStartTimeTextView() {
        return mApplianceStartTimeTextView;
    }
    public TextView getApplianceEndTimeTextView() {
        return mApplianceEndTimeTextView;
    }
    public TextView getApplianceTempTextView() {
        return mApplianceTempTextView;
    }
    public CheckBox getScheduleWeeklyCheckBox() {
        return mScheduleWeeklyCheckBox;
    }

    public TextView getConfigStartTimeTextView() {
        return mConfigStartTimeTextView;
    }
    public TextView getConfigEndTimeTextView() {
        return mConfigEndTimeTextView;
    }
    public TextView getConfigTempTextView() {
        return mConfigTempTextView;
    }
    public RelativeLayout getConfigCookTimeRelativeLayout() {
        return mConfigCookTimeRelativeLayout;
    }
    public TextView getConfigCookTimeTextView() {
        return mConfigCookTimeTextView;
    }
    public TextView getConfigCookTimeSetTextView() {
        return mConfigCookTimeSetTextView;
    }
    public TextView getConfigStartTimeTextViewLower() {
        return mConfigStartTimeTextViewLower;
    }
    public TextView getConfigEndTimeTextViewLower() {
        return mConfigEndTimeTextViewLower;
    }
    public TextView getConfigTempTextViewLower() {
        return mConfigTempTextViewLower;
    }
    public TextView getSetTempTextViewLower() {
        return mSetTempTextViewLower;
    }
    public TextView getSetStartTimeTextViewLower() {
        return mSetStartTimeTextViewLower;
    }
    public TextView getSetEndTimeTextViewLower() {
        return mSetEndTimeTextViewLower;
    }
    public RelativeLayout getConfigCookTimeRelativeLayoutLower() {
        return mConfigCookTimeRelativeLayoutLower;
    }
    public TextView getConfigCookTimeTextViewLower() {
        return mConfigCookTimeTextViewLower;
    }
    public TextView getConfigCookTimeSetTextViewLower() {
        return mConfigCookTimeSetTextViewLower;
    }


    /**
     * Passing null chains to the two-argument constructor, so init still runs exactly once.
     */
    public ApplianceGlobalGovExpandableListItem(Context context) {
        this(context, null);

    }

    /**
     * Each constructor calls init once. A constructor that skipped init would leave every view
     * field null, and the first setter call would throw.
     */
    public ApplianceGlobalGovExpandableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ApplianceGlobalGovExpandableListItem(Context context, AttributeSet attrs,
                Appliance.ApplianceCategory category) {
        super(context, attrs);
        init();
    }

    public ApplianceGlobalGovExpandableListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The layout is inflated detached (attachToRoot false), so parent only supplies layout params.
     * The result is a plain View, not an instance of this class, and nothing is injected into it,
     * so the methods here do not apply to it.
     */
    public static View getInstance(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_expandable_global_gov_appliance_detail,
                parent, false);
    }

    /**
     * Inflates the view using the LayoutInflater
     */
    protected void init() {
        // Inflating with this as root adds the layout as children of this LinearLayout. It must
        // come first, because inject looks the ids up under this.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_expandable_global_gov_appliance_detail, this);
        // isInEditMode is true only in the layout editor preview, where injection is skipped.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
            // Both calls read injected fields, so they must stay after inject.
            setOnClickListenerForTab();
            setTextViewOfApplianceConfiguration();
        }
    }

    /**
     * Sets the visibility of the configuration layout
     * @param visibile if true makes configuration visible else hides it.
     */
    public void setConfigurationLayoutViewVisible(final boolean visibile) {
        // GONE rather than INVISIBLE, so the hidden configuration takes no space in the row.
        if (visibile) {
            mConfigurationView.setVisibility(View.VISIBLE);
        } else {
            mConfigurationView.setVisibility(View.GONE);
        }
    }

    /**
     * Each child is handled on its own because setEnabled on a ViewGroup does not change its
     * children's enabled state. The sabbath section is dimmed to alpha 0.5 as the visual cue, and
     * setLayoutEnable reverses every step here. The two checkboxes are not touched by this method.
     */
    public void setLayoutDisable(final boolean b) {
        mConfigurationView.setEnabled(false);
        mSabbathModeConfigurationView.setAlpha(0.5f);
        mSabbathModeConfigurationView.setClickable(false);
        mApplianceStartTimeTextView.setClickable(false);
        mApplianceEndTimeTextView.setClickable(false);
        mApplianceTempTextView.setClickable(false);
        mApplianceTempTextView.setEnabled(false);
        mTabLowerCavity.setClickable(false);
        mTabUpperCavity.setClickable(false);
        mConfigCookTimeSetTextView.setClickable(false);
        mConfigCookTimeSetTextViewLower.setClickable(false);
        mConfigCookTimeSetTextView.setEnabled(false);
        mConfigCookTimeSetTextViewLower.setEnabled(false);
        mConfigCookTimeRelativeLayout.setClickable(false);
        mConfigCookTimeRelativeLayoutLower.setClickable(false);
        mSetTempTextViewLower.setEnabled(false);
        mSetTempTextViewLower.setClickable(false);
    }

    /**
     * Non-clickable only blocks taps; setChecked from code still works. If a box was checked,
     * setChecked(false) fires the listener set through the two listener setters below, so callers
     * get a change callback from this call.
     */
    public void setCheckeboxDisable(){
        mScheduleWeeklyCheckBox.setClickable(false);
        mCheckboxSetSabbathBake.setClickable(false);
        //To store checked state to false
        mScheduleWeeklyCheckBox.setChecked(false);
        mCheckboxSetSabbathBake.setChecked(false);
        setLayoutDisable(false);
    }
    /**
     * Both boxes end unchecked here too, firing listeners the same way. Only their clickable state
     * differs from setCheckeboxDisable.
     */
    public void setCheckeboxEnable(){
        mScheduleWeeklyCheckBox.setClickable(true);
        mCheckboxSetSabbathBake.setClickable(true);
        mScheduleWeeklyCheckBox.setChecked(false);
        mCheckboxSetSabbathBake.setChecked(false);

        if (mCheckboxSetSabbathBake.isChecked() || mScheduleWeeklyCheckBox.isChecked()) {
            //If shabbat mode is on then disable the sabbath controls
            setLayoutDisable(false);
        }
    }

    /**
     * Undoes setLayoutDisable. It also makes both checkboxes clickable, which setLayoutDisable
     * leaves alone, so this reverses setCheckeboxDisable's clickable change as well.
     */
    public void setLayoutEnable(){
        mConfigurationView.setEnabled(true);
        mSabbathModeConfigurationView.setAlpha(1.0f);
        mSabbathModeConfigurationView.setClickable(true);
        mApplianceStartTimeTextView.setClickable(true);
        mApplianceEndTimeTextView.setClickable(true);
        mApplianceTempTextView.setClickable(true);
        mTabLowerCavity.setClickable(true);
        mTabUpperCavity.setClickable(true);
        mConfigCookTimeSetTextView.setClickable(true);
        mConfigCookTimeSetTextViewLower.setClickable(true);
        mConfigCookTimeRelativeLayout.setClickable(true);
        mConfigCookTimeRelativeLayoutLower.setClickable(true);
        mScheduleWeeklyCheckBox.setClickable(true);
        mCheckboxSetSabbathBake.setClickable(true);
        mConfigCookTimeSetTextView.setEnabled(true);
        mConfigCookTimeSetTextViewLower.setEnabled(true);
        mApplianceTempTextView.setEnabled(true);
        mSetTempTextViewLower.setEnabled(true);
        mSetTempTextViewLower.setClickable(true);
    }

    /**
     * Fixed texts go into both the upper and lower value views. A later call to either
     * ...ConfigurationValuesText setter overwrites them.
     */
    public void setConfigurationViewDisable() {
        mApplianceStartTimeTextView.setText("Fri,NightFall");
        mApplianceEndTimeTextView.setText("Sat, NightFall");
        mApplianceTempTextView.setText("110");
        mSetStartTimeTextViewLower.setText("Fri,NightFall");
        mSetEndTimeTextViewLower.setText("Sat, NightFall");
        mSetTempTextViewLower.setText("110");
    }

    public boolean isScheduleWeeklyCheckBox() {
        return  mScheduleWeeklyCheckBox.isChecked();
    }

    public void setSabbathBakeChecked(final boolean value) {
        mCheckboxSetSabbathBake.setChecked(value);
    }

    public void setScheduleWeeklyCheckboxChecked(final boolean value) {
        mScheduleWeeklyCheckBox.setChecked(value);
    }

    public boolean isCheckboxSetSabbathBake() {
        return mCheckboxSetSabbathBake.isChecked();
    }

    /**
     * Set OnCheckedChangeListener on ScheduleWeeklyCheckBox
     * @param listener instance of OnCheckedChangeListener
     */
    public void setCheckedScheduleWeeklyChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Passing null removes the listener. It is called for changes made from code, such as
        // those in setCheckeboxDisable, as well as for taps.
        mScheduleWeeklyCheckBox.setOnCheckedChangeListener(listener);
    }
    /**
     * Set OnCheckedSabbathBakeChangeListener on CheckboxSetSabbathBake
     * @param listener instance of OnCheckedChangeListener
     */
    public void setOnCheckedSabbathBakeChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckboxSetSabbathBake.setOnCheckedChangeListener(listener);
    }

    /**
     * Set onclick listener on appliance start time text view
     * @param listener trigger action when we click this item
     */
    public void setStartTimeOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mApplianceStartTimeTextView, listener);
    }

    /**
     * Set onclick listener on appliance end time text view
     * @param listener trigger action when we click this item
     */
    public void setEndTimeOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mApplianceEndTimeTextView, listener);
    }

    /**
     * Set onclick listener on appliance temp time text view
     * @param listener trigger action when we click this item
     */
    public void setTempOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mApplianceTempTextView, listener);
    }

    /**
     * Set onclick listener on appliance cook time text view
     * @param listener trigger action when we click this item
     */
    public void setCookTimeOnClickListener(OnClickListener listener) {
       InstrumentationCallbacks.setOnClickListenerCalled(mConfigCookTimeSetTextView, listener);
    }
    /**
     * Set onclick listener on appliance start time text view of lower tab
     * @param listener trigger action when we click this item
     */
    public void setLowerStartTimeOnClickListener(OnClickListener listener) {
       InstrumentationCallbacks.setOnClickListenerCalled(mSetStartTimeTextViewLower, listener);
    }
    /**
     * Set onclick listener on appliance end time text view of lower tab
     * @param listener trigger action when we click this item
     */
    public void setLowerEndTimeOnClickListener(OnClickListener listener) {
      InstrumentationCallbacks.setOnClickListenerCalled(mSetEndTimeTextViewLower, listener);
    }
    /**
     * Set onclick listener on appliance cook time text view of lower tab
     * @param listener trigger action when we click this item
     */
    public void setLowerCookTimeOnClickListener(final OnClickListener listener) {
       InstrumentationCallbacks.setOnClickListenerCalled(mConfigCookTimeSetTextViewLower, listener);
    }
    /**
     * Set onclick listener on appliance temp text view of lower tab
     * @param listener trigger action when we click this item
     */
    public void setLowerTempOnClickListener(final OnClickListener listener) {
       InstrumentationCallbacks.setOnClickListenerCalled(mSetTempTextViewLower, listener);
    }

    /**
     * set visibility of the cavity tab view and cavity layouts
     * @param isOven value true then the cavity tabs are shown
     */
    public void isOven(final boolean isOven) {
        // Without tabs only one cavity is shown, so the lower layout is forced GONE. With tabs,
        // only the upper layout is set VISIBLE, and the lower layout keeps its current visibility
        // until a tab is clicked.
        if (isOven) {
            mLayoutTabView.setVisibility(View.VISIBLE);
            mUpperCavityLayout.setVisibility(View.VISIBLE);
        } else {
            mLayoutTabView.setVisibility(View.GONE);
            mUpperCavityLayout.setVisibility(View.VISIBLE);
            mLowerCavityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the shabbat view and the cook time view
     * @param visible if it is true then the shabbat parameters are shown, else the cook time view
     */
    public void setCookTimeView(final boolean visible) {
        // The two modes are mirror images. Start and end rows, end dividers and the weekly
        // checkbox belong to the sabbath view, while cook time rows, cook dividers and the sabbath
        // bake checkbox belong to the other. A view set in one branch needs its opposite state in
        // the other, or it keeps whatever the last switch left.
        if (visible) {    //Shabbath view has selected so it should show shabbath parameter
            mSabbathStartTimeLayout.setVisibility(View.VISIBLE);
            mSabbathEndTimeLayout.setVisibility(View.VISIBLE);
            mSabbathStartTimeLowerLayout.setVisibility(View.VISIBLE);
            mSabbathEndTimeLowerLayout.setVisibility(View.VISIBLE);
            mEndTimeDivider.setVisibility(View.VISIBLE);
            mEndTimeDividerLower.setVisibility(View.VISIBLE);
            mCookTimeDivider.setVisibility(View.GONE);
            mCookTimeDividerLower.setVisibility(View.GONE);
            mConfigCookTimeRelativeLayout.setVisibility(View.GONE);
            mConfigCookTimeRelativeLayoutLower.setVisibility(View.GONE);
            mScheduleWeeklyCheckBox.setVisibility(View.VISIBLE);
            mCheckboxSetSabbathBake.setVisibility(View.GONE);
            setLayoutDisable(false);
        } else {          //Shabbat view has not selected it should dipslay non shabbath parameter
            mSabbathStartTimeLayout.setVisibility(View.GONE);
            mSabbathEndTimeLayout.setVisibility(View.GONE);
            mSabbathStartTimeLowerLayout.setVisibility(View.GONE);
            mSabbathEndTimeLowerLayout.setVisibility(View.GONE);
            mEndTimeDivider.setVisibility(View.GONE);
            mEndTimeDividerLower.setVisibility(View.GONE);
            mCookTimeDivider.setVisibility(View.VISIBLE);
            mCookTimeDividerLower.setVisibility(View.VISIBLE);
            mConfigCookTimeRelativeLayout.setVisibility(View.VISIBLE);
            mConfigCookTimeRelativeLayoutLower.setVisibility(View.VISIBLE);
            mScheduleWeeklyCheckBox.setVisibility(View.GONE);
            mCheckboxSetSabbathBake.setVisibility(View.VISIBLE);
            setLayoutDisable(false);
        }
    }

    /**
     * setting text view in appliance configuration
     */
    public void setTextViewOfApplianceConfiguration() {
        // These labels replace any text the layout defines, because init calls this right after
        // inflating.
        mConfigStartTimeTextView.setText("START TIME");
        mConfigEndTimeTextView.setText("END TIME");
        mConfigTempTextView.setText("TEMP");
        mConfigCookTimeTextView.setText("COOK TIME");
        mConfigStartTimeTextViewLower.setText("START TIME");
        mConfigEndTimeTextViewLower.setText("END TIME");
        mConfigTempTextViewLower.setText("TEMP");
        mConfigCookTimeTextViewLower.setText("COOK TIME");
        mCheckboxSetSabbathBake.setText("Set Sabbath Bake");
    }

    /**
     * Click listener for Tab(Upper cavity and lower cavity) 
     */
    public void setOnClickListenerForTab() {
        // The tabs act as an exclusive pair: exactly one cavity layout is visible, and the shown
        // tab gets the active color while the other gets the disabled color. setLayoutDisable
        // makes both tabs non-clickable, which freezes the current tab.
        InstrumentationCallbacks.setOnClickListenerCalled(mTabUpperCavity, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpperCavityLayout.setVisibility(View.VISIBLE);
                mLowerCavityLayout.setVisibility(View.GONE);
                mTabUpperCavity.setTextColor(getResources().getColor(R.color.indicator_active_color));
                mTabLowerCavity.setTextColor(getResources().getColor(R.color.button_default_color_disabled));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(mTabLowerCavity, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpperCavityLayout.setVisibility(View.GONE);
                mLowerCavityLayout.setVisibility(View.VISIBLE);
                mTabUpperCavity.setTextColor(getResources().getColor(R.color.button_default_color_disabled));
                mTabLowerCavity.setTextColor(getResources().getColor(R.color.indicator_active_color));
            }
        });
    }

    /**
     * Set appliance configuration text view valie of upper cavity
     * @param startTime  start time of appliance text
     * @param endTime end time of appliance text
     * @param temp temperature value if appliance text
     * @param cookTime cook time of appliance text
     */
    public void setUpperCavityConfigurationValuesText(final String startTime, final String endTime,
                final String temp, final String cookTime) {
        // Only the exact lowercase "sunset" is replaced. For example, "sunset" shows
        // "Fri,Nightfall", while "Sunset" or "18:00" is shown unchanged. A null value leaves the
        // view empty, because TextView shows null text as empty.
        if ((startTime != null) && startTime.equals("sunset")) {
            mApplianceStartTimeTextView.setText("Fri,Nightfall");
        } else {
            mApplianceStartTimeTextView.setText(startTime);
        }
        if ((endTime != null) && endTime.equals("sunset")) {
            mApplianceEndTimeTextView.setText("Sat, Nightfall");
        } else {
            mApplianceEndTimeTextView.setText(endTime);
        }
        // Temperature and cook time are shown exactly as passed, with no formatting or unit.
        mApplianceTempTextView.setText(temp);
        mConfigCookTimeSetTextView.setText(cookTime);
    }
    /**
     * Set appliance configuration text view valie of lower cavity
     * @param startTime  start time of appliance text
     * @param endTime end time of appliance text
     * @param temp temperature value if appliance text
     * @param cookTime cook time of appliance text
     */
    public void setLowerCavityConfigurationValuesText(String startTime, String endTime,
            final String temp, final String cookTime) {
        mSetStartTimeTextViewLower.setText(startTime);
        mSetEndTimeTextViewLower.setText(endTime);
        // The same "sunset" mapping applies as for the upper cavity. The last setText on each view
        // decides what is shown.
        if ((startTime != null) && startTime.equals("sunset")) {
            mSetStartTimeTextViewLower.setText("Fri,Nightfall");
        } else {
            mSetStartTimeTextViewLower.setText(startTime);
        }
        if ((endTime != null) && endTime.equals("sunset")) {
            mSetEndTimeTextViewLower.setText("Sat, Nightfall");
        } else {
            mSetEndTimeTextViewLower.setText(endTime);
        }
        mSetTempTextViewLower.setText(temp);
        mConfigCookTimeSetTextViewLower.setText(cookTime);
    }
}
