/*
 * Header row for an appliance options list. It inflates its layout into this RelativeLayout, binds
 * the child views, and exposes setters that fill in the image, name, model, serial, said, start
 * date, total cycles, wifi icon and an optional bottom view. Both constructors end in initView, so
 * each instance is inflated once. Injection is skipped in edit mode, which leaves every field null
 * there, so the setters are usable only at runtime after construction.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import org.joda.time.DateTime;

public class ApplianceOptionsHeaderListItemView extends RelativeLayout {

    /**
     * Fields are protected rather than private so the injector class in the same package can
     * assign them directly.
     */
    @InjectView(R.id.list_item_appliance_options_header_appliance_image_view)
    protected ImageView mApplianceImageView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_name_text_view)
    protected TextView mNameTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_model_title_text_view)
    protected TextView mModelTitleTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_model_text_view)
    protected TextView mModelTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_serial_title_text_view)
    protected TextView mSerialTitleTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_serial_text_view)
    protected TextView mSerialTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_said_title_text_view)
    protected TextView mSaidTitleTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_said_text_view)
    protected TextView mSaidTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_start_date_title_text_view)
    protected TextView mStartDateTitleTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_start_date_text_view)
    protected TextView mStartDateTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_total_cycles_title_text_view)
    protected TextView mTotalCyclesTitleTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_total_cycles_text_view)
    protected TextView mTotalCyclesTextView;

    @InjectView(R.id.list_item_appliance_options_header_appliance_wifi)
    protected ImageView mWifiStrength;

    @InjectView(R.id.list_item_appliance_options_header_appliance_bottom_view)
    protected View mBottomViewMicrowave;


    /***
     * Default constructor.
     * @param context
     */
    public ApplianceOptionsHeaderListItemView(Context context) {
        // Delegating with null attrs keeps a single path through initView, so inflation and
        // binding happen once per instance.
        this(context, null);
    }

    /***
     * Default constructor with attribute set.
     * @param context
     * @param attrs
     */
    public ApplianceOptionsHeaderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /***
     * Initializes the views from the XML layout file.
     */
    protected void initView() {
        // Passing this as the root attaches the inflated children directly to this layout, which
        // is where the injector later finds them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_options_header, this);
        // isInEditMode is true inside the layout editor preview; binding is skipped there and the
        // fields stay null.
        if (!isInEditMode()) {
            // The view is both target and source: fields on this are filled from children found in
            // this.
            ButterKnife.inject(this, this);
        }
    }

    /***
     * Sets the appliance image resource id.
     * @param resId
     */
    public void setApplianceImage(int resId) {
        // Expects a drawable resource id; the image view must already be bound.
        mApplianceImageView.setImageResource(resId);
    }

    public void setName(String commonApplianceName) {
        mNameTextView.setText(commonApplianceName);
    }

    public void setModel(String model) {
        mModelTextView.setText(model);
    }

    public void setSerial(String serial) {
        mSerialTextView.setText(serial);
    }

    public void setSaid(String said) {
        mSaidTextView.setText(said);
    }

    public void setStartDate(DateTime startDate) {
        // The shown text is whatever DateUtils produces for the date; this method adds no
        // formatting of its own.
        String stringDate = DateUtils.shortFormatFullYearString(startDate);
        mStartDateTextView.setText(stringDate);
    }

    public void setTotalCycles(int totalCycles) {
        // Both total cycles views are made visible before the text is set, so the row appears once
        // a count is supplied; nothing in this class hides them again.
        mTotalCyclesTextView.setVisibility(View.VISIBLE);
        mTotalCyclesTitleTextView.setVisibility(View.VISIBLE);
        // Locale.UK fixes the digit style regardless of device locale, and %d adds no grouping, so
        // 12500 is shown as "12500".
        mTotalCyclesTextView.setText(String.format(Locale.UK, "%d", totalCycles));
    }

    /**
     * The first three branches handle: null shows the icon, -1 hides it, and any other value shows
     * it. With isOptionPanel true, values 0 to 3 pick none, low, mid or full and return, and any
     * other value hides the icon. For example, 2 with true shows the mid icon, while 2 with false
     * falls through to the none icon.
     */
    public void setWifiRssi(Integer wifiRssi, boolean isOptionPanel) {
        if (wifiRssi == null) {
            mWifiStrength.setVisibility(VISIBLE);
        } else if(wifiRssi == -1) {
            mWifiStrength.setVisibility(GONE);
        } else {
            mWifiStrength.setVisibility(VISIBLE);
            if (isOptionPanel) {
                switch (wifiRssi) {
                    case 0:
                        mWifiStrength.setImageResource(R.drawable.ic_wifi_none);
                        return;
                    case 1:
                        mWifiStrength.setImageResource(R.drawable.ic_wifi_low);
                        return;
                    case 2:
                        mWifiStrength.setImageResource(R.drawable.ic_wifi_mid);
                        return;
                    case 3:
                        mWifiStrength.setImageResource(R.drawable.ic_wifi_full);
                        return;
                    default:
                        // Values outside 0 to 3 on the option panel hide the icon and return, so
                        // the final image assignment is skipped.
                        mWifiStrength.setVisibility(GONE);
                        return;
                }
            }
        }
        // Reached for null, for -1 (the icon is already gone), and for every value when
        // isOptionPanel is false; each of these sets the none icon.
        mWifiStrength.setImageResource(R.drawable.ic_wifi_none);
    }

    public void setBottomExtraView(){
        // Only reveals the bottom view; this class never hides it, so a reused row keeps it
        // visible.
        mBottomViewMicrowave.setVisibility(View.VISIBLE);
    }
}
