/*
 * Row view for the favorite history details list that inflates listitem_favorite_history_details
 * into itself and exposes setters for a title, a value, an info button, a section heading and an
 * on/off toggle. Each constructor ends in init, which inflates the layout and then binds the
 * fields through ButterKnife, so every setter relies on init having run outside the layout editor.
 * The row shows either the title/value block or the toggle block, chosen by
 * setToggleSwitchVisibility, and the toggle's state is set only from code.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class FavoriteCreateHistoryComboDetailsListItemView extends LinearLayout {

    @InjectView(R.id.favorite_step_title)
    protected TextView mlistItemTitle;

    @InjectView(R.id.favorite_step_value)
    protected TextView mlistItemValue;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    @InjectView(R.id.favorite_step_layout)
    protected RelativeLayout mFavorite_step_layout;

    @InjectView(R.id.list_item_cycle_settings_section_heading)
    protected TextView mSectionHeading;

    @InjectView(R.id.list_item_cycle_toggle_container)
    protected RelativeLayout mlistToggleContainer;

    @InjectView(R.id.list_item_cycle_toggle_title)
    protected TextView mlistItemToggleTitle;

    @InjectView(R.id.list_item_cycle_toggle_switch)
    protected SwitchCompat mlistItemToggleSwitch;


    public FavoriteCreateHistoryComboDetailsListItemView(Context context) {
        // Passes a null attribute set to the two-argument constructor, which is where init runs,
        // so init is not called a second time here.
        this(context, null);
    }

    public FavoriteCreateHistoryComboDetailsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteCreateHistoryComboDetailsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * In the layout editor isInEditMode is true, so binding is skipped and the fields stay null;
     * the inflated layout still renders there, but the setters cannot be used.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.listitem_favorite_history_details, this);
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }
    }

    /**
     * Takes a string resource id; the String overload further down sets literal text on the same
     * view.
     */
    public void setTextTitle(int resId) {
        mlistItemTitle.setText(resId);
    }

    public void setSectionHeading(String heading) {
        mSectionHeading.setText(heading);
    }

    public void setToggleTitle(String title) {
        mlistItemToggleTitle.setText(title);
    }

    public String getValue() {
        return mlistItemValue.getText().toString();
    }

    public TextView getTextTitle() {
        return mlistItemTitle;
    }

    public void setTextTitle(String title) {
        mlistItemTitle.setText(title);
    }

    public TextView getTextValue() {
        return mlistItemValue;
    }

    public void setTextValue(String title) {
        mlistItemValue.setText(title);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    /**
     * true restores full opacity and clickability on the value view; false dims it to alpha 0.5
     * and makes it non-clickable. Only the value view changes, the title and info button keep
     * their state.
     */
    public void setDisable(boolean isEnabled) {
        if(isEnabled){
            mlistItemValue.setAlpha(1.0f);
            mlistItemValue.setClickable(true);
        }else{
            mlistItemValue.setAlpha(0.5f);
            mlistItemValue.setClickable(false);
        }
    }

    /**
     * Hiding uses GONE, so the button also gives up its space in the layout.
     */
    public void setInfoButtonVisibility (boolean isVisible){
        if(isVisible){
            mInfoButton.setVisibility(VISIBLE);
        } else {
            mInfoButton.setVisibility(GONE);
        }
    }

    public void setSectionHeadingVisibility (boolean isVisible){
        if(isVisible){
            mSectionHeading.setVisibility(VISIBLE);
        } else {
            mSectionHeading.setVisibility(GONE);
        }
    }

    /**
     * Both branches leave the switch non-clickable, so its checked state shows only what is passed
     * here and a tap does not toggle it.
     */
    public void setToggleSwitchOn (boolean isEnabled){
        if(isEnabled){
            mlistItemToggleSwitch.setChecked(true);
            mlistItemToggleSwitch.setClickable(false);
        } else {
            mlistItemToggleSwitch.setChecked(false);
            mlistItemToggleSwitch.setClickable(false);
        }
    }

    /**
     * Shows exactly one of the two blocks: true shows the toggle container and removes the
     * title/value layout with GONE, false does the reverse.
     */
    public void setToggleSwitchVisibility (boolean isVisible){
        if(isVisible){
            mlistToggleContainer.setVisibility(VISIBLE);
            mFavorite_step_layout.setVisibility(GONE);
        } else {
            mlistToggleContainer.setVisibility(GONE);
            mFavorite_step_layout.setVisibility(VISIBLE);
        }
    }
}
