/*
 * Carries one ScanToCooResultDTO, kept in a package-private field and returned by getmResponse
 * exactly as passed in.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.cook.ScanToCooResultDTO;

public class ProductResultSucessMessage extends WhirlpoolMessage{


    ScanToCooResultDTO mResponse;

    public ProductResultSucessMessage(ScanToCooResultDTO response) {
        mResponse = response;
    }

    public ScanToCooResultDTO getmResponse() {
        return mResponse;
    }
}
