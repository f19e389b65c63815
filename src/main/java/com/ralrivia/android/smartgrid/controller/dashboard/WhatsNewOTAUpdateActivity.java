/*
 * Shows a text taken from the launching intent in a description view, and offers a Close menu item
 * that ends the screen the same way the up button does. onCreate reads the extras, records an
 * analytics screen view and sets the layout. Only after that does it fill the view, because
 * findViewById needs the layout in place.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartwp.R;

public class WhatsNewOTAUpdateActivity extends WhirlpoolActivity {

	public static final String ARG_WEB_URL = "WhatsNewOTAUpdateActivity.URL";
	public static final String ARG_APPLIANCE = "WhatsNewOTAUpdateActivity.ApplianceId";

	protected String mWebURL;
	protected int mApplianceId;

	protected TextView descriptionText;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//Setup the content
		Bundle args = getIntent().getExtras();
		// Without extras the appliance id stays 0 and the text stays null, so initView is skipped
		// and the description is left unset.
		if (args != null) {
			mApplianceId = args.getInt(ARG_APPLIANCE, 0);
			mWebURL = args.getString(ARG_WEB_URL, null);
		}
		AnalyticsHelper.trackScreen(WhatsNewOTAUpdateActivity.this, "OTA Update What's New");
		setContentView(R.layout.activity_ota_update_whats_new);

		if (mWebURL != null) {
			initView();
		}
	}

	private void initView() {
		descriptionText =  (TextView) findViewById(R.id.ota_whatnew_desc_textview);

		descriptionText.setText(mWebURL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Reuses the cycle selection menu: its save item is relabelled Close and shown without an
		// icon, and its send item is hidden.
		getMenuInflater().inflate(R.menu.fragment_cycle_selection, menu);

		MenuItem saveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
		MenuItem sendMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);

		if(saveMenuItem != null){

			saveMenuItem.setTitle(getResources().getString(R.string.close));
			saveMenuItem.setVisible(true);
			saveMenuItem.setIcon(null);

		}

		if(sendMenuItem != null){
			sendMenuItem.setVisible(false);
			sendMenuItem.setIcon(null);

		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			// The relabelled save item and the up arrow both finish the activity, and any other
			// item falls through to the superclass.
			case R.id.fragment_cycle_selection_save:
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
