/*
 * Favorite mode row with a title, an on/off SwitchCompat and an info button, inflated from
 * listitem_favorite_mode and bound by ButterKnife in init. The row keeps the caller's
 * checked-change listener in mSwitchListener, so setSwitchChecked can change the switch from code
 * without calling that listener, while user taps still reach it. setSwitchListener has to be
 * called for a listener to be reattached after those programmatic changes.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class FavoriteSwitchListItemView extends LinearLayout {

    @InjectView(R.id.favorite_mode_layout)
    protected RelativeLayout mFavModeLayout;

    @InjectView(R.id.favorite_mode_title)
    protected TextView mlistItemTitle;

    @InjectView(R.id.list_item_ac_mode_control_switch)
    protected SwitchCompat mlistItemSwitchValue;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    /**
     * Listener last passed to setSwitchListener; it is reattached after every setSwitchChecked
     * call and stays null until one is set.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public FavoriteSwitchListItemView(Context context) {
        this(context, null);
    }

    public FavoriteSwitchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteSwitchListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding is skipped in the layout editor, so the fields are null there.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.listitem_favorite_mode, this);
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }
    }

    public void setTextTitle(int strId) {
        mlistItemTitle.setText(strId);
    }

    /**
     * Detaching the listener first keeps a change made from code from reporting back as if the
     * user had flipped the switch; for example, restoring a saved true value fires nothing, and
     * then the stored listener is put back.
     */
    public void setSwitchChecked(boolean value) {
        mlistItemSwitchValue.setOnCheckedChangeListener(null);
        mlistItemSwitchValue.setChecked(value);
        mlistItemSwitchValue.setOnCheckedChangeListener(mSwitchListener);
    }


    public TextView getTextTitle() {
        return mlistItemTitle;
    }

    public void setTextTitle(String title) {
        mlistItemTitle.setText(title);
    }

    public boolean getSwitchValue() {
        return mlistItemSwitchValue.isChecked();
    }

    /**
     * true gives full opacity and clickability; false sets alpha 0.5 and makes the switch
     * non-clickable. Only the switch is affected.
     */
    public void setDisable(boolean isEnabled) {
        if(isEnabled){
           mlistItemSwitchValue.setAlpha(1.0f);
           mlistItemSwitchValue.setClickable(true);
        }else{
            mlistItemSwitchValue.setAlpha(0.5f);
            mlistItemSwitchValue.setClickable(false);
        }
    }

    /**
     * Stores the listener for later reattachment and attaches it at once; passing null removes it
     * from the switch and from later setSwitchChecked calls.
     */
    public void setSwitchListener(CompoundButton.OnCheckedChangeListener mSwitchListener) {
        this.mSwitchListener = mSwitchListener;
        mlistItemSwitchValue.setOnCheckedChangeListener(mSwitchListener);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    public void setInfoButtonVisibility (boolean isVisible){
        if(isVisible){
            mInfoButton.setVisibility(VISIBLE);
        } else {
            mInfoButton.setVisibility(GONE);
        }
    }
}
