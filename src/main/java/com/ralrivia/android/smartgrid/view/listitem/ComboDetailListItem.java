/*
 * A dish washer detail row that inflates one layout into itself and binds its child views through
 * ButterKnife. It exposes small setters and getters so callers can drive the label, toggle,
 * switch, arrow and border without reaching into the children. The switch listener is kept in a
 * field so that setSwitchChecked can detach it while changing the state and reattach it
 * afterwards. Click listeners for the arrow and the title are passed through the instrumentation
 * helper's setOnClickListenerCalled rather than set on the views directly.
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

public class ComboDetailListItem extends LinearLayout {

    @InjectView(R.id.list_item_appliance_control_button_textview)
    protected TextView mTextView;

    @InjectView(R.id.list_item_appliance_control_button_togglebutton)
    protected ToggleButton mToggleButton;

    @InjectView(R.id.list_item_appliance_control_switch_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView applianceArrow;

    @InjectView(R.id.list_item_appliance_view_border)
    protected View mBorderView;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    @InjectView(R.id.list_item_extra_header)
    protected View mListItemExtraHeader;

    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public ComboDetailListItem(Context context) {
        // Delegating to the two-argument constructor means init runs once on this path too.
        this(context, null);
    }

    public ComboDetailListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComboDetailListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // Inflate must come before inject, because the injector finds the children among the views
        // this call attaches to the row.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_dish_washer_detail, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public boolean isToggleChecked() {
        return mToggleButton.isChecked();
    }

    public void setToggleChecked(boolean checked) {
        mToggleButton.setChecked(checked);
    }

    public Drawable getIconDrawable() {
        Drawable[] drawables = mTextView.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom drawables in that order. Index
        // 0 is the label's left-side icon and is null when none is set.
        if (drawables[0] == null) {
            return null;
        } else {
            return drawables[0];
        }
    }

    public String getLabelText() {
        return mTextView.getText().toString();
    }

    public void setButtonListener(CompoundButton.OnCheckedChangeListener listener) {
        // The toggle's listener is set directly and not stored, so setToggleChecked notifies it
        // whenever the checked state actually changes.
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
        // Detach the listener so a programmatic change does not notify it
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

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener mSwitchListener) {
        // Storing the listener lets setSwitchChecked restore it afterwards. Until this is called,
        // setSwitchChecked reattaches null, the field's initial value.
        this.mSwitchListener = mSwitchListener;
        mSwitch.setOnCheckedChangeListener(this.mSwitchListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the switch, toggle and label change state here; the arrow and info button are left
        // as they were.
        mSwitch.setEnabled(enabled);
        mToggleButton.setEnabled(enabled);
        mTextView.setEnabled(enabled);
    }

    public void setArrowOnClickListener(View.OnClickListener onClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(applianceArrow, onClickListener);
    }

    public void setTitleOnClickListener(View.OnClickListener onClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mTextView, onClickListener);
    }

    public void setBorderViewVisible() {
        mBorderView.setVisibility(View.VISIBLE);
    }

    public void setBorderViewVisibleGone() {
        // GONE also removes the border from the layout, unlike INVISIBLE, which would keep its
        // space.
        mBorderView.setVisibility(View.GONE);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    public View getListItemExtraHeader() {
        return mListItemExtraHeader;
    }

}
