/*
 * Scans product barcodes with the camera, looks the code up through MercuryStore, and routes the
 * user by whether a suitable appliance can cook the product. Once the camera permission is
 * granted, barcodeView decodes continuously into callback. The callback drops repeats and QR
 * codes, pauses scanning, stores the code in shared preferences and starts the lookup behind a
 * spinner. The result arrives in one of two onEvent handlers: failure shows the unrecognized-code
 * dialog, and success runs the compatibility, online and idle checks in that order, opening the
 * recipe screen or a message dialog. The incompatible, offline and running dialogs resume scanning
 * on OK or Back.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeDetailActitivty;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductResultSucessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.cook.Recipe;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProductDetailsToCookFailureListener;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CustomBarCodeFragment extends WhirlpoolFragment {

    /**
     * Argument keys: the appliance id is stored under ARG_APPLIANCE_ID, the terms URL under "Url"
     * and the country under "country". newInstance and onCreate must use the same keys.
     */
    private static final String ARG_APPLIANCE_ID = "applianceId";
    /**
     * Static, so the value from the most recent newInstance call applies to every instance.
     * onCreate reads it back from the arguments, as after the system recreates the fragment.
     */
    private static int mApplianceId;
    private static final String ARG_QR_CODE_ZERO = "0";
    /**
     * Static, set in newInstance and read back from the arguments in onCreate. The barcode callback
     * calls equalsIgnoreCase on it, so it must not be null when a scan arrives.
     */
    private static String mCountry;
    /**
     * Terms URL read from the arguments in onCreate and passed to the recipe detail screen when a
     * scan succeeds.
     */
    private String mCurrentTermsAgreementUrl;
    /**
     * Read from the default Locale when newInstance and onCreate run, not when the scan happens.
     */
    private static String sysLanguage;
    private BeepManager beepManager;
    /**
     * Recipes of the last looked-up product, reloaded from scanToCookManager at the start of each
     * check method.
     */
    private ArrayList<Recipe> mRecipeArrayList;
    /**
     * Appliances from the store, filled in onCreate. Every check that has no selected appliance
     * searches this list.
     */
    protected List<Appliance> mAppliances;
    @InjectView(R.id.bracket)
    ImageView detectedBracketImageView;
    @InjectView(R.id.postion_guideline_title)
    TextView positionGuideLineTitleTextView;
    @InjectView(R.id.postion_guideline_view)
    TextView positionGuideLineTextView;
    @InjectView(R.id.zxing_status_view)
    TextView statusTextView;
    /**
     * Private preferences file PREFERENCE_FILE, opened in onCreate. The scan callback writes the
     * accepted code into it under UPC_STRING.
     */
    SharedPreferences sharedPref;
    /**
     * Last accepted barcode text. A repeat of it is ignored until a dialog sets it back to null.
     */
    private String lastText;


    /**
     * Set while the unrecognized-code dialog is shown, so that dialog appears at most once at a
     * time.
     */
    boolean isShown;


    /**
     * Filled by the generated inject adapter, which also injects the members of the base fragment.
     * onCreate calls the store through getApplianceList, so injection has to be done before then.
     */
    protected @Inject
    MercuryStore mMercuryStore;
    @Inject
    protected ScanToCookManager scanToCookManager;
    private DecoratedBarcodeView barcodeView;
    public static final String PREFERENCE_FILE = "pref_file";
    public static final String UPC_STRING = "upcString";


    /**
     * Host activity captured in onAttach. The dialog buttons use it to start activities and to
     * finish the host.
     */
    private Activity mActivity;

    /**
     * Besides filling the arguments, this sets the shared static country, language and appliance
     * id; onCreate sets them again from the arguments.
     */
    public static CustomBarCodeFragment newInstance(int applianceId, String mCurrentTermsAgreementUrl, String country) {
        CustomBarCodeFragment fragment = new CustomBarCodeFragment();
        Bundle args = new Bundle();
        args.putString("Url", mCurrentTermsAgreementUrl);
        args.putInt(ARG_APPLIANCE_ID, applianceId);
        args.putString("country", country);
        // These static writes are visible to every instance at once, even before that instance's
        // onCreate runs.
        mApplianceId = applianceId;
        mCountry = country;
        sysLanguage = Locale.getDefault().getLanguage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "Barcode Reader");
        if (getArguments() != null) {
            mCurrentTermsAgreementUrl = getArguments().getString("Url");
            // Falls back to -1 when the argument is missing, and getAppliance then looks up -1 in
            // the store.
            mApplianceId = getArguments().getInt(ARG_APPLIANCE_ID, -1);
            mCountry = getArguments().getString("country");
            sysLanguage = Locale.getDefault().getLanguage();
        }
        // Uses getActivity(), so the fragment must already be attached when onCreate runs.
        sharedPref = getActivity().getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        // A fresh list is made on each onCreate, so the emptiness check in getApplianceList finds
        // it empty and loads from the store.
        mAppliances = new ArrayList<Appliance>();
        getApplianceList();
    }

    /**
     * Loads the appliance list if it hasn't been loaded yet.
     */
    private void getApplianceList() {
        if (mAppliances.isEmpty()) {
            updateAppliances();
        }
    }

    private void updateAppliances() {
        // mAppliances holds references to the Appliance objects the store returns. The online and
        // running checks later read their state from these objects.
        List<Appliance> appliances = mMercuryStore.getAppliances();
        mAppliances.clear();
        mAppliances.addAll(appliances);
    }


    public boolean registerForEvents() {
        return true;
    }

    public boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_custom_bar_code, container, false);
        // Binds the four @InjectView fields from this view. onResume, the scan callback and the
        // dialogs use them afterwards.
        ButterKnife.inject(this, view);
        barcodeView = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner);
        try {
            // Asks for the camera permission. Decoding starts in permissionlistener only once the
            // permission is granted. An exception from either call is printed, and the inflated
            // view is still returned.
            checkRunTimePermission();
            beepManager = new BeepManager(getActivity());
        } catch (Exception ae) {
            ae.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume puts the screen back in scanning state: plain bracket, guides shown,
            // camera running. lastText is not reset here, so the last accepted code is still
            // ignored.
            detectedBracketImageView.setImageResource(R.drawable.scanbracket);
            positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
            positionGuideLineTextView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            barcodeView.resume();
        } catch (Exception ae) {
            ae.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera while the fragment is not in the foreground.
        barcodeView.pause();
    }

    public BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Only a repeat of the last accepted text is dropped. A different code replaces
            // lastText, after which the earlier code would be accepted again.
            if (result.getText() == null || result.getText().equals(lastText)) {
                // Prevent duplicate scans
                return;
            }
            // A rejected QR code leaves lastText unchanged, so it does not block a later product
            // barcode.
            if (result.getBarcodeFormat().equals(BarcodeFormat.QR_CODE)) {//ignore QR code
                return;
            }
            lastText = result.getText();
            beepManager.playBeepSoundAndVibrate();
            // The French bracket image is used only when the country equals "Canada" ignoring case
            // and the language captured in newInstance or onCreate is "fr". For example, country
            // "canada" with language "en" gets the default detected image.
            if (mCountry.equalsIgnoreCase("Canada") && sysLanguage.equalsIgnoreCase("fr")) {
                detectedBracketImageView.setImageResource(R.drawable.detectedbracket_french);
            } else {
                detectedBracketImageView.setImageResource(R.drawable.detectedbracket);
            }
            positionGuideLineTitleTextView.setVisibility(View.INVISIBLE);
            positionGuideLineTextView.setVisibility(View.INVISIBLE);
            statusTextView.setVisibility(View.INVISIBLE);
            // No further results arrive until a result dialog's OK or Back button resumes the
            // scanner, or onResume runs.
            barcodeView.pause();
            //Save UPC in shared preferences
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(UPC_STRING, lastText);
            // commit writes synchronously, so the code is stored before the lookup starts.
            editor.commit();
            //call the product details to cook.
            showProgressDialog(R.string.loading);
            // If getApplianceById returns an appliance, its getSaid() value goes with the code. If
            // it returns null, an empty string is sent instead.
            if (mMercuryStore.getApplianceById(mApplianceId) != null) {
                mMercuryStore.getProductDetailsToCook(mMercuryStore.getApplianceById(mApplianceId).getSaid(), lastText);
            } else {
                mMercuryStore.getProductDetailsToCook("", lastText);
            }

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * The checks run in order: compatible, then online, then idle. For a recipe list [Oven] and a
     * selected oven that is compatible and idle, with some oven online, the recipe screen opens
     * and the host finishes. If no oven in mAppliances is online, the offline dialog appears
     * instead and scanning stays paused until it closes.
     */
    public void onEvent(ProductResultSucessMessage event) {
        if (checkForApplianceCompatibility()) {
            if (checkCompatibleApplianceIsOnline()) {
                if(checkCompatibleApplianceIsIdle()){
                    startActivity(ScanToCookRecipeDetailActitivty.newIntent(getActivity(), mApplianceId, mCurrentTermsAgreementUrl));
                    getActivity().finish();
                }else {
                    showApplianceRunningDialog(mActivity.getResources().getString(R.string.appliance_is_Running_Content_text));
                }

            } else {
                showApplianceOfflineDialog();
            }
        } else {
            // Scanning stays paused and lastText kept until the message's OK or Back, so the barcode
            // still in view is not looked up again under it.
            detectedBracketImageView.setImageResource(R.drawable.scanbracket);
            applianceIncompatibleDialog();

            // Restores the scanning guides while the incompatible dialog is up. Scanning itself
            // resumes only from that dialog's OK or Back.
            if (detectedBracketImageView != null) {
                detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                positionGuideLineTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);

            }
        }
        // Reached on every branch, including after the recipe activity starts, so the spinner from
        // the scan callback always closes.
        dismissProgressDialog();

    }

    /**
     * Check For Appliance Compatibility
     * @return
     */
    private boolean checkForApplianceCompatibility() {
        // A null scan-to-cook result returns false, so onEvent shows the incompatible dialog.
        if(scanToCookManager.getScanToCook()!= null) {
            mRecipeArrayList = scanToCookManager.getScanToCook().getRecipe();
            Appliance appliance = getAppliance();
            /**
             *  Get the compatible appliance & check if the selected appliance is in the list
             */
            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                // Walks the recipes in order, and the first one whose first type has a fitting
                // appliance returns true. Types other than "Microwave" and "Oven" are skipped, and
                // get(0) needs a non-empty type list. Example: recipes [Oven, Microwave] with a
                // selected microwave fail on Oven, then return true on Microwave.
                for (int a = 0; a < mRecipeArrayList.size(); a++) {
                    if (mRecipeArrayList.get(a).getType().get(0).equals("Microwave")) {
                        // A null appliance means no appliance matches mApplianceId, so any
                        // appliance in mAppliances may qualify. Otherwise only the selected one
                        // counts. Microwave recipes accept a microwave or an oven with
                        // isMinervaCombo true, and oven recipes accept any oven.
                        if (appliance == null) {
                            for (Appliance appli : mAppliances) {
                                if (appli.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                                    return true;
                                }else if(appli.getCategory() == Appliance.ApplianceCategory.OVEN){
                                    if(appli.isMinervaCombo()) {
                                        return true;
                                    }
                                }
                            }
                        } else {
                            if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                                return true;
                            }else if(appliance.getCategory() == Appliance.ApplianceCategory.OVEN ){
                                if(appliance.isMinervaCombo()){
                                    return true;
                                }
                            }
                        }
                    } else if (mRecipeArrayList.get(a).getType().get(0).equals("Oven")) {

                        if (appliance == null) {
                            for (Appliance appli : mAppliances) {
                                if (appli.getCategory() == Appliance.ApplianceCategory.OVEN) {
                                    return true;
                                }
                            }
                        } else {
                            if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * check Compatible Appliance Is Online
     *
     * @return
     */
    private boolean checkCompatibleApplianceIsOnline() {
        // Called from onEvent only after the compatibility check returned true, which needed
        // getScanToCook() to be non-null. Unlike that check, this one ignores the selected
        // appliance. It succeeds when any appliance in mAppliances of a fitting category is
        // online: for microwave recipes a microwave or combo oven, for oven recipes any oven.
        mRecipeArrayList = scanToCookManager.getScanToCook().getRecipe();
        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            for (int a = 0; a < mRecipeArrayList.size(); a++) {
                if (mRecipeArrayList.get(a).getType().get(0).equals("Microwave")) {
                    for (Appliance appli : mAppliances) {
                        if (appli.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                            if (appli.isOnline()) {
                                return true;
                            }

                        }else if(appli.getCategory() == Appliance.ApplianceCategory.OVEN){
                            if(appli.isMinervaCombo()) {
                                if (appli.isOnline()) {
                                    return true;
                                }
                            }
                        }
                    }
                } else if (mRecipeArrayList.get(a).getType().get(0).equals("Oven")) {

                    for (Appliance appli : mAppliances) {
                        if (appli.getCategory() == Appliance.ApplianceCategory.OVEN) {
                            if (appli.isOnline()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * check compatible Appliance is idle
     * @return
     */
    private boolean checkCompatibleApplianceIsIdle(){
        mRecipeArrayList = scanToCookManager.getScanToCook().getRecipe();
        // No appliance in the store for the id (-1, or one since removed) means no selection.
        if(getAppliance() != null) {
            // The casts to Oven assume every appliance of category OVEN is an Oven instance. For
            // oven recipes, a combo oven needs its oven idle, a double oven needs at least one
            // cavity free, and any other oven needs isApplianceRunningOven false or a cycle state
            // containing "Idle".
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN ) {
                Oven oven = (Oven) getAppliance();
                if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                    for (int a = 0; a < mRecipeArrayList.size(); a++) {
                        if (mRecipeArrayList.get(a).getType().get(0).equals("Oven")) {
                            if(oven.isMinervaCombo()){
                                if (!oven.isApplianceRunningOven()) {
                                    return true;
                                }
                            }else if(oven.isMinervaDouble()){
                                // Worked case: with the upper cavity running and the lower one
                                // not, !(true && false) gives true, so the oven counts as idle.
                                // Only both cavities running gives false.
                                if(!(oven.isApplianceRunningOven() &&  oven.isApplianceRunningOvenLowerCavity())){
                                    return true;
                                }
                            }else {
                                String ovenStatus = oven.getOvenCycleState();
                                if (!oven.isApplianceRunningOven()) {
                                    return true;
                                }else if(ovenStatus.contains("Idle")){
                                    return true;
                                }
                            }
                        } else if (mRecipeArrayList.get(a).getType().get(0).equals("Microwave")) {
                            // For a microwave recipe with an oven selected, the loop looks for any
                            // combo oven in mAppliances. It then tests the microwave running state
                            // of the selected oven.
                            if (mAppliances != null && !mAppliances.isEmpty()) {
                                for (Appliance appliance : mAppliances) {
                                    if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                                        Oven comboOven = (Oven) appliance;
                                        if (comboOven.isMinervaCombo()) {
                                            if (!oven.isApplianceRunningMicrowave()) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if(getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                // A selected microwave counts as idle when its microwave is not running, whatever
                // the recipe types are.
                if (!getAppliance().isApplianceRunningMicrowave()) {
                    return true;
                }
            }
        }
        else {
            // With no selected appliance, any appliance in mAppliances may satisfy a recipe.
            // Microwave recipes accept an idle microwave or a combo oven whose microwave is idle.
            // Oven recipes use the per-oven rules above, except that a plain oven does not consult
            // its cycle state.
            if(mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int a = 0; a < mRecipeArrayList.size(); a++) {
                    if (mRecipeArrayList.get(a).getType().get(0).equals("Microwave")) {
                        if (mAppliances != null && !mAppliances.isEmpty()) {
                            for (Appliance appliance : mAppliances) {
                                if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                                    Oven oven = (Oven) appliance;
                                    if (oven.isMinervaCombo()) {
                                        if (!oven.isApplianceRunningMicrowave()) {
                                            return true;
                                        }
                                    }
                                } else if(appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                                    if (!appliance.isApplianceRunningMicrowave()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else if (mRecipeArrayList.get(a).getType().get(0).equals("Oven")) {
                        if (mAppliances != null && !mAppliances.isEmpty()) {
                            for (Appliance appliance : mAppliances) {
                                if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                                    Oven oven = (Oven) appliance;
                                    if (oven.isMinervaCombo()) {
                                        if (!oven.isApplianceRunningOven()) {
                                            return true;
                                        }
                                    }else if(oven.isMinervaDouble()){
                                        if (!(oven.isApplianceRunningOven() && oven.isApplianceRunningOvenLowerCavity())) {
                                            return true;
                                        }
                                    }else if(!oven.isApplianceRunningOven()){
                                        return true;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // False when nothing matched, including an empty or null recipe list. onEvent then shows
        // the running dialog.
        return false;
    }

    /**
     * Sent when the product lookup fails. The spinner is always dismissed, but the dialog is shown
     * only when none is open.
     */
    public void onEvent(GetProductDetailsToCookFailureListener event) {
        dismissProgressDialog();
        if (!isShown) {
            show_Unrecognized_Dialog();
        }

    }

    /**
     * Display Dialog for the unrecognized UPC Code.
     */
    private void show_Unrecognized_Dialog() {
        // Set before building and cleared when the dialog closes, so a second failure event cannot
        // open another dialog over it.
        isShown = true;
        Spanned content = Html.fromHtml(getResources().getString(R.string.scan_to_cook_unrecognized_title_text) +
                "<br /><small>" + getResources().getString(R.string.scan_to_cook_unrecognized_subtitle_text) + "</small>");

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.scan_to_cook_unrecognized_dialog_layout, false)
                .build();
        dialog.setOnDismissListener(dialogInterface -> isShown = false);

        // The dialog cannot be cancelled, so Back reaches the key listener below rather than
        // closing the dialog directly. That listener does the dismissing.
        dialog.setCancelable(false);
        Button scanAgainButton = (Button) dialog.findViewById(R.id.scantocook_unrecognized_scanagian_button);
        Button applianceButton = (Button) dialog.findViewById(R.id.scantocook_unrecognized_appliance_button);
        ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.ib_close_dialog);
        // Scan again dismisses the dialog. It then either asks a ScanToCookWelcomeActivity host to
        // set up the reader with false, or starts that activity for mApplianceId. lastText is left
        // as it is.
        InstrumentationCallbacks.setOnClickListenerCalled(scanAgainButton, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mActivity != null) {
                    if (mActivity instanceof ScanToCookWelcomeActivity) {
                        ((ScanToCookWelcomeActivity) mActivity).setUpBarcodeReader(false);
                    } else {
                        startActivity(ScanToCookWelcomeActivity.newIntent(mActivity, mApplianceId));
                    }
                }
            }
        });

        // Leaves the scan flow: opens the dashboard and finishes the host activity.
        InstrumentationCallbacks.setOnClickListenerCalled(applianceButton, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mActivity != null) {
                    mActivity.startActivity(DashboardActivity.newIntent(mActivity));
                    mActivity.finish();
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(closeButton, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close acts only when the host is a ScanToCookWelcomeActivity. With any other
                // host the tap leaves the dialog open.
                if (mActivity != null) {
                    if (mActivity instanceof ScanToCookWelcomeActivity) {
                        ((ScanToCookWelcomeActivity) mActivity).setUpBarcodeReader(false);
                        dialog.dismiss();
                    }
                }
            }
        });

        // Back dismisses the dialog, clears lastText so the same barcode can be accepted again,
        // restores the guides and resumes the camera. Returning true for every key consumes all
        // key events while the dialog has focus.
        dialog.setOnKeyListener((dialog2, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog2.dismiss();
                lastText = null;
                if (detectedBracketImageView != null){
                    detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                    positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                    positionGuideLineTextView.setVisibility(View.VISIBLE);
                    statusTextView.setVisibility(View.VISIBLE);
                }
                if (barcodeView != null){
                    barcodeView.resume();
                }
            }
            return true;
        });

        dialog.show();
    }

    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // Each decoded frame from now on goes to callback. The scanner's pause and resume stop
            // and restart delivery without registering again.
            barcodeView.decodeContinuous(callback);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            // A denial asks again at once, unless the user chose never to be asked again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                checkRunTimePermission();
            }
        }
    };

    private void checkRunTimePermission() {
        // TedPermission shows the denied message taken from resources and reports the outcome to
        // permissionlistener.
        new TedPermission(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.runtime_permission_camera_text))
                .setPermissions(Manifest.permission.CAMERA).check();
    }

    /**
     * get the appliance details for the given ID.
     *
     * @return
     */
    public Appliance getAppliance() {
        // Returns null when the store has no appliance with mApplianceId. The compatibility and
        // idle checks treat that as no appliance being selected.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * show the error message as a dialog.
     */
    private void applianceIncompatibleDialog() {
        // The title is rendered from HTML: the scan-to-cook heading with a smaller incompatible
        // line under it.
        Spanned content = Html.fromHtml(getActivity().getResources().getString(R.string.scan_to_cook_actonbar_title) +
                "<br /><small>" + getActivity().getResources().getString(R.string.appliance_incompatible_text) + "</small>");
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(content)
                .content(R.string.no_compatible_appliances_s2c)
                .positiveText(R.string.okay)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        // Clearing lastText lets the code still in front of the camera be accepted
                        // again once the scanner resumes, which starts a new lookup.
                        lastText = null;
                        if (barcodeView != null) {
                            barcodeView.resume();
                        }

                        if (detectedBracketImageView != null) {
                            detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                            positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                            positionGuideLineTextView.setVisibility(View.VISIBLE);
                            statusTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
        // The key listener is attached after show(). Its Back handling mirrors the OK button:
        // dismiss, clear lastText, restore the guides and resume the camera.
        if (dialog != null) {
            dialog.setOnKeyListener((dialog2, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog2.dismiss();
                    lastText = null;
                    if (detectedBracketImageView != null) {
                        detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                        positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                        positionGuideLineTextView.setVisibility(View.VISIBLE);
                        statusTextView.setVisibility(View.VISIBLE);
                    }
                    if (barcodeView != null) {
                        barcodeView.resume();
                    }
                }
                return true;
            });

        }

    }

    /**
     * Show appliance is Offline Dialog
     */
    private void showApplianceOfflineDialog() {
        // Shown when no appliance that fits the recipes is online. OK and Back return to scanning
        // the same way as in the incompatible dialog.
        Spanned content = Html.fromHtml(getActivity().getResources().getString(R.string.scan_to_cook_actonbar_title) +
                "<br /><small>" + getActivity().getResources().getString(R.string.offline) + "</small>");
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(content)
                .content(R.string.appliance_Offline_Content_text)
                .positiveText(R.string.pre_heat_dialog_positive_button_text)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        lastText = null;
                        if (barcodeView != null) {
                            barcodeView.resume();
                        }

                        if (detectedBracketImageView != null) {
                            detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                            positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                            positionGuideLineTextView.setVisibility(View.VISIBLE);
                            statusTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
        if (dialog != null) {
            dialog.setOnKeyListener((dialog2, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog2.dismiss();
                    lastText = null;
                    if (detectedBracketImageView != null) {
                        detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                        positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                        positionGuideLineTextView.setVisibility(View.VISIBLE);
                        statusTextView.setVisibility(View.VISIBLE);
                    }
                    if (barcodeView != null) {
                        barcodeView.resume();
                    }
                }
                return true;
            });
        }
    }

    /**
     * show dialog for appliance running
     * @param message
     */
    private void showApplianceRunningDialog(String message){
        // The body text comes from the caller, and onEvent passes the appliance-running string.
        // Closing this dialog returns to scanning as the other message dialogs do.
        Spanned content = Html.fromHtml(getResources().getString(R.string.scan_to_cook_actonbar_title));
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(content)
                .content(message)
                .positiveText(R.string.pre_heat_dialog_positive_button_text)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        lastText = null;
                        if (barcodeView != null) {
                            barcodeView.resume();
                        }

                        if (detectedBracketImageView != null) {
                            detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                            positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                            positionGuideLineTextView.setVisibility(View.VISIBLE);
                            statusTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();

        if (dialog != null) {
            dialog.setOnKeyListener((dialog2, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog2.dismiss();
                    lastText = null;
                    if (detectedBracketImageView != null) {
                        detectedBracketImageView.setImageResource(R.drawable.scanbracket);
                        positionGuideLineTitleTextView.setVisibility(View.VISIBLE);
                        positionGuideLineTextView.setVisibility(View.VISIBLE);
                        statusTextView.setVisibility(View.VISIBLE);
                    }
                    if (barcodeView != null) {
                        barcodeView.resume();
                    }
                }
                return true;
            });
        }
    }
}
