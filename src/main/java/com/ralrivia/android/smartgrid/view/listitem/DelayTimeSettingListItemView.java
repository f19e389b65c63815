/*
 * A cycle-setting row for a BooleanSetting whose layout is list_item_string_setting. Each
 * constructor runs the parent constructor and then this init, which inflates that layout and binds
 * mContainerView. updateViews adds nothing to the parent's refresh. setEnabled carries the enabled
 * state on to the bound container.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

public class DelayTimeSettingListItemView extends CycleSettingListItemView<BooleanSetting> {

    private static final String TAG = "StringSettingListItemView";

    @InjectView(R.id.list_item_cycle_setting_container)
    protected View mContainerView;

    public DelayTimeSettingListItemView(Context context) {
        super(context);
        init();
    }

    public DelayTimeSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DelayTimeSettingListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {

        inflate(getContext(), R.layout.list_item_string_setting, this);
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
        // Applies the same enabled state to the bound container view after the parent's setEnabled
        // has run.
        super.setEnabled(enabled);

        mContainerView.setEnabled(enabled);
    }

}
