package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;

/**
 * Categorial String Implementation of the {@link CycleSettingListItemView} for
 * a {@link StringSetting}
 */
public class CategorialStringRowSettingListItemView extends CycleSettingListItemView<StringSetting> {

    /**
     * Inner {@link TextView}
     */
    @InjectView(R.id.list_item_cycle_settings_selected_textView)
    protected TextView mSelectedView;

    public TextView getMSelectedView() {
        return mSelectedView;
    }

    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected RelativeLayout mSelectedRow;

    public RelativeLayout getMSelectedRow() {
        return mSelectedRow;
    }

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mTitleTextView;

    
    public TextView getMTitleTextView() {
        return mTitleTextView;
    }
    
    SharedPreferences sharedpreferences;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public CategorialStringRowSettingListItemView(Context context) {
        super(context);
         sharedpreferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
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
    public CategorialStringRowSettingListItemView(Context context, AttributeSet attrs) {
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
    public CategorialStringRowSettingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /***
     * Inner Initialization logic, triggered by the constructors
     */
    @Override
    protected void init() {
        inflate(getContext(), R.layout.list_item_row_string_setting_categorical, this);
        // In edit mode injection is skipped and the fields stay null.
        if (!isInEditMode())
            ButterKnife.inject(this);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The selected-value view stays enabled whatever the argument.
        mSelectedView.setEnabled(true);
    }
    
    
    

    @Override
    public void setSetting(StringSetting setting) {
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {

        super.updateViews();
        // Raw value from the setting. The enum settings below turn it into a display label; other
        // settings show it as is.
        String selected = getSetting().getSelected();

        // convert selected enum values to user friendly strings
        if(getSetting().getName().contains("What"))
        {
            // The first name match wins, so a name containing both "What" and "How" takes this
            // branch. For a selected value X the key is
            // "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues.X.Label", and the raw value is
            // passed as the last argument.
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + selected + ".Label", selected);
        }
        else if(getSetting().getName().contains("How"))
        {
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + selected + ".Label", selected);
        }
        else if(getSetting().getName().contains("Drying Level"))
        {
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "DryCavity_CycleSetDryness.EnumValues." + selected + ".Label", selected);
        }
        else if(getSetting().getName().contains("Wrinkle"))
        {
            selected = WCloudUtils.getCMSValueFromKey(getContext(), getSetting().getDdmName(), "DryCavity_CycleSetWrinkleShield.EnumValues." + selected + ".Label", selected);

        }
        else if(getSetting().getName().contains("Extra Rinse")) {

            // Precondition: selected must not be null here. A non-zero count gets a plus sign, so
            // "2" shows as "+2", while "0" is left as "0".
            if (!selected.equalsIgnoreCase("0"))
                selected = "+".concat(String.valueOf(selected));
        }

        // A translated name takes precedence over the selected value, so the label worked out
        // above is not shown in that case.
        if (getSetting().getmTranslatedName() != null) {
            String translatedVal = getSetting().getmTranslatedName();
            try {
                // Re-reads text whose characters hold raw UTF-8 bytes: "Ã©" (U+00C3 U+00A9)
                // becomes "é". Characters above U+00FF cannot be encoded as ISO-8859-1 and turn
                // into '?' first.
                translatedVal = new String(translatedVal.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                // Both charsets are required on every Java platform, so this exception is not
                // expected.
                e1.printStackTrace();
            }
            mSelectedView.setText(translatedVal);
        } else if (selected != null) {
		
            // Same byte re-read as for the translated name. When selected is null, the text keeps
            // whatever it showed before.
            String finalText = new String(selected);
            try {
                finalText = new String(finalText.getBytes("ISO-8859-1"), "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mSelectedView.setText(finalText);

        }

        // A null label leaves the previous title in place.
        if (getSetting().getSetmLabelName() != null) {
           
            mTitleTextView.setText(getSetting().getSetmLabelName());
        }
        
        // The selected-value view stays enabled either way; only the row alpha below marks a
        // setting that cannot change.
        setEnabled(getSetting().canChange());

        // if the setting is not editable then it becomes transparent
        if(getSetting().canChange())
        	mSelectedRow.setAlpha(1.0f);
        else
        	mSelectedRow.setAlpha(0.5f);

    }
}
