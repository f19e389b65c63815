/*
 * Handles a product lookup result by storing its scan-to-cook data and its creation list in
 * mScanToCookManager. It then posts the whole result in a ProductResultSucessMessage. The context
 * kept by the constructor is used after storing, to inject this listener before the post.
 * onSmartResponse takes the creations from the response, not from the my_creations field.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductResultSucessMessage;
import com.ralrivia.android.smartgrid.data.model.cook.MyCreationDAO;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCooResultDTO;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import java.util.ArrayList;

public class GetProductDetailsToCookSuccessListener extends SmartSuccessListener<ScanToCooResultDTO> {

	/**
	 * Read and written by Gson under the JSON name my_creations.
	 */
	@SerializedName("my_creations")
	protected ArrayList<MyCreationDAO> my_creations;

	public void setMy_creations(ArrayList<MyCreationDAO> my_creations) {
		this.my_creations = my_creations;
	}

	public ArrayList<MyCreationDAO> getMy_creations() {
		return my_creations;
	}
	public GetProductDetailsToCookSuccessListener(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * Assigned in the constructor after super(context), and needed later by injectClass.
	 */
	private Context context;

	@Override
	public void onSmartResponse(ScanToCooResultDTO response) {
		super.onSmartResponse(response);
		new StringBuilder("MAN: ").append(mScanToCookManager);
		// With a null manager nothing is stored or posted. Otherwise the response must not be null,
		// since it is read below; an absent creation list is counted as none.
		if(mScanToCookManager!=null) {
			mScanToCookManager.setScanToCook(response.getScan2cook());
			mScanToCookManager.setMyCreation(response.getMy_creations());
			new StringBuilder("S2C::").append(response.getScan2cook()).append("\nCreation: ")
					.append(response.getMy_creations() != null ? response.getMy_creations().size() : 0);
			// Injection runs on each handled response, after the manager is updated and before the
			// message is posted.
			InjectionUtils.injectClass(context, this);
			EventBusHelper.postMessage(new ProductResultSucessMessage(response));
		}

	}
}
