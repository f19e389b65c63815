/*
 * Shows one cycle string setting as a rating bar with one star per ordered option value, where the
 * rating marks the selected option. setSetting clears the cached option list and hands off to the
 * base class. updateViews then derives the options, the min and max labels, the pods or min/max
 * panel, and the rating from the current setting and translator. Option lists and enum lookups
 * come from the translator's appliance data model, under an attribute name chosen from the setting
 * name, and fall back to the setting's own allowed values. Views are inflated and injected in
 * init, which every constructor calls.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.SmartStringUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles a cycle string setting list item view that is based on an ordinal string list of options.
 * We will use the rating bar as the main ui display for this type of setting.
 */

public class OrdinalStringSettingListItemView extends CycleSettingListItemView<StringSetting> {

    @InjectView(R.id.list_item_cycle_settings_rating)
    protected RatingBar mRatingBar;

    @InjectView(R.id.list_item_cycle_settings_rating_min_text_view)
    protected TextView mMinValTextView;

    @InjectView(R.id.list_item_cycle_settings_title_percentage)
    protected TextView mTitlePercentageTextView;

    @InjectView(R.id.list_item_cycle_settings_load_settings_small)
    protected TextView mSmallLoadTextView;

    @InjectView(R.id.list_item_cycle_settings_load_settings_medium)
    protected TextView mMediumLoadTextView;

    @InjectView(R.id.list_item_cycle_settings_load_settings_large)
    protected TextView mLargeLoadTextView;

    @InjectView(R.id.list_item_cycle_settings_rating_max_text_view)
    protected TextView mMaxValTextView;

    @InjectView(R.id.list_item_cycle_settings_selected_button)
    RelativeLayout mSelectedView;

    @InjectView(R.id.list_item_cycle_settings_load_settings)
    RelativeLayout mPodsSelectionView;

    @InjectView(R.id.list_item_pod_level)
    ImageView mPodsLevelImageView;

    @InjectView(R.id.list_item_cycle_settings_min_max_value_view)
    LinearLayout mMinMaxValueView;

    private static final String TAG = OrdinalStringSettingListItemView.class.getSimpleName();

    private ApplianceDataModel mApplianceDataModel;

    /**
     * Cached ordered option values. getPossibleValues overwrites them from the data model when it
     * can; otherwise a list from setPossibleValues or from a previous setting survives until
     * setSetting clears it.
     */
    private List<String> mPossibleValues;

    /**
     * Context captured by the constructors and passed to WCloudUtils when the min and max labels
     * are looked up.
     */
    private Context context;

    public RatingBar getRatingBar() {
        return mRatingBar;
    }

    public TextView getMinValTextView() {
        return mMinValTextView;
    }

    public TextView getTitlePercentageTextView() {
        return mTitlePercentageTextView;
    }

    public TextView getSmallLoadTextView() {
        return mSmallLoadTextView;
    }

    public TextView getMediumLoadTextView() {
        return mMediumLoadTextView;
    }

    public TextView getLargeLoadTextView() {
        return mLargeLoadTextView;
    }

    public TextView getMaxValTextView() {
        return mMaxValTextView;
    }

    @Override
    public RelativeLayout getSelectedView() {
        return mSelectedView;
    }

    public RelativeLayout getPodsSelectionView(){return mPodsSelectionView;}

    public ImageView getPodsLevelImageView(){return mPodsLevelImageView;}

    public LinearLayout getMinMaxValueView() {
        return mMinMaxValueView;
    }

