/*
 * Binds the edit-appliance screen's views to fields of the fragment and wires its click and toggle
 * handlers. inject looks up each view by resource id in source through the Finder, casts it to the
 * field's type and stores it. Four of those views also get listeners that call back into the
 * fragment. reset clears every field that inject set, so the fragment keeps no view references
 * after its layout is gone. The listeners stay on the views. inject needs a layout that contains
 * every id used here.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceOptionsHeaderListItemView;
import com.ralrivia.android.smartwp.R;

public class EditApplianceFragment$$ViewInjector<T extends EditApplianceFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws if the id is missing from source, and castView throws if
     * the view has another type. The quoted text names the field or method in that error message.
     * A failure part way through leaves the fields bound before it already set.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView repeats the id and text given to findRequiredView, so a wrong-type error names
        // the same id and field as a missing-view error would.
        target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_scroll_view, "field 'mScrollView'"), R.id.fragment_edit_appliance_scroll_view, "field 'mScrollView'");
        target.mApplianceHeaderView = (ApplianceOptionsHeaderListItemView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_header, "field 'mApplianceHeaderView'"), R.id.fragment_edit_appliance_appliance_header, "field 'mApplianceHeaderView'");
        target.mApplianceNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mApplianceNameEditText'"), R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mApplianceNameEditText'");
        target.mNotificationsContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_notifications_container, "field 'mNotificationsContainer'"), R.id.fragment_edit_appliance_notifications_container, "field 'mNotificationsContainer'");
        target.mLayoutForRadiant = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_for_radiant, "field 'mLayoutForRadiant'"), R.id.layout_for_radiant, "field 'mLayoutForRadiant'");
        target.mLinkedApplianceHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_header, "field 'mLinkedApplianceHeader'"), R.id.fragment_edit_appliance_linked_appliance_header, "field 'mLinkedApplianceHeader'");
        target.mLinkedApplianceContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_container, "field 'mLinkedApplianceContainer'"), R.id.fragment_edit_appliance_linked_appliance_container, "field 'mLinkedApplianceContainer'");
        // A single lookup serves both the field and the click handler, which is why the view is
        // kept in a local and reused below.
        View view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_link_appliance_button, "field 'mAddLinkedApplianceButton' and method 'onAddLinkedApplianceButtonClicked'");
        target.mAddLinkedApplianceButton = (Button) finder.castView(view, R.id.fragment_edit_appliance_link_appliance_button, "field 'mAddLinkedApplianceButton'");
        // A DebouncingOnClickListener drops extra clicks that arrive before it re-arms, so a quick
        // double tap reaches the handler once. The listener is passed through
        // InstrumentationCallbacks rather than set on the view directly here.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // castParam turns the clicked View into a Button for the handler's first
                // parameter, and it reports the method and parameter index if that cast fails.
                target.onAddLinkedApplianceButtonClicked((Button) finder.castParam(clicked, "doClick", 0, "onAddLinkedApplianceButtonClicked", 0));
            }
        });
        // This binder sets no visibility, so the linked-appliance detail views below are bound
        // whatever state they are shown in.
        target.mLinkedApplianceDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_details, "field 'mLinkedApplianceDetailLayout'"), R.id.fragment_edit_appliance_linked_appliance_details, "field 'mLinkedApplianceDetailLayout'");
        target.mLinkedApplianceNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_name_textview, "field 'mLinkedApplianceNameTextView'"), R.id.fragment_edit_appliance_linked_appliance_name_textview, "field 'mLinkedApplianceNameTextView'");
        target.mLinkedApplianceModelNumberTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_model_textview, "field 'mLinkedApplianceModelNumberTextView'"), R.id.fragment_edit_appliance_linked_appliance_model_textview, "field 'mLinkedApplianceModelNumberTextView'");
        target.mLinkedApplianceSerialNumberTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_linked_appliance_serial_textview, "field 'mLinkedApplianceSerialNumberTextView'"), R.id.fragment_edit_appliance_linked_appliance_serial_textview, "field 'mLinkedApplianceSerialNumberTextView'");
        target.mCycleHandoffContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_cycle_handoff_toggle_view, "field 'mCycleHandoffContainer'"), R.id.fragment_edit_appliance_cycle_handoff_toggle_view, "field 'mCycleHandoffContainer'");
        target.mCycleHandoffTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_cycle_handoff_text_view, "field 'mCycleHandoffTextView'"), R.id.fragment_edit_appliance_cycle_handoff_text_view, "field 'mCycleHandoffTextView'");
        // The local view is reused for the switch, and its description names both the field and
        // the handler so a missing view reports both.
        view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_cycle_handoff_switch, "field 'mCycleHandoffSwitch' and method 'onCycleHandoffCheckedChanged'");
        target.mCycleHandoffSwitch = (SwitchCompat) finder.castView(view, R.id.fragment_edit_appliance_cycle_handoff_switch, "field 'mCycleHandoffSwitch'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Unlike the click handlers, this listener is set straight on the CompoundButton and
            // is not debounced. Android also calls it when code changes the checked state, so
            // setting mCycleHandoffSwitch from code reaches onCycleHandoffCheckedChanged as well.
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCycleHandoffCheckedChanged(isChecked);
            }
        });
        target.mCookTopOnTimerView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cooktop_info_timer_view, "field 'mCookTopOnTimerView'"), R.id.fragment_cooktop_info_timer_view, "field 'mCookTopOnTimerView'");
        target.mTimerCooktopOnLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mtimer_cooktopon_layout, "field 'mTimerCooktopOnLayout'"), R.id.mtimer_cooktopon_layout, "field 'mTimerCooktopOnLayout'");
        target.mListCookTopTimerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cooktop_timer_input, "field 'mListCookTopTimerText'"), R.id.list_item_cooktop_timer_input, "field 'mListCookTopTimerText'");
        // mDetegentConcentrationRow1 and mDetegentConcentrationRow below are bound to two
        // different row ids, detergent_dispenser_row and detergent_concentration_row.
        target.mDetegentConcentrationRow1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detergent_dispenser_row, "field 'mDetegentConcentrationRow1'"), R.id.detergent_dispenser_row, "field 'mDetegentConcentrationRow1'");
        target.mDetergentConcentrationLabel1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_lbl, "field 'mDetergentConcentrationLabel1'"), R.id.detergent_concentration_lbl, "field 'mDetergentConcentrationLabel1'");
        target.mdetergentConcentrationValue1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_value, "field 'mdetergentConcentrationValue1'"), R.id.detergent_concentration_value, "field 'mdetergentConcentrationValue1'");
        target.mDetergentConcentration1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration1, "field 'mDetergentConcentration1'"), R.id.detergent_concentration1, "field 'mDetergentConcentration1'");
        // This id differs from the one used for mdetergentConcentrationValue1, so the two fields
        // hold separate views.
        target.mdetergentConcentrationValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detegent_concentration_value, "field 'mdetergentConcentrationValue'"), R.id.detegent_concentration_value, "field 'mdetergentConcentrationValue'");
        target.mDispenserChamberBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dispenser_chamber_btn, "field 'mDispenserChamberBtn'"), R.id.dispenser_chamber_btn, "field 'mDispenserChamberBtn'");
        target.mDetegentConcentrationRow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detergent_concentration_row, "field 'mDetegentConcentrationRow'"), R.id.detergent_concentration_row, "field 'mDetegentConcentrationRow'");
        // A LinearLayout is the tap target here. Its handler takes no argument, so the clicked
        // view is not passed on.
        view = (View) finder.findRequiredView(source, R.id.checkForUpdateLayout, "field 'checkForUpdateLayout' and method 'checkForFirmwareUpdate'");
        target.checkForUpdateLayout = (LinearLayout) finder.castView(view, R.id.checkForUpdateLayout, "field 'checkForUpdateLayout'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.checkForFirmwareUpdate();
            }
        });
        // The delete button is looked up only to attach its listener and is not kept in a field,
        // so reset has nothing to clear for it.
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "method 'onDeleteClick'"), new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onDeleteClick();
            }
        });
    }

    /**
     * Only the fields are cleared. Listeners set by inject remain on the views and still hold
     * target, so clicks on those views later would still reach the fragment.
     */
    public void reset(T target) {
        target.mScrollView = null;
        target.mApplianceHeaderView = null;
        target.mApplianceNameEditText = null;
        target.mNotificationsContainer = null;
        target.mLayoutForRadiant = null;
        target.mLinkedApplianceHeader = null;
        target.mLinkedApplianceContainer = null;
        target.mAddLinkedApplianceButton = null;
        target.mLinkedApplianceDetailLayout = null;
        target.mLinkedApplianceNameTextView = null;
        target.mLinkedApplianceModelNumberTextView = null;
        target.mLinkedApplianceSerialNumberTextView = null;
        target.mCycleHandoffContainer = null;
        target.mCycleHandoffTextView = null;
        target.mCycleHandoffSwitch = null;
        target.mCookTopOnTimerView = null;
        target.mTimerCooktopOnLayout = null;
        target.mListCookTopTimerText = null;
        target.mDetegentConcentrationRow1 = null;
        target.mDetergentConcentrationLabel1 = null;
        target.mdetergentConcentrationValue1 = null;
        target.mDetergentConcentration1 = null;
        target.mdetergentConcentrationValue = null;
        target.mDispenserChamberBtn = null;
        target.mDetegentConcentrationRow = null;
        target.checkForUpdateLayout = null;
    }
}
