/*
 * A settings row with a title and either a toggle switch or a navigation arrow. The constructor
 * inflates the layout into the row and binds its views at once, so the setters and
 * getTouchIdSwitch work right after construction.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

public class SettingsListItemView extends LinearLayout {


    @InjectView(R.id.list_item_settings_title)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_settings_fingerauth_switch)
    protected SwitchCompat mSwitchView;

    @InjectView(R.id.list_item_settings_arrow)
    protected ImageView mArrowImageView;

    public SettingsListItemView(Context context) {
        this(context, null);
    }

    public SettingsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with this as root attaches the layout and returns the row itself. That row is the
     * source ButterKnife searches for the three ids.
     */
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_settings, this);

        ButterKnife.inject(this, view);
    }

    public void setTitles(String title) {
        mTitleTextView.setText(title);
        mTitleTextView.setTypeface(FontUtils.getRegularTypeface(getContext()));
    }

    /**
     * Keeps the switch and the arrow mutually exclusive: true shows the arrow and hides the
     * switch, false does the reverse. Both are hidden with GONE, so the hidden one takes no space.
     */
    public void setArrowVisibility(boolean show) {
        if (show) {
            mSwitchView.setVisibility(View.GONE);
            mArrowImageView.setVisibility(View.VISIBLE);
        } else {
            mSwitchView.setVisibility(View.VISIBLE);
            mArrowImageView.setVisibility(View.GONE);
        }
    }

    public SwitchCompat getTouchIdSwitch() {
        return mSwitchView;
    }
}
