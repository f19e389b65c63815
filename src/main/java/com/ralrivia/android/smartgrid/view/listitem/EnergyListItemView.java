/*
 * Displays one appliance row of an energy report, or a section header when setTitleText is called
 * with isHeader true. setAppliance is the main entry point: it sets the title, picks an icon by
 * category, and fills the subtitle and energy usage texts from stringForSubtitle and
 * stringForEnergyUsage, which share one list of categories and date model key fragments that get
 * no energy data. Header and row modes toggle the arrow and the views in mNonHeaders together.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

public class EnergyListItemView extends LinearLayout {
    @InjectView(R.id.list_item_energy_report_appliance_image_view)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_energy_report_title_text)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_energy_report_last_cycle_text)
    protected TextView mSubtitleTextView;

    @InjectView(R.id.list_item_energy_report_energy_usage_text)
    protected TextView mEnergyTextView;

    @InjectView(R.id.arrwow_image)
    protected ImageView mArrwow_image;

    /**
     * Views hidden in header mode and shown again in row mode; the title stays visible in both.
     */
    @InjectViews({ R.id.list_item_energy_report_appliance_image_view,
            R.id.list_item_energy_report_last_cycle_text,
            R.id.list_item_energy_report_energy_usage_text })
    protected List<View> mNonHeaders;

    /**
     * Holds the constructor's context; it is read only for the header text size dimension.
     */
    private Context mContext;

    public EnergyListItemView(Context context) {
        this(context, null);
    }

    public EnergyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Being protected and called from the constructor, an override runs before a subclass's own
     * field initializers. Binding is skipped in the layout editor preview, leaving the fields null
     * there.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_energy_report, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this,this);
        }
    }

    public void setTitleText(String titleText) {
        setTitleText(titleText, false);
    }

    /**
     * Header mode hides the arrow and non-header views, styles the title bold and larger on the
     * wp_background color, and makes it fill the row width. Row mode only makes those views
     * visible again; the typeface, background, text size, padding and layout params set by header
     * mode stay as they are on a reused view.
     */
    public void setTitleText(String titleText, boolean isHeader) {
        mTitleTextView.setText(titleText);
        if (isHeader) {
            mArrwow_image.setVisibility(View.GONE);
            mTitleTextView.setTypeface(FontUtils.getBoldTypeface(getContext()));
            setBackgroundColor(getResources().getColor(R.color.wp_background));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_mlarge));
            // These paddings and the margins below are raw pixel values, 20px padding and 25px
            // margin on every side, not scaled by screen density.
            int m = 20;
            mTitleTextView.setPadding(m, m, m, m);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            m = 25;
            params.setMargins(m, m, m, m);
            mTitleTextView.setLayoutParams(params);
            mTitleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            ButterKnife.apply(mNonHeaders, new ButterKnife.Action<View>() {
                @Override
                public void apply(View view, int index) {
                    view.setVisibility(GONE);
                }
            });
        } else {
            mArrwow_image.setVisibility(View.VISIBLE);

            ButterKnife.apply(mNonHeaders, new ButterKnife.Action<View>() {
                @Override
                public void apply(View view, int index) {
                    view.setVisibility(VISIBLE);
                }
            });
        }
    }
    /**
     * Converts a dp value to pixels with the display density and truncates, so 10 at density 1.5
     * gives 15 and 7 at 1.5 gives 10.
     */
    private int getSizeInDP(final int value){
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final int sizeInDP = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
        return sizeInDP;
    }

    public void setSubtitleText(String subtitleText) {
        mSubtitleTextView.setText(subtitleText);
    }

    /**
     * Only false has an effect, hiding the subtitle and energy texts; true leaves their visibility
     * unchanged, and setTitleText in row mode makes them visible again through mNonHeaders.
     */
    public void setEnable(boolean enable) {
        if (!enable) {
            mSubtitleTextView.setVisibility(GONE);
            mEnergyTextView.setVisibility(GONE);
        }
    }

    public void setIcon(int iconRes) {
        mIconImageView.setImageResource(iconRes);
    }

    public void setEnergyUsageText(String energyUsageText) {
        mEnergyTextView.setText(energyUsageText);
    }

    public void setAppliance(Appliance appliance, List<EnergyHistory> energyHistory) {
        // Row mode is set first, so a reused header view gets its arrow and non-header views back.
        setTitleText(appliance.getName());
        // Ovens use the appliance's own icon id, CTO ovens a fixed drawable, and every other
        // category its dashboard icon.
        if(appliance.getCategory()== Appliance.ApplianceCategory.OVEN){
            setIcon(appliance.getIconResId());
        }else if(appliance.getCategory()== Appliance.ApplianceCategory.CTO_OVEN){
            setIcon(R.drawable.cto_view_energy);
        }else{
            setIcon(appliance.getDashboardIcon());
        }

        // Air conditioners stop here with the subtitle and energy texts hidden, so their previous
        // text is never replaced.
        if (appliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {
            setEnable(false);
            return;
        }
        setSubtitleText(stringForSubtitle(appliance, energyHistory));
        setEnergyUsageText(stringForEnergyUsage(appliance, energyHistory));
    }

    /**
     * Checks run in a fixed order: the no-data categories and date model key fragments give the
     * not-available text, ovens give the total cycles label even without history, a null or empty
     * list gives the empty text, refrigerators give the yesterday's usage label, and the rest
     * describe the first list entry. Any exception, such as contains on a null date model key for
     * a category that is neither microwave nor composter, or a null first entry, returns the empty
     * text.
     */
    private String stringForSubtitle(Appliance appliance, List<EnergyHistory> energyHistories) {
        try {
            if (Appliance.ApplianceCategory.MICROWAVE.equals(appliance.getCategory()) ||
                    Appliance.ApplianceCategory.COMPOSTER.equals(appliance.getCategory())||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO5")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO5")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO5")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO7")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO7")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO7")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO9")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO9")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO9")||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MHC96")||
                    appliance.getDateModelKey().contains("DDM_COOKING_MHC76")||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")||
                    appliance.getDateModelKey().contains("DDM_COOKING_CTO")) {
                return getContext().getString(R.string.energy_history_empty_na);
            }
            if (Appliance.ApplianceCategory.OVEN.equals(appliance.getCategory())) {
                return getContext().getString(R.string.total_cycles);
            }

            if (energyHistories == null || energyHistories.isEmpty()) {
                return getContext().getString(R.string.energy_history_empty);
            }
            if (Appliance.ApplianceCategory.REFRIGERATOR.equals(appliance.getCategory())) {
                return getContext().getString(R.string.yesterdays_usage);
            } else {
                // The first entry's cycle name is preferred; failing that its power usage is shown
                // in the same last_cycle pattern, and with neither the empty text is used.
                EnergyHistory currentHistory = energyHistories.get(0);
                if (!TextUtils.isEmpty(currentHistory.getCycleName())) {
                    if (Appliance.ApplianceCategory.DISHWASHER.equals(appliance.getCategory())) {
                        String washingCycle = currentHistory.getCycleName();
                        return getContext().getString(R.string.last_cycle, washingCycle);
                    }
                    return getContext().getString(R.string.last_cycle, currentHistory.getCycleName());
                } else if (currentHistory.getmPowerUsage() != null) {
                    // Concatenating with an empty string turns the power usage value into text for
                    // the format argument.
                    return getContext().getString(R.string.last_cycle,currentHistory.getmPowerUsage()+"");
                } else {
                    return getContext().getString(R.string.energy_history_empty);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return getContext().getString(R.string.energy_history_empty);
        }
    }

    /**
     * Returns an empty string for the no-data appliances, a bare cycle count for ovens, and
     * otherwise watt hours. Unlike stringForSubtitle there is no catch, so exceptions reach
     * setAppliance's caller, but hasDateModelKey keeps a null key from reaching contains.
     */
    private String stringForEnergyUsage(Appliance appliance, List<EnergyHistory> energyHistories) {
        String energyUsage = "";
        int usage = 0;
        boolean hasDateModelKey = appliance.getDateModelKey() != null;
        if (Appliance.ApplianceCategory.MICROWAVE.equals(appliance.getCategory()) ||
                Appliance.ApplianceCategory.COMPOSTER.equals(appliance.getCategory())||
                hasDateModelKey && (appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO5")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO5")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO5")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO7")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO7")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO7")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO9")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO9")||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO9")||
                appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")||
                appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")||
                appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")||
                appliance.getDateModelKey().contains("DDM_COOKING_MHC96")||
                appliance.getDateModelKey().contains("DDM_COOKING_MHC76")||
                appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")||
                appliance.getDateModelKey().contains("DDM_COOKING_CTO"))){
            // No energy usage is shown for these appliances
        } else {
            if (Appliance.ApplianceCategory.OVEN.equals(appliance.getCategory())) {
                // The oven value is the odometer cycle count read as a shadow attribute; empty or
                // null gives 0, and text that is not an integer makes parseInt throw
                // NumberFormatException.
                String totalCycles = appliance.getShadowAttribute(appliance, "XCat_OdometerStatusCycleCount");
                usage = TextUtils.isEmpty(totalCycles) ? 0 : Integer.parseInt(totalCycles);
                energyUsage = String.valueOf(usage);
                return energyUsage;
            }

            if (energyHistories != null && !energyHistories.isEmpty()) {
                // Refrigerators are recognised by category or by three refrigerator date model key
                // fragments, so an appliance with such a key under another category still takes
                // the sum.
                if (Appliance.ApplianceCategory.REFRIGERATOR.equals(appliance.getCategory())
                        || hasDateModelKey && (appliance.getDateModelKey().contains("DDM_Refrigerator_WHR_3X")
                        || appliance.getDateModelKey().contains("DDM_Refrigerator_SmartGrid")
                        || appliance.getDateModelKey().contains("DDM_REFRIGERATOR_GEBL_BELLA2"))) {
                    // Sum of yesterday's usage entries
                    for(Integer integer : FluentIterable.from(energyHistories).filter(new Predicate<EnergyHistory>() {
                        @Override
                        public boolean apply(EnergyHistory energyHistory) {
                            // Date-only comparison ignores time of day, so any entry dated
                            // yesterday matches; entries of 120 and 80 yesterday plus 50 today
                            // give a usage of 200.
                            return DateTimeComparator.getDateOnlyInstance().compare(energyHistory.getDate(), DateTime.now().minusDays(1)) == 0;
                        }
                    }).transform(new Function<EnergyHistory, Integer>() {
                        @Override
                        public Integer apply(EnergyHistory energyHistory) {
                            return energyHistory.getCycleEnergyUsage();
                        }
                    }).toList()){
                        usage += integer;
                    }
                } else {
                    // Other appliances use only the first entry; a null entry leaves usage at 0.
                    EnergyHistory latestEnergyHistory=energyHistories.get(0);
                    if(latestEnergyHistory!=null){
                        usage=latestEnergyHistory.getCycleEnergyUsage();
                    }
                }

            }
            // Null or empty history, or no entry from yesterday, reaches here with usage 0, so 0
            // is formatted in the watt hours pattern rather than giving an empty text.
            energyUsage = getContext().getString(R.string.watt_hours_format, usage);
        }
        return energyUsage;
    }
}
