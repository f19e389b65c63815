/*
 * A LinearLayout row for an appliance detail list. It inflates one of two layouts into itself and
 * exposes its label, value text, toggle, switch, arrow, info button and five level radio buttons
 * through setters and getters. Each constructor inflates in init and then lets ButterKnife fill
 * the @InjectView fields, so every other method relies on that injection having run; in
 * layout-editor preview it is skipped and the fields stay null. The switch listener is kept in a
 * field so setSwitchChecked can change state silently and reattach it, while the toggle listener
 * is passed straight through. Groups of alpha and enabled changes give the row its disabled and
 * enabled looks.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

/**
 * Customized ListView item
 */
public class ApplianceDetailListItem extends LinearLayout {

    //**********************************************
    //********KEEP THE fields name to binding*******
    //**********************************************

    @InjectView(R.id.list_item_appliance_control_button_textview)
    protected TextView mTextView;
    @InjectView(R.id.list_item_appliance_control_button_value_textview)
    protected TextView mTextViewValue;
    @InjectView(R.id.list_item_appliance_control_button_togglebutton)
    protected ToggleButton mToggleButton;
    @InjectView(R.id.list_item_appliance_control_switch_switch)
    protected SwitchCompat mSwitch;
    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView mNextArrow;
    @InjectView(R.id.list_item_appliance_view_border)
    protected View mBorderView;
    @InjectView(R.id.list_item_appliance_view_separator)
    protected View mSeparatorView;
    @InjectView(R.id.list_item_appliance_control_layout_bg)
    protected LinearLayout mBackgroundView;
    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;
    @InjectView(R.id.list_item_extra_header)
    protected View mlistItemExtraHeader;
    @InjectView(R.id.view_status_seperator)
    protected View mlistItemSeperator;

    /**
     * Container for the five level radio buttons below it; configureHoodOnClick switches all six
     * views together.
     */
    @InjectView(R.id.list_item_appliance_level_layout)
    protected LinearLayout mListItemLevelLayout;
    @InjectView(R.id.list_item_appliance_level_1)
    protected RadioButton mlistItemLevel_Btn1;
    @InjectView(R.id.list_item_appliance_level_2)
    protected RadioButton mlistItemLevel_Btn2;
    @InjectView(R.id.list_item_appliance_level_3)
    protected RadioButton mlistItemLevel_Btn3;
    @InjectView(R.id.list_item_appliance_level_4)
    protected RadioButton mlistItemLevel_Btn4;
    @InjectView(R.id.list_item_appliance_level_5)
    protected RadioButton mlistItemLevel_Btn5;

    // new views
    @InjectView(R.id.newViewsParent)
    protected LinearLayout newViewsParent;
    @InjectView(R.id.yummly_recipes)
    protected LinearLayout yummlyRecipesLayout;
    @InjectView(R.id.yummlyNewTextView)
    protected ImageView yummlyNewTextView;
    @InjectView(R.id.scanToCookNewTextView)
    protected ImageView scanToCookNewTextView;
    // end of new views


    private CompoundButton.OnCheckedChangeListener mSwitchListener;
    /**
     * Holds the last listener passed to either setTextOnClickListener or
     * setTextValueOnClickListener; both write this one field, so it keeps whichever call came most
     * recently.
     */
    private View.OnClickListener mButtonClickListener;

    private View.OnClickListener mOnClickListener;

    public TextView getTextView() {
        return mTextView;
    }

    public ImageView getNextArrow() {
        return mNextArrow;
    }

    public LinearLayout getListItemLevelLayout() {
        return mListItemLevelLayout;
    }

    /**
     * Delegates with null attributes, so the default layout is inflated and no category check is
     * made.
     */
    public ApplianceDetailListItem(Context context) {
        this(context, null);
    }

    public ApplianceDetailListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Lets the caller's category choose the layout through init(category); no defStyle is passed.
     */
    public ApplianceDetailListItem(Context context, AttributeSet attrs, Appliance.ApplianceCategory category) {
        super(context, attrs);

        init(category);
    }