    /**
     * A list set here is replaced on the next getPossibleValues call whenever the appliance
     * supplies enum values for the attribute, and it is dropped by setSetting.
     */
    public void setPossibleValues(List<String> possibleValues){
        this.mPossibleValues = possibleValues;
    }
    public OrdinalStringSettingListItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OrdinalStringSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public OrdinalStringSettingListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    protected void init() {
        // Inflating into this before injection is required, because ButterKnife resolves every
        // @InjectView id among the view's children; injection is skipped in the layout editor.
        inflate(getContext(), R.layout.list_item_string_setting_ordinal, this);

        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    @Override
    public void setSetting(StringSetting setting) {
        // Clearing first matters because getPossibleValues keeps a non-empty cached list when the
        // data model has no enum values, so without this the previous setting's options would
        // carry over to the new one.
        mPossibleValues = null;
        super.setSetting(setting);
    }

    @Override
    public void updateViews() {
        super.updateViews();

        // Show the translated percentage-of-full label
        mTitlePercentageTextView.setVisibility(View.VISIBLE);
        mTitlePercentageTextView.setText(getTranslatedAttribute(getSetting().getPercentageOftheFull()));

        // configure max and min values
        if (getPossibleValues() != null && !getPossibleValues().isEmpty()) {
            String minAttribute = getAttributeNameFromSetting() + ".EnumValues." + getPossibleValues().get(0) + ".Label";
            String maxAttribute = getAttributeNameFromSetting() + ".EnumValues." + getPossibleValues().get(getPossibleValues().size() - 1) + ".Label";
            if (mTranslator != null && mTranslator.getAppliance() != null) {
                Appliance appliance = mTranslator.getAppliance();
                String minValue = WCloudUtils.getCMSValueFromKey(context, appliance.getDateModelKey(), minAttribute, getPossibleValues().get(0));
                String maxValue = WCloudUtils.getCMSValueFromKey(context, appliance.getDateModelKey(), maxAttribute, getPossibleValues().get(getPossibleValues().size() - 1));
                mMinValTextView.setText(minValue);
                mMaxValTextView.setText(maxValue);
            }
        }

        // options type 4 shows the pods selection instead of min/max labels
        if (getSetting().getOptionsType() == 4) {
            mPodsSelectionView.setVisibility(View.VISIBLE);
            mMinMaxValueView.setVisibility(View.GONE);
            mSmallLoadTextView.setText("1");
            mMediumLoadTextView.setVisibility(View.INVISIBLE);
            mLargeLoadTextView.setText("2");
        } else {
            mPodsSelectionView.setVisibility(View.GONE);
            mMinMaxValueView.setVisibility(View.VISIBLE);
            mMediumLoadTextView.setVisibility(View.VISIBLE);
        }

        // One star per option with whole-star steps, so each star stands for exactly one option; a
        // null list yields zero stars.
        mRatingBar.setNumStars(getPossibleValues() != null ? getPossibleValues().size() : 0);
        mRatingBar.setStepSize(1.0f);
        // A selection stored as an integer string is treated as an enum key and replaced in the
        // setting itself by its mapped value, so that indexOf below compares against the same
        // values the option list holds; when no map is available the key comes back unchanged.
        if (SmartStringUtils.isStringInt(getSetting().getSelected())) {
            String selected = getSettingEnumValue(getSetting().getSelected());
            getSetting().setSelected(selected);
        }
        List<String> possibleValues = getPossibleValues();
        // indexOf gives -1 for a selection not in the list, so the rating becomes 0 with no stars
        // filled; for options [Low, Medium, High] with Medium selected, the position is 1 and the
        // rating is 2.
        int selectedItemPosition = possibleValues != null ? possibleValues.indexOf(getSetting().getSelected()) : -1;
        mRatingBar.setRating(selectedItemPosition + 1); // start from 1.

        if (getSetting().getOptionsType() == 4) {
            // Only ratings 1 to 3 pick a pod drawable; any other rating, including 0, leaves the
            // image's background as it was.
            switch (selectedItemPosition + 1) {
                case 1:
                    mPodsLevelImageView.setBackgroundResource(R.drawable.pod_low);
                    break;
                case 2:
                    mPodsLevelImageView.setBackgroundResource(R.drawable.pod_middle);
                    break;
                case 3:
                    mPodsLevelImageView.setBackgroundResource(R.drawable.pod_high);
                    break;

            }

        }
        // Applied last so that after every refresh the rating bar and labels reflect whether the
        // setting can change.
        setEnabled(getSetting().canChange());
    }

    /**
     * Names are matched ignoring case, and the spaced forms of SoilLevel and SpinSpeed map to the
     * same attribute. Any other name yields an empty string, which produces keys starting with
     * .EnumValues. in updateViews and a data-model lookup under an empty name.
     */
    public String getAttributeNameFromSetting() {
        if (getSetting().getName().equalsIgnoreCase("Temperature")) {
            return "CycleOptionsWHR_Temperature";
        } else if (getSetting().getName().equalsIgnoreCase("SoilLevel") || getSetting().getName().equalsIgnoreCase("Soil Level")) {
            return "CycleOptionsWHR_SoilLevel";
        } else if (getSetting().getName().equalsIgnoreCase("SpinSpeed")
                || getSetting().getName().equalsIgnoreCase("Spin Speed")) {
            return "CycleOptionsWHR_SpinSpeed";
        } else if (getSetting().getName().equalsIgnoreCase("Dryness")) {
            return "CycleOptionsWHR_Dryness";
        }

        return "";
    }

    /**
     * The data model's enum map takes priority, and its values become the list in the map's
     * iteration order, which therefore sets the star order. A null map keeps the cached list, and
     * a null or empty list falls back to the setting's allowed values. The list is rebuilt on each
     * call, so updateViews reads it afresh every time it calls this.
     */
    public List<String> getPossibleValues() {
        Map<String, String> enumValues = null;
        if (mTranslator != null && mTranslator.getAppliance() != null) {
            enumValues = mTranslator.getAppliance().getEnumValuesFromDDM(getAttributeNameFromSetting());
        }

        if (enumValues != null) {
            mPossibleValues = new ArrayList<>(enumValues.values());
        }

        if (mPossibleValues == null || mPossibleValues.isEmpty()) {
            mPossibleValues = getSetting().getAllowedValues();
        }

        return mPossibleValues;
    }

    /**
     * Looks key up in the same enum map that getPossibleValues draws from; without a translator,
     * an appliance or a map, the key is returned as is.
     */
    public String getSettingEnumValue(String key) {
        Map<String, String> enumValues = null;
        if (mTranslator != null && mTranslator.getAppliance() != null) {
            enumValues = mTranslator.getAppliance().getEnumValuesFromDDM(getAttributeNameFromSetting());
        }

        if (enumValues != null) {
            return enumValues.get(key);
        }

        return key;
    }

    /**
     * Passes the state on to the rating bar and the min and max labels, so they follow the row
     * when it is disabled or enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mRatingBar.setEnabled(enabled);
        mMaxValTextView.setEnabled(enabled);
        mMinValTextView.setEnabled(enabled);
    }

    @Override
    public void setTranslator(Translator translator) {
        super.setTranslator(translator);
        mApplianceDataModel = translator.getAppliance().getApplianceDataModel();
    }

}
