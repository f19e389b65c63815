/*
 * A cycle-setting row for a StringSetting that shows the chosen value of a delay-start setting.
 * Each constructor runs the parent constructor and then this init, which inflates the categorical
 * string-setting layout and binds mSelectedView. updateViews first refreshes the parent's views.
 * It then writes the setting's translated name, or its raw selected value, into mSelectedView.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartwp.R;

public class DelayStartListItemViewCycle extends CycleSettingListItemView<StringSetting> {

    private static final String TAG = DelayStartListItemViewCycle.class.getSimpleName();

    @InjectView(R.id.list_item_cycle_settings_selected_textView)
    protected TextView mSelectedView;

    private ApplianceDataModel mApplianceDataModel;

    public DelayStartListItemViewCycle(Context context) {
        super(context);
        init();
    }

    public DelayStartListItemViewCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DelayStartListItemViewCycle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.list_item_row_string_setting_categorical, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mSelectedView.setEnabled(enabled);
    }


    @Override
    public void setSetting(StringSetting setting) {
        // Adds nothing to the parent's behaviour.
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {
        super.updateViews();

        String selected = getSetting().getSelected();

        if (getSetting().getmTranslatedName() != null) {
            mSelectedView.setText(getSetting().getmTranslatedName());
        } else {
            mSelectedView.setText(selected);
        }

        setEnabled(true);
    }

    public TextView getMSelectedView() {
        return mSelectedView;
    }
}
