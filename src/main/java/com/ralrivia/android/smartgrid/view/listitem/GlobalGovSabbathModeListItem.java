/*
 * Shows a settings row for one governing mode, sabbath or KCF, and lets the user choose which
 * appliances take part and how each oven or microwave cavity is set up. The row inflates its own
 * layout, binds its views with ButterKnife, and offers setters for labels, switches and the expand
 * arrow. A listener installed by setSabbathModePickerClick or setKCFModePickerClick reacts to
 * mSabbathModePicker in three steps: it chooses a GlobalGoverningStates entry by its state string,
 * toggles the panels, and calls setGlobalFunctionAppliance. That call puts a new
 * GlobalApplianceExpandableAdapter into the ExpandableListView and sizes the list by hand. The
 * adapter's checkbox headers and cavity dialogs write ApplianceConfiguration entries into both its
 * own appliance list and the state's list, then pass the state to
 * GGSApplianceConfigurationInterface.OnApplianceConfigurationDataUpdate. getUpdatedList works only
 * after setGlobalFunctionAppliance has created mAdapter.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSApplianceConfigurationInterface;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCyclesTemp;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ApplianceConfiguration;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GlobalGoverningStates;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GoverningAppliance;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Keeps the state that the picker listeners and the adapter share. mGGSObject is the state chosen
 * by the last picker change, mAdapter is the adapter from the last setGlobalFunctionAppliance
 * call, and lastExpandedPosition is the group expanded last. Every constructor ends in init, so
 * outside edit mode all bound views exist once construction returns.
 */
public class GlobalGovSabbathModeListItem extends LinearLayout {

    ApplianceConfiguration configuration;
    @InjectView(R.id.main_layout)
    protected LinearLayout mSabbathModeMainLayout;
    @InjectView(R.id.list_item_globalgov_sabbath_setting)
    protected RelativeLayout mBackgroundView;
    /**
     * Main on/off switch of the row. Its listener is whatever mSwitchListener holds, and
     * setSwitchChecked detaches and reattaches that listener around programmatic changes.
     */
    @InjectView(R.id.list_item_globalgov_control_switch_switch)
    protected SwitchCompat mSabbathModeSwitch;
    @InjectView(R.id.list_item_globalgov_sabbath_layout_bg)
    protected RelativeLayout mSabbathModeLayout;
    @InjectView(R.id.list_item_globalgov_view_border)
    protected View mBorderView;
    @InjectView(R.id.list_item_globalgov_sabbath_setting_textview)
    protected TextView mSabbathSettingTextView;
    @InjectView(R.id.list_item_globalgov_text_description)
    protected TextView mDescTextView;
    @InjectView(R.id.list_item_globalgov_sabbathmode_textview)
    protected TextView mSabbathModeTextView;
    /**
     * Mode picker. Checked selects the always-on state and unchecked the on-demand state, but only
     * once setSabbathModePickerClick or setKCFModePickerClick has installed a listener.
     * setText(String) swaps its background drawable.
     */
    @InjectView(R.id.mode_selection)
    protected Switch mSabbathModePicker;
    private View.OnClickListener mButtonClickListener;
    private View.OnClickListener mOnClickListener;
    /**
     * One listener slot shared by both switches. setSwitchListener and
     * setScheduleWeeklySwitchListener each overwrite it. setSwitchChecked and
     * setScheduleWeeklySwitchChecked both reattach whatever it holds at that moment, so when both
     * setters have been called, the later listener lands on whichever switch is reset.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;
    @InjectView(R.id.list_item_globalgov_set_weekly_schedule_switch)
    protected SwitchCompat mSabbathSetWeeklyScheduleSwitch;
    @InjectView(R.id.list_item_globalgov_appliance_listview)
    protected ExpandableListView mListViewAppliance;
    @InjectView(R.id.list_item_arrow)
    protected ImageView mListItemArrowImage;
    @InjectView(R.id.text_participating_appliance)
    protected TextView mParticipatingApplianceText;
    @InjectView(R.id.text_no_compatible_appliance)
    protected TextView mNoComaptibleApplianceText;
    @InjectView(R.id.list_item_no_appliance_border)
    protected View mNoComaptibleApplianceBorder;
    @InjectView(R.id.sabbath_mode_list_item_layout)
    protected LinearLayout mSabbathModeLinearLayout;
    @InjectView(R.id.list_item_start_time_layout)
    protected RelativeLayout mSabbathStartTimeLayout;
    @InjectView(R.id.list_item_end_time_layout)
    protected RelativeLayout mSabbathEndTimeLayout;
    @InjectView(R.id.list_item_set_weekly_schedule_layout)
    protected RelativeLayout mSabbathSetWeeklyScheduleLayout;
    @InjectView(R.id.list_item_set_weekly_schedule_textview)
    protected TextView mSabbathSetWeeklyScheduleTextView;
    @InjectView(R.id.list_item_start_time_textview)
    protected TextView mSabbathStartTimeTextView;
    @InjectView(R.id.list_item_end_time_textview)
    protected TextView mSabbathEndTimeTextView;
    @InjectView(R.id.list_item_note_textview)
    protected TextView mSabbathNoteTextView;
    /**
     * Cycles of the appliance whose temperature is being picked. setOvenCycle and
     * getMicrowaveTemperature replace this list and getTemperatures reads it, which is why the
     * oven click handlers call setOvenCycle first.
     */
    protected List<OvenCycles> mOvenCyclesList;
    /**
     * Null until setGlobalFunctionAppliance runs. Each call replaces it with a new adapter, and
     * getUpdatedList and the expand and collapse listeners read the field, so they use the newest
     * adapter.
     */
    GlobalApplianceExpandableAdapter mAdapter;
    @InjectView(R.id.border)
    protected View mBorderSabbathModeView;
    /**
     * Appliance of the last temperature click or setOvenCycle call. removeExculdeCycles reads its
     * include lists, so it has to be set before that filter runs.
     */
    Appliance myAppliance;
    /**
     * State chosen by the last picker change. Each listener keeps the last entry whose
     * getGoverningState matches, and when nothing matches the previous value stays. On the first
     * change the list must hold a match, because this field starts null and is dereferenced right
     * after the loop.
     */
    GlobalGoverningStates mGGSObject = null;
    /**
     * When true, the unchecked branch of the picker listeners leaves mDescTextView hidden instead
     * of showing it again.
     */
    boolean descSetEmpty = false;
    /**
     * -1 means no group has been expanded yet. The value is kept when setGlobalFunctionAppliance
     * installs a new adapter.
     */
    private int lastExpandedPosition = -1;

    public TextView getSabbathSettingTextView() {
        return mSabbathSettingTextView;
    }

    public TextView getDescTextView() {
        return mDescTextView;
    }

    public TextView getSabbathModeTextView() {
        return mSabbathModeTextView;
    }

    public GlobalGovSabbathModeListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalGovSabbathModeListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GlobalGovSabbathModeListItem(Context context, AttributeSet attrs, Appliance.ApplianceCategory category) {
        super(context, attrs);
        init();
    }

