/*
 * Shows a list row of customer support contacts (phone, hours and e-mail) for an appliance,
 * reading them from a CMS model loaded by the appliance's date model key. Construction inflates
 * the row layout and binds the view fields; callers then fill the row either through uiSetUp,
 * which shows only the French phone row, or through setAppliance, which picks the Canada, US,
 * LAR-country or default support block by country name. Taps on the phone and mail rows reach
 * onClick, which opens an e-mail chooser or a confirm dialog that opens the dialer. onClick reads
 * registrationCountry, set by its own setter, and showMultipleCallerPicker reads CxcPhoneList,
 * filled only by setAppliance.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

public class SupportInfoListItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Labels shown by a phone picker; empty until setAppliance takes the two-number LAR-country
     * path, which fills it in step with CxcPhoneList.
     */
    String[] CxcPhoneListText = new String[0];
    /**
     * Bare numbers at the same indexes as CxcPhoneListText, so the picker's selected index dials
     * the number matching the label the user picked.
     */
    String[] CxcPhoneList = new String[0];
    @InjectView(R.id.list_item_support_info_top_view)
    protected View mTopDividerView;
    @InjectView(R.id.list_item_support_info_phone_title_text_view_for_english)
    protected TextView mPhoneTitleTextViewForEnglish;
    @InjectView(R.id.list_item_support_info_phone_title_text_view_for_french)
    protected TextView mPhoneTitleTextViewForFrench;
    @InjectView(R.id.list_item_support_info_phone_text_view_for_english)
    protected TextView mPhoneTextViewForEnglish;
    @InjectView(R.id.list_item_support_info_phone_text_view_for_french)
    protected TextView mPhoneTextViewForFrench;
    @InjectView(R.id.list_item_support_info_title_text_view)
    protected TextView mInfoTitleTextView;
    @InjectView(R.id.list_item_support_info_phone_title_text_view)
    protected TextView mPhoneTitleTextView;
    @InjectView(R.id.list_item_support_info_phone_text_view)
    protected TextView mPhoneTextView;
    @InjectView(R.id.list_item_support_info_phone_text_view_2)
    protected TextView mPhoneTextView2;
    @InjectView(R.id.list_item_support_info_hours_title_text_view)
    protected TextView mHoursTitleTextView;
    @InjectView(R.id.list_item_support_info_hours_text_view)
    protected TextView mHoursTextView;
    @InjectView(R.id.list_item_support_info_mail_text_view)
    protected TextView mMailTextView;
    @InjectView(R.id.linear_email)
    protected LinearLayout mlinear_email;
    @InjectView(R.id.linearHour)
    protected LinearLayout mlinearHour;
    @InjectView(R.id.linear_main)
    protected LinearLayout mlinear_main;
    @InjectView(R.id.linear_sms)
    protected LinearLayout mLinear_sms;
    /**
     * Starts empty and is changed only by setRegistrationCountry; onClick reads this field, not
     * the country given to setAppliance, so callers set both to the same country.
     */
    private String registrationCountry = "";
    /**
     * Kept from the constructor for loading the CMS file and building the picker dialog; it holds
     * the same context as getContext().
     */
    private Context mContext;

    public SupportInfoListItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SupportInfoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SupportInfoListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Initialise the View
     */
    private void initView() {
        // Inflates into this LinearLayout itself, so the layout's views become direct children
        // that ButterKnife can find.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_support_info, this);

        // The layout editor preview runs in edit mode, where injection is skipped.
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }

        // The top divider starts hidden; nothing else in this class shows it again.
        mTopDividerView.setVisibility(View.GONE);
    }

    /**
     * Fills the row for the French phone layout; returns before touching any view when the
     * appliance or its date model key is null, so the row keeps its previous state.
     */
    public void uiSetUp(Appliance appliance) {
        if (null == appliance || null == appliance.getDateModelKey()) {
            return;
        }
        CMSModel cmsModel = WCloudUtils.readCMSFile(mContext, appliance.getDateModelKey());
        mPhoneTitleTextViewForEnglish.setVisibility(View.GONE);
        mPhoneTextViewForEnglish.setVisibility(View.GONE);
        mPhoneTitleTextViewForFrench.setVisibility(View.VISIBLE);
        mPhoneTextViewForFrench.setVisibility(View.VISIBLE);

        // Only the French phone row is shown here
        mPhoneTitleTextView.setVisibility(View.GONE);
        mPhoneTextView.setVisibility(View.GONE);
        mPhoneTextView2.setVisibility(View.GONE);

        // Support values are read only when the CMS model, its mobile literals, its detail and the
        // Canada support block all exist; hours pass through getDisplayString here.
        if (isCxcDetailNotNull(cmsModel) && cmsModel.getMobileLiterals().getCxcDetail().
                getCaCustomerSupport() != null) {

            mPhoneTextViewForFrench.setText(cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport().getCxcPhone().getPhone());
            mHoursTextView.setText(WCloudUtils.getDisplayString(cmsModel.getMobileLiterals()
                    .getCxcDetail().getCaCustomerSupport().getCxcHours().getHours()));
            mMailTextView.setText(cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport()
                    .getCxcEmail().getEmail());
        } else {
            // Without Canada support data the French number row is hidden, but its title stays
            // visible.
            mPhoneTextViewForFrench.setVisibility(View.GONE);
        }

        // Click handling is registered even for rows hidden above, so they respond if they are
        // made visible later.
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextView2, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextViewForFrench, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mMailTextView, this);

        // For appliances the model reports as Loki, both phone titles use the service support
        // string, and the hours row is shown with the raw hours text, without getDisplayString.
        if (appliance.isLoki(appliance.getDateModelKey())) {
            mPhoneTitleTextViewForFrench.setText(R.string.service_support_telephone);
            mPhoneTitleTextView.setText(R.string.service_support_telephone);
            InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextViewForFrench, this);
            if (isCxcDetailNotNull(cmsModel) && null != cmsModel.getMobileLiterals().
                    getCxcDetail().getCaCustomerSupport()) {
                mHoursTextView.setText(cmsModel.getMobileLiterals().
                        getCxcDetail().getCaCustomerSupport().getCxcHours().getHours());
                mlinearHour.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when the whole chain from model to detail is non-null; the callers still check the
     * country block themselves.
     */
    private boolean isCxcDetailNotNull(CMSModel cmsModle) {
        return null != cmsModle && null != cmsModle.getMobileLiterals()
                && null != cmsModle.getMobileLiterals().
                getCxcDetail();
    }


    public void setRegistrationCountry(String registrationCountry) {
        this.registrationCountry = registrationCountry;
    }


    /**
     * ORs the underline flag into each phone row's existing paint flags, so other flags such as
     * bold are kept; calling it twice has no further effect.
     */
    public void setPhoneUnderLine() {
        mPhoneTextView.setPaintFlags(mPhoneTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mPhoneTextView2.setPaintFlags(mPhoneTextView2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mPhoneTextViewForEnglish.setPaintFlags(mPhoneTextViewForEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mPhoneTextViewForFrench.setPaintFlags(mPhoneTextViewForFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Fills the support phone, hours and e-mail rows for the given registration country.
     */
    public void setAppliance(Appliance appliance, String registeredCountry) {
        // Stays null when the appliance or its key is missing; no country branch then runs and the
        // phone texts keep their earlier values.
        CMSModel cmsModel = null;
        if (null != appliance && null != appliance.getDateModelKey()) {
            cmsModel = WCloudUtils.readCMSFile(mContext, appliance.getDateModelKey());
        }
        // The generic phone row is always shown here and the second number is hidden unless the
        // two-number LAR-country path shows it.
        mPhoneTitleTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView2.setVisibility(View.GONE);
        //appliances null for default phone view
        if (null != cmsModel && null != cmsModel.getMobileLiterals() &&
                null != cmsModel.getMobileLiterals().getCxcDetail()) {
            // registeredCountry must be non-null once a model with detail is loaded; matching
            // ignores case, so "CANADA" and "canada" both select this block.
            if (registeredCountry.equalsIgnoreCase("Canada")) {
                if (cmsModel.getMobileLiterals().getCxcDetail()
                        .getCaCustomerSupport() != null) {
                    mPhoneTextView.setText(cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport().getCxcPhone().getPhone());
                    mPhoneTextView2.setVisibility(View.GONE);
                    mHoursTextView.setText(cmsModel.getMobileLiterals()
                            .getCxcDetail().getCaCustomerSupport().getCxcHours().getHours());
                    mMailTextView.setText(cmsModel.getMobileLiterals()
                            .getCxcDetail().getCaCustomerSupport().getCxcEmail().getEmail());
                }

                // The hours and e-mail rows are shown for Canada even when its support block is
                // null, leaving whatever text they already held.
                mlinearHour.setVisibility(View.VISIBLE);
                mlinear_email.setVisibility(View.VISIBLE);
            } else if (registeredCountry.equalsIgnoreCase("US") ||
                    registeredCountry.equalsIgnoreCase("United States")) {
                if (cmsModel.getMobileLiterals().getCxcDetail()
                        .getUsCustomerSupport() != null) {
                    mPhoneTextView.setText(cmsModel.getMobileLiterals().getCxcDetail().getUsCustomerSupport().getCxcPhone().getPhone());
                    mPhoneTextView2.setVisibility(View.GONE);
                    mHoursTextView.setText(cmsModel.getMobileLiterals().getCxcDetail().getUsCustomerSupport().getCxcHours().getHours());
                    mMailTextView.setText(cmsModel.getMobileLiterals()
                            .getCxcDetail().getUsCustomerSupport().getCxcEmail().getEmail());
                }

                mlinearHour.setVisibility(View.VISIBLE);
                mlinear_email.setVisibility(View.VISIBLE);
            } else if (Utility.isLARCounty(registeredCountry)) {
                if (cmsModel.getMobileLiterals().getCxcDetail()
                        .getmXCustomerSupport() != null) {

                    // The two-number layout needs the phone object and both the Monterrey and
                    // outside-Monterrey entries; if only the phone object exists, its single
                    // number is shown instead.
                    if (cmsModel.getMobileLiterals().getCxcDetail()
                            .getmXCustomerSupport().getCxcPhone() != null
                            && cmsModel.getMobileLiterals().getCxcDetail()
                            .getmXCustomerSupport().getCxcPhone().getStateMonterrey()
                            != null && cmsModel.getMobileLiterals().getCxcDetail()
                            .getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey()
                            != null) {
                        mPhoneTextView.setText(getResources().getString(R.string.mexico_cxc_phone_monterrey) + " " +
                                cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone() + "\n" +
                                getResources().getString(R.string.mexico_cxc_phone_out_side_monterrey) + " " +
                                cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone());
                        CxcPhoneListText = new String[]{getResources().getString(R.string.mexico_cxc_phone_monterrey) + " " + cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone(),
                                getResources().getString(R.string.mexico_cxc_phone_out_side_monterrey) + " " + cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone()};
                        CxcPhoneList = new String[]{cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone(),
                                cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone()};

                        // This replaces the combined two-line text set just above, so the first
                        // row ends with only the labelled Monterrey number and the second row gets
                        // the other one.
                        mPhoneTextView.setText(getResources().getString(R.string.mexico_cxc_phone_monterrey) + " " +
                                cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone());
                        mPhoneTextView2.setText(getResources().getString(R.string.mexico_cxc_phone_out_side_monterrey) + " " +
                                cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone());
                        mPhoneTextView2.setVisibility(View.VISIBLE);
                    } else if (cmsModel.getMobileLiterals().getCxcDetail()
                            .getmXCustomerSupport().getCxcPhone() != null) {
                        mPhoneTextView.setText(cmsModel.getMobileLiterals().getCxcDetail()
                                .getmXCustomerSupport().getCxcPhone().getPhone());
                        mPhoneTextView2.setVisibility(View.GONE);
                    }
                    // Hours are set whenever the mX block exists, on both the two-number and the
                    // single-number path.
                    mHoursTextView.setText(cmsModel.getMobileLiterals().getCxcDetail()
                            .getmXCustomerSupport().getCxcHours().getHours());

                }

                // Only the hours row is forced visible; the e-mail row keeps whatever visibility
                // it had.
                mlinearHour.setVisibility(View.VISIBLE);
            } else {
                // Any other country uses the In support block, filling phone and e-mail text while
                // hiding the hours and e-mail rows.
                if (cmsModel.getMobileLiterals().getCxcDetail().getInCustomerSupport() != null) {
                    mPhoneTextView.setText(cmsModel.getMobileLiterals().getCxcDetail()
                            .getInCustomerSupport().getCxcPhone().getPhone());
                    mPhoneTextView2.setVisibility(View.GONE);
                    mMailTextView.setText(cmsModel.getMobileLiterals().getCxcDetail()
                            .getInCustomerSupport().getCxcEmail().getEmail());
                }
                mlinearHour.setVisibility(View.GONE);
                mlinear_email.setVisibility(View.GONE);
            }
        }

        if (null != appliance && appliance.isLoki(appliance.getDateModelKey()))
            InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextViewForFrench, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextView2, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mPhoneTextViewForFrench, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mMailTextView, this);

        // The SMS and main rows get a null listener rather than this view, since onClick has no
        // case for their ids.
        InstrumentationCallbacks.setOnClickListenerCalled(mLinear_sms, null);
        InstrumentationCallbacks.setOnClickListenerCalled(mlinear_main, null);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; a tap on any other view that uses this listener falls through
        // and does nothing.
        if (view.getId() == R.id.list_item_support_info_mail_text_view) {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The mail text is trimmed so surrounding whitespace does not end up in the recipient
            // address.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mMailTextView.getText().toString().trim()});
            emailIntent.setType("text/html");
            getContext().startActivity(Intent.createChooser(emailIntent, getContext().getString(R.string.sendEmailPickerTitle)));
            return;
        } else if (view.getId() == R.id.list_item_support_info_phone_text_view) {
            // For LAR countries the row text starts with the Monterrey label and a space, which is
            // removed so the dialog shows only the number; for example "label 123" becomes "123".
            if (Utility.isLARCounty(registrationCountry)) {
                launchDialerForSupport(mPhoneTextView.getText().toString().replace(getResources().getString(R.string.mexico_cxc_phone_monterrey) + " ", ""));
            } else {
                launchDialerForSupport(mPhoneTextView.getText().toString());
            }
        } else if (view.getId() == R.id.list_item_support_info_phone_text_view_2) {
            // Empty text here means setAppliance never filled a second number, so no dialog is
            // shown.
            if ((mPhoneTextView2.getText() != null) && (!mPhoneTextView2.getText().toString().isEmpty())) {

                if (Utility.isLARCounty(registrationCountry)) {
                    launchDialerForSupport(mPhoneTextView2.getText().toString().replace(getResources().getString(R.string.mexico_cxc_phone_out_side_monterrey) + " ", ""));
                } else {
                    launchDialerForSupport(mPhoneTextView2.getText().toString());
                }
            }
        } else if (view.getId() == R.id.list_item_support_info_phone_text_view_for_french) {
            // The French row holds only the number, so it is passed on unchanged.
            launchDialerForSupport(mPhoneTextViewForFrench.getText().toString());
        }

    }

    /**
     * Shows a single-choice list of phone labels and dials the matching number from CxcPhoneList.
     */
    public void showMultipleCallerPicker(final String[] cxcPhoneListText, String cmc_phone_title) {
        new WHPMaterialDialogBuilder(mContext)
                .title(cmc_phone_title)
                .items(cxcPhoneListText)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the tapped item's position in cxcPhoneListText and is used as
                        // the index into CxcPhoneList.
                        String cxcPhoneNumber = CxcPhoneList[which];

                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:".concat(String.valueOf(cxcPhoneNumber))));
                        mContext.startActivity(callIntent);

                        // Returning true accepts the selection.
                        return true;
                    }


                })
                .show();
    }

    /**
     * Shows the number with Call and Cancel buttons; only Call builds the intent, and ACTION_DIAL
     * opens the dialer with the number filled in but does not place the call.
     */
    private void launchDialerForSupport(final String phoneNo) {
        new WHPMaterialDialogBuilder(getContext())
                .content(phoneNo)
                .positiveText(R.string.call)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // The number is appended after "tel:" exactly as shown in the dialog, so
                        // any leftover label text would reach the dialer too.
                        callIntent.setData(Uri.parse("tel:" + phoneNo));
                        getContext().startActivity(callIntent);
                    }
                }).show();
    }


}
