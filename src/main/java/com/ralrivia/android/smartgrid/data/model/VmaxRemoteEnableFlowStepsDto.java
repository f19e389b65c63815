/*
 * Holds the resources for one step of a remote-enable flow: a dryer image, a washer image and an
 * instruction text, all given once in the constructor.
 */
package com.ralrivia.android.smartgrid.data.model;

/**
 * Vmax Remote Enable flow Steps model
 * 
 */
public class VmaxRemoteEnableFlowStepsDto {

    /**
     * There are no setters, so a step is fixed after construction; the ids are stored exactly as
     * given, without checks.
     */
    private int imageResDryerId;
    private int imageResWasherId;
    private int instructionResId;

    public VmaxRemoteEnableFlowStepsDto(int imageResDryerId, int imageResWasherId, int instructionResId){
        this.imageResDryerId = imageResDryerId;
        this.imageResWasherId = imageResWasherId;
        this.instructionResId = instructionResId;
    }

    public int getImageResDryerId() {
        return imageResDryerId;
    }

    public int getImageResWasherId() {
        return imageResWasherId;
    }

    public int getInstructionResId() {
        return instructionResId;
    }
}
