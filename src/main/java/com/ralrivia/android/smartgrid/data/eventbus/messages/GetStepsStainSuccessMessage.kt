package com.ralrivia.android.smartgrid.data.eventbus.messages

import com.ralrivia.android.smartgrid.controller.stainguide.steps.StepStainModel

/**
 * Notifies the subscriber to the {@link GetStepsStainSuccessMessage} that the stain guide steps were received.
 */
class GetStepsStainSuccessMessage
/**
 * Creates a new event carrying the received stain guide steps.
 *
 * @param stepStainModel
 */
    (stepStainModel: StepStainModel) : WhirlpoolMessage() {
    // Assigned from the constructor argument in init, so it is non-null until a subscriber clears
    // it.
    var mStepStainModel: StepStainModel? = null

    init {
        mStepStainModel = stepStainModel
    }
}
