/*
 * Builds a buy-supplies row for an appliance list by inflating one layout into this LinearLayout
 * and binding its children to the fields with ButterKnife. The public methods then change the
 * label text, switch state, arrow and divider on the bound views. The switch listener is kept in a
 * field so that a programmatic change of the checked state can detach it and attach it again
 * afterwards. Every setter assumes init has run, because the fields stay null until binding.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

/**
 * Appliance list item view, which consists of a label and a switch.
 *
 */
public class ApplianceBuySuppliesListItem extends LinearLayout {

    @InjectView(R.id.list_item_appliance_control_button_textview_buy_Suuply)
    protected TextView mTextView;

    @InjectView(R.id.list_item_appliance_control_button_togglebutton)
    protected ToggleButton mToggleButton;

    @InjectView(R.id.list_item_appliance_control_switch_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView mNextArrow;

    @InjectView(R.id.list_item_appliance_view_border)
    protected View mBorderView;

    @InjectView(R.id.buy_supplies_divider)
    protected View mBuySuppliesDivider;

    @InjectView(R.id.buy_supplies_extra_space)
    protected View mBuySuppliesSpace;

    /**
     * Last listener passed to setSwitchListener; it stays null until that call.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public TextView getTextView() {
        return mTextView;
    }

    public ApplianceBuySuppliesListItem(final Context context) {
        this(context, null);
    }

    public ApplianceBuySuppliesListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ApplianceBuySuppliesListItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Both constructors that take attributes call this, so the inflated layout and the bound
     * fields exist before any setter runs.
     */
    protected void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        inflater.inflate(R.layout.list_item_appliance_buy_supplies, this);

        // In the layout editor preview, binding is skipped and only the inflated layout is shown.
        if(!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    /**
     * The null check comes before equals, so a null category goes to the else branch instead of
     * throwing.
     */
    protected void init(Appliance.ApplianceCategory applianceCategory) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        if (applianceCategory != null && applianceCategory.equals(Appliance.ApplianceCategory.DISHWASHER)) {
            inflater.inflate(R.layout.list_item_appliance_buy_supplies, this);
        }else {
            inflater.inflate(R.layout.list_item_appliance_buy_supplies, this);
        }

        if(!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    /**
     * The divider and the spacer are always shown or hidden together; GONE also frees their layout
     * space.
     */
    public void setVisibilityOfDivider(boolean isVisible) {
        if (isVisible) {
            mBuySuppliesDivider.setVisibility(VISIBLE);
            mBuySuppliesSpace.setVisibility(VISIBLE);
            // A visible spacer is made non-focusable and non-clickable so that it does not take
            // focus or touches meant for the row.
            mBuySuppliesSpace.setFocusable(false);
            mBuySuppliesSpace.setClickable(false);
        }else {
            mBuySuppliesDivider.setVisibility(GONE);
            mBuySuppliesSpace.setVisibility(GONE);
        }
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    /**
     * Unlike setText(int), this form also forces the label to be visible.
     */
    public void setText(String text) {
        mTextView.setText(text);
        mTextView.setVisibility(View.VISIBLE);
    }

    public String getLabelText() {
        return mTextView.getText().toString();
    }

    /**
     * Neither this method nor setBorderViewVisible has a counterpart in this class that hides the
     * view again.
     */
    public void setNextArrowVisible() {
        mNextArrow.setVisibility(View.VISIBLE);
    }

    public void setBorderViewVisible() {
        mBorderView.setVisibility(View.VISIBLE);
    }

    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    public void setSwitchChecked(final boolean checked) {
        // set listener to null while setting checked value since it is not wanted behavior for this case.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(checked);
        // This reattaches the stored listener, which is null if setSwitchListener was never
        // called.
        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public void setSwitchEnabled(final boolean enabled) {
        mSwitch.setEnabled(enabled);
    }

    public void setSwitchListener(final CompoundButton.OnCheckedChangeListener switchListener) {
        // The listener is stored so that setSwitchChecked can reattach it after changing the state
        // without a callback.
        mSwitchListener = switchListener;
        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public void setColorToNextArrow(){
        mNextArrow.setImageResource(R.drawable.nextarrow);
    }
}
