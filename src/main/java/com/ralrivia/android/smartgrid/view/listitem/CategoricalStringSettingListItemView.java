package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

/**
 * Categorial String Implementation of the {@link CycleSettingListItemView} for
 * a {@link StringSetting}
 */
public class CategoricalStringSettingListItemView extends CycleSettingListItemView<StringSetting> {

    /**
     * Inner {@link Button}
     */
    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected Button mSelectedView;

    @Override
    public Button getSelectedView() {
        return mSelectedView;
    }

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public CategoricalStringSettingListItemView(Context context) {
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
    public CategoricalStringSettingListItemView(Context context, AttributeSet attrs) {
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
    public CategoricalStringSettingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /***
     * Inner Initialization logic, triggered by the constructors
     */
    @Override
    protected void init() {
        // Uses its own layout, in which the selected value is a Button rather than a TextView.
        inflate(getContext(), R.layout.list_item_string_setting_categorical, this);
        if (!isInEditMode())
            ButterKnife.inject(this);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The selected button stays enabled whatever the argument.
        mSelectedView.setEnabled(true);
    }

    @Override
    public void setSetting(StringSetting setting) {
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {

        super.updateViews();
        // Precondition for the Wrinkle branch: selected must not be null.
        String selected = getSetting().getSelected();
        // convert selected enum values to user friendly strings
        if(getSetting().getName().contains("What"))
        {
            // These keys use the CycleOptionsWHR_ prefix, so a selected value X looks up
            // "CycleOptionsWHR_WhatTo.EnumValues.X.Label".
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "CycleOptionsWHR_WhatTo.EnumValues." + selected + ".Label", selected);
        }
        else if(getSetting().getName().contains("How"))
        {
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "CycleOptionsWHR_HowTo.EnumValues." + selected + ".Label", selected);
        }
        else if(getSetting().getName().contains("Wrinkle"))
        {
            // Wrinkle maps "0" and "1" to the localized off and on strings; any other value is
            // shown raw.
            if(selected.equalsIgnoreCase("0"))
                selected =  getContext().getString(R.string.off);
            if(selected.equalsIgnoreCase("1"))
                selected =  getContext().getString(R.string.on);
        }

        // A translated name takes precedence and is shown without the byte re-read done by the row
        // views.
        if(getSetting().getmTranslatedName()!=null){
            mSelectedView.setText(getSetting().getmTranslatedName());
        }else{
            mSelectedView.setText(selected);
        }

       setEnabled(getSetting().canChange());
    }
}
