/*
 * A LinearLayout row that inflates a shared layout holding a colour indicator, title and status
 * texts, an info view, two reset panels and background containers. Construction inflates and
 * injects the child views, so subclasses can use the protected fields as soon as super returns.
 * Each subclass then maps its own status enum onto mStatusText and a colour resource kept in
 * mStatusColorResourceId, which it paints onto mColorIndicator. The public methods here only
 * change the visibility, text and background colours of those shared views.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public abstract class ApplianceStatusButton extends LinearLayout {

    @InjectView(R.id.status_button_color_indicator)
    protected View mColorIndicator;
    @InjectView(R.id.status_button_title_text)
    protected TextView mTitleText;
    @InjectView(R.id.status_button_status_text)
    protected TextView mStatusText;
    @InjectView(R.id.reset_btn_layout)
    protected LinearLayout mResetBtnLayout;
    @InjectView(R.id.ResetLayoutForDish)
    protected LinearLayout mResetBtnLayoutDish;
    @InjectView( R.id.text_resetView )
    protected TextView mResetHeaderText;
    @InjectView( R.id.text_resetView_desc )
    protected TextView mResetDescText;
    @InjectView(R.id.view_reset_affresh_status_button_dish)
    protected Button mResetBtnDish;

    /**
     * View that fires an event when tapped to reset/clear/refresh the status
     * information.
     */
    @InjectView(R.id.view_reset_affresh_status_button)
    protected Button mResetBtn;

    /**
     * View that shows information about why the status was in the current state.
     */
    @InjectView(R.id.status_button_info)
    protected TextView mInfoBtn;

    @InjectView(R.id.status_display_linear_view)
    protected LinearLayout mStatusDisplayLayout;

    @InjectView(R.id.status_button_title_bg_linLayout)
    protected LinearLayout mStatusContainerLayout;

    @InjectView(R.id.list_item_appliance_view_separator)
    protected View mItemSeperator;

    @InjectView(R.id.status_button_bg_layout)
    protected LinearLayout mLinLayoutBacground;

    /**
     * Colour resource id last chosen by a subclass for the indicator; it stays 0 until a subclass
     * assigns one.
     */
    protected int mStatusColorResourceId;

    /**
     * Footer border view, looked up directly rather than injected, so it is set even when
     * injection is skipped in edit mode. findViewById leaves it null if the layout lacks the id.
     */
    protected View mFooterView;

    /**
     * Kinds of status a button can show, each paired with the string resource of its display name.
     * Several kinds share one resource: AFFRESH and DISHWASHER_AFFRESH both use affresh_title, and
     * both BULK_DISPENSE entries use bulk_dispense.
     */
    public enum StatusType {
        AFFRESH( R.string.affresh_title ),
        DISHWASHER_AFFRESH(R.string.affresh_title),
        AIR_FLOW( R.string.air_flow ),
        DETERGENT( R.string.detergent ),
        DOOR_AJAR(R.string.door_open),
        WATER_FILTER( R.string.water_filter_status ),
        AIR_FILTER( R.string.air_filter_status ),
        FILTER( R.string.filter_status),
        HOOD_LIGHT ( R.string.hood_light),
        HOOD_FAN(R.string.hood_fan),
        OVEN_LIGHT(R.string.oven_light),
        COMPOSTER_LID_ALERT(R.string.lid_open_alert_status),
        COMPOSTER_WATER_LEVEL(R.string.water_filter),
        WASHABLE_FILTER( R.string.washable_filter_status ),
        SILVER_ION_FILTER( R.string.silver_ion_filter_status ),
        BULK_DISPENSE_1_RADIANT( R.string.bulk_dispense ),
        BULK_DISPENSE_2_RADIANT( R.string.bulk_dispense ),
        AFFRESH_COMBO( R.string.affresscombo),
        CLEAN_WASHER_STATUS( R.string.clean_washer_status );

        private int mNameResId;

        private StatusType( int resId ) {
            mNameResId = resId;
        }

        public final int getNameResId() {
            return mNameResId;
        }
    }

    public ApplianceStatusButton(Context context) {
        this(context, null);
    }

    /**
     * init runs here, before any subclass field initialiser, so subclass defaults such as an
     * initial status are assigned only after the views exist. An override of init would also run
     * before the subclass's own fields are set.
     */
    public ApplianceStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Prepare UI views.
     */
    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated layout as children of this LinearLayout, and
        // the returned rootView is this same view.
        View rootView = inflater.inflate(R.layout.view_status_button, this);

        // isInEditMode is true inside the layout editor preview. There injection is skipped, so
        // the annotated fields stay null.
        if ( !isInEditMode() ) {
            ButterKnife.inject(this, rootView);
        }
        mFooterView = rootView.findViewById(R.id.view_status_footer);
    }

    public String getTitleText() {
        return mTitleText.getText().toString();
    }

    public void setTitleText( String titleText ) {
        mTitleText.setText(titleText);
    }
    
    /**
     * false gives GONE rather than INVISIBLE, so the indicator also gives up its layout space.
     */
    public void setIndicatorVisibility( boolean visibility ) {
        if( !visibility )
        {
            mColorIndicator.setVisibility( View.GONE );
        }
        else
        {
            mColorIndicator.setVisibility( View.VISIBLE );
        }
    }

    public void displayInfoButton() {
        mInfoBtn.setVisibility(View.VISIBLE);
    }

    public void hideInfoButton() {
        mInfoBtn.setVisibility(View.GONE);
    }

    public TextView getDisplayInfoButton() {
        return mInfoBtn;

    }

    /**
     * Returns the outer background layout mLinLayoutBacground, the same view that
     * setWhiteBackground recolours. getStatusDisplayView returns the inner status display layout
     * instead.
     */
    public LinearLayout getStatusDisplayLayout() {
        return mLinLayoutBacground;
    }

    public LinearLayout getStatusDisplayView() {
        return mStatusDisplayLayout;
    }

    /**
     * The null check covers a layout that has no view_status_footer.
     */
    public void setBottomBorderVisibleGone() {
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * true paints wp_white and false paints wp_bg_color on the outer background layout.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        if(whiteBackground) {
            mLinLayoutBacground.setBackgroundColor(getResources().getColor(R.color.wp_white));
        } else {
            mLinLayoutBacground.setBackgroundColor(getResources().getColor(R.color.wp_bg_color));
        }
    }

    /**
     * Only sets the title container to wp_white; no method here restores its earlier colour.
     */
    public void setStatusContainerInfoLayout() {
        mStatusContainerLayout.setBackgroundColor(getResources().getColor(R.color.wp_white));
    }

}
