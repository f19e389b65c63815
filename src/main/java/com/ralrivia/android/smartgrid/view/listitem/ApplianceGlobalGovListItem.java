/*
 * Compound list row for one appliance: a name, a status checkbox used as a switch, start, end and
 * temperature values, and a collapsible configuration panel with upper and lower cavity sections.
 * Every constructor calls init, which inflates the layout into this view, lets ButterKnife fill
 * the fields, wires the two cavity tab click listeners and writes the fixed column headers. After
 * that, callers drive the row through setters: visibility toggles for the border, panel, arrow and
 * set-option label, text setters, and pass-through access to the status checkbox's checked,
 * clickable and listener state. getInstance stands apart and only inflates the layout.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ApplianceConfiguration;
import com.ralrivia.android.smartwp.R;

/**
 * List item showing an appliance with its status checkbox and configuration view.
 */
public class ApplianceGlobalGovListItem extends LinearLayout {

	// View bindings
	@InjectView(R.id.list_item_gblgov_appliance_name_text)
	protected TextView mApplianceNameTextView;
	@InjectView(R.id.list_item_gblgov_appliance_status_checkbox)
	protected CheckBox mStatusCheckBox;
	@InjectView(R.id.list_item_start_time_switch)
	protected TextView mApplianceStartTimeTextView;
	@InjectView(R.id.list_item_end_time_switch)
	protected TextView mApplianceEndTimeTextView;
	@InjectView(R.id.list_item_temp_switch)
	protected TextView mApplianceTempTextView;
	@InjectView(R.id.list_item_globalgov_view_border)
	protected View mBorderView;
	@InjectView(R.id.list_item_gblgov_appliance_layout_bg)
	protected RelativeLayout mBackgroundView;
	@InjectView(R.id.configuration_layout)
	protected LinearLayout mConfigurationView;
	@InjectView(R.id.list_item_schedule_weekly_checkbox)
	protected CheckBox mScheduleWeeklyCheckBox;
	@InjectView(R.id.list_item_gblgov_set_option)
	protected TextView mApplianceSetOptionTextView;
	@InjectView(R.id.list_item_arrow)
	protected ImageView mArrowImage;
	@InjectView(R.id.list_item_start_time_textview)
	protected TextView mConfigStartTimeTextView;
	@InjectView(R.id.list_item_end_time_textview)
	protected TextView mConfigEndTimeTextView;
	@InjectView(R.id.list_item_temp_textview)
	protected TextView mConfigTempTextView;
	@InjectView(R.id.list_item_schedule_text)
	protected TextView mScheduleTextView;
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

	/*
	 * Getter for mApplianceNameTextView
	 */
	public TextView getApplianceNameTextView() {
		return mApplianceNameTextView;
	}

	/*
	 * Getter for mStatusCheckBox
	 */
	public CheckBox getStatusCheckBox() {
		return mStatusCheckBox;
	}

	/*
	 * Getter for mApplianceStartTimeTextView
	 */
	public TextView getApplianceStartTimeTextView() {
		return mApplianceStartTimeTextView;
	}

	/*
	 * Getter for mApplianceEndTimeTextView
	 */
	public TextView getApplianceEndTimeTextView() {
		return mApplianceEndTimeTextView;
	}

	/*
	 * Getter for mApplianceTempTextView
	 */
	public TextView getApplianceTempTextView() {
		return mApplianceTempTextView;
	}

	/*
	 * Getter for mScheduleWeeklyCheckBox
	 */
	public CheckBox getScheduleWeeklyCheckBox() {
		return mScheduleWeeklyCheckBox;
	}

	/*
	 * Getters for mConfigurationView TextViews
	 */
	public TextView getConfigStartTimeTextView() {
		return mConfigStartTimeTextView;
	}

	public TextView getConfigEndTimeTextView() {
		return mConfigEndTimeTextView;
	}

