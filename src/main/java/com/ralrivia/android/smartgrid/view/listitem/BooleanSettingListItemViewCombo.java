/*
 * Variant of the boolean setting row that binds its own title view and can report certain toggles
 * to a CycleAttributeStateChangeListner. updateViews sets the switch only when a selected value
 * exists, applies canChange, and shows the setting's label name when present. When a listener is
 * attached, onCheckedChanged compares the new value with static flags on
 * CycleSelectionJanusWasherFragment for settings named Fabric Care, TumbleFresh or FanFresh, and
 * Steam or Steam Clean. It updates the matching flag and notifies the listener only if that flag
 * changed.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.cycles.CycleAttributeStateChangeListner;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

public class BooleanSettingListItemViewCombo extends CycleSettingListItemView<BooleanSetting> {

    private static final String TAG = BooleanSettingListItemView.class.getSimpleName();

    @InjectView(R.id.list_item_cycle_settings_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mIconImage;

    @InjectView(R.id.list_item_cycle_setting_container)
    protected View mContainerView;

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mTitleTextView;

    /**
     * Returns the title view bound in this row's own layout in place of the parent's.
     */
    @Override
    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Stays null unless the listener constructor is used; without it, onCheckedChanged only stores
     * the value.
     */
    private CycleAttributeStateChangeListner stateChangeListner = null;

    public BooleanSettingListItemViewCombo(Context context) {
        super(context);

        init();
    }

    public BooleanSettingListItemViewCombo(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        init();
    }

    public BooleanSettingListItemViewCombo(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The listener is assigned before init, so it is in place before the switch's checked-change
     * listener is installed by injection.
     */
    public BooleanSettingListItemViewCombo(Context context, CycleAttributeStateChangeListner stateChangeListner) {
        super(context);
        this.stateChangeListner = stateChangeListner;
        init();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.list_item_boolean_setting, this);

        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    @Override
    public void updateViews() {
        super.updateViews();
        // Guarding the selected value avoids unboxing null when a setting has no current
        // selection.
        if (getSetting() != null && getSetting().getSelected() != null) {
            mSwitch.setChecked(getSetting().getSelected());
        }

        setEnabled(getSetting().canChange());
        // The title is overwritten only when a label name exists; otherwise it keeps its previous
        // text.
        if (getSetting().getSetmLabelName() != null) {
            mTitleTextView.setText(getSetting().getSetmLabelName());

        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSwitch.setEnabled(enabled);
        mContainerView.setEnabled(enabled);
    }

    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // A non-null listener replaces the one installed during injection, so onCheckedChanged,
        // and with it the state change notification, stops firing.
        if (mSwitch != null && listener != null) {
            mSwitch.setOnCheckedChangeListener(listener);
        }
    }

    public void setOnClickInfoIcon(View.OnClickListener listener) {
        // The click listener is registered on the info button through the InstrumentationCallbacks
        // helper.
        InstrumentationCallbacks.setOnClickListenerCalled(mIconImage, listener);
    }


    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    @OnCheckedChanged(R.id.list_item_cycle_settings_switch)
    public void onCheckedChanged(boolean fabricSoftner) {
        // Unlike BooleanSettingListItemView, this does not require a non-null selected value
        // before storing the new one.
        if (getSetting() != null && mSwitch != null) {
            if (stateChangeListner != null) {
                boolean isStateChanged = false;
                // Branches are checked in order and at most one flag changes. Example: a setting
                // named "steam clean", toggled to true while steamEnableStatus is false, sets that
                // flag to true and marks the change. The same toggle while the flag is already
                // true marks nothing. getName must be non-null for these comparisons.
                if (getSetting().getName().equalsIgnoreCase("Fabric Care") && CycleSelectionJanusWasherFragment.fabricSoftner != fabricSoftner) {

                    CycleSelectionJanusWasherFragment.fabricSoftner = fabricSoftner;
                    isStateChanged = true;
                } else if ((getSetting().getName().equalsIgnoreCase("TumbleFresh") || getSetting().getName().equalsIgnoreCase("FanFresh")) && CycleSelectionJanusWasherFragment.freshHoldStatus != fabricSoftner) {

                    CycleSelectionJanusWasherFragment.freshHoldStatus = fabricSoftner;
                    isStateChanged = true;
                } else if ((getSetting().getName().equalsIgnoreCase("Steam") || getSetting().getName().equalsIgnoreCase("Steam Clean")) && CycleSelectionJanusWasherFragment.steamEnableStatus != fabricSoftner) {

                    CycleSelectionJanusWasherFragment.steamEnableStatus = fabricSoftner;
                    isStateChanged = true;
                }
                getSetting().setSelected(fabricSoftner);
                mSwitch.setChecked(getSetting().getSelected());
                // The listener always receives true and is called only when one of the static
                // flags actually changed.
                if (isStateChanged == true)
                    stateChangeListner.OnCycleAttributeStateChangeListner(true);

            }
            // Runs whether or not a listener is attached, so the setting and switch always end up
            // holding the new value.
            getSetting().setSelected(fabricSoftner);
            mSwitch.setChecked(getSetting().getSelected());
        }

    }
}
