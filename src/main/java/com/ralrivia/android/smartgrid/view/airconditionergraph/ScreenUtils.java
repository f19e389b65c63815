package com.ralrivia.android.smartgrid.view.airconditionergraph;

import android.content.res.Resources;

/**
 * Converts sizes for the air conditioner graphs by the screen's density.
 */
public final class ScreenUtils {

	private ScreenUtils() {
	}

	public static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
