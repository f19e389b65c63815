/*
 * Event that carries a received WorryFreeTipModel to EventBus subscribers, which read it from
 * mSmartTipModel after the constructor stores it.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages

import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel

class GetWorryFreeTipSuccessMessage (smartTipModel: WorryFreeTipModel) : WhirlpoolMessage() {
    var mSmartTipModel: WorryFreeTipModel? = null

    init {
        mSmartTipModel = smartTipModel
    }
}
