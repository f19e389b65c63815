/*
 * Stores the product manuals returned for one appliance through mDocumentManager, then posts a
 * ProductManualsUpdatedMessage with that appliance id.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductManualsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.Document;

import java.util.List;

public class LoadProductManualsSuccessListener extends SmartSuccessListener<List<Document>> {

    private int mApplianceId;

    public LoadProductManualsSuccessListener(final Context context, final int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(final List<Document> responseObject) {
        super.onSmartResponse(responseObject);

        // The appliance id comes from the constructor, since the document list does not identify
        // its appliance.
        mDocumentManager.updateProductManuals(mApplianceId, responseObject);

        EventBusHelper.postMessage(new ProductManualsUpdatedMessage(mApplianceId));
    }
}
