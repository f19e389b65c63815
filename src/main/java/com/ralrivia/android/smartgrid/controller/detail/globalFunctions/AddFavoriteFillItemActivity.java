/*
 * Screen for naming a favorite fill and choosing its amount for one appliance, whose id and fill
 * key come from the launching intent. Tapping the amount label opens a dialog with a whole-number
 * picker, a fraction picker and three unit tabs. Their listeners write the chosen strings into the
 * shared fields selectTab, selectTabValue, selectTabSubValue and selectTabMeasure, and the
 * dialog's save button copies them into the label. The action bar's save button checks the name
 * and those three strings, then shows them in a toast. Appliance update and location messages
 * dismiss any progress dialog and close the screen.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AddFavoriteFillItemActivity extends WhirlpoolActivity {

    /**
     * Intent extra keys: the first carries the appliance id as an int, and the second carries the
     * favorite fill key passed to Appliance.getFavoriteFillMeasures.
     */
    public static final String ARG_APPLIANCE = "AddFavoriteFillItemActivity.Appliance";
    public static final String ARG_APPLIANCE_FAVORITE_FILL = "AddFavoriteFillItemActivity.Appliance.FAVORITE_FILL";
    @InjectView(R.id.favorite_fill_title_edit)
    EditText mFillFavoriteName;
    protected int mApplianceId;
    @Inject
    protected MercuryStore mMercuryStore;
    protected CustomActionBarView mCustomActionBarView;
    @InjectView(R.id.list_item_fill_amount_selected_label)
    TextView mTextFillAmount;
    private Appliance mAppliance;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    /**
     * Index of the active unit tab: 0 is Cups, 1 is Ounces and 2 is Liters. The main picker's
     * listener uses it to choose which array its index reads.
     */
    private int selectTab = 0;
    /**
     * Picker choices stored as display strings. All three start empty, and validateFavoriteFill
     * refuses to save while any of them is still empty.
     */
    private String selectTabValue = "";
    private String selectTabSubValue = "";
    private String selectTabMeasure = "";
    private NumberPickerView cyclePicker, cyclePickerSub;
    private String FAVORITE_FILL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fav_fill_item);
        ButterKnife.inject(this);
        if (getIntent() != null) {
            // A missing id extra gives 0. getAppliance reads mApplianceId, so the id must be
            // stored before the lookup two lines below.
            mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);
            FAVORITE_FILL = getIntent().getStringExtra(ARG_APPLIANCE_FAVORITE_FILL);
            mAppliance = getAppliance();
        }
        // Cancel closes the screen. Save only goes ahead when validation passes, so an invalid
        // form stays open behind its warning dialog.
        mCancelOnClickListener = view -> finish();
        mSaveOnClickListener = view -> {
            if (validateFavoriteFill()) {
                getSelectedFavoriteValues();
            }
        };

        // Passes the cancel and save listeners above to the custom action bar. The three resource
        // ids label its negative button, its positive button and its title, in that order.
        setupActionBarEditMode(R.string.empty_string, R.string.save, R.string.favorite_fill,
                mCancelOnClickListener, mSaveOnClickListener);

        mTextFillAmount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                showValuesPicker();
            }
        });
    }

    protected void setupActionBarEditMode(int negTitResId, int posTitResId, int titleId,
                                          View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        ActionBar actionBar = getSupportActionBar();
        // setDisplayOptions with a mask turns on only the custom view and clears the home, up and
        // title flags in the same call, so the custom view below is the only content in the bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM |
                ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        mCustomActionBarView = new CustomActionBarView(this);
        mCustomActionBarView.setNegativeTitle(negTitResId);
        mCustomActionBarView.setTitle(titleId);
        mCustomActionBarView.setPositiveTitle(posTitResId);
        mCustomActionBarView.setNegativeOnClickListener(negativeListener);
        mCustomActionBarView.setPositiveOnClickListener(positiveListener);
        // MATCH_PARENT in both directions lets the custom view fill the whole bar.
        actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
    }

    private boolean validateFavoriteFill() {
        boolean isValid = true;
        // Only an empty string fails this check; a name made of spaces passes because the text is
        // not trimmed.
        String favoriteFillName = mFillFavoriteName.getText().toString();
        if (favoriteFillName.isEmpty()) {
            isValid = false;
            showWarningDialog(R.string.favorite_fill, R.string.enter_favorite_fill_name);
        }
        // The amount check runs only when the name passed, so at most one warning dialog appears
        // per save tap.
        if (isValid) {
            if (selectTabValue.isEmpty() || selectTabSubValue.isEmpty() || selectTabMeasure.isEmpty()) {
                isValid = false;
                showWarningDialog(R.string.favorite_fill, R.string.select_favorite_fill_date);
            }
        }
        return isValid;
    }

    private void showWarningDialog(int title, int message) {
        // Shows a dialog with cancel and OK buttons. The positive callback only calls the base
        // method and adds nothing to the ButtonCallback behavior.
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                    }
                })
                .show();
    }

    private void getSelectedFavoriteValues() {
        String selectedMeasuredUnit = selectTabMeasure;
        // Joins the stored strings; with Cups, 2 and 1/2 chosen, the toast reads "Cups : 2 : 1/2".
        String ferivitedValues = selectTabValue + " : " + selectTabSubValue;
        Toast.makeText(getApplicationContext(), selectedMeasuredUnit + " : " + ferivitedValues, Toast.LENGTH_SHORT).show();
    }

    private void showValuesPicker() {
        // The empty map is replaced only when both the appliance and the fill key exist; otherwise
        // the method returns without showing any dialog.
        HashMap<String, List<Integer>> mFavoriteFillCups = new HashMap<>();
        if (mAppliance != null) {
            if (FAVORITE_FILL != null) {
                mFavoriteFillCups = mAppliance.getFavoriteFillMeasures(FAVORITE_FILL);
                // autoDismiss(false) keeps the dialog open when a button is tapped, so the save
                // and cancel handlers below dismiss it themselves. cancelable(true) lets the back
                // key close it without running either handler, which leaves the defaults set below
                // in the fields.
                MaterialDialog numberPickerDialog = new WHPMaterialDialogBuilder(this)
                        .customView(R.layout.select_bella_picker, false)
                        .cancelable(true)
                        .autoDismiss(false)
                        .show();
                View rootView = numberPickerDialog.getCustomView();
                final TextView cancelButton = (TextView) rootView.findViewById(R.id.cancel_dialog_button);
                final TextView saveButton = (TextView) rootView.findViewById(R.id.save_dialog_button);
                final TextView fridgeTab = (TextView) rootView.findViewById(R.id.number_picker_fridge_tab);
                final TextView freezerTab = (TextView) rootView.findViewById(R.id.number_picker_freezer_tab);
                final TextView deliTab = (TextView) rootView.findViewById(R.id.number_picker_deli_tab);
                // The three tab views are relabelled as units, and selectTab values 0, 1 and 2
                // follow this order.
                fridgeTab.setText("Cups");
                freezerTab.setText("Ounces");
                deliTab.setText("Liters");
                TextView measureTitle = (TextView) rootView.findViewById(R.id.number_picker_measure_title);
                TextView defaultMeasureTitle = (TextView) rootView.findViewById(R.id.number_picker_default_measure_title);
                measureTitle.setVisibility(View.GONE);
                defaultMeasureTitle.setVisibility(View.GONE);
                cancelButton.setText(R.string.cancel);
                cancelButton.setVisibility(View.VISIBLE);
                cyclePicker = (NumberPickerView) rootView.findViewById(R.id.number_picker_values);
                cyclePickerSub = (NumberPickerView) rootView.findViewById(R.id.number_picker_values_2);
                cyclePickerSub.setVisibility(View.VISIBLE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(View v) {
                        numberPickerDialog.dismiss();
                        // The picker and tab listeners have already written the selections, so
                        // save only formats them; Cups, 2 and 1/2 show as "2 . 1/2 Cups".
                        String textValue = selectTabValue + " . " + selectTabSubValue + " " + selectTabMeasure;
                        mTextFillAmount.setText(textValue);
                        Toast.makeText(getApplicationContext(), "selectTabValue : " + textValue, Toast.LENGTH_SHORT).show();
                    }
                });

                // The snapshot is taken before the defaults below overwrite the fields. This lets
                // cancel put back whatever was chosen before the dialog opened, including the
                // empty strings of a first visit.
                final String previousTabValue = selectTabValue;
                final String previousTabSubValue = selectTabSubValue;
                final String previousTabMeasure = selectTabMeasure;
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        numberPickerDialog.dismiss();
                        selectTabValue = previousTabValue;
                        selectTabSubValue = previousTabSubValue;
                        selectTabMeasure = previousTabMeasure;
                    }
                });
                // Each unit's list holds the minimum at index 0 and the maximum at index 1. Cups
                // step by 1 and Ounces by 5, while Liters are a fixed 0 to 10.
                String[] dPickerCup = getDataArray(mFavoriteFillCups.get("Cups").get(0), mFavoriteFillCups.get("Cups").get(1), 1);
                String[] dPickerOunces = getDataArray(mFavoriteFillCups.get("Ounces").get(0), mFavoriteFillCups.get("Ounces").get(1), 5);
                String[] dPickerLiters = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
                // The fraction picker offers the same four choices for every unit.
                String[] dPickerSubMeasure = new String[]{"0", "1/2", "1/3", "1/4"};
                // Opening always starts on Cups with its first value and the 0 fraction, matching
                // picker position 0 set just below, so the stored and shown choices agree.
                selectTab = 0;
                selectTabMeasure = "Cups";
                selectTabValue = dPickerCup[0];
                selectTabSubValue = dPickerSubMeasure[0];
                cyclePicker.setMinValue(0);
                cyclePicker.setValue(0);
                cyclePicker.setDisplayedValues(dPickerCup);
                cyclePickerSub.setMinValue(0);
                cyclePickerSub.setValue(0);
                cyclePickerSub.setDisplayedValues(dPickerSubMeasure);

                fridgeTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTabTitle(fridgeTab, freezerTab, deliTab, fridgeTab);
                        selectTab = 0;
                        // An empty array clears the value, which validateFavoriteFill then
                        // rejects. On every tab switch the fraction choice is left as it was.
                        if (dPickerCup.length > 0) {
                            selectTabValue = dPickerCup[0];
                        } else {
                            selectTabValue = "";
                        }
                        cyclePicker.setMinValue(0);
                        cyclePicker.setValue(0);
                        cyclePicker.setDisplayedValues(dPickerCup);
                        selectTabMeasure = "Cups";
                    }
                });
                freezerTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTabTitle(fridgeTab, freezerTab, deliTab, freezerTab);
                        selectTab = 1;
                        if (dPickerOunces.length > 0) {
                            selectTabValue = dPickerOunces[0];
                        } else {
                            selectTabValue = "";
                        }
                        cyclePicker.setMinValue(0);
                        cyclePicker.setValue(0);
                        cyclePicker.setDisplayedValues(dPickerOunces);
                        selectTabMeasure = "Ounces";
                    }
                });
                deliTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTabTitle(fridgeTab, freezerTab, deliTab, deliTab);
                        selectTab = 2;
                        if (dPickerLiters.length > 0) {
                            selectTabValue = dPickerLiters[0];
                        } else {
                            selectTabValue = "";
                        }
                        cyclePicker.setMinValue(0);
                        cyclePicker.setValue(0);
                        cyclePicker.setDisplayedValues(dPickerLiters);
                        selectTabMeasure = "Liters";
                    }
                });

                // newVal indexes the array for selectTab. It matches the shown values only because
                // each tab handler sets selectTab together with that tab's displayed array.
                cyclePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                        if (selectTab == 0) {
                            selectTabValue = dPickerCup[newVal];
                        } else if (selectTab == 1) {
                            selectTabValue = dPickerOunces[newVal];
                        } else if (selectTab == 2) {
                            selectTabValue = dPickerLiters[newVal];
                        }
                    }
                });
                cyclePickerSub.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                        // The fraction is stored apart from the unit, so it survives tab changes.
                        selectTabSubValue = dPickerSubMeasure[newVal];
                    }
                });

            }
        }
    }

    private void setTabTitle(TextView fridgeTab, TextView freezerTab, TextView deliTab, TextView selectTab) {
        // Resets all three tabs to the unselected colors and then highlights the given view. The
        // parameter selectTab hides the int field of the same name, which this method does not
        // touch.
        fridgeTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
        freezerTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
        deliTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
        fridgeTab.setBackgroundColor(getResources().getColor(R.color.background));
        freezerTab.setBackgroundColor(getResources().getColor(R.color.background));
        deliTab.setBackgroundColor(getResources().getColor(R.color.background));
        selectTab.setTextColor(getResources().getColor(R.color.white));
        selectTab.setBackgroundColor(getResources().getColor(R.color.branding_color_primary));
    }

    private String[] getDataArray(int minValue, int maxValue, int stepValue) {
        // The length is (max - min) / step + 1 with integer division. Min 5, max 20 and step 5
        // give 4 entries, "5", "10", "15" and "20". Min 0, max 12 and step 5 give 3 entries ending
        // at 10, so the maximum is dropped. stepValue must not be 0.
        String[] array = new String[(maxValue - minValue) / stepValue + 1];
        for (int i = 0; i < array.length; i++) {
            array[i] = "" + ((i * stepValue) + minValue);
        }
        return array;
    }

    private Appliance getAppliance() {
        // Returns whatever the store holds for mApplianceId; showValuesPicker handles a null
        // result by doing nothing.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        // Only an update for this screen's appliance closes it; messages for other appliances are
        // ignored.
        if (mApplianceId == message.getApplianceId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    /**
     * Unlike the appliance handler, this one closes the screen for every such message without
     * checking an id.
     */
    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {
        dismissProgressDialog();
        navigateUp();
    }
}