    public GlobalGovSabbathModeListItem(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout with this view as root and attaches it, so its views become children of
     * this LinearLayout. Injection must come before any bound field is used, which is why the note
     * text is set last. setText(String) may later replace that note with the KCF note.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_global_gov_sabbath_mode, this);
        // The layout editor runs in edit mode, and binding is skipped there.
        if (! isInEditMode()) {
            ButterKnife.inject(this);
        }
        mSabbathNoteTextView.setText(R.string.ggs_sabbath_default_note);
    }

    public String getGGSOptionKey() {
        return optionKey;
    }

    public void setGGSOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    String optionKey;

    /**
     * Installs the sabbath listener on mSabbathModePicker, replacing any listener that
     * setKCFModePickerClick put there. Nothing is rebuilt until the checked state later changes.
     * Checked picks the always-on sabbath state, hides the on-demand panel, description and
     * border, shows the schedule panel and builds the list in "Schedule" mode. Unchecked picks the
     * on-demand state, restores the panel and border, hides the schedule panel and builds the list
     * with an empty schedule string.
     */
    public void setSabbathModePickerClick(final List<GlobalGoverningStates> mGlobalGoverningStateList, final GGSApplianceConfigurationInterface activity) {

        mSabbathModePicker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    // The loop does not stop at a match, so if two entries carry the same state,
                    // the later one wins.
                    for (GlobalGoverningStates governingApplianceObject : mGlobalGoverningStateList) {
                        if (governingApplianceObject.getGoverningState().equals("always_on_sabbath_mode")) {
                            mGGSObject = governingApplianceObject;
                        }
                    }

                    mSabbathModeLayout.setVisibility(View.GONE);
                    mDescTextView.setVisibility(View.GONE);
                    mBorderSabbathModeView.setVisibility(View.GONE);
                    mSabbathModeLinearLayout.setVisibility(View.VISIBLE);
                    mListViewAppliance.setVisibility(View.VISIBLE);
                    mParticipatingApplianceText.setVisibility(View.VISIBLE);

                    // An empty governing-appliance list shows the incompatible text and its border
                    // in place of appliance rows. The list is still rebuilt below, with zero
                    // groups.
                    if(mGGSObject.getGoverningAppliances().isEmpty()){
                        mNoComaptibleApplianceText.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceBorder.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceText.setText(R.string.appliance_incompatible_text);
                    }else{
                        mNoComaptibleApplianceBorder.setVisibility(View.GONE);
                        mNoComaptibleApplianceText.setVisibility(View.GONE);
                    }
                    // The "Schedule" argument makes child rows show the cook-time view, and it
                    // makes unchecking a header clear the weekly-schedule flag.
                    setGlobalFunctionAppliance(mGGSObject, "Schedule","",activity);
                }else{
                    for (GlobalGoverningStates governingApplianceObject : mGlobalGoverningStateList) {
                        if (governingApplianceObject.getGoverningState().equals("on_demand_sabbath_mode")) {
                            mGGSObject = governingApplianceObject;
                        }
                    }

                    mSabbathModeLayout.setVisibility(View.VISIBLE);
                    // The description comes back only when isDescNull has not marked it empty.
                    if (! descSetEmpty) {
                        mDescTextView.setVisibility(View.VISIBLE);
                    }
                    mBorderSabbathModeView.setVisibility(View.VISIBLE);
                    mListViewAppliance.setVisibility(View.VISIBLE);
                    mParticipatingApplianceText.setVisibility(View.VISIBLE);
                    if(mGGSObject.getGoverningAppliances().isEmpty()){
                        mNoComaptibleApplianceBorder.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceText.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceText.setText(R.string.appliance_incompatible_text);
                    }else{
                        mNoComaptibleApplianceBorder.setVisibility(View.GONE);
                        mNoComaptibleApplianceText.setVisibility(View.GONE);
                    }
                    mSabbathModeLinearLayout.setVisibility(View.GONE);

                    // An empty schedule string builds child rows without the cook-time view.
                    // Unchecking a header then clears the sabbath-bake flag instead of the weekly
                    // one.
                    setGlobalFunctionAppliance(mGGSObject, "","",activity);
                }

            }
        });

    }

    /**
     * Follows the same flow as setSabbathModePickerClick. It selects
     * "always_on_kosher_consumer_friendly_mode" when checked and
     * "on_demand_kosher_consumer_friendly_mode" when not. This variant changes only the
     * incompatible text's visibility and leaves mNoComaptibleApplianceBorder as it is. It replaces
     * the sabbath listener, so whichever of the two methods runs last decides how the picker
     * behaves.
     */
    public void setKCFModePickerClick(final List<GlobalGoverningStates> mGlobalGoverningStateList, final GGSApplianceConfigurationInterface activity) {

        mSabbathModePicker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    for (GlobalGoverningStates governingApplianceObject : mGlobalGoverningStateList) {
                        if (governingApplianceObject.getGoverningState().equals("always_on_kosher_consumer_friendly_mode")) {
                            mGGSObject = governingApplianceObject;
                        }
                    }

                    mSabbathModeLayout.setVisibility(View.GONE);
                    mDescTextView.setVisibility(View.GONE);
                    mBorderSabbathModeView.setVisibility(View.GONE);
                    mSabbathModeLinearLayout.setVisibility(View.VISIBLE);
                    mListViewAppliance.setVisibility(View.VISIBLE);
                    mParticipatingApplianceText.setVisibility(View.VISIBLE);

                    if(mGGSObject.getGoverningAppliances().isEmpty()){
                        mNoComaptibleApplianceText.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceText.setText(R.string.appliance_incompatible_text);
                    }else{
                        mNoComaptibleApplianceText.setVisibility(View.GONE);
                    }
                    setGlobalFunctionAppliance(mGGSObject, "Schedule","",activity);
                }else{
                    for (GlobalGoverningStates governingApplianceObject : mGlobalGoverningStateList) {
                        if (governingApplianceObject.getGoverningState().equals("on_demand_kosher_consumer_friendly_mode")) {
                            mGGSObject = governingApplianceObject;
                        }
                    }

                    mSabbathModeLayout.setVisibility(View.VISIBLE);
                    if (! descSetEmpty) {
                        mDescTextView.setVisibility(View.VISIBLE);
                    }

                    mBorderSabbathModeView.setVisibility(View.VISIBLE);
                    mListViewAppliance.setVisibility(View.VISIBLE);
                    mParticipatingApplianceText.setVisibility(View.VISIBLE);
                    if(mGGSObject.getGoverningAppliances().isEmpty()){
                        mNoComaptibleApplianceText.setVisibility(View.VISIBLE);
                        mNoComaptibleApplianceText.setText(R.string.appliance_incompatible_text);
                    }else{
                        mNoComaptibleApplianceText.setVisibility(View.GONE);
                    }
                    mSabbathModeLinearLayout.setVisibility(View.GONE);

                    setGlobalFunctionAppliance(mGGSObject, "","",activity);
                }

            }
        });

    }

    /**
     * Sets only the label. Unlike setText(String), it leaves the settings title, the note and the
     * picker background unchanged.
     */
    public void setText(int resId) {
        mSabbathModeTextView.setText(resId);
    }

    public void setText(String text) {
        mSabbathModeTextView.setText(text);
        // Only the exact strings "Sabbath Mode" and "on_demand_sabbath_mode" select the sabbath
        // title, note and picker drawable. Any other text, including the KCF state names, selects
        // the KCF resources. The text must not be null, since equals is called on it.
        if(text.equals("Sabbath Mode") || text.equals("on_demand_sabbath_mode")){
            mSabbathSettingTextView.setText("Sabbath Settings");
            mSabbathNoteTextView.setText(R.string.ggs_sabbath_default_note);
            mSabbathModePicker.setBackgroundResource(R.drawable.sabbath_mode_selector);
        }else{
            mSabbathSettingTextView.setText(R.string.kcf_settings);
            mSabbathNoteTextView.setText(R.string.ggs_kcf_default_note);
            mSabbathModePicker.setBackgroundResource(R.drawable.kcf_mode_selector);
        }
    }

    /**
     * Only records the flag. It hides nothing by itself and takes effect the next time a picker
     * listener runs its unchecked branch.
     */
    public void isDescNull (boolean descSetEmpty){
        this.descSetEmpty = descSetEmpty;
    }
    public void setDescText(String text) {
        // Null hides the description. A later non-null text sets the text but does not make the
        // view visible again; only the picker listeners do that.
        if(text != null){
            mDescTextView.setText(text);
        }else{
            mDescTextView.setVisibility(View.GONE);
        }
    }

    public void setTextStyle() {
        mSabbathModeTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setLayoutVisiblity(boolean isExpand) {
        // Toggles on the current visibility. Visible becomes gone with the down arrow, and gone or
        // invisible becomes visible with the up arrow.
        if(mSabbathModeMainLayout.getVisibility() == View.VISIBLE){
            mSabbathModeMainLayout.setVisibility(View.GONE);
            mListItemArrowImage.setImageResource(R.drawable.arrrow_down);
        }else{
            mSabbathModeMainLayout.setVisibility(View.VISIBLE);
            mListItemArrowImage.setImageResource(R.drawable.ggs_arrow_up);
        }
    }

    public void setLayoutCollaps(boolean isCollap) {
        // Sets the state directly instead of toggling. True collapses with the down arrow, and
        // false expands with the up arrow.
        if(isCollap){
            mSabbathModeMainLayout.setVisibility(View.GONE);
            mListItemArrowImage.setImageResource(R.drawable.arrrow_down);
        }else{
            mSabbathModeMainLayout.setVisibility(View.VISIBLE);
            mListItemArrowImage.setImageResource(R.drawable.ggs_arrow_up);
        }
    }

    public void setSabbathText(){
        mSabbathSetWeeklyScheduleTextView.setText(R.string.set_weekly_schedule);
        mSabbathStartTimeTextView.setText(R.string.start_time_sabbath);
        mSabbathEndTimeTextView.setText(R.string.end_time_sabbath);
    }


    public String getLabelText() {
        return mSabbathModeTextView.getText().toString();
    }

    public void setBorderViewVisible(){
        mBorderView.setVisibility(View.VISIBLE);
    }

    public void setBorderViewVisibleGone(){
        mBorderView.setVisibility(View.GONE);
    }

    public boolean isSwitchChecked() {
        return mSabbathModeSwitch.isChecked();
    }

    public void setSwitchChecked(boolean isChecked) {
        // The listener is removed first so that this programmatic change does not reach
        // mSwitchListener. It is put back afterwards.
        mSabbathModeSwitch.setOnCheckedChangeListener(null);
        mSabbathModeSwitch.setChecked(isChecked);
        mSabbathModeSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    /**
     * flag is a View visibility value such as View.VISIBLE or View.GONE, applied to both the text
     * and its border. The text is reset to the incompatible string either way.
     */
    public void setNoApplianceCompatibleText(int flag) {
        mNoComaptibleApplianceText.setVisibility(flag);
        mNoComaptibleApplianceBorder.setVisibility(flag);
        mNoComaptibleApplianceText.setText(R.string.appliance_incompatible_text);
    }

    public boolean isSwitchEnabled() {
        return mSabbathModeSwitch.isEnabled();
    }

    public void setSwitchEnabled(boolean enabled) {
        mSabbathModeSwitch.setEnabled(enabled);
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Overwrites the slot shared with the weekly-schedule switch.
        mSwitchListener = onCheckedChangeListener;
        mSabbathModeSwitch.setOnCheckedChangeListener(mSwitchListener);
    }


    public boolean isScheduleWeeklySwitchChecked() {
        return mSabbathSetWeeklyScheduleSwitch.isChecked();
    }

    public void setScheduleWeeklySwitchChecked(boolean isChecked) {
        // Uses the same detach, set and reattach order as setSwitchChecked, with the shared
        // mSwitchListener.
        mSabbathSetWeeklyScheduleSwitch.setOnCheckedChangeListener(null);
        mSabbathSetWeeklyScheduleSwitch.setChecked(isChecked);
        mSabbathSetWeeklyScheduleSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public boolean isScheduleWeeklySwitchEnabled() {
        return mSabbathSetWeeklyScheduleSwitch.isEnabled();
    }

    public void setScheduleWeeklySwitchEnabled(boolean enabled) {
        mSabbathSetWeeklyScheduleSwitch.setEnabled(enabled);
    }

    public void setScheduleWeeklySwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Writes the same field as setSwitchListener, so later reattachments on the main switch
        // use this listener too.
        mSwitchListener = onCheckedChangeListener;
        mSabbathSetWeeklyScheduleSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public void setListItemOnClick(OnClickListener listener) {
        // The listener goes to mBackgroundView, not to this LinearLayout, by way of
        // InstrumentationCallbacks.setOnClickListenerCalled.
        InstrumentationCallbacks.setOnClickListenerCalled(mBackgroundView, listener);
    }

    public List<GoverningAppliance> getUpdatedList() {
        // Needs a prior setGlobalFunctionAppliance call. Returns the adapter's list, whose entries
        // the header checkboxes and cavity dialogs change in place.
        return mAdapter.getChangedApplianceList();
    }

    /**
     * Builds a fresh adapter for the given state. Values held in the old adapter's fields are
     * dropped, while flags stored on the GoverningAppliance objects carry over. schedule turns on
     * "Schedule" behaviour, and getGroupView compares sabbathModeClick with "sabbath_click". The
     * list height is then fixed by hand, and the expand and collapse listeners keep it equal to
     * the headers plus at most one open child.
     */
    public void setGlobalFunctionAppliance(GlobalGoverningStates ggsObject, String schedule, String sabbathModeClick, GGSApplianceConfigurationInterface configurationInterface) {
        mAdapter = new GlobalApplianceExpandableAdapter(configurationInterface, ggsObject, schedule, sabbathModeClick);
        mListViewAppliance.setAdapter(mAdapter);

        // Size the list to the height of all group headers
        // The list is given the full height of its group headers, so every header is laid out at
        // once. For 3 headers of 60 px and a 2 px divider: 180 + 2*2 = 184.
        int totalHeight = groupHeadersHeight();
        ViewGroup.LayoutParams params = mListViewAppliance.getLayoutParams();
        params.height = totalHeight + mListViewAppliance.getDividerHeight() * (mAdapter.getGroupCount() - 1);
        mListViewAppliance.setLayoutParams(params);

        mListViewAppliance.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Only one group is kept expanded at a time
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    // Collapsing the previous group fires the collapse listener below, which sets
                    // the headers-only height. The code after this block then overrides it with
                    // the expanded height.
                    mListViewAppliance.collapseGroup(lastExpandedPosition);
                    mAdapter.getGroupView(groupPosition, true, null, mListViewAppliance).findViewById(R.id.list_item_arrow).setBackgroundResource(R.drawable.arrrow_down);
                }
                lastExpandedPosition = groupPosition;
                // The height of one child view is added to the height of all group headers. For
                // 180 px of headers and a 150 px child: 330 plus the divider term.
                View childItem = mAdapter.getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition));
                // A measure spec of 0 means UNSPECIFIED with size 0, so the child reports its
                // natural height without any constraint from the parent.
                childItem.measure(0, 0);
                int expandedHeight = childItem.getMeasuredHeight() + groupHeadersHeight();
                ViewGroup.LayoutParams params = mListViewAppliance.getLayoutParams();
                params.height = expandedHeight + mListViewAppliance.getDividerHeight() * (mAdapter.getGroupCount() - 1);
                mListViewAppliance.setLayoutParams(params);
                // After the new height is set, the views are laid out and rebuilt so that
                // getGroupView redraws the arrows with their expanded state.
                mListViewAppliance.requestLayout();
                mListViewAppliance.invalidateViews();
                mAdapter.notifyDataSetChanged();
            }
        });

        mListViewAppliance.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapse returns to the same headers-only height that was set when the adapter
                // was installed.
                int collapsedHeight = groupHeadersHeight();
                ViewGroup.LayoutParams params = mListViewAppliance.getLayoutParams();
                params.height = collapsedHeight + mListViewAppliance.getDividerHeight() * (mAdapter.getGroupCount() - 1);
                mListViewAppliance.setLayoutParams(params);
                mListViewAppliance.refreshDrawableState();
            }
        });
    }

    /**
     * Sums the measured heights of all group headers of mAdapter, building each header through
     * getGroupView in group order.
     */
    private int groupHeadersHeight() {
        int height = 0;
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            View groupItem = mAdapter.getGroupView(i, true, null, mListViewAppliance);
            // As in onGroupExpand, the zero spec lets each header report its unconstrained height.
            // getGroupView inflates a new header on every call, so this pass builds all headers
            // once, in group order.
            groupItem.measure(0, 0);
            height += groupItem.getMeasuredHeight();
        }
        return height;
    }

    /**
     * One instance per governing state, created by setGlobalFunctionAppliance. Groups are the
     * state's governing appliances; an oven or microwave has one child holding its cavity
     * configuration, and any other category has none. Fields such as options, mTemp, pickerSetTime
     * and the picker views are shared by all rows, so they hold whatever the last dialog or click
     * left there.
     */
    protected class GlobalApplianceExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * Temperature list from the last temperature click. The selection callback in
         * showTempPicker reads the chosen entry from here.
         */
        String[] options;
        GlobalGoverningStates mGGSApplianceOption;
        List<GoverningAppliance> mApplianceList;
        Activity mContext;
        private LayoutInflater inflater;

        /**
         * Day and AM/PM pickers of the last showPicker dialog. Its save and cancel handlers read
         * these fields rather than locals.
         */
        NumberPicker delayCyclePicker;
        NumberPicker delayTimeZonePicker;

        /**
         * Period picker of the last showPicker dialog, null until one is shown. showCookTimePicker
         * uses its own local picker instead.
         */
        TimePeriodPicker periodPicker = null;

        /**
         * "Schedule" for the always-on states and an empty string for the on-demand ones, as the
         * picker listeners pass it.
         */
        String mSchedule;
        /**
         * When it equals "sabbath_click", getGroupView checks every header for one pass over the
         * groups. It is cleared when the last group's header is built.
         */
        String mSabbathModeClick;

        String mStartTime = "";
        String mEndTime = "";
        /**
         * Set to the first option when showTempPicker opens, to the chosen option on selection,
         * and to showTempPicker's return value by the upper temperature click.
         */
        String mTemp = "";
        String mLowerStartTime = "";
        String mLowerEndTime = "";
        String mLowerTemp = "";
        String mCookTime = "";
        String mCookTimeLower = "";
        GGSApplianceConfigurationInterface mConfigInterface;
        /**
         * Last time text written by showPicker or showCookTimePicker. showCookTimePicker returns
         * the value this held before its dialog was answered.
         */
        String pickerSetTime = "";
        ApplianceGlobalGovExpandableListItem applianceGlobalGovListItem;

        public GlobalApplianceExpandableAdapter(GGSApplianceConfigurationInterface configurationInterface, GlobalGoverningStates mGlobalGoverningStateList, String mSabbathSchedule, String myString) {
            this.mGGSApplianceOption = mGlobalGoverningStateList;
            // mApplianceList is read from the state only once, here. Later writes go both to it
            // and to the list that getGoverningAppliances returns, using the same index.
            this.mApplianceList = mGlobalGoverningStateList.getGoverningAppliances();
            this.mSchedule = mSabbathSchedule;
            this.mSabbathModeClick = myString;
            this.inflater = LayoutInflater.from(GlobalGovSabbathModeListItem.this.getContext());
            this.mConfigInterface = configurationInterface;
        }

        public List<GoverningAppliance> getChangedApplianceList() {
            return mApplianceList;
        }

        @Override
        public int getGroupCount() {
            return mApplianceList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Only ovens and microwaves get a child row, which holds the whole cavity
            // configuration, so the count is 1 or 0.
            if (mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)
                    || mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration();
                return 1;
            } else {
                return 0;
            }

        }

        @Override
        public Object getGroup(int groupPosition) {
            return mApplianceList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Each group has at most one child, so the result depends only on groupPosition. It is
            // the configuration array, which is null until some setting has been made.
            return mApplianceList.get(groupPosition).getGoverningApplianceConfiguration();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Builds a new header on every call, ignoring the recycled view. The header shows the
         * appliance name, an arrow only for groups that have a child, and a checkbox whose state
         * comes from the governing state and the appliance's stored flags. The checkbox listener
         * is attached only after the checked and clickable values are set, so those programmatic
         * changes do not fire it.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            final GoverningAppliance mGoverningAppliance = mApplianceList.get(groupPosition);
            ApplianceConfiguration[] mApplianceConfigurationList = mApplianceList.get(groupPosition).getGoverningApplianceConfiguration();
            final View globalGovApplianceDetailHeaderView = inflater.inflate(R.layout.list_item_expandable_global_gov_appliance_detail_header, viewGroup, false);
            TextView applianceNameText = (TextView) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_gblgov_appliance_name_text);
            applianceNameText.setText(mGoverningAppliance.getAppliance().getName());
            // getChildrenCount returns 0 for appliances other than ovens and microwaves, so those
            // headers get no arrow.
            if (getChildrenCount(groupPosition) == 0) {
                ((ImageView) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_arrow)).setVisibility(View.GONE);
            } else {
                ((ImageView) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_arrow)).setVisibility(View.VISIBLE);
            }
            if (isExpanded) {
                ((ImageView) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_arrow)).setImageResource(R.drawable.ggs_arrow_up);
            } else {
                ((ImageView) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_arrow)).setImageResource(R.drawable.arrrow_down);
            }
            final CheckBox appliancestatusCheckbox = (CheckBox) globalGovApplianceDetailHeaderView.findViewById(R.id.list_item_gblgov_appliance_status_checkbox);
            // A disabled governing state shows every header unchecked and not clickable.
            if (mGGSApplianceOption.getStateEnable()) {
                // In the "sabbath_click" pass every header is checked and its flag set. Appliances
                // whose status is "active" are also made unclickable, so they cannot be unchecked.
                if(mSabbathModeClick.equals("sabbath_click")){
                    if(mGoverningAppliance.getGoverningApplianceStatus() != null){
                        if(mGoverningAppliance.getGoverningApplianceStatus().equals("active")){
                            mGoverningAppliance.setApplianceChecked(true);
                            appliancestatusCheckbox.setChecked(true);
                            appliancestatusCheckbox.setClickable(false);
                        }else{
                            appliancestatusCheckbox.setChecked(true);
                            appliancestatusCheckbox.setClickable(true);
                            mGoverningAppliance.setApplianceChecked(true);
                        }
                    }else{
                        appliancestatusCheckbox.setChecked(true);
                        appliancestatusCheckbox.setClickable(true);
                        mGoverningAppliance.setApplianceChecked(true);
                    }

                    // Clearing the flag at the last group ends the forced pass. With 3 groups,
                    // building headers 0, 1 and 2 in order clears it at 2, and groupHeadersHeight
                    // builds them in exactly that order.
                    if (groupPosition == getGroupCount() - 1) {
                        mSabbathModeClick = "";
                    }
                }else{
                    if(mGoverningAppliance.getGoverningApplianceStatus() != null){
                        // Outside that pass, an appliance that is both "active" and already
                        // checked is shown checked and locked. Any other appliance mirrors its
                        // stored checked flag and stays clickable.
                        if(mGoverningAppliance.getGoverningApplianceStatus().equals("active") && mGoverningAppliance.isApplianceChecked()){
                            mGoverningAppliance.setApplianceChecked(true);
                            appliancestatusCheckbox.setChecked(true);
                            appliancestatusCheckbox.setClickable(false);
                        }else{
                            if(mGoverningAppliance.isApplianceChecked()){
                                appliancestatusCheckbox.setChecked(true);
                            }else{
                                appliancestatusCheckbox.setChecked(false);
                            }
                            appliancestatusCheckbox.setClickable(true);
                            if(mGoverningAppliance.getGoverningApplianceStatus() != null && mGoverningAppliance.isApplianceChecked()){
                                mGoverningAppliance.setApplianceChecked(true);
                            }else{
                                mGoverningAppliance.setApplianceChecked(false);
                            }
                        }
                    }else{
                        // With no status, the checkbox mirrors the stored flag and the flag is
                        // left as it is.
                        if(mGoverningAppliance.isApplianceChecked()){
                            appliancestatusCheckbox.setChecked(true);
                        }else{
                            appliancestatusCheckbox.setChecked(false);
                        }
                        appliancestatusCheckbox.setClickable(true);
                    }
                }
            } else {
                appliancestatusCheckbox.setChecked(false);
                appliancestatusCheckbox.setClickable(false);
                // For the disabled state, the child row is also built and made non-clickable.
                getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition)).setClickable(false);
            }

            appliancestatusCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Appliances already in the state's list are matched by their Appliance.
                    // Unchecking clears the checked flag and one of the two child flags, chosen by
                    // mSchedule. Checking sets the flag again. Either way the child row is
                    // adjusted and the list rebuilt. An appliance not in the list is added on
                    // check and ignored on uncheck. In every case the state is then reported
                    // through mConfigInterface.
                    if (mGGSApplianceOption.getGoverningAppliances().contains(mGoverningAppliance)) {
                        for (GoverningAppliance appliance : mGGSApplianceOption.getGoverningAppliances()) {
                            if (appliance.getAppliance().equals(mGoverningAppliance.getAppliance())) {
                                if (isChecked == false) {
                                    appliance.setApplianceChecked(false);
                                    if (mSchedule.equals("Schedule")) {
                                        mApplianceList.get(groupPosition).setApplianceWeeklyScheduleChecked(false);
                                    } else {
                                        mApplianceList.get(groupPosition).setApplianceSabbathBakeChecked(false);
                                    }

                                    ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setLayoutDisable(false);
                                    ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setCheckeboxDisable();
                                    notifyDataSetChanged();
                                } else {
                                    appliance.setApplianceChecked(true);
                                    ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setLayoutDisable(true);
                                    ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setCheckeboxEnable();
                                    notifyDataSetChanged();
                                }
                                // Only the first appliance with an equal Appliance is changed.
                                break;
                            }
                        }
                    } else {
                        if (isChecked) {
                            mApplianceList.get(groupPosition).setApplianceChecked(true);
                            // After this add, the contains check above finds the appliance on its
                            // next change.
                            mGGSApplianceOption.getGoverningAppliances().add(mGoverningAppliance);
                            ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setLayoutDisable(false);
                            ((ApplianceGlobalGovExpandableListItem) getChildView(groupPosition, 0, true, null, (ViewGroup) mListViewAppliance.getChildAt(groupPosition))).setCheckeboxDisable();
                            notifyDataSetChanged();
                        }
                    }
                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                }
            });
            return globalGovApplianceDetailHeaderView;

        }

        /**
         * Fills one configuration row, reusing the recycled view when one is given. Listeners are
         * removed before the stored checked states and texts are applied and are attached again at
         * the end. That way, applying one group's values to a recycled row cannot fire the
         * listeners of the group it showed before. The cavity texts come from the configuration
         * array, or from placeholders when the array is null.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            final ApplianceConfiguration[] checkApplianceGoverningConfigurationOption = mApplianceList.get(groupPosition).getGoverningApplianceConfiguration();

            // The adapter field is reassigned on every getChildView call. The checkbox listeners
            // set below reach the row through a local copy, so they act on the row they were set on.
            applianceGlobalGovListItem = (ApplianceGlobalGovExpandableListItem) view;
            if (view == null) {
                applianceGlobalGovListItem = new ApplianceGlobalGovExpandableListItem(getContext());
            }
            applianceGlobalGovListItem.setOnCheckedSabbathBakeChangeListener(null);
            applianceGlobalGovListItem.setCheckedScheduleWeeklyChangeListener(null);
            applianceGlobalGovListItem.setCookTimeOnClickListener(null);
            applianceGlobalGovListItem.setTempOnClickListener(null);
            applianceGlobalGovListItem.setStartTimeOnClickListener(null);
            applianceGlobalGovListItem.setEndTimeOnClickListener(null);
            applianceGlobalGovListItem.setLowerCookTimeOnClickListener(null);
            applianceGlobalGovListItem.setLowerTempOnClickListener(null);
            applianceGlobalGovListItem.setLowerStartTimeOnClickListener(null);
            applianceGlobalGovListItem.setLowerEndTimeOnClickListener(null);

            applianceGlobalGovListItem.setSabbathBakeChecked(mApplianceList.get(groupPosition).isApplianceSabbathBakeChecked());
            applianceGlobalGovListItem.setScheduleWeeklyCheckboxChecked(mApplianceList.get(groupPosition).isApplianceWeeklyScheduleChecked());
            // Entry 0 is read as the upper cavity, and a second entry, when present, is read as
            // well.
            if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() != null) {
                ApplianceConfiguration applianceupper = mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0];
                applianceGlobalGovListItem.setUpperCavityConfigurationValuesText(applianceupper.getApplianceStartTime(), applianceupper.getApplianceEndTime(), applianceupper.getApplianceBakeTemp(), applianceupper.getApplianceCookTime());

                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length > 1) {
                    ApplianceConfiguration applianceLower = mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1];
                    applianceGlobalGovListItem.setUpperCavityConfigurationValuesText(applianceLower.getApplianceStartTime(), applianceLower.getApplianceEndTime(), applianceLower.getApplianceBakeTemp(), applianceLower.getApplianceCookTime());
                }
            } else {
                // Without a configuration, both cavities show placeholders: "sunset" for start and
                // end, "00" for temperature and "00:00" for cook time.
                applianceGlobalGovListItem.setUpperCavityConfigurationValuesText("sunset", "sunset", "00", "00:00");
                applianceGlobalGovListItem.setLowerCavityConfigurationValuesText("sunset", "sunset", "00", "00:00");
            }
            // The two branches differ only in the cook-time view. In both, an unchecked appliance
            // gets setLayoutDisable(true) and setCheckeboxDisable, and a checked one gets its
            // checkboxes enabled and refilled from the stored flags.
            if (mSchedule.equals("Schedule")) {
                applianceGlobalGovListItem.setCookTimeView(true);

                if (!mApplianceList.get(groupPosition).isApplianceChecked()) {
                    applianceGlobalGovListItem.setLayoutDisable(true);
                    applianceGlobalGovListItem.setCheckeboxDisable();
                } else {
                    applianceGlobalGovListItem.setCheckeboxEnable();

                    applianceGlobalGovListItem.setSabbathBakeChecked(mApplianceList.get(groupPosition).isApplianceSabbathBakeChecked());
                    applianceGlobalGovListItem.setScheduleWeeklyCheckboxChecked(mApplianceList.get(groupPosition).isApplianceWeeklyScheduleChecked());
                }
            } else {
                applianceGlobalGovListItem.setCookTimeView(false);

                if (!mApplianceList.get(groupPosition).isApplianceChecked()) {
                    applianceGlobalGovListItem.setLayoutDisable(true);
                    applianceGlobalGovListItem.setCheckeboxDisable();
                } else {
                    applianceGlobalGovListItem.setCheckeboxEnable();
                    applianceGlobalGovListItem.setSabbathBakeChecked(mApplianceList.get(groupPosition).isApplianceSabbathBakeChecked());
                    applianceGlobalGovListItem.setScheduleWeeklyCheckboxChecked(mApplianceList.get(groupPosition).isApplianceWeeklyScheduleChecked());
                }
            }

            applianceGlobalGovListItem.setTempOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Child rows exist only for ovens and microwaves, so one of the two branches
                    // fills options. For an oven the top-cavity cycles are built first, because
                    // getTemperatures reads mOvenCyclesList.
                    myAppliance = mApplianceList.get(groupPosition).getAppliance();
                    if (myAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                        setOvenCycle(groupPosition, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP);
                        options = getTemperatures(groupPosition,
                                OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP);
                    } else if (myAppliance.getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                        options = getMicrowaveTemperature(groupPosition);
                    }

                    // No range, or a range of one value, leaves options empty. The view then shows
                    // "00" and no dialog opens.
                    if (options != null && options.length > 0) {
                        mTemp = showTempPicker(view, options, groupPosition, "upper");
                    } else {
                        ((TextView) view).setText("00");
                    }
                }
            });

            applianceGlobalGovListItem.setCookTimeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cook-time dialog writes the configuration itself when confirmed. The
                    // returned text is the shared pickerSetTime from before the dialog was
                    // answered.
                    mCookTime = showCookTimePicker(view, "upper", groupPosition);
                }
            });

            applianceGlobalGovListItem.setLowerTempOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAppliance = mApplianceList.get(groupPosition).getAppliance();
                    if (myAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                        // getTemperatures below reads mOvenCyclesList, which this call refills
                        // with the bottom-cavity cycles for ovens.
                        setOvenCycle(groupPosition, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM);
                    }
                    options = getTemperatures(groupPosition,
                            OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM);
                    if (options != null && options.length > 0) {
                        mLowerTemp = showTempPicker(view, options, groupPosition, "lower");
                    } else {
                        ((TextView) view).setText("00");
                    }
                }
            });

            applianceGlobalGovListItem.setLowerCookTimeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCookTimeLower = showCookTimePicker(view, "lower", groupPosition);
                }
            });

            // Runs after the flag-based branch above, so for a disabled governing state this call
            // comes last, whatever the appliance flags say.
            if (!mGGSApplianceOption.getStateEnable()) {
                applianceGlobalGovListItem.setLayoutDisable(false);
            }

            final ApplianceGlobalGovExpandableListItem listItem = applianceGlobalGovListItem;
            applianceGlobalGovListItem.setCheckedScheduleWeeklyChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        listItem.setLayoutEnable();
                    } else {
                        listItem.setLayoutDisable(true);
                    }
                    // The weekly flag is stored first. The code that follows sets up or resets the
                    // configuration entries with "sunset" start and end times.
                    mApplianceList.get(groupPosition).setApplianceWeeklyScheduleChecked(isChecked);
                    // Without a configuration, ovens for which isMinervaDouble or isMinervaCombo
                    // is true get an upper and a lower entry. Every other appliance gets a single
                    // upper entry.
                    if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() == null) {
                        if (mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            if (((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaDouble() || ((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaCombo()) {
                                ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                arrayItemOfAppliance.setApplianceStartTime("sunset");
                                arrayItemOfAppliance.setApplianceEndTime("sunset");
                                arrayItemOfAppliance.setApplianceCavity("OvenUpperCavity");
                                ApplianceConfiguration arrayItemOfAppliance1 = new ApplianceConfiguration();
                                arrayItemOfAppliance1.setApplianceStartTime("sunset");
                                arrayItemOfAppliance1.setApplianceEndTime("sunset");
                                arrayItemOfAppliance1.setApplianceCavity("OvenLowerCavity");
                                ApplianceConfiguration temp[] = {arrayItemOfAppliance, arrayItemOfAppliance1};
                                mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                // The same array goes into the state's list at the same index.
                                // This relies on both lists holding the same appliances in the
                                // same order.
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                            } else {
                                ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                arrayItemOfAppliance.setApplianceStartTime("sunset");
                                arrayItemOfAppliance.setApplianceEndTime("sunset");
                                arrayItemOfAppliance.setApplianceCavity("OvenUpperCavity");
                                ApplianceConfiguration temp[] = {arrayItemOfAppliance};
                                mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                            }
                        } else {
                            ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                            arrayItemOfAppliance.setApplianceStartTime("sunset");
                            arrayItemOfAppliance.setApplianceEndTime("sunset");
                            arrayItemOfAppliance.setApplianceCavity("OvenUpperCavity");
                            ApplianceConfiguration temp[] = {arrayItemOfAppliance};
                            mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                        }
                    } else {
                        // With a configuration already present, entry 0 is reset to "sunset" times
                        // and the upper cavity. The two-entry ovens are the exception; their
                        // entries are left as they are.
                        if (mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            if (((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaDouble() || ((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaCombo()) {

                            } else {
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime("sunset");
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime("sunset");
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime("sunset");
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime("sunset");
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                            }
                        } else {
                            mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime("sunset");
                            mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime("sunset");
                            mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime("sunset");
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime("sunset");
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                        }
                    }
                    // Reported on both check and uncheck.
                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                }
            });

            applianceGlobalGovListItem.setOnCheckedSabbathBakeChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        listItem.setLayoutEnable();
                    } else {
                        listItem.setLayoutDisable(true);
                    }
                    // The sabbath-bake flag is only stored on the appliance; this listener does
                    // not call mConfigInterface.
                    mApplianceList.get(groupPosition).setApplianceSabbathBakeChecked(isChecked);
                }
            });

            // Only ovens and microwaves show the cavity configuration
            if (mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN) || mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                // isOven gets true only for ovens for which isMinervaDouble or isMinervaCombo is
                // true. Microwaves and other ovens get false.
                if (mApplianceList.get(groupPosition).getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                    if (((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaDouble() || ((Oven) mApplianceList.get(groupPosition).getAppliance()).isMinervaCombo()) {
                        applianceGlobalGovListItem.isOven(true);
                    } else {
                        applianceGlobalGovListItem.isOven(false);
                    }
                } else {
                    applianceGlobalGovListItem.isOven(false);
                }
                applianceGlobalGovListItem.setConfigurationLayoutViewVisible(true);

                // checkApplianceGoverningConfigurationOption was read at the start of this call,
                // and no listener runs in between, so it still matches the stored array. One entry
                // fills the upper cavity; more entries fill upper and lower from entries 0 and 1.
                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() != null) {
                    if (checkApplianceGoverningConfigurationOption.length == 1) {
                        applianceGlobalGovListItem.setUpperCavityConfigurationValuesText(checkApplianceGoverningConfigurationOption[0].getApplianceStartTime(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceEndTime(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceBakeTemp(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceCookTime());
                    } else {
                        applianceGlobalGovListItem.setUpperCavityConfigurationValuesText(checkApplianceGoverningConfigurationOption[0].getApplianceStartTime(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceEndTime(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceBakeTemp(),
                                checkApplianceGoverningConfigurationOption[0].getApplianceCookTime());
                        applianceGlobalGovListItem.setLowerCavityConfigurationValuesText(checkApplianceGoverningConfigurationOption[1].getApplianceStartTime(),
                                checkApplianceGoverningConfigurationOption[1].getApplianceEndTime(),
                                checkApplianceGoverningConfigurationOption[1].getApplianceBakeTemp(),
                                checkApplianceGoverningConfigurationOption[1].getApplianceCookTime());
                    }
                } else {
                    // Without a configuration, the configuration views are disabled instead of
                    // filled.
                    applianceGlobalGovListItem.setConfigurationViewDisable();
                }
            } else {
                applianceGlobalGovListItem.setConfigurationLayoutViewVisible(false);
            }
            return applianceGlobalGovListItem;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Opens a single-choice dialog with no item preselected and returns at once, so the
         * returned value is options[0], not the user's choice. On selection, the chosen text goes
         * into the view and into mTemp, the bake temperature is written into the configuration in
         * both lists, and the state is reported. On the lower-cavity path a configuration array
         * must already exist.
         */
        public String showTempPicker(final View view, final String[] options, final int groupPosition, final String lowerCavity) {
            mTemp = options[0];
            new WHPMaterialDialogBuilder(getContext())
                    .items(options)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            ((TextView) view).setText(GlobalApplianceExpandableAdapter.this.options[which]);
                            mTemp = options[which].toString();
                            if (lowerCavity.equals("lower")) {
                                // For the lower cavity, a one-entry array grows to two, with a new
                                // entry that holds only the temperature. A longer array has entry
                                // 1 updated.
                                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length == 1) {
                                    ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                    arrayItemOfAppliance.setApplianceBakeTemp(mTemp);
                                    ApplianceConfiguration temp[] = {mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0], arrayItemOfAppliance};
                                    mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                                } else if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length > 1) {
                                    mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceBakeTemp(mTemp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceBakeTemp(mTemp);
                                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                                } else {
                                    mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceBakeTemp(mTemp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceBakeTemp(mTemp);
                                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                                }
                            } else {
                                // For the upper cavity, entry 0 is updated, or a one-entry array
                                // is created when no configuration exists yet.
                                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() != null) {
                                    mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceBakeTemp(mTemp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceBakeTemp(mTemp);
                                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                                } else {
                                    ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                    arrayItemOfAppliance.setApplianceBakeTemp(mTemp);
                                    ApplianceConfiguration temp[] = {arrayItemOfAppliance};
                                    mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                                }
                            }
                            dialog.dismiss();
                            return true;
                        }
                    })
                    .show();
            return mTemp;
        }

        /**
         * Shows a time dialog with three pickers: a day picker (Fri or Sat), an hour-and-minute
         * period picker limited to 60–720 minutes, and an AM/PM picker. All of them start at the
         * current 12-hour time. autoDismiss is off, so save dismisses the dialog itself, while
         * cancel only resets the pickers. Save converts the choice with timeConversionInNightfall
         * and writes it into both lists as the start or end time that the time argument names. The
         * method returns right after setup, with the current time as "h:m".
         */
        public String showPicker(final View timeView, final String time, final int groupPosition) {

            final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(getContext())
                    .customView(R.layout.ggs_time_picker, false).cancelable(true).autoDismiss(false)
                    .show();

            final View view1 = materialDialog.getCustomView();

            TextView cancelButton = (TextView) view1.findViewById(R.id.cancel_dialog_button);
            TextView saveButton = (TextView) view1.findViewById(R.id.save_dialog_button);

            cancelButton.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(saveButton, new OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                    // Nothing is written unless the period picker exists and is visible.
                    if (periodPicker != null && periodPicker.getVisibility() == View.VISIBLE) {

                        // getValue can index the displayed values directly because both pickers
                        // start at 0; value 1 gives "Sat" and "PM".
                        String dayName = delayCyclePicker.getDisplayedValues()[delayCyclePicker.getValue()];
                        String timezone = delayTimeZonePicker.getDisplayedValues()[delayTimeZonePicker.getValue()];

                        // The selected minutes are split into hours and minutes. 135 gives 2 and
                        // 15, shown unpadded as "Sat,2:15 PM" for a Saturday afternoon choice.
                        int hours = periodPicker.getSelectedMinutes() / 60 + Integer.parseInt("00:00".substring(0, 1));
                        int minutes = periodPicker.getSelectedMinutes() % 60 + Integer.parseInt("00:00".substring(3, 4));

                        Calendar dateselect = Calendar.getInstance(TimeZone.getDefault());

                        Date date = dateselect.getTime();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        String dateStr = dateFormat.format(date);
                        String timeCombined = dateStr + " " + hours + ":" + minutes + " " + timezone;
                        String timeset = dayName + "," + hours + ":" + minutes + " " + timezone;
                        ((TextView) timeView).setText(timeset);
                        // For "Sat", 2:15 PM becomes "38:15"; the same choice on "Fri" becomes
                        // "14:15".
                        pickerSetTime = timeConversionInNightfall(dayName, hours, minutes, timezone);

                        // "start" and "end" write entry 0. "start_lower" and "end_lower" write
                        // entry 1, first growing a one-entry array to two. start_lower also sets
                        // the cavity names of the entries it touches.
                        if (time.equals("start")) {
                            mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime(pickerSetTime);
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime(pickerSetTime);
                            mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                        } else if (time.equals("end")) {
                            mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime(pickerSetTime);
                            mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime(pickerSetTime);
                            mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                        } else if (time.equals("start_lower")) {
                            if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length == 1) {
                                ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                arrayItemOfAppliance.setApplianceStartTime(pickerSetTime);
                                arrayItemOfAppliance.setApplianceCavity("OvenLowerCavity");
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                ApplianceConfiguration temp[] = {mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0], arrayItemOfAppliance};
                                mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                            } else if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length > 1) {
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceStartTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceStartTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                            } else {
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceStartTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                            }
                            mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                        } else if (time.equals("end_lower")) {
                            if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length == 1) {
                                ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                arrayItemOfAppliance.setApplianceEndTime(pickerSetTime);
                                ApplianceConfiguration temp[] = {mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0], arrayItemOfAppliance};
                                mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                            } else if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length > 1) {
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceEndTime(pickerSetTime);
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceEndTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                            } else {
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime(pickerSetTime);
                                mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceEndTime(pickerSetTime);
                                mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                            }
                            mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                        }
                    }
                }
            });

            // Resets the picker to the current time
            InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same 12-hour conversion as the setup below. At 15:40 the hour
                    // becomes 3 and the picker is set to 3*60+40 = 220 minutes. AM_PM is 1 (PM),
                    // so the AM/PM picker shows "PM".
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    int cHour = calendar.getTime().getHours();
                    if (cHour > 12) {
                        cHour = cHour - 12;
                    }
                    int cMins = calendar.getTime().getMinutes();
                    int totalTimes = (cHour * 60 + cMins);

                    periodPicker.setCurrentMinutes(totalTimes);

                    if (calendar.get(Calendar.AM_PM) == 1) {
                        delayTimeZonePicker.setValue(1);
                    } else {
                        delayTimeZonePicker.setValue(0);
                    }
                }
            });

            // Value 0 shows "Fri" and value 1 shows "Sat".
            delayCyclePicker = (NumberPicker) view1.findViewById(R.id.dialog_delay_cycle);
            delayCyclePicker.setMinValue(0);
            delayCyclePicker.setMaxValue(1);
            delayCyclePicker.setDisplayedValues(new String[]{"Fri", "Sat"});

            // Value 0 shows "AM" and value 1 shows "PM", matching Calendar.AM_PM, where 1 means
            // PM.
            delayTimeZonePicker = (NumberPicker) view1.findViewById(R.id.dialog_delay_time_zone);
            delayTimeZonePicker.setMinValue(0);
            delayTimeZonePicker.setMaxValue(1);
            delayTimeZonePicker.setDisplayedValues(new String[]{"AM", "PM"});

            periodPicker = (TimePeriodPicker) view1.findViewById(R.id.picker);
            periodPicker.setVisiblityGone();
            // 720 minutes is 12 hours and 60 minutes is 1 hour, which is the range of a 12-hour
            // clock from 1:00 to 12:00.
            periodPicker.setMaxMinutes(720);
            periodPicker.setMinMinutes(60);
            periodPicker.setMinutesInterval(1);
            periodPicker.setCurrentMinutes(0);

            Calendar mcurrentTime = Calendar.getInstance(TimeZone.getDefault());
            // Hours after 12 lose 12. So 19:05 becomes 7, and the picker starts at 7*60+5 = 425
            // minutes.
            int hour = mcurrentTime.getTime().getHours();
            if (hour > 12) {
                hour = hour - 12;
            }
            int minute = mcurrentTime.getTime().getMinutes();

            int totalTimes = (hour * 60 + minute);
            periodPicker.setCurrentMinutes(totalTimes);

            // This "h:m" text, such as "7:5", is what the method returns, since the dialog is only
            // answered later.
            pickerSetTime = hour + ":" + minute;

            if (mcurrentTime.get(Calendar.AM_PM) == 1) {
                delayTimeZonePicker.setValue(1);
            } else {
                delayTimeZonePicker.setValue(0);
            }

            return pickerSetTime;
        }

        /**
         * Shows a cook-time dialog with its own period picker, separate from the periodPicker
         * field, allowing 0 to 720 minutes. Done writes the time into the upper or lower entry of
         * both lists and reports the state. Reset clears the picker and leaves the dialog open,
         * because autoDismiss is off. The method returns before either button is pressed, so its
         * result is the pickerSetTime left by an earlier dialog.
         */
        public String showCookTimePicker(final View view, final String cavity, final int groupPosition) {
            final TimePeriodPicker periodPicker = new TimePeriodPicker(getContext());
            periodPicker.setMaxMinutes(720);
            periodPicker.setMinMinutes(0);
            periodPicker.setMinutesInterval(1);

            new WHPMaterialDialogBuilder(getContext())
                    .title("")
                    .customView(periodPicker, false)
                    .cancelable(true)
                    .autoDismiss(false)
                    .positiveText(R.string.done)
                    .neutralText(R.string.reset)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // 90 selected minutes give hours 1 and minutes 30, stored as "1:30".
                            // 65 gives "1:5", with no padding.
                            int hours = periodPicker.getSelectedMinutes() / 60 + Integer.parseInt("00:00".substring(0, 1));
                            int minutes = periodPicker.getSelectedMinutes() % 60 + Integer.parseInt("00:00".substring(3, 4));
                            pickerSetTime = hours + ":" + minutes;
                            ((TextView) view).setText(hours + ":" + minutes);
                            // "upper" writes entry 0, creating a one-entry array if none exists.
                            if (cavity.equals("upper")) {
                                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() != null) {
                                    mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCookTime(pickerSetTime);
                                    mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCookTime(pickerSetTime);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[0].setApplianceCavity("OvenUpperCavity");
                                } else {
                                    ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                    arrayItemOfAppliance.setApplianceCookTime(pickerSetTime);
                                    arrayItemOfAppliance.setApplianceCavity("OvenUpperCavity");
                                    ApplianceConfiguration temp[] = {arrayItemOfAppliance};
                                    mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);

                                }
                            } else {
                                // For the lower cavity, a one-entry array grows to two and a
                                // longer array has entry 1 updated. An empty array is left
                                // unchanged. A missing array becomes a single entry that holds the
                                // lower values at index 0.
                                if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration() != null) {
                                    if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length == 1) {
                                        ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                        arrayItemOfAppliance.setApplianceCookTime(pickerSetTime);
                                        arrayItemOfAppliance.setApplianceCavity("OvenLowerCavity");
                                        ApplianceConfiguration temp[] = {mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[0], arrayItemOfAppliance};
                                        mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                        mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    } else if (mApplianceList.get(groupPosition).getGoverningApplianceConfiguration().length > 1) {
                                        mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCookTime(pickerSetTime);
                                        mApplianceList.get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                                        mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCookTime(pickerSetTime);
                                        mGGSApplianceOption.getGoverningAppliances().get(groupPosition).getGoverningApplianceConfiguration()[1].setApplianceCavity("OvenLowerCavity");
                                    }
                                } else {
                                    ApplianceConfiguration arrayItemOfAppliance = new ApplianceConfiguration();
                                    arrayItemOfAppliance.setApplianceCookTime(pickerSetTime);
                                    arrayItemOfAppliance.setApplianceCavity("OvenLowerCavity");
                                    ApplianceConfiguration temp[] = {arrayItemOfAppliance};
                                    mApplianceList.get(groupPosition).setGoverningApplianceConfiguration(temp);
                                    mGGSApplianceOption.getGoverningAppliances().get(groupPosition).setGoverningApplianceConfiguration(temp);
                                }
                            }
                            mConfigInterface.OnApplianceConfigurationDataUpdate(mGGSApplianceOption);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            //reset
                            super.onNeutral(dialog);
                            periodPicker.clear();
                        }
                    }).show();

            return pickerSetTime;
        }

        /**
         * Builds mOvenCyclesList for one cavity: the oven's cycles for that cavity, filtered by
         * removeExculdeCycles and sorted by the natural order of OvenCycles. For a category other
         * than oven the list stays empty. Any exception is printed and swallowed, which leaves
         * mOvenCyclesList as it was last assigned, starting with the empty list made first.
         */
        public void setOvenCycle(int groupPosition, OvenDetailFragment.SelectedOvenCavity ovenCavity) {
            try {
                mOvenCyclesList = new ArrayList<>();
                myAppliance = mApplianceList.get(groupPosition).getAppliance();
                LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesList = null;
                if (myAppliance != null) {
                    // These cavity names match the ones stored in configuration entries. The top
                    // cavity reads "OvenUpperCavity" and any other value reads "OvenLowerCavity".
                    cyclesList = ovenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP ? myAppliance.getCyclesList("OvenUpperCavity") : myAppliance.getCyclesList("OvenLowerCavity");
                    if (myAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                        mOvenCyclesList = myAppliance.getOvenCycles(cyclesList);
                    }
                    mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
                    if (mOvenCyclesList != null && !mOvenCyclesList.isEmpty())
                        Collections.sort(mOvenCyclesList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * For each cycle, keeps only the sub-cycles named in the appliance's include list. "Mwo_"
         * is removed from the cycle key before the lookup, so "Mwo_X" and "X" share a list. A
         * sub-cycle matches when its enum name equals an include name, ignoring case. The cycles
         * are changed in place and collected into a new list. An exception stops the loop and
         * returns the cycles done so far; a null input gives an empty list.
         */
        private List<OvenCycles> removeExculdeCycles(List<OvenCycles> ovenCyclesCollections) {
            List<OvenCycles> ovenFinalCyclesCollections = new ArrayList<OvenCycles>();
            try {
                for (int i = 0; i < ovenCyclesCollections.size(); i++) {
                    OvenCycles ovenCycles = ovenCyclesCollections.get(i);
                    String value = null;
                    String key = ovenCycles.getMicrowaveMwoCycleSetmode();
                    if (key.contains("Mwo_")) {
                        value = key.replace("Mwo_", "");
                    } else {
                        value = key;
                    }
                    List<String> exculeCycles = myAppliance.getIncludeCyclesList(value);

                    LinkedHashMap<String, ApplianceDataModel.EnumValue> mFinalMicroMwoSubCycles = new LinkedHashMap<String, ApplianceDataModel.EnumValue>();
                    // The kept map follows include-list order. For the include list [B, A] and
                    // sub-cycles whose enum names are A, B and C, the kept map is B then A, and C
                    // is dropped. A name listed twice puts the same key twice, so only one entry
                    // remains.
                    for (int j = 0; j < exculeCycles.size(); j++) {
                        LinkedHashMap<String, ApplianceDataModel.EnumValue> ovenMicroMwoSubCycles = ovenCycles.getMicroMwoSubCycleSetmode();

                        for (Map.Entry<String, ApplianceDataModel.EnumValue> entry : ovenMicroMwoSubCycles.entrySet()) {
                            if (exculeCycles.get(j).equalsIgnoreCase(entry.getValue().getmEnumName())) {
                                mFinalMicroMwoSubCycles.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    ovenCycles.setMicroMwoSubCycleSetmode(mFinalMicroMwoSubCycles);
                    ovenFinalCyclesCollections.add(ovenCycles);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return ovenFinalCyclesCollections;
        }


        /**
         * Finds the first cycle in mOvenCyclesList whose common mode for the requested cavity is
         * "CommonModeSabbathBake". It converts that cycle's min and max to the display unit:
         * Fahrenheit for "DegreesF" in any letter case, Celsius otherwise. It then lists every
         * 5-degree step. Without mOvenCyclesList or a matching cycle, the result is an empty
         * array.
         */
        public String[] getTemperatures(int groupPosition,
                                        OvenDetailFragment.SelectedOvenCavity ovenCavity) {
            String[] options = null;
            Appliance appliance = mApplianceList.get(groupPosition).getAppliance();

            String temperatureUnit = appliance.getOvenDisplaySetTempUnits();
            OvenCycles mOvenCycles = null;
            int maxTemperaturVal, minTemperaturVal = 0;
            if (mOvenCyclesList != null) {
                for (int i = 0; i < mOvenCyclesList.size(); i++) {
                    if (ovenCavity.equals(OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)) {
                        if (mOvenCyclesList.get(i).getOvenUpperCavityCycleSetCommonMode().equals("CommonModeSabbathBake")) {
                            mOvenCycles = mOvenCyclesList.get(i);
                            break;
                        }
                    } else {
                        // Lower-cavity modes can be null, so they are checked before equals is
                        // called.
                        if (mOvenCyclesList.get(i).getOvenLowerCavityCycleSetCommonMode() != null
                                && mOvenCyclesList.get(i).getOvenLowerCavityCycleSetCommonMode().equals("CommonModeSabbathBake")) {
                            mOvenCycles = mOvenCyclesList.get(i);
                            break;
                        }
                    }
                }
            }

            if (mOvenCycles != null) {
                maxTemperaturVal = (int) mOvenCycles
                        .getConfigCavitySetTempMax();
                minTemperaturVal = (int) mOvenCycles
                        .getConfigCavitySetTempMin();
                if (temperatureUnit != null && temperatureUnit
                        .equalsIgnoreCase("DegreesF")) {
                    minTemperaturVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, minTemperaturVal);
                    maxTemperaturVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, maxTemperaturVal);
                } else {
                    minTemperaturVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, minTemperaturVal);
                    maxTemperaturVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, maxTemperaturVal);
                }

                // The count is taken after min is rounded up to a multiple of 5. For min 172 and
                // max 260: min rounds to 175, (85)/5+1 = 18 entries, and the list runs 175° to
                // 260°. For min 170 and max 260: 19 entries, 170° to 260°.
                while (minTemperaturVal % 5 != 0) {
                    minTemperaturVal++;
                }
                options = new String[(maxTemperaturVal - minTemperaturVal) / 5 + 1];
                for (int i = 0; i < options.length; i++) {
                    options[i] = (minTemperaturVal + i * 5)
                            + "\u00b0";
                }
            }
            // An empty list is returned when no range or only one temperature is available.
            if (options != null && options.length != 1) {
                return options;
            }
            return new String[0];
        }

        /**
         * Replaces mOvenCyclesList with the appliance's microwave cycles, filtered by
         * removeExculdeCycles. The temperature range comes from the sub-cycles listed in the
         * getKosherFriendlyModeCycle map under "Mwo." plus the cycle's setmode. Each matching
         * sub-cycle overwrites min and max, so the last match wins. The degree list is then built
         * as in getTemperatures.
         */
        public String[] getMicrowaveTemperature(int groupPosition) {
            String[] options = new String[0];
            Appliance appliance = mApplianceList.get(groupPosition).getAppliance();
            String temperatureUnit = appliance.getOvenDisplaySetTempUnits();
            Map<String, ApplianceDataModel.Attribute> mMicrowaveAttributes = mApplianceList.get(groupPosition).getAppliance().getMicrowaveCyclesList();
            mOvenCyclesList = mApplianceList.get(groupPosition).getAppliance().getMicrowaveCycles(mMicrowaveAttributes);
            mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
            HashMap mTempKosherFriendlyModeCycleList = mApplianceList.get(groupPosition).getAppliance().getKosherFriendlyModeCycle();

            int maxTemp = 0, minTemp = 0;

            for (int i = 0; i < mOvenCyclesList.size(); i++) {
                if (mTempKosherFriendlyModeCycleList.containsKey("Mwo." + mOvenCyclesList.get(i).getMicrowaveMwoCycleSetmode())) {
                    OvenCyclesTemp cyclesClass = new OvenCyclesTemp();
                    OvenCyclesTemp cyclesClass2 = new OvenCyclesTemp();
                    cyclesClass = getOvenCyclesTempObject(mOvenCyclesList.get(i));
                    cyclesClass2 = getOvenCyclesTempObject(mOvenCyclesList.get(i));
                    LinkedHashMap<String, ApplianceDataModel.EnumValue> subCyclesMap = new LinkedHashMap<>();
                    LinkedHashMap<String, ApplianceDataModel.EnumValue> mSubCyclesMapTemp = new LinkedHashMap<>();
                    for (int j = 0; j < mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().size(); j++) {
                        // The j-th key in the sub-cycle map's iteration order is checked against
                        // the listed names. For listed names [A, B] and keys A, C, B, keys A and B
                        // match and the range comes from B.
                        if (searchForMyCreationSubCycles(mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().keySet().toArray()[j].toString(), (List<String>) mTempKosherFriendlyModeCycleList.get("Mwo." + mOvenCyclesList.get(i).getMicrowaveMwoCycleSetmode()), subCyclesMap, mSubCyclesMapTemp)) {
                            mSubCyclesMapTemp.put(mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().keySet().toArray()[j].toString(), mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().get(mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().keySet().toArray()[j]));
                            maxTemp = (int) mSubCyclesMapTemp.get(mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().keySet().toArray()[j].toString()).getConfigCavitySetTempMax();
                            minTemp = (int) mSubCyclesMapTemp.get(mOvenCyclesList.get(i).getMicroMwoSubCycleSetmode().keySet().toArray()[j].toString()).getConfigCavitySetTempMin();
                        }
                    }
                }
            }
            if (temperatureUnit != null && temperatureUnit
                    .equalsIgnoreCase("DegreesF")) {
                minTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, minTemp);
                maxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, maxTemp);
            } else {
                minTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, minTemp);
                maxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, maxTemp);
            }
            // When nothing matched, min and max are both 0 and convert to the same value. Rounding
            // min up leaves max minus min between -4 and 0, the integer division gives 0, and the
            // resulting single entry is emptied below.
            while (minTemp % 5 != 0) {
                minTemp++;
            }
            options = new String[(maxTemp - minTemp) / 5 + 1];
            for (int a = 0; a < options.length; a++) {
                options[a] = (minTemp + a * 5)
                        + "\u00b0";
            }
            if (options.length == 1) {
                options = new String[0];
            }
            return options;
        }

        /**
         * Builds an OvenCyclesTemp that carries the cycle's setmode and its sub-cycle map.
         */
        private OvenCyclesTemp getOvenCyclesTempObject(OvenCycles myOvenCycle) {
            OvenCyclesTemp ovenCyclesTemp = new OvenCyclesTemp();

            ovenCyclesTemp.setMicrowaveMwoCycleSetmode(myOvenCycle.getMicrowaveMwoCycleSetmode());
            ovenCyclesTemp.setMicroMwoSubCycleSetmode(myOvenCycle.getMicroMwoSubCycleSetmode());

            return ovenCyclesTemp;
        }

        /**
         * Returns true when key appears in the list and is in neither map. An empty list gives
         * false.
         */
        private boolean searchForMyCreationSubCycles(String key, List<String> mTempMicroMwoSubCyclesList, LinkedHashMap<String, ApplianceDataModel.EnumValue> mSubCyclesMap, LinkedHashMap<String, ApplianceDataModel.EnumValue> mSubCyclesMapTemps) {
            for (int i = 0; i < mTempMicroMwoSubCyclesList.size(); i++) {

                if (mTempMicroMwoSubCyclesList.get(i).equals(key)) {
                    if (!mSubCyclesMap.containsKey(key) && !mSubCyclesMapTemps.containsKey(key)) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Turns a Fri/Sat 12-hour choice into "HH:mm" text. Friday times stay within the day, and
         * Saturday times get 24 added to the hour. The date of that weekday in the current week is
         * there only so the full pattern can be parsed; only the time of day is kept. For example,
         * 12:00 AM gives "00:00" on Friday and "24:00" on Saturday. A failed parse returns an
         * empty string.
         */
        public String timeConversionInNightfall(String day, int hour, int min, String ampm) {
            SimpleDateFormat simpleDateFormat;
            Date date1 = null;
            String result = "";
            if (day.equals("Fri")) {
                // Friday of the current week
                Calendar mcurrentTime = Calendar.getInstance(TimeZone.getDefault());
                mcurrentTime.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);

                Date date = mcurrentTime.getTime();
                // Hour and minute are joined unpadded, as in "2:5 PM". The numeric fields are
                // separated by ':' and spaces, so parsing still reads them.
                String dateFormat = new SimpleDateFormat("dd/MM/yyyy").format(date) + " " + hour + ":" + min + " " + ampm;
                // The English locale is given so the AM/PM markers match the "AM"/"PM" text from
                // delayTimeZonePicker. If parse still throws, an empty string is returned.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);

                try {
                    Calendar mcurrentTime1 = Calendar.getInstance(TimeZone.getDefault());
                    Date date1Temp = simpleDateFormat.parse(dateFormat);
                    SimpleDateFormat sdf24hr = new SimpleDateFormat("HH:mm");
                    result = sdf24hr.format(date1Temp);
                } catch (Exception e) {
                    //ignore
                }
            } else {
                Calendar mcurrentTime = Calendar.getInstance(TimeZone.getDefault());
                // Saturday of the current week. Its date does not reach the result.
                mcurrentTime.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

                Date date = mcurrentTime.getTime();
                String dateFormat = new SimpleDateFormat("dd/MM/yyyy").format(date) + " " + hour + ":" + min + " " + ampm;
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                try {
                    date1 = simpleDateFormat.parse(dateFormat);
                    SimpleDateFormat sdf24hr = new SimpleDateFormat("HH:mm");
                    result = sdf24hr.format(date1);
                } catch (Exception e) {
                    // On a parse failure the empty result is returned before the 24-hour offset is
                    // applied.
                    return result;
                }
                // Saturday times are offset by 24 hours
                try {
                    // The "HH:mm" text is split so 24 can be added to the hour part. For example
                    // 08:15 is stored as "32:15". The minutes keep their padding.
                    String[] parts = result.split(":");
                    result = (Integer.parseInt(parts[0]) + 24) + ":" + parts[1];
                } catch (Exception ev) {
                    //ignore
                }
            }
            return result;
        }


    }

    public ApplianceConfiguration getApplianceConfiguration() {
        return configuration;
    }
}
