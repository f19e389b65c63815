/*
 * Shows one Loki appliance in a list: its dashboard icon, its name and a state line that reads
 * offline, running or idle. init overrides the parent's version; it inflates the info layout into
 * this view and injects the three widgets. setLoki then fills them from a Loki model and chooses
 * the state from the online status, the model key and a cooktop attribute in the device shadow.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Loki;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class LokiListItemView extends ApplianceListItemView {

	@InjectView( R.id.info_layout_images_appliance_icon_imageview )
	protected ImageView mIconImageView;

	@InjectView( R.id.cavity_header_text_view )
	protected TextView mTitleTextView;

	@InjectView( R.id.info_layout_loki_appliance_state_text_view )
	protected TextView mStateTextView;

	public LokiListItemView( Context context ) {
		this( context, null );
	}

	public LokiListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LokiListItemView(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle );
		init();
	}

	@Override
    protected void init() {
		LayoutInflater inflater = LayoutInflater.from( getContext() );
		View view = inflater.inflate(R.layout.info_layout_loki_appliance, this);

		if ( !isInEditMode() ) {
			// inflate with this as the root returns this, so view is the item itself and the
			// lookup covers the inflated children.
			ButterKnife.inject(this, view);
		}
	}

	public void setLoki( Loki loki ) {
		mIconImageView.setImageResource(loki.getDashboardIcon());
		mTitleTextView.setText(loki.getName());

        // Offline sets the colour, text and size so nothing from a previous bind remains.
        if(!loki.isOnline()){
            mStateTextView.setTextColor(getResources().getColor(R.color.list_item_detail_info_header));
            mStateTextView.setText(R.string.offline);
            mStateTextView.setTextSize(42.0f);
        } else if (loki.isLoki(loki.getDateModelKey())) {
            // Starting from an empty string means that a missing shadow, attribute map or
            // attribute leads to the idle branch.
            String cooktopOperationalState = "";
            if ((loki.getDeviceShadow() != null
                    && loki.getDeviceShadow().getAttributes() != null
                    && loki.getDeviceShadow().getAttributes().get("Cooktop_OperationStatusState") != null)) {
                cooktopOperationalState = loki.getDeviceShadow().getAttributes().get("Cooktop_OperationStatusState").getValue();
            }
            // Only the value "2" counts as running. Any other value, an empty one, or a null from
            // getValue shows idle.
            if (cooktopOperationalState != null && cooktopOperationalState.equals("2")) {
                mStateTextView.setTextColor(getResources().getColor(R.color.app_orange));
                mStateTextView.setText(R.string.running);
                // French text needs a smaller size to fit
                if(Locale.getDefault().getISO3Language().equals("fra")) {
                    mStateTextView.setTextSize(23.0f);
                } else {
                    mStateTextView.setTextSize(42.0f);
                }
            } else {
                mStateTextView.setText(R.string.idle);
                mStateTextView.setTextColor(getResources().getColor(R.color.list_item_detail_info_header));
                mStateTextView.setTextSize(42.0f);
            }
        } else {
            // An online unit whose model key fails the isLoki check also ends here and is shown as
            // offline at size 42.
            mStateTextView.setText(R.string.offline);
            mStateTextView.setTextSize(42.0f);
        }
	}

}
