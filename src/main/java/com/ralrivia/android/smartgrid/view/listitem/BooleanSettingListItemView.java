/*
 * List row that shows a BooleanSetting as a switch with an info button. Each constructor calls the
 * parent, then init, which inflates list_item_boolean_setting into this view and binds its
 * children. updateViews copies the setting's selected value into the switch and its canChange flag
 * into the enabled state. The switch's checked-change listener, installed during injection, calls
 * onCheckedChanged, which writes the new value back into the setting.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

public class BooleanSettingListItemView extends CycleSettingListItemView<BooleanSetting> {

    private static final String TAG = BooleanSettingListItemView.class.getSimpleName();

    @InjectView(R.id.list_item_cycle_settings_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mIconImage;

    @InjectView(R.id.list_item_cycle_setting_container)
    protected View mContainerView;


    public BooleanSettingListItemView(Context context) {
        super(context);

        init();
    }

    public BooleanSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BooleanSettingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    protected void init() {
        // inflate with this as parent attaches the layout's children to this row before binding
        // looks them up.
        inflate(getContext(), R.layout.list_item_boolean_setting, this);

        if (!isInEditMode()) {
            // Skipped in the layout editor, so the fields are non-null only at runtime.
            ButterKnife.inject(this);
        }
    }

    @Override
    public void updateViews() {
        super.updateViews();

        // Precondition: the setting and its selected value must be non-null, because the value is
        // unboxed to a boolean here.
        mSwitch.setChecked(getSetting().getSelected());

        // The enabled state tracks canChange each time views are refreshed, so a locked setting
        // disables the switch and its container.
        setEnabled(getSetting().canChange());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Besides disabling the row, this also shows the info button whether enabled is true or
        // false.
        super.setEnabled(enabled);
        mSwitch.setEnabled(enabled);
        mContainerView.setEnabled(enabled);
        mIconImage.setVisibility(View.VISIBLE);
    }

    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Null listeners and calls made before binding are ignored. A non-null listener replaces
        // the one installed by injection, so onCheckedChanged stops being called.
        if (mSwitch != null && listener != null) {
            mSwitch.setOnCheckedChangeListener(listener);
        }
    }

    public void setOnClickInfoIcon(View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mIconImage, listener);
    }
    

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    /**
     * Updates only when a setting is attached and its selected value is non-null. The switch is
     * then set to the stored value; CompoundButton notifies listeners only when the state actually
     * changes, so this does not loop.
     */
    @OnCheckedChanged(R.id.list_item_cycle_settings_switch)
    public void onCheckedChanged(boolean fabricSoftner) {
        if (getSetting() != null && mSwitch != null && getSetting().getSelected() != null){
            getSetting().setSelected(fabricSoftner);
            mSwitch.setChecked(getSetting().getSelected());
        }

    }
}