    public ApplianceDetailListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Inflates with this row as the root, so the layout's views become its children. Injection
     * must follow, because the finder searches those children.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail, this);

        // Retrieves views
        // Inject views by Butter Knife
        if(!isInEditMode()){
            // Skipped in layout-editor preview, which leaves every bound field null there.
            ButterKnife.inject(this);
        }

    }

    /**
     * Dishwasher and oven categories get list_item_dish_washer_detail, and null or any other
     * category gets the default layout. For example, OVEN picks the dish washer layout and null
     * picks the default. Both layouts must hold every id the injector requires.
     */
    protected void init(Appliance.ApplianceCategory category) {

        if(category != null && (category.equals(Appliance.ApplianceCategory.DISHWASHER) || category.equals(Appliance.ApplianceCategory.OVEN))) {
            LayoutInflater.from(getContext()).inflate(R.layout.list_item_dish_washer_detail, this);

        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail, this);
        }

        // Retrieves views
        // Inject views by Butter Knife
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }


    }

    /**
     * When enabled, the background and toggle are fully opaque and the toggle is clickable. When
     * disabled, both drop to half alpha and the toggle is neither enabled nor clickable. The
     * switch and value text are not touched.
     */
    public void setActionButtonEnable(boolean isEnable) {
        if (isEnable) {
            mBackgroundView.setAlpha(1.0f);
            mToggleButton.setEnabled(true);
            mToggleButton.setClickable(true);
            mToggleButton.setAlpha(1.0f);
        } else {
            mBackgroundView.setAlpha(0.5f);
            mToggleButton.setEnabled(false);
            mToggleButton.setClickable(false);
            mToggleButton.setAlpha(0.5f);
        }
    }

    public void setText(final int resId) {
        mTextView.setText(resId);
    }

    public void setText(final String text) {
        mTextView.setText(text);
    }

    /**
     * Restyles the label as a description. It sets the tip colour on the label and the main
     * background colour on the container, size 14 in TextView's default scaled-pixel unit, and top
     * and bottom padding of 16 and 25 dp converted to pixels; left and right padding become 0.
     */
    public void setTextDescColor() {
        mTextView.setTextColor(this.getResources().getColor(R.color.signup_tip_text_color));
        mBackgroundView.setBackgroundColor(this.getResources().getColor(R.color.main_app_background));
        mTextView.setTextSize(14);
        mTextView.setPadding(0, getSizeInDP(16), 0, getSizeInDP(25));
    }

    /**
     * Converts a dp value to whole pixels using the display density and truncates the fraction.
     * For example, density 1.5 and size 25 gives 37.5, which is cast to 37.
     */
    private int getSizeInDP(int size) {

        int dimensionInDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, this.getResources().getDisplayMetrics());

        return dimensionInDP;
    }

    public void setTextStyle() {
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public boolean isToggleChecked() {
        return mToggleButton.isChecked();
    }

    public void setToggleChecked(final boolean checked) {
        mToggleButton.setChecked(checked);
    }

    /**
     * Returns the first compound drawable, which is the left one in getCompoundDrawables order, or
     * null when none is set.
     */
    public Drawable getIconDrawable() {
        Drawable[] drawables = mTextView.getCompoundDrawables();

        if (drawables[0] == null) {
            return null;
        }

        return drawables[0];
    }

    public String getLabelText() {
        // Retrieves label text view
        return mTextView.getText().toString();
    }

    /**
     * Sets the toggle listener directly; unlike the switch listener it is not stored, so nothing
     * reattaches it later.
     */
    public void setButtonListener(CompoundButton.OnCheckedChangeListener listener) {
        mToggleButton.setOnCheckedChangeListener(listener);
    }

    public ToggleButton getToggleButton() {
        return mToggleButton;
    }

    public boolean isToggleEnabled() {
        return mToggleButton.isEnabled();
    }

    public void setToggleEnabled(final boolean enable) {
        mToggleButton.setEnabled(enable);
    }

    public void setNextArrowVisible() {
        mNextArrow.setVisibility(VISIBLE);
    }

    public void setNextArrowVisibleGone() {
        mNextArrow.setVisibility(GONE);
    }

    public void setBorderViewVisible() {
        mBorderView.setVisibility(VISIBLE);
    }

    public void setBorderViewVisibleGone() {
        mBorderView.setVisibility(GONE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
     */
    public void setSeparatorViewVisible(boolean visible) {
        if (visible) {
            mSeparatorView.setVisibility(VISIBLE);
        } else {
            mSeparatorView.setVisibility(GONE);
        }
    }

    public void setSeparatorViewGone() {
        mSeparatorView.setVisibility(GONE);
    }

    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    /**
     * Detaching the listener first stops this programmatic change from firing it. The stored
     * mSwitchListener is then reattached, and it is null if setSwitchListener was never called.
     */
    public void setSwitchChecked(final boolean checked) {
        // Sets switch checked state
        // removes listener first
        mSwitch.setOnCheckedChangeListener(null);

        mSwitch.setChecked(checked);

        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }

    public boolean isSwitchEnabled() {
        return mSwitch.isEnabled();
    }

    public void setSwitchEnabled(final boolean enable) {
        mSwitch.setEnabled(enable);
    }

    /**
     * Stores the listener as well as setting it, so setSwitchChecked can restore it after a silent
     * change.
     */
    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchListener = listener;
        mSwitch.setOnCheckedChangeListener(mSwitchListener);
    }


    /**
     * Writes to the shared mButtonClickListener, overwriting any listener saved by
     * setTextValueOnClickListener. It then hands the label view and the listener to the
     * AppDynamics InstrumentationCallbacks hook.
     */
    public void setTextOnClickListener(View.OnClickListener onClickListener) {
        this.mButtonClickListener = onClickListener;

        InstrumentationCallbacks.setOnClickListenerCalled(mTextView, mButtonClickListener);
    }

    /**
     * Works like setTextOnClickListener but for the value text view, and overwrites the same
     * field.
     */
    public void setTextValueOnClickListener(View.OnClickListener onClickListener) {
        this.mButtonClickListener = onClickListener;

        InstrumentationCallbacks.setOnClickListenerCalled(mTextViewValue, mButtonClickListener);
    }

    public ImageView getNextArrowButton() {
        return mNextArrow;
    }

    /**
     * Returns the toggle typed as Button, since ToggleButton is a Button subclass.
     */
    public Button getStatusButton() {
        return mToggleButton;
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    public void setInfoButtonVisibility(boolean visible) {
        if (visible) {
            mInfoButton.setVisibility(VISIBLE);
        } else {
            mInfoButton.setVisibility(GONE);
        }
    }

    /**
     * Uses setEnabled, so false also makes the button ignore clicks and show its disabled state.
     */
    public void setInfoButtonClickable(boolean clickable) {
        mInfoButton.setEnabled(clickable);
    }

    public void setNextArroeButtonClickable(boolean clickable) {
        mNextArrow.setEnabled(clickable);
    }

    public View getlistItemExtraHeader() {
        return mlistItemExtraHeader;
    }

    public TextView getTextViewValue() {
        return mTextViewValue;
    }

    /**
     * Shows or removes the value text; GONE frees the space it took.
     */
    public void setSelectionOptionVisible(boolean visible) {
        if (visible) {
            mTextViewValue.setVisibility(VISIBLE);
        } else {
            mTextViewValue.setVisibility(GONE);
        }
    }

    public View getlistItemSeperator() {
        return mlistItemSeperator;
    }

    public TextView getTextViewTitle() {
        return mTextView;
    }

    /**
     * Dims the value text, toggle and arrow to half alpha and disables the toggle, switch and
     * value text. The label and background keep their look. configureEnabledView undoes exactly
     * these changes.
     */
    public void configureDisabledView() {
        mTextViewValue.setAlpha(0.5f);
        mToggleButton.setEnabled(false);
        mToggleButton.setAlpha(0.5f);
        mNextArrow.setAlpha(0.5f);
        mSwitch.setEnabled(false);
        mTextViewValue.setEnabled(false);

    }

    /**
     * Greys the label, sets a normal typeface and dims the arrow to 0.3. configureEnabledView
     * resets the arrow alpha but not the label's typeface or colour.
     */
    public void configureDisabledViewForLiveLookIn() {
        mTextView.setTypeface(Typeface.DEFAULT);
        mTextView.setTextColor(Color.LTGRAY);
        mNextArrow.setAlpha(0.3f);
    }


    public void configureEnabledView() {

        mTextViewValue.setAlpha(1.0f);
        mToggleButton.setEnabled(true);
        mToggleButton.setAlpha(1.0f);
        mNextArrow.setAlpha(1.0f);
        mSwitch.setEnabled(true);
        mTextViewValue.setEnabled(true);

    }

    /**
     * Gives the level container and all five radio buttons the same clickable and enabled value b.
     */
    public void configureHoodOnClick(boolean b) {


        mListItemLevelLayout.setClickable(b);
        mListItemLevelLayout.setEnabled(b);
        mlistItemLevel_Btn1.setClickable(b);
        mlistItemLevel_Btn2.setClickable(b);
        mlistItemLevel_Btn3.setClickable(b);
        mlistItemLevel_Btn4.setClickable(b);
        mlistItemLevel_Btn5.setClickable(b);

        mlistItemLevel_Btn1.setEnabled(b);
        mlistItemLevel_Btn2.setEnabled(b);
        mlistItemLevel_Btn3.setEnabled(b);
        mlistItemLevel_Btn4.setEnabled(b);
        mlistItemLevel_Btn5.setEnabled(b);



    }

    /**
     * Changes only the background alpha (1.0 or 0.3); clickability and enabled state stay as they
     * are.
     */
    public void configureItemViewClick(boolean b){

        if(b){
            mBackgroundView.setAlpha(1.0f);

        }else{
            mBackgroundView.setAlpha(0.3f);
        }

    }

}
