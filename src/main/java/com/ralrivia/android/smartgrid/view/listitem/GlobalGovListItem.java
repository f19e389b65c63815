/*
 * An expandable row for one global governing option: a label with a left icon, an optional
 * description, an on/off switch, and a list of participating appliances that the row can show or
 * hide. The inner adapter builds one appliance row per governing appliance and sets each checkbox
 * from the schedule mode and the appliance status. On a checkbox change it updates the appliance
 * flags, the shared selected-appliance list and this row's switch, then reports the updated states
 * to the configuration interface. Both the user and the adapter drive the switch, so a listener
 * given to setSwitchListener also sees changes caused by appliance checkboxes.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSApplianceConfigurationInterface;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ApplianceConfiguration;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GlobalGoverningStates;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GoverningAppliance;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GlobalGovListItem extends LinearLayout {
    @InjectView(R.id.list_item_arrow)
    protected ImageView mListItemArrowImage;
    @InjectView(R.id.list_item_globalgov_appliance_listview)
    protected ListView mListViewAppliance;
    @InjectView(R.id.text_participating_appliance)
    protected TextView mListViewApplianceHeader;
    @InjectView(R.id.text_no_compatible_appliance)
    protected TextView mListViewNoCompatibleAppliance;
    @InjectView(R.id.list_item_globalgov_control_switch_switch)
    protected SwitchCompat mSwitch;
    @InjectView(R.id.list_item_globalgov_text_description)
    protected TextView mDescTextView;
    @InjectView(R.id.list_item_globalgov_layout_bg)
    protected RelativeLayout mBackgroundView;
    @InjectView(R.id.list_item_globalgov_view_border)
    protected View mBorderView;
    @InjectView(R.id.list_item_no_appliance_border)
    protected View mViewNoCompatibleAppliance;
    @InjectView(R.id.list_item_globalgov_control_button_textview)
    protected TextView mTextView;
    private View.OnClickListener mButtonClickListener;
    private View.OnClickListener mOnClickListener;
    /**
     * Holds the appliances whose membership the adapter's checkbox listener flips. It starts as an
     * empty list and can be replaced through setSelectedApplianceList.
     */
    private List<GoverningAppliance> mSelectedAppliances;
    /**
     * Kept alongside the switch. This listener also receives the switch changes the adapter makes.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;
    /**
     * Stores the option key for callers; this class only keeps it and returns it.
     */
    private String optionKey;

    public GlobalGovListItem(Context context, AttributeSet attributeSet, Appliance.ApplianceCategory applianceCategory) {
        super(context, attributeSet);
        // Every constructor creates the selected list before calling init, so the list exists even
        // if setSelectedApplianceList is never called.
        this.mSelectedAppliances = new ArrayList<GoverningAppliance>();
        this.init();
    }

    public GlobalGovListItem(Context context) {
        // Delegates with null attributes, so the two-argument path and its defaults apply.
        this(context, null);
    }

    public GlobalGovListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mSelectedAppliances = new ArrayList<GoverningAppliance>();
        this.init();
    }

    public GlobalGovListItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.mSelectedAppliances = new ArrayList<GoverningAppliance>();
        this.init();
    }

    public TextView getDescTextView() {
        return this.mDescTextView;
    }

    public TextView getTextView() {
        return this.mTextView;
    }

    protected void init() {
        // The layout is inflated as children of this LinearLayout, and injection has to follow so
        // the ids can be found among those children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_global_gov, (ViewGroup) this);
        // In the layout editor injection is skipped and every view field stays null, so the
        // setters must not be called there.
        if (!this.isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public void setListItemOnClick(View.OnClickListener onClickListener) {
        // The listener is attached to mBackgroundView rather than to this LinearLayout. The call
        // goes through the instrumentation callback that wraps setOnClickListener.
        InstrumentationCallbacks.setOnClickListenerCalled((View) this.mBackgroundView, onClickListener);
    }

    public void setText(int resId) {
        this.mTextView.setText(resId);
    }

    public void setText(String text) {
        this.mTextView.setText((CharSequence) text);
    }

    public void setDescText(int resId) {
        this.mDescTextView.setText(resId);
    }

    public void setDescText(String text) {
        if (text != null) {
            this.mDescTextView.setText((CharSequence) text);
            return;
        }
        // A null text hides the description. A later non-null text does not make
        // it visible again.
        this.mDescTextView.setVisibility(View.GONE);
    }

    public void setTextStyle() {
        this.mTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public Drawable getIconDrawable() {
        // Index 0 of getCompoundDrawables is the left drawable, so this returns the label's left
        // icon, or null when it has none.
        Drawable drawable = this.mTextView.getCompoundDrawables()[0];
        if (drawable == null) {
            drawable = null;
        }
        return drawable;
    }

    /**
     * Toggles the row. If the appliance header is visible, everything
     * collapses and the arrow points down; otherwise the row expands. The arguments only matter
     * when expanding.
     */
    public void setLayoutVisiblity(boolean noCompatibleAppliance, boolean hideDescription) {
        int visibility = View.VISIBLE;
        // The header's visibility is the only state this toggle reads, so calls mixed with
        // setLayoutCollaps still alternate from whatever state that method left.
        if (this.mListViewApplianceHeader.getVisibility() == View.VISIBLE) {
            this.mDescTextView.setVisibility(View.GONE);
            this.mListViewAppliance.setVisibility(View.GONE);
            this.mListViewApplianceHeader.setVisibility(View.GONE);
            this.mListItemArrowImage.setImageResource(R.drawable.arrrow_down);
            this.mListViewNoCompatibleAppliance.setVisibility(View.GONE);
            this.mViewNoCompatibleAppliance.setVisibility(View.GONE);
            return;
        }
        if (!hideDescription) {
            this.mDescTextView.setVisibility(visibility);
        }
        this.mListViewAppliance.setVisibility(visibility);
        this.mListViewApplianceHeader.setVisibility(visibility);
        this.mListItemArrowImage.setImageResource(R.drawable.ggs_arrow_up);
        // When noCompatibleAppliance is false, the message and its border keep their current
        // visibility; after a collapse that means GONE.
        if (noCompatibleAppliance) {
            this.mListViewNoCompatibleAppliance.setVisibility(visibility);
            this.mListViewNoCompatibleAppliance.setText(R.string.appliance_incompatible_text);
            this.mViewNoCompatibleAppliance.setVisibility(visibility);
        }
    }

    /**
     * Sets the state explicitly instead of toggling. collapse true hides the same views as a
     * collapse in setLayoutVisiblity and shows the down arrow. false expands with the same rules
     * for the description and the no-compatible message.
     */
    public void setLayoutCollaps(boolean noCompatibleAppliance, boolean hideDescription, boolean collapse) {
        if (collapse) {
            this.mDescTextView.setVisibility(View.GONE);
            this.mListViewAppliance.setVisibility(View.GONE);
            this.mListViewApplianceHeader.setVisibility(View.GONE);
            this.mListItemArrowImage.setImageResource(R.drawable.arrrow_down);
            this.mListViewNoCompatibleAppliance.setVisibility(View.GONE);
            this.mViewNoCompatibleAppliance.setVisibility(View.GONE);
            return;
        }
        if (!hideDescription) {
            this.mDescTextView.setVisibility(View.VISIBLE);
        }
        this.mListViewAppliance.setVisibility(View.VISIBLE);
        this.mListViewApplianceHeader.setVisibility(View.VISIBLE);
        this.mListItemArrowImage.setImageResource(R.drawable.ggs_arrow_up);
        if (noCompatibleAppliance) {
            this.mListViewNoCompatibleAppliance.setVisibility(View.VISIBLE);
            this.mListViewNoCompatibleAppliance.setText(R.string.appliance_incompatible_text);
            this.mViewNoCompatibleAppliance.setVisibility(View.VISIBLE);
        }
    }

    public String getGGSOptionKey() {
        return this.optionKey;
    }

    public void setGGSOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setSelectedApplianceList(List<GoverningAppliance> selectedAppliances) {
        // Stores the reference, so the checkbox listener adds to and removes from the caller's own
        // list object.
        this.mSelectedAppliances = selectedAppliances;
    }

    public String getLabelText() {
        return this.mTextView.getText().toString();
    }

    public void setSwitchChecked(boolean checked) {
        // When the state actually changes, Android calls the listener set by setSwitchListener,
        // even for this programmatic change.
        this.mSwitch.setChecked(checked);
    }

    public void setBorderViewVisible() {
        this.mBorderView.setVisibility(View.VISIBLE);
    }

    public void setBorderViewVisibleGone() {
        this.mBorderView.setVisibility(View.GONE);
    }

    public void setSwitchEnabled(boolean enabled) {
        this.mSwitch.setEnabled(enabled);
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener switchListener) {
        this.mSwitchListener = switchListener;
        // Replaces any earlier listener. The same listener fires when the adapter's
        // setSwitchAsperUserInput changes the switch.
        this.mSwitch.setOnCheckedChangeListener(this.mSwitchListener);
    }

    public void setGlobalFunctionAppliance(GGSApplianceConfigurationInterface ggsApplianceConfigurationInterface, String schedule, GlobalGoverningStates globalGoverningStates) {
        // Builds a new adapter on each call; it reads the governing appliances and the enable flag
        // from globalGoverningStates.
        GlobalApplianceAdapter globalApplianceAdapter = new GlobalApplianceAdapter(ggsApplianceConfigurationInterface, this.getContext(), globalGoverningStates, schedule);
        this.mListViewAppliance.setAdapter(globalApplianceAdapter);
        // Size the list to the full height of its rows
        int totalHeight = 0;
        for (int i = 0; i < globalApplianceAdapter.getCount(); ++i) {
            View view = globalApplianceAdapter.getView(i, null, (ViewGroup) this.mListViewAppliance);
            // measure(0, 0) passes an unspecified spec on both axes, so each row reports its
            // natural height.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = this.mListViewAppliance.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 120 px with a 2 px
        // divider give 360 + 2 * 2 = 364.
        layoutParams.height = totalHeight + this.mListViewAppliance.getDividerHeight() * (-1 + globalApplianceAdapter.getCount());
        this.mListViewAppliance.setLayoutParams(layoutParams);
    }

    /**
     * Adapter over the governing appliances. It renders ApplianceGlobalGovListItem rows and turns
     * their checkbox changes into updates of the states it reports.
     */
    protected class GlobalApplianceAdapter
    extends ArrayAdapter<GoverningAppliance> {
        List<GoverningAppliance> mApplianceList;
        GGSApplianceConfigurationInterface mConfigInterface;
        /**
         * The states object handed to the configuration interface and edited by the checkbox
         * listener. It is built in the constructor from the option's state, enable flag and
         * appliance list.
         */
        GlobalGoverningStates mGGSApplianceList;
        /**
         * The option's states as passed in; getView reads its enable flag on every call.
         */
        GlobalGoverningStates mGGSApplianceOption;
        /**
         * The schedule mode. The value "onClick" selects a different status handling in getView.
         * It must not be null, because getView calls equals on it.
         */
        String mSchedule;

        public GlobalApplianceAdapter(GGSApplianceConfigurationInterface ggsApplianceConfigurationInterface, Context context, GlobalGoverningStates globalGoverningStates, String schedule) {
            // Resource id 0 is passed because getView builds its own rows and never inflates an
            // adapter layout.
            super(context, 0, globalGoverningStates.getGoverningAppliances());
            this.mApplianceList = globalGoverningStates.getGoverningAppliances();
            this.mConfigInterface = ggsApplianceConfigurationInterface;
            this.mSchedule = schedule;
            this.mGGSApplianceOption = globalGoverningStates;
            this.mGGSApplianceList = new GlobalGoverningStates(this.mGGSApplianceOption.getGoverningState(), this.mGGSApplianceOption.getStateEnable(), this.mGGSApplianceOption.getGoverningAppliances());
        }

        /**
         * Any checked appliance turns the switch on. count starts at 0 and grows for each
         * unchecked appliance; the switch goes off once count equals the list size, e.g. with 3
         * appliances after 3 unchecked ones.
         */
        private void setSwitchAsperUserInput() {
            int count = 0;
            Iterator<GoverningAppliance> iterator = this.mGGSApplianceList.getGoverningAppliances().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isApplianceChecked()) {
                    ++count;
                } else {
                    GlobalGovListItem.this.mSwitch.setChecked(true);
                }
            }
            // With an empty list, count and size are both 0, so the switch is turned off.
            if (count == this.mGGSApplianceList.getGoverningAppliances().size()) {
                GlobalGovListItem.this.mSwitch.setChecked(false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A recycled row keeps whatever the last call set, and only the properties set below
            // are refreshed. The cast assumes the list holds only this row type.
            ApplianceGlobalGovListItem applianceGlobalGovListItem = (ApplianceGlobalGovListItem) convertView;
            if (convertView == null) {
                applianceGlobalGovListItem = new ApplianceGlobalGovListItem(this.getContext());
            }
            applianceGlobalGovListItem.setText(this.mApplianceList.get(position).getAppliance().getName().toString());
            // Only oven and microwave rows show the configuration block, filled from the first
            // configuration's start time, end time and bake temperature. Other categories, and an
            // oven or microwave with no configurations, hide it.
            if (this.mApplianceList.get(position).getAppliance().getCategory().equals((Object) Appliance.ApplianceCategory.OVEN) || this.mApplianceList.get(position).getAppliance().getCategory().equals((Object) Appliance.ApplianceCategory.MICROWAVE)) {
                applianceGlobalGovListItem.setConfigurationLayoutViewVisible(true);
                if (this.mApplianceList.get(position).getGoverningApplianceConfiguration() != null) {
                    ApplianceConfiguration[] configurations = this.mApplianceList.get(position).getGoverningApplianceConfiguration();
                    applianceGlobalGovListItem.setConfigurationValuesText(configurations[0].getApplianceStartTime(), configurations[0].getApplianceEndTime(), configurations[0].getApplianceBakeTemp());
                } else {
                    applianceGlobalGovListItem.setConfigurationLayoutViewVisible(false);
                }
            } else {
                applianceGlobalGovListItem.setConfigurationLayoutViewVisible(false);
            }
            applianceGlobalGovListItem.setOnClickApplianceArrowImage(false);
            // Copies the option's current enable flag into the reported states, so each update to
            // the configuration interface carries it.
            this.mGGSApplianceList.setStateEnable(this.mGGSApplianceOption.getStateEnable());
            new StringBuilder().append("mSchedule: ").append(this.mSchedule).append(" StateEnable? ").append(this.mGGSApplianceOption.getStateEnable()).append(" Appl-State: ").append(this.mApplianceList.get(position).getGoverningApplianceStatus()).toString();
            // In "onClick" mode a non-null status marks the appliance checked and shows that
            // status. An "active" appliance's checkbox is enabled but not clickable, and any other
            // status stays clickable. A null status leaves the option unset and the checkbox
            // clickable.
            if (this.mSchedule.equals("onClick")) {
                if (this.mApplianceList.get(position).getGoverningApplianceStatus() != null) {
                    if (this.mApplianceList.get(position).getGoverningApplianceStatus().equals("active")) {
                        this.mApplianceList.get(position).setApplianceChecked(true);
                        applianceGlobalGovListItem.setApplianceSetOption(true, "");
                        applianceGlobalGovListItem.setCheckboxEnabled(true);
                        applianceGlobalGovListItem.setCheckboxClickable(false);
                        applianceGlobalGovListItem.setApplianceSetOptionText(this.mApplianceList.get(position).getGoverningApplianceStatus());
                    } else {
                        applianceGlobalGovListItem.setCheckboxEnabled(true);
                        applianceGlobalGovListItem.setCheckboxClickable(true);
                        applianceGlobalGovListItem.setApplianceSetOption(true, "");
                        applianceGlobalGovListItem.setApplianceSetOptionText(this.mApplianceList.get(position).getGoverningApplianceStatus());
                        this.mApplianceList.get(position).setApplianceChecked(true);
                    }
                } else {
                    applianceGlobalGovListItem.setCheckboxEnabled(true);
                    applianceGlobalGovListItem.setCheckboxClickable(true);
                    applianceGlobalGovListItem.setApplianceSetOption(false, "");
                }
            } else if (this.mApplianceList.get(position).getGoverningApplianceStatus() != null && this.mApplianceList.get(position).getGoverningApplianceStatus().equals("Running")) {
                // Outside "onClick" mode, only a status exactly equal to "Running" marks the
                // appliance checked, with its checkbox enabled and clickable; the comparison is
                // case-sensitive.
                this.mApplianceList.get(position).setApplianceChecked(true);
                applianceGlobalGovListItem.setApplianceSetOption(true, "");
                applianceGlobalGovListItem.setCheckboxEnabled(true);
                applianceGlobalGovListItem.setCheckboxClickable(true);
                applianceGlobalGovListItem.setApplianceSetOptionText(this.mApplianceList.get(position).getGoverningApplianceStatus());
            } else {
                // Any other status outside "onClick" mode still shows its status text and a
                // clickable checkbox, but does not change the appliance's checked flag.
                applianceGlobalGovListItem.setApplianceSetOption(true, "");
                applianceGlobalGovListItem.setCheckboxClickable(true);
                applianceGlobalGovListItem.setApplianceSetOptionText(this.mApplianceList.get(position).getGoverningApplianceStatus());
            }
            // A disabled option overrides the branches above: the checkbox can't be used and the
            // row is dimmed to 0.8 alpha.
            if (!this.mGGSApplianceOption.getStateEnable()) {
                applianceGlobalGovListItem.setCheckboxEnabled(false);
                applianceGlobalGovListItem.setCheckboxClickable(false);
                applianceGlobalGovListItem.setAlpha(0.8f);
            }
            // The listener is replaced on every getView call and captures this position, so it
            // acts on the appliance the row currently shows.
            applianceGlobalGovListItem.setStatusCheckBoxChecked(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    new StringBuilder().append("Contains? ").append(GlobalApplianceAdapter.this.mGGSApplianceList.getGoverningAppliances().contains(GlobalApplianceAdapter.this.mApplianceList.get(position))).toString();
                    // When the appliance is already in the reported states, each entry whose
                    // Appliance equals this row's Appliance gets isChecked as its flag.
                    if (GlobalApplianceAdapter.this.mGGSApplianceList.getGoverningAppliances().contains(GlobalApplianceAdapter.this.mApplianceList.get(position))) {
                        for (GoverningAppliance governingAppliance : GlobalApplianceAdapter.this.mGGSApplianceList.getGoverningAppliances()) {
                            new StringBuilder().append("Equals? ").append(governingAppliance.getAppliance().equals(GlobalApplianceAdapter.this.mApplianceList.get(position).getAppliance())).toString();
                            if (!governingAppliance.getAppliance().equals(GlobalApplianceAdapter.this.mApplianceList.get(position).getAppliance())) continue;
                            if (!isChecked) {
                                governingAppliance.setApplianceChecked(false);
                            } else {
                                governingAppliance.setApplianceChecked(true);
                            }
                            // Membership in mSelectedAppliances flips on every event for a matched
                            // entry, whatever isChecked is. For example, an entry absent from the
                            // list is added even by an uncheck.
                            if (mSelectedAppliances.contains(governingAppliance)) {
                                mSelectedAppliances.remove(governingAppliance);
                                continue;
                            }
                            mSelectedAppliances.add(governingAppliance);
                        }
                        // Runs after this appliance's flag is updated, so the switch reflects the
                        // states including this change.
                        GlobalApplianceAdapter.this.setSwitchAsperUserInput();
                    } else if (isChecked) {
                        // An appliance not yet in the reported states is added only when checked,
                        // with its flag set; the selected list and the switch are left unchanged.
                        // An uncheck here changes nothing but the report below.
                        GlobalApplianceAdapter.this.mApplianceList.get(position).setApplianceChecked(true);
                        GlobalApplianceAdapter.this.mGGSApplianceList.getGoverningAppliances().add(GlobalApplianceAdapter.this.mApplianceList.get(position));
                    }
                    // Called for every checkbox change, whichever branch ran, with the states
                    // object this adapter holds.
                    GlobalApplianceAdapter.this.mConfigInterface.OnApplianceConfigurationDataUpdate(GlobalApplianceAdapter.this.mGGSApplianceList);
                }
            });
            return applianceGlobalGovListItem;
        }
    }

}
