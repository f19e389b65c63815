/*
 * A list row showing one categorical string setting of a dish appliance cycle, with a fixed prompt
 * beside the translated selected value. Each constructor inflates the dish layout into the row and
 * then injects the three selection views. updateViews runs after the parent's update; it fills the
 * two texts from getSetting() and sets the enabled state from whether the setting can change. The
 * setEnabled override passes the state on to the parent but keeps the selected layout enabled.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartwp.R;

public class CategoricalStringSettingListItemViewForDish extends CycleSettingListItemView<StringSetting> {

    @InjectView(R.id.list_item_cycle_settings_selected_layout)
    protected RelativeLayout mSelectedView;

    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected TextView mSelectedViewText;

    @InjectView(R.id.list_item_cycle_settings_selected_button1)
    protected TextView mSelectedViewText1;

    @Override
    public RelativeLayout getSelectedView() {
        return mSelectedView;
    }
    public TextView getSelectedViewText() { return mSelectedViewText; }
    public TextView getSelectedViewText1() { return mSelectedViewText1; }

    public CategoricalStringSettingListItemViewForDish(Context context) {
        super(context);
        init();
    }

    public CategoricalStringSettingListItemViewForDish(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoricalStringSettingListItemViewForDish(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        // Inflating must come before injecting, because the injector looks up the selection views
        // among the children this call adds.
        inflate(getContext(), R.layout.list_item_string_setting_categorical_for_dish, this);
        // In the layout editor injection is skipped, so the view fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The selected view stays enabled whatever the item's state
        mSelectedView.setEnabled(true);
    }

    @Override
    public void setSetting(StringSetting setting) {
        setting.canChange();
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {
        super.updateViews();
        String selectedEnum = getSetting().getSelected();
        mSelectedViewText.setText(getResources().getString(R.string.select_cycle));
        // When no value is selected yet, the second text falls back to the setting's minimum value
        // instead of a translated enum.
        if(selectedEnum!=null) {
            mSelectedViewText1.setText(getTranslatedEnum(selectedEnum));
        }
        else
        {
            mSelectedViewText1.setText(getSetting().getMinValue());
        }
        // This goes through the override above, so even a setting that cannot change leaves the
        // selected layout enabled.
        setEnabled(getSetting().canChange());
    }
}
