package com.ralrivia.android.smartgrid.data.eventbus.messages

import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel

/**
 * Notifies the subscriber to the {@link GetSmartTipSuccessMessage} that smart tips were received.
 */
class GetSmartTipSuccessMessage
/**
 * Creates a new event carrying the received smart tips.
 *
 * @param smartTipModel
 */
    (smartTipModel: SmartTipModel) : WhirlpoolMessage() {
    // Assigned from the constructor argument in init, so it is non-null until someone clears it.
    var mSmartTipModel: SmartTipModel? = null

    init {
        mSmartTipModel = smartTipModel
    }
}
