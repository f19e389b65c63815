package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.cycles.CycleAttributeStateChangeListner;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartwp.R;

/**
 * Categorial String Implementation of the {@link CycleSettingListItemView} for
 * a {@link StringSetting}
 */
public class CategorialStringJanusRowSettingListItemView extends CycleSettingListItemView<StringSetting> {

    @InjectView(R.id.list_item_cycle_setting_container)
    protected RelativeLayout mSelectedRow;

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mTitleTextView;

    public RelativeLayout getMSelectedRow() {
        return mSelectedRow;
    }

    public TextView getMTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Stays null unless the listener-taking constructor is used, so rows built any other way never
     * report Extra Rinse changes.
     */
    private CycleAttributeStateChangeListner stateChangeListner=null;



    /**
     * Inner {@link ImageButton}
     */
    @InjectView(R.id.list_item_info_button)
    protected ImageButton mIconImage;

    /**
     * Besides being stored, this switch gets a checked-change listener from the injector that
     * forwards to onCheckedChanged(boolean).
     */
    @InjectView(R.id.list_item_cycle_settings_switch)
    protected SwitchCompat extraRineToggle;
    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public CategorialStringJanusRowSettingListItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * <p/>
     * <p/>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see #View(android.content.Context, android.util.AttributeSet, int)
     */
    public CategorialStringJanusRowSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute. This constructor of View allows subclasses to use their
     * own base style when they are inflating. For example, a Button class's
     * constructor would call this version of the super class constructor and
     * supply <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this
     * allows the theme's button style to modify all of the base view attributes
     * (in particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @see #View(android.content.Context, android.util.AttributeSet, int)
     */
    public CategorialStringJanusRowSettingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public CategorialStringJanusRowSettingListItemView(Context context,CycleAttributeStateChangeListner stateChangeListner) {
        super(context);
		// Set before init() so the listener is already in place when the views are bound.
		this.stateChangeListner=stateChangeListner;
        init();
    }

    /***
     * Inner Initialization logic, triggered by the constructors
     */
    @Override
    protected void init() {
        // The layout must contain every id the injector requires, or injection throws.
        inflate(getContext(), R.layout.list_item_row_janus_extra_rinse_string_setting_categorical, this);
        // In the layout editor injection is skipped, so every injected field stays null there.
        if (!isInEditMode())
            ButterKnife.inject(this);
    }

    @Override
    public void setSetting(StringSetting setting) {
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {
        super.updateViews();
		
		// Precondition: getSelected() must not be null. Only "1" counts as checked; any other
		// value, including "0", unchecks.
		if(getSetting().getSelected().equals("1")){
		    // setChecked fires the switch listener when the state actually changes, so a refresh
		    // can run onCheckedChanged and update the shared extraRinse flag.
		    extraRineToggle.setChecked(true);
        }
		else{
		    extraRineToggle.setChecked(false);
        }

		setEnabled(getSetting().canChange());
		mTitleTextView.setText(getSetting().getSetmLabelName());

       
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The switch and the row follow the view's enabled state together.
        extraRineToggle.setEnabled(enabled);
		mSelectedRow.setEnabled(enabled);
    }

    /**
     * A CompoundButton holds a single checked-change listener, so a non-null listener here
     * replaces the one that calls onCheckedChanged(boolean). A null listener is ignored and the
     * current one stays.
     */
    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener){

        if(extraRineToggle!=null && listener!=null){
            extraRineToggle.setOnCheckedChangeListener(listener);
        }

    }

    public void setOnClickInfoIcon(View.OnClickListener listener){

        InstrumentationCallbacks.setOnClickListenerCalled(mIconImage, listener);



    }

    public SwitchCompat getSwitch()
    {
        return extraRineToggle;
    }

    /**
     * Keeps the setting's "1"/"0" value and the switch in step. Does nothing when the setting, the
     * switch or the selected value is null.
     */
    @OnCheckedChanged(R.id.list_item_cycle_settings_switch)
    public void onCheckedChanged(boolean b) {


        if(getSetting()!=null){
            if(extraRineToggle!=null) {
                if(getSetting().getSelected()!=null){
                // Extra Rinse also mirrors the static UtilitySelectionActivity.extraRinse flag,
                // which is shared beyond this row.
                if ("Extra Rinse".equals(getSetting().getName())){

                    // The state-change listener is told only when the flag actually flips, so a
                    // repeated event with the same value stays silent.
                    if(UtilitySelectionActivity.extraRinse!=b) {

                        getSetting().setSelected(b ? "1" : "0");
                        UtilitySelectionActivity.extraRinse = b;

                        if(stateChangeListner!=null)
                            stateChangeListner.OnCycleAttributeStateChangeListner(true);

                    }else {

                        // The flag already equals b here, so this branch also leaves selected
                        // matching b.
                        getSetting().setSelected(UtilitySelectionActivity.extraRinse ? "1" : "0");

                    }

                    // Both branches leave selected equal to b, so this matches the switch's
                    // current state and setChecked raises no further callback.
                    extraRineToggle.setChecked("1".equals(getSetting().getSelected()));

                }else{


                    // Settings other than Extra Rinse just store "1" for on and "0" for off, with
                    // no shared flag and no notification.
                    if (b) {
                        getSetting().setSelected("1");
                    } else {
                        getSetting().setSelected("0");
                    }

                    if (getSetting().getSelected().equals("1")) {
                        extraRineToggle.setChecked(true);
                    } else {
                        extraRineToggle.setChecked(false);
                    }


                }

                }

            }

        }
    }



}
