/*
 * Handles a successful recipe-cancel response with only the base SmartSuccessListener handling;
 * nothing is posted on the event bus and the context is not passed to the superclass.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.webservice.response.YummlyCancelRecipeResponseClass;

public class YummlyCancelRecipeSuccessListener extends SmartSuccessListener<YummlyCancelRecipeResponseClass> {

	public YummlyCancelRecipeSuccessListener(Context context) {
		super();
	}
	@Override
    public void onSmartResponse(YummlyCancelRecipeResponseClass ycrrc) {
		super.onSmartResponse(ycrrc);

	}
}
