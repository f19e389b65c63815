/*
 * A supply row showing an icon, a divider, a title, a description, a purchase button and an arrow.
 * The constructor inflates the layout and binds these views. A caller then fills the row through
 * one of the two setSupply overloads. They take the icon and texts from the supply type, then from
 * the supply's display name, which is matched case-insensitively against fixed product names and
 * string resources. Both give the purchase button and the arrow the same click listener. The
 * remaining setters adjust visibility, title text and title style afterwards.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class SupplyListItemView extends LinearLayout {

    /**
     * Kept from the constructor and used to read the filter and accessories title strings that
     * setSupply compares names against.
     */
    Context mContext;
    @InjectView(R.id.list_item_supply_icon)
    protected ImageView mIconImageView;
    @InjectView(R.id.list_item_supply_vertical_divider)
    protected View mVerticalDivider;
    @InjectView(R.id.list_item_supply_description_text)
    protected TextView mDescriptionTextView;
    @InjectView(R.id.list_item_supply_title_text)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_supply_purchase_button)
    protected Button mPurchaseButton;
    @InjectView(R.id.arrwow_image)
    protected ImageView mArrowButton;
    protected Appliance mAppliance;

    public SupplyListItemView(Context context) {
        this(context, null);
    }

    /**
     * initView runs here, so every injected field is bound as soon as construction ends.
     */
    public SupplyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * With this as root, the layout is attached to the row and the returned view is the row
     * itself. ButterKnife then searches that view for the six ids.
     */
    protected void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.list_item_supply, this);
        ButterKnife.inject(this, inflate);
    }

    /**
     * Hides only the icon, with GONE; the divider keeps its own visibility.
     */
    public void setImageVisibility() {
        mIconImageView.setVisibility(View.GONE);
    }

    /**
     * supplyItemLiteral must be non-null, because its type and name are read before any check. The
     * steps are: type resources first, then a name match that can override title, description and
     * icon, then the click listeners.
     */
    public void setSupply(SupplyItemLiteral supplyItemLiteral,
                          View.OnClickListener onBuyNowClickListener) {
        SupplyItemLiteral.SupplyType type = supplyItemLiteral.getSupplyType();
        // An UNKNOWN type is only logged. The row is still filled from that type's resources and
        // from the name.
        if (type == SupplyItemLiteral.SupplyType.UNKNOWN) {
            Timber.e("unknown supply type for supply name = " + supplyItemLiteral.getName());
        }

        int iconResId = type.getIconResource();
        // A non-positive id means no icon. The divider becomes INVISIBLE, keeping its space, and
        // the icon keeps whatever image it already had.
        if (iconResId > 0) {
            mIconImageView.setImageResource(iconResId);
        } else {
            mVerticalDivider.setVisibility(View.INVISIBLE);
        }

        int descResId = type.getDescriptionResource();
        // Without a description resource, the description text is left untouched.
        if (descResId > 0) {
            mDescriptionTextView.setText(descResId);
        }

        // Names go through WCloudUtils.getDisplayString before matching, and every comparison
        // ignores case. For example, "DISHWASHER CLEANER" takes the second branch.
        String mSupplyName = WCloudUtils.getDisplayString(supplyItemLiteral.getName());
        // Dishwasher cleaner names, in English or French, replace both texts. The title comes from
        // a string resource parsed as HTML and the description from a fixed resource, overriding
        // any description set above.
        if (supplyItemLiteral != null && (mSupplyName.equalsIgnoreCase("affresh® Dishwasher Cleaner")
                || mSupplyName.equalsIgnoreCase("Nettoyant pour lave-vaisselle affresh®"))) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(Html.fromHtml(getResources()
                    .getString(R.string.affresh_dishwasher_cleaner)));
            mDescriptionTextView.setText(R.string.affresh_dishwasher_cleaner_desc);

        } else if (supplyItemLiteral != null && mSupplyName.equalsIgnoreCase("Dishwasher Cleaner")) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(Html.fromHtml(getResources()
                    .getString(R.string.affresh_dishwasher_cleaner)));
            mDescriptionTextView.setText(R.string.affresh_dishwasher_cleaner_desc);
        } else if (supplyItemLiteral != null && (mSupplyName
                .equalsIgnoreCase("affresh® Machine Cleaning Wipes")
                || mSupplyName.equalsIgnoreCase("Lingettes affresh® pour nettoyer la machine"))) {
            // This branch, like the one below it, shows the name itself parsed as HTML. It also
            // replaces the type's icon with a combo drawable.
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(Html.fromHtml(mSupplyName));
            mIconImageView.setImageResource(R.drawable.affress_machine_cleaning_wipes_combo);

        } else if (supplyItemLiteral != null && (
                mSupplyName.equalsIgnoreCase("affresh® Washing Machine Cleaner Tablets – 6 count")
                        || mSupplyName
                        .equalsIgnoreCase("Lingettes affresh® pour nettoyer la machine"))) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(Html.fromHtml(mSupplyName));
            mIconImageView.setImageResource(R.drawable.affresh_washer_machine_cleaner_combo);
        } else if (supplyItemLiteral != null && (
                mSupplyName.equalsIgnoreCase(
                        mContext.getResources()
                                .getString(R.string.buy_supplies_water_filter_title_everyDrop))
                        || mSupplyName
                        .equalsIgnoreCase(
                                mContext.getResources().getString(R.string.buy_supplies_air_filter_title_freshFlow)))) {
            // Filter titles go into the description when the view's own context is
            // ApplianceStatusActivity, and into the title otherwise. In the first case the title's
            // visibility is left as it was.
            if (getContext() instanceof ApplianceStatusActivity) {
                mDescriptionTextView.setVisibility(View.VISIBLE);
                mDescriptionTextView.setText(mSupplyName);
            } else {
                mTitleTextView.setVisibility(View.VISIBLE);
                mTitleTextView.setText(mSupplyName);
            }
        } else if (supplyItemLiteral != null && mSupplyName.equalsIgnoreCase(
                mContext.getResources().getString(R.string.accessories_supply))) {
            mTitleTextView.setVisibility(VISIBLE);
            mTitleTextView.setText(mSupplyName);
            mIconImageView.setImageResource(R.drawable.cto_view);
        } else {
            // Any other name becomes the plain title, without HTML parsing.
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(mSupplyName);
        }

        // The purchase button and the arrow get the same buy-now listener through the
        // instrumentation callback, so a tap on either runs onBuyNowClickListener.
        InstrumentationCallbacks
                .setOnClickListenerCalled(mPurchaseButton, onBuyNowClickListener);

        InstrumentationCallbacks
                .setOnClickListenerCalled(mArrowButton, onBuyNowClickListener);
    }

    /**
     * This variant always shows the washer-cleaner combo icon and uses the type's icon id only to
     * decide the divider. It has no wipes, tablets or accessories branches.
     */
    public void setSupply(SupplyItemLiteral supplyItemLiteral,
                          View.OnClickListener onBuyNowClickListener, Appliance appliance) {
        SupplyItemLiteral.SupplyType type = supplyItemLiteral.getSupplyType();
        if (type == SupplyItemLiteral.SupplyType.UNKNOWN) {
            Timber.e("unknown supply type for supply name = " + supplyItemLiteral.getName());
        }

        int iconResId = type.getIconResource();
        WCloudUtils.getDisplayString(mContext.getString(R.string.buy_supplies_affresh_washer_title));
        mIconImageView.setImageResource(R.drawable.affresh_washer_machine_cleaner_combo);
        // The divider is hidden when the type has no icon, even though an icon was just set.
        if (iconResId <= 0) {
            mVerticalDivider.setVisibility(View.INVISIBLE);
        }

        int descResId = type.getDescriptionResource();
        if (descResId > 0) {
            mDescriptionTextView.setText(descResId);
        }

        String mSupplyNameItem = WCloudUtils.getDisplayString(supplyItemLiteral.getName());
        if (supplyItemLiteral != null && (mSupplyNameItem.equalsIgnoreCase("affresh® Dishwasher Cleaner")
                || mSupplyNameItem.equalsIgnoreCase("Nettoyant pour lave-vaisselle affresh®"))) {
            mTitleTextView.setVisibility(View.VISIBLE);
            getContext();
            mTitleTextView.setText(
                    Html.fromHtml(getResources().getString(R.string.affresh_dishwasher_cleaner)));
            mDescriptionTextView.setText(R.string.affresh_dishwasher_cleaner_desc);

        } else if (supplyItemLiteral != null && mSupplyNameItem.equalsIgnoreCase("Dishwasher Cleaner")) {
            mTitleTextView.setVisibility(View.VISIBLE);
            getContext();
            mTitleTextView.setText(Html.fromHtml(getResources()
                    .getString(R.string.affresh_dishwasher_cleaner)));
            mDescriptionTextView.setText(R.string.affresh_dishwasher_cleaner_desc);
        } else if (supplyItemLiteral != null && (
                mSupplyNameItem.equalsIgnoreCase(
                        mContext.getResources()
                                .getString(R.string.buy_supplies_water_filter_title_everyDrop))
                        || mSupplyNameItem
                        .equalsIgnoreCase(
                                mContext.getResources().getString(R.string.buy_supplies_air_filter_title_freshFlow)))) {
            if (getContext() instanceof ApplianceStatusActivity) {
                mDescriptionTextView.setVisibility(View.VISIBLE);
                mDescriptionTextView.setText(mSupplyNameItem);
            } else {
                mTitleTextView.setVisibility(View.VISIBLE);
                mTitleTextView.setText(mSupplyNameItem);
            }
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(Html.fromHtml(
                    getResources().getString(R.string.buy_supplies_affresh_washer_title)));
        }

        InstrumentationCallbacks
                .setOnClickListenerCalled(mPurchaseButton, onBuyNowClickListener);

        InstrumentationCallbacks
                .setOnClickListenerCalled(mArrowButton, onBuyNowClickListener);
    }

    /**
     * When the button is visible, the title is restyled to the small size, the tip colour and
     * normal weight, whether enabling or disabling. Nothing here restores the earlier style.
     */
    public void setPurchaseBottonEnabled(boolean isEnabled) {
        mPurchaseButton.setEnabled(isEnabled);
        if (mPurchaseButton.getVisibility() == View.VISIBLE) {
            // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.textsize_small));
            mTitleTextView.setTextColor(getResources().getColor(R.color.setting_tip_text_color));
            mTitleTextView.setTypeface(null, Typeface.NORMAL);
        }


    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisiblity(int visibility) {
        mArrowButton.setVisibility(visibility);
    }

    public void setPurchaseBottonVisible() {
        mPurchaseButton.setVisibility(VISIBLE);
    }

    /**
     * Replaces the title text with a fixed English literal and leaves the title's visibility
     * unchanged.
     */
    public void setFilterSupplyTitle() {
        mTitleTextView.setText("Filter Status");
    }

    /**
     * Moves the given title into the description slot: the title view is hidden with GONE and the
     * description is shown.
     */
    public void setDetailFragmentTitle(String title) {
        mTitleTextView.setVisibility(GONE);
        mDescriptionTextView.setVisibility(VISIBLE);
        mDescriptionTextView.setText(title);
    }
}
