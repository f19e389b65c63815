/*
 * A LinearLayout row that pairs a label with a toggle button, a switch, an arrow image, an info
 * button, a border and an extra header. The two- and three-argument constructors inflate
 * list_item_dish_washer_detail into the row and bind its children. Callers then set the label, the
 * checked and enabled states, and the listeners. The switch listener is kept in a field so
 * setSwitchChecked can detach and reattach it. The toggle listener is handed straight to the
 * button.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * List item holding a label together with a toggle button and a switch, plus an arrow image.
 */
public class DishWasherDetailListItem extends LinearLayout {


    @InjectView(R.id.list_item_appliance_control_switch_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView applianceArrow;

    @InjectView(R.id.list_item_appliance_view_border)
    protected View mBorderView;

    @InjectView(R.id.list_item_extra_header)
    protected View mListItemExtraHeader;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    /**
     * Holds the listener from setSwitchListener. setSwitchChecked reattaches whatever is stored
     * here after each change made from code, and that stays null until setSwitchListener is
     * called.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public DishWasherDetailListItem(Context context) {
        // Runs the two-argument constructor, so init runs exactly once.
        this(context, null);
    }

    public DishWasherDetailListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DishWasherDetailListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @InjectView(R.id.list_item_appliance_control_button_textview)
    protected TextView mTextView;

    @InjectView(R.id.list_item_appliance_control_button_togglebutton)
    protected ToggleButton mToggleButton;

    /**
     * Binding is skipped in the layout editor's edit mode, so the fields stay null in previews.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_dish_washer_detail, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public void setText(int textId) {
        mTextView.setText(textId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public boolean isToggleChecked() {
        return mToggleButton.isChecked();
    }

    /**
     * Unlike setSwitchChecked, this leaves the toggle's listener attached. Changing the state from
     * code therefore reaches the listener given to setButtonListener.
     */
    public void setToggleChecked(boolean checked) {
        mToggleButton.setChecked(checked);
    }

    public Drawable getIconDrawable() {
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order.
        // Index 0 is the left drawable, or null when none is set.
        Drawable[] textViewDrawables = mTextView.getCompoundDrawables();
        if (textViewDrawables[0] == null) {
            return null;
        }
        return textViewDrawables[0];
    }

    public String getLabelText() {
        return mTextView.getText().toString();
    }

    public void setButtonListener(CompoundButton.OnCheckedChangeListener listener) {
        mToggleButton.setOnCheckedChangeListener(listener);
    }

    public boolean isToggleEnabled() {
        return mToggleButton.isEnabled();
    }

    public void setToggleEnabled(boolean enabled) {
        mToggleButton.setEnabled(enabled);
    }

    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    public void setSwitchChecked(boolean checked) {
        // The listener is detached around setChecked so that a state set from code does not reach
        // mSwitchListener as if the user had flipped the switch. The stored listener is attached
        // again afterwards.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(checked);
        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public boolean isSwitchEnabled() {
        return mSwitch.isEnabled();
    }

    public void setSwitchEnabled(boolean enabled) {
        mSwitch.setEnabled(enabled);
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // Stored so setSwitchChecked can restore it after a change made from code.
        mSwitchListener = checkedChangeListener;
        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mSwitch.setEnabled(enabled);
        mToggleButton.setEnabled(enabled);
        mTextView.setEnabled(enabled);
    }

    public void setArrowOnClickListener(View.OnClickListener listener){
        // Passes the listener together with the arrow image to the instrumentation callback.
        InstrumentationCallbacks.setOnClickListenerCalled(applianceArrow, listener);
    }

    public void setTitleOnClickListener(View.OnClickListener listener){
        InstrumentationCallbacks.setOnClickListenerCalled(mTextView,listener);
    }

    public void setBorderViewVisible(){
        mBorderView.setVisibility(View.VISIBLE);
    }

    public void setBorderViewVisibleGone(){
        // GONE also removes the border from layout measurement, unlike INVISIBLE.
        mBorderView.setVisibility(View.GONE);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    public View getListItemExtraHeader() {
        return mListItemExtraHeader;
    }
}
