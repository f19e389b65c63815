package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

/**
 * View to show and setup dry only settings.
 */
public class DryOnlyListItemViewForCombo extends CycleSettingListItemView<BooleanSetting> {

    @InjectView(R.id.form_checkbox)
    protected CheckBox mCheckBoxExtendedDry;

    @InjectView(R.id.list_item_Extended_dry_desc)
    protected TextView mDescText;

    /**
     * getter for CheckBoxExtendedDry
     */

    public CheckBox getCheckBoxExtendedDry() {
        return mCheckBoxExtendedDry;
    }

    public TextView getDescText() {
        return mDescText;
    }

    /**
     * Default constructor
     *
     * @param context Object context
     */
    public DryOnlyListItemViewForCombo(Context context) {
        super(context);
        init();
    }

    /**
     * Default constructor
     *
     * @param context Object context
     * @param attrs   Attributes from XML
     */
    public DryOnlyListItemViewForCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Default constructor
     *
     * @param context  Object context
     * @param attrs    Attributes from XML
     * @param defStyle Style intent
     */
    public DryOnlyListItemViewForCombo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        // Attaches the inflated layout to this view; ButterKnife then looks the ids up on this
        // view itself.
        inflate(getContext(), R.layout.dryonly_combo_layout, this);

        if (!isInEditMode()) {
            // Skipped in layout preview, leaving the checkbox and description null.
            ButterKnife.inject(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }


    /**
     * Setter for CheckBoxExtendedDry
     *
     * @param value checked state
     */

    public void setCheckBoxExtendedDry(boolean value) {
        mCheckBoxExtendedDry.setChecked(value);
    }

    /**
     * Set a listener for checkbox tap
     *
     * @param listener Checkbox change listener
     */
    public void setCheckBoxChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // A null listener is ignored, so this cannot clear a listener set earlier.
        if ((mCheckBoxExtendedDry != null) && (listener != null)) {
            mCheckBoxExtendedDry.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void updateViews() {
        super.updateViews();

        // A null label keeps the checkbox text from the layout.
        if (getSetting().getSetmLabelName() != null) {
            mCheckBoxExtendedDry.setText(getSetting().getSetmLabelName());
        }
        // The description comes from WCloudUtils.getCMSValueFromKey for this setting's
        // getDdmName().
        String stringValueOfOption = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "Generic_Dryonly.Description", "Generic_Dryonly");
        mDescText.setText(stringValueOfOption);
    }
}
