/*
 * Shows one supply item, with its title, optional description, product image and merchant logo,
 * and leads the user from a purchase button to a browser page. The item and an optional appliance
 * id arrive in the arguments bundle built by newInstance. onCreateView reads them, looks up the
 * appliance in the store and fills the injected views. Pressing purchase opens a leave-the-app
 * warning dialog whose answer returns through onActivityResult, which then opens the URL of the
 * first supply location whose country matches the user's current location. mSupplies and mTitle
 * are set in onCreateView and read by the image, description, logo and purchase steps.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class BuySupplyDetailsFragment extends WhirlpoolFragment {

    /**
     * Bundle key under which newInstance stores the appliance id that onCreateView reads back.
     */
    public static final String EXTRA_APPLIANCE = "ToolsItemDetailsActivity.Appliance";
    public static final String ARG_APPLIANCE = "SuppliesFragment.Appliance";
    @InjectView(R.id.list_item_supply_description_text)
    TextView mDescriptionTextViw;
    @InjectView(R.id.list_item_supply_description_text_note)
    TextView mDescriptionNoteTextViw;
    @InjectView(R.id.list_item_supply_title_text)
    TextView mTitleTextView;
    @InjectView(R.id.list_item_supply_icon)
    ImageView mProductImage;
    @InjectView(R.id.list_item_supply_button)
    LinearLayout mProductPurchaseButton;
    @InjectView(R.id.iv_buy_supply_icon)
    ImageView iconBuySupply;
    /**
     * Starts as an empty string rather than null, so the emptiness checks below never see null. It
     * stays empty when the supply has no description.
     */
    private String mDescription = "";
    protected SupplyItemLiteral mSupplies;
    protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "SuppliesFragment.ExitAppWarningDialogFragment";
    protected static final String SUPPLY_LOCATION_DIALOG_FRAGMENT = "SuppliesFragment.SupplyLocationDialogFragment";
    /**
     * These request codes tell onActivityResult which dialog answered: 0 for the location chooser,
     * 1 for the leave-the-app warning.
     */
    protected static final int REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT = 0;
    protected static final int REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT = 1;
    protected SupplyLocation mSelectedLocation;
    private String mTitle;
    private Appliance mAppliance;
    private View.OnClickListener mCancelOnClickListener;
    protected LocationClass checkLocation;

    public BuySupplyDetailsFragment() {
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * No appliance id is stored here, so onCreateView gets the Bundle default of 0 and looks up
     * appliance 0.
     */
    public static BuySupplyDetailsFragment newInstance(SupplyItemLiteral suppyItemLiteral) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mSupply", suppyItemLiteral);

        BuySupplyDetailsFragment fragment = new BuySupplyDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static BuySupplyDetailsFragment newInstance(SupplyItemLiteral suppyItemLiteral, int applianceId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mSupply", suppyItemLiteral);
        bundle.putInt(EXTRA_APPLIANCE, applianceId);


        BuySupplyDetailsFragment fragment = new BuySupplyDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_supply_detail, null);

        // Injection has to come before any use of the view fields below, or they are still null.
        ButterKnife.inject(this, view);
        mSupplies = (SupplyItemLiteral) getArguments().getSerializable("mSupply");
        int appliId = getArguments().getInt(EXTRA_APPLIANCE);

        mAppliance = mMercuryStore.getApplianceById(appliId);
        mTitle = mSupplies.getName();
        mTitle = WCloudUtils.getDisplayString(mTitle);
        // Removes every U+2028 line separator from the title before it is compared with the fixed
        // titles in setProductImage and setSupplyDescription.
        mTitle = mTitle.replace("\u2028", "");
        mDescriptionNoteTextViw.setTypeface(null, Typeface.ITALIC);


        setProductImage();

        setSupplyDescription();
        // This runs after setSupplyDescription and can undo its hiding. For example, with title
        // "X" and description "abc", setSupplyDescription sets the description view to GONE, and
        // this block makes it VISIBLE again. So any non-empty description ends up shown, even when
        // the title is empty.
        if (!TextUtils.isEmpty(mDescription)) {
            mDescriptionTextViw.setText(WCloudUtils.getDisplayString(mDescription));
            mDescriptionTextViw.setVisibility(View.VISIBLE);
        }

        setSupplyIcon();

        // The click only starts the warning dialog; the browser opens later, in onActivityResult.
        mProductPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPurchaseButtonClick();
            }
        });

        return view;
    }


    /**
     * The branches are checked in order and the first match wins: washer and combo model families
     * pick an image by exact title and otherwise fall back to a generic image; CTO ovens get their
     * own image; model keys containing the ZERA food recycler marker get the generic image. Only
     * when none of these match does the supply type's icon decide.
     */
    private void setProductImage() {
        try {
            if (mAppliance != null && (mAppliance.isRadiantCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey()) ||
                    mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusCombo(mAppliance.getDateModelKey()))) {
                if (mTitle.equals("affresh\u00ae Machine Cleaning Wipes") || mTitle.equalsIgnoreCase("Lingettes affresh\u00ae pour nettoyer la machine")) {
                    mProductImage.setImageResource(R.drawable.affress_machine_cleaning_wipes_combo);

                    return;
                } else if (mTitle.equals("affresh\u00ae Washing Machine Cleaner Tablets \u2013 6 count")) {
                    mProductImage.setImageResource(R.drawable.affresh_washer_machine_cleaner_combo);

                    return;
                }
                mProductImage.setImageResource(R.drawable.extended_warrenty);

                return;
            } else if (mAppliance != null && mAppliance.isCTOOven(mAppliance.getDateModelKey())) {
                mProductImage.setImageResource(R.drawable.cto_view);

                return;
            } else if (mAppliance != null && mAppliance.getDateModelKey() != null && mAppliance.getDateModelKey().contains("DDM_FOODRECYCLER_ZERA")) {
                mProductImage.setImageResource(R.drawable.extended_warrenty);

                return;
            }
            // A null appliance, for example when no appliance matches the id, always reaches this
            // line.
            mProductImage.setImageResource(mSupplies.getSupplyType().getIconResource());
        } catch (Exception e) {
            String messaage = e.getMessage();
        }
    }

    /**
     * Only the first location's merchant picks the logo. A null or empty list, or an unknown
     * merchant, keeps the layout's default image.
     */
    private void setSupplyIcon() {
        // "Zera" is matched in two spellings, but "Amazon" only in this exact case, so "amazon"
        // keeps the default logo.
        if (mSupplies.getSupplyLocations() != null && !mSupplies.getSupplyLocations().isEmpty() && (mSupplies.getSupplyLocations().get(0).getMerchant().equals("Zera") || mSupplies.getSupplyLocations().get(0).getMerchant().equals("zera"))) {
            iconBuySupply.setImageResource(R.drawable.zera_buy_supply);
        } else if (mSupplies.getSupplyLocations() != null && !mSupplies.getSupplyLocations().isEmpty() && mSupplies.getSupplyLocations().get(0).getMerchant().equals("Amazon")) {
            iconBuySupply.setImageResource(R.drawable.amazon_logo_combo);
        }
    }

    private void setSupplyDescription() {

        // A null or empty supply description leaves mDescription as the empty string.
        if (mSupplies.getDescription() != null && !mSupplies.getDescription().isEmpty()) {
            mDescription = mSupplies.getDescription();
        }

        // An empty title hides the title and both description views. onCreateView may still show
        // the description afterwards.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleTextView.setVisibility(View.GONE);
            mDescriptionTextViw.setVisibility(View.GONE);
            mDescriptionNoteTextViw.setVisibility(View.GONE);
        } else {
            // Only these two titles, compared ignoring case, show the italic note. Their
            // description view is made visible even when there is no text to put in it.
            if (mTitle.equalsIgnoreCase(getString(R.string.dishwasher_disposal_cleaner)) || mTitle.equalsIgnoreCase(getString(R.string.affresh_dishwasher_cleaner))) {
                mTitleTextView.setText(mTitle);
                mDescriptionTextViw.setVisibility(View.VISIBLE);
                mDescriptionNoteTextViw.setVisibility(View.VISIBLE);
                if (mDescription != null && !mDescription.isEmpty()) {
                    mDescriptionTextViw.setText(WCloudUtils.getDisplayString(mDescription));
                }
            } else {
                // For all other titles the description and note start hidden. The text is still
                // set here so onCreateView can reveal it.
                mTitleTextView.setText(mTitle);
                mDescriptionTextViw.setVisibility(View.GONE);
                mDescriptionNoteTextViw.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mDescription)) {
                    mDescriptionTextViw.setText(WCloudUtils.getDisplayString(mDescription));
                }
            }
        }
    }

    protected void onPurchaseButtonClick() {

        // The event is logged when the button is pressed, whether or not the user then agrees to
        // leave the app.
        AnalyticsHelper.logEvent("Supplies Screen", "Appliance", "button_pressed", "Purchase Supplies");
        WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.launch_browser)
                .setMessage(R.string.exit_app_warning)
                .setPositiveButtonTitle(R.string.launch_browser_yes)
                .setNegativeButtonTitle(R.string.launch_browser_no)
                .build();

        // Targeting this fragment with request code 1 is what routes the dialog's answer back into
        // onActivityResult.
        dialogFragment.setTargetFragment(BuySupplyDetailsFragment.this, REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result goes on; any other result code ends here without changing state.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Get the result back from the SupplyLocationDialogFragment
        if (requestCode == REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT) {

            if (resultCode == Activity.RESULT_CANCELED) { // Cancel purchase
                return;
            }

            // The chosen location is stored on the fragment before the same leave-the-app warning
            // is shown, so both paths end in the request 1 branch below.
            mSelectedLocation = (SupplyLocation) data.getSerializableExtra(
                    "SupplyLocationDialogFragment.SupplyLocation"
            );

            // Warn leaving the app
            WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.launch_browser)
                    .setMessage(R.string.exit_app_warning)
                    .setPositiveButtonTitle(R.string.launch_browser_yes)
                    .setNegativeButtonTitle(R.string.launch_browser_no)
                    .build();

            dialogFragment.setTargetFragment(BuySupplyDetailsFragment.this, REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
            dialogFragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);

        } else if (requestCode == REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT) { // Answer from the leaving-app warning

            if (resultCode == Dialog.BUTTON_NEGATIVE) { // Cancel purchase
                return;
            }

            // Agreeing to the warning is the only way the purchase page is opened.
            openSuppliesPurchaseWindow();
        }
    }



    private void openSuppliesPurchaseWindow() {
        // With no supply locations there is nothing to open, so a toast asks the user to try
        // again.
        if (mSupplies.getSupplyLocations() == null || mSupplies.getSupplyLocations().isEmpty()) {
            Toast.makeText(getActivity(), "Please Try again.", Toast.LENGTH_SHORT).show();
        } else {

            try {
                String countryName = null;
                    checkLocation = mMercuryStore.getCurrentLocation();
                if(checkLocation != null) {
                    int stateId = checkLocation.getmStateId();
                    // The country name comes from the state id of the store's current location. It
                    // stays null when there is no current location.
                    countryName = mAccountManager.getCountryName(stateId);
                }
                // Only the first three locations are checked, in order, and the first whose
                // country equals countryName, ignoring case, wins. A null countryName makes every
                // comparison false, and if nothing matches, nothing opens.
                if (!mSupplies.getSupplyLocations().isEmpty() && mSupplies.getSupplyLocations().get(0) != null && mSupplies.getSupplyLocations().get(0).getmCountry().equalsIgnoreCase(countryName)) {

                    String supplyLocationUrl = mSupplies.getSupplyLocations().get(0).getUrl();
                    // Only the first location falls back to a fixed default URL when its URL is
                    // empty; the second and third are parsed as they are.
                    if (TextUtils.isEmpty(supplyLocationUrl)) { // fall back to a default url
                        supplyLocationUrl = "https://shop.example/pages/smart-oven";
                    }
					Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(supplyLocationUrl));
                    startActivity(intent);
                } else if (mSupplies.getSupplyLocations().size() > 1 && mSupplies.getSupplyLocations().get(1) != null && mSupplies.getSupplyLocations().get(1).getmCountry().equalsIgnoreCase(countryName)) {
                    String supplyLocationUrl = mSupplies.getSupplyLocations().get(1).getUrl();
                    Intent intent1 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(supplyLocationUrl));
                    startActivity(intent1);
                } else if (mSupplies.getSupplyLocations().size() > 2 && mSupplies.getSupplyLocations().get(2) != null && mSupplies.getSupplyLocations().get(2).getmCountry().equalsIgnoreCase(countryName)) {
                    String supplyLocationUrl = mSupplies.getSupplyLocations().get(2).getUrl();
                    Intent intent1 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(supplyLocationUrl));
                    startActivity(intent1);
                }
            } catch (Exception e) {
                // Any exception here, including one from starting the browser activity, is logged
                // and the user stays on this screen.
                Timber.e(e.getMessage());
            }
        }
    }
}
