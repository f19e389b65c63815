/*
 * A cycle-setting row for a BooleanSetting that inflates its own string-setting layout. Each
 * constructor runs the parent constructor and then init. setEnabled passes the enabled state to
 * the container view as well as the row.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

public class StringSettingListItemView extends CycleSettingListItemView<BooleanSetting> {

    private static final String TAG = "StringSettingListItemView";

    @InjectView(R.id.list_item_cycle_setting_container)
    protected View mContainerView;


    public StringSettingListItemView(Context context) {
        super(context);
        init();
    }

    public StringSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StringSettingListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.list_item_string_setting, this);
        // The layout editor preview skips injection, so mContainerView stays null there. At
        // runtime ButterKnife binds both the parent's fields and the container.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    @Override
    public void updateViews() {
        super.updateViews();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mContainerView.setEnabled(enabled);
    }
}
