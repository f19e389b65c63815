package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

/**
 * Cycle setting row for a BooleanSetting that shows an extended dry checkbox with a description
 * text.
 */
public class ExtendedDryListItemViewForDish extends CycleSettingListItemView<BooleanSetting> {

    @InjectView(R.id.form_checkbox)
    protected CheckBox mCheckBoxExtendedDry;

    @InjectView(R.id.list_item_Extended_dry_desc)
    protected TextView mDescText;

    public CheckBox getCheckBoxExtendedDry() {
        return mCheckBoxExtendedDry;
    }

    public TextView getDescText() {
        return mDescText;
    }

    public ExtendedDryListItemViewForDish(Context context) {
        super(context);
        init();
    }

    public ExtendedDryListItemViewForDish(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendedDryListItemViewForDish(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        // Inflates extended_dry_layout as children of this view; binding must come after this so
        // form_checkbox and the description are found.
        inflate(getContext(), R.layout.extended_dry_layout, this);
        if (!isInEditMode()) {
            // Skipped in the layout editor preview, where both fields stay null.
            ButterKnife.inject(this);
        }
    }

    /**
     * To update the enabled state of the list item view.
     *
     * @param enabled is the boolean value to update the list item view.
     * @return void
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * To update the extended dry CheckBox state.
     *
     * @param enabled is the boolean value to set on the CheckBox.
     * @return void
     */
    public void setCheckBoxExtendedDry(boolean enabled) {
        // CompoundButton calls the checked-change listener when this changes the state, so a call
        // made after setCheckBoxChangeListener notifies that listener.
        mCheckBoxExtendedDry.setChecked(enabled);
    }

    /**
     * To update the CheckBox Change Listener.
     *
     * @param listener is notified when the CheckBox state changes.
     * @return void
     */
    public void setCheckBoxChangeListener(CompoundButton.OnCheckedChangeListener listener) {

        // A null listener is ignored, so this cannot clear a listener already set.
        if (mCheckBoxExtendedDry != null && listener != null) {
            mCheckBoxExtendedDry.setOnCheckedChangeListener(listener);
        }
    }

    /*
     *To update ui/view .
     *@param void
     *@return void
     */
    @Override
    public void updateViews() {
        // Runs after the superclass update so the description text is set last.
        super.updateViews();
        mDescText.setText(R.string.extended_dr_decs);
    }
}