	public TextView getConfigTempTextView() {
		return mConfigTempTextView;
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

	public ApplianceGlobalGovListItem(Context context) {
		this(context, null);
	}

	public ApplianceGlobalGovListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ApplianceGlobalGovListItem(Context context, AttributeSet attrs, Appliance.ApplianceCategory cat) {
		super(context, attrs);
		init();
	}

	public ApplianceGlobalGovListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflates the list item layout without attaching it to the parent.
	 * 
	 * @param context
	 *            - context used to get the layout inflater
	 * @param parent
	 *            - parent used for the layout params
	 * @return the inflated view
	 */
	public static View getInstance(Context context, ViewGroup parent) {
		// Inflates with attachToRoot false, so parent only supplies layout params and the caller
		// must add the returned view itself; this method does no injection or listener setup.
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.list_item_global_gov_appliance_detail, parent, false);
		return view;
	}

	/**
	 * Inflate our xml layout.
	 */
	protected void init() {
		// The two-argument inflate with this as root attaches the layout's views as children of
		// this LinearLayout.
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_global_gov_appliance_detail, this);

		// Inject the specified views
		if (!this.isInEditMode()) {
			ButterKnife.inject(this);
		}
		// Both calls below read injected fields, so they must stay after ButterKnife.inject.
		setOnClickListenerForTab();
		setTextViewOfApplianceConfiguration();
	}

	public void setText(int resourceId) {
		mApplianceNameTextView.setText(resourceId);
	}

	public void setText(String text) {
		mApplianceNameTextView.setText(text);
	}

	/**
	 * For setting bold text
	 */
	public void setTextStyle() {
		mApplianceNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
	}

	/**
	 * Reads back the name label, such as text set through either setText overload.
	 */
	public String getLabelText() {
		return mApplianceNameTextView.getText().toString();
	}

	public void setBorderViewVisible() {
		mBorderView.setVisibility(View.VISIBLE);
	}

	public void setBorderViewVisibleGone() {
		mBorderView.setVisibility(View.GONE);
	}

	public void setConfigurationLayoutViewVisible(boolean isEnable) {
		if (isEnable) {
			mConfigurationView.setVisibility(View.VISIBLE);
			// Showing the panel also resets the schedule label text; hiding it leaves that text
			// and only hides the panel and the arrow.
			mScheduleTextView.setText("Schedule Weekly Sabbath Bake");
			mArrowImage.setVisibility(View.VISIBLE);
		} else {
			mConfigurationView.setVisibility(View.GONE);
			mArrowImage.setVisibility(View.GONE);
		}
	}

	public void setConfigurationViewDisable() {
		// Only unchecks the weekly schedule checkbox; the panel's visibility is left as it is.
		mScheduleWeeklyCheckBox.setChecked(false);
	}

	// returns a configuration filled with the default values
	public ApplianceConfiguration getApplianceDefaultConfiguration() {
		// A new configuration is built on every call, so a caller can change the returned object
		// without affecting later defaults; start, end and bake temperature are fixed strings.
		ApplianceConfiguration configuration = new ApplianceConfiguration();
		configuration.setApplianceStartTime("12:00:00");
		configuration.setApplianceEndTime("24:00:00");
		configuration.setApplianceBakeTemp("110");
		return configuration;
	}

	public void isMicrowave(boolean isVisible) {
		// true shows the tab bar and the upper cavity but leaves the lower cavity's visibility as
		// it was; false hides the tab bar and the lower cavity, so only the upper section remains.
		if (isVisible) {
			mLayoutTabView.setVisibility(View.VISIBLE);
			mUpperCavityLayout.setVisibility(View.VISIBLE);
		} else {
			mLayoutTabView.setVisibility(View.GONE);
			mUpperCavityLayout.setVisibility(View.VISIBLE);
			mLowerCavityLayout.setVisibility(View.GONE);
		}
	}

	/*
	 * To set text of ApplianceConfiguration textView
	 */
	public void setTextViewOfApplianceConfiguration() {
		// Fixed header labels for both cavity sections; init calls this once, after injection.
		mConfigStartTimeTextView.setText("START TIME");
		mConfigEndTimeTextView.setText("END TIME");
		mConfigTempTextView.setText("TEMP");
		
		mConfigStartTimeTextViewLower.setText("START TIME");
		mConfigEndTimeTextViewLower.setText("END TIME");
		mConfigTempTextViewLower.setText("TEMP");
	}

	/*
	 * OnClickListener for microwave tab
	 */
	public void setOnClickListenerForTab() {
		// Each tab shows its own cavity layout, hides the other and swaps the two tab colours, so
		// after any click one section is shown and one tab is highlighted. Listeners are
		// registered through InstrumentationCallbacks rather than by calling setOnClickListener
		// directly.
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

	public void isSwitchLabel(String string) {
		mStatusCheckBox.setText(string);
		// Replacing the button drawable with a transparent ColorDrawable hides the check mark,
		// leaving the checkbox shown as a text label.
		mStatusCheckBox.setButtonDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	}

	/**
	 * Whether or not the status checkbox is checked
	 * 
	 * @return true if checked, false otherwise
	 */
	public boolean isCheckBoxChecked() {
		return mStatusCheckBox.isChecked();
	}

	/**
	 * Sets whether or not statusCheckbox is checked
	 * 
	 * @param enabled
	 */
	public void setCheckboxEnabled(boolean enabled) {
		// Despite the name, this sets the checked state; when the state changes, a listener
		// registered through setStatusCheckBoxChecked is notified.
		mStatusCheckBox.setChecked(enabled);
	}

	/**
	 * Sets whether or not statusCheckbox is clickable
	 * 
	 * @param clickable
	 */
	public void setCheckboxClickable(boolean clickable) {
		mStatusCheckBox.setClickable(clickable);
	}

	public void setStatusCheckBoxChecked(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		// Replaces any listener set before; passing null removes it.
		mStatusCheckBox.setOnCheckedChangeListener(checkedChangeListener);
	}

	public boolean isSwitchEnabled() {
		// Reports the enabled flag, which is separate from the checked state read by
		// isCheckBoxChecked.
		return mStatusCheckBox.isEnabled();
	}

	public void setConfigurationValuesText(String string, String string2, String string3) {
		// Fills the start, end and temperature value views in that order; the strings are shown
		// unchanged.
		mApplianceStartTimeTextView.setText(string);
		mApplianceEndTimeTextView.setText(string2);
		mApplianceTempTextView.setText(string3);
	}

	public void setApplianceSetOption(boolean visible, String isSwitchA) {
		if (visible) {
			// isSwitchA must be non-null. The arrow's visibility depends only on whether the label
			// equals "Sabbath Mode": for example, ("Sabbath Mode", visible true) hides the
			// set-option text and shows the arrow, any other label with visible true shows the
			// text and hides the arrow, and visible false hides the text in every case.
			if (isSwitchA.equals("Sabbath Mode")) {
				mApplianceSetOptionTextView.setVisibility(View.GONE);
				mArrowImage.setVisibility(View.VISIBLE);
			} else {
				mApplianceSetOptionTextView.setVisibility(View.VISIBLE);
				mArrowImage.setVisibility(View.GONE);
			}
		} else {
			mApplianceSetOptionTextView.setVisibility(View.GONE);
			if (isSwitchA.equals("Sabbath Mode")) {
				mArrowImage.setVisibility(View.VISIBLE);
			} else {
				mArrowImage.setVisibility(View.GONE);
			}
		}
	}

	public void setOnClickApplianceArrowImage(boolean visible) {
		if (visible) {
			// With false nothing is registered, and a listener from an earlier true call stays in
			// place. Each tap toggles the configuration panel: VISIBLE becomes GONE, and any other
			// state, INVISIBLE included, becomes VISIBLE.
			InstrumentationCallbacks.setOnClickListenerCalled(mArrowImage, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mConfigurationView.getVisibility() == View.VISIBLE) {
						mConfigurationView.setVisibility(View.GONE);
					} else {
						mConfigurationView.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	
	public void setApplianceSetOptionText(String title) {
		if (title != null) {
			// Capitalises only the first character, for example "bake" becomes "Bake"; null leaves
			// the current text, and an empty string makes substring(0, 1) throw.
			String replace = title.substring(0, 1).toUpperCase() + title.substring(1);
			mApplianceSetOptionTextView.setText(replace);
		}
	}
	
	public void setOnClickOfSetOption(View.OnClickListener onClick){
		// Registers the caller's listener on the set-option label through
		// InstrumentationCallbacks, the same way as the tab and arrow listeners.
		InstrumentationCallbacks.setOnClickListenerCalled(mApplianceSetOptionTextView, onClick);
	}
}
