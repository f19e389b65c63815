/*
 * Bundles Android resource ids for a title, an image and an optional instruction. The ids are
 * fixed at construction because the class has no setters.
 */
package com.ralrivia.android.smartgrid.data.model;

public class IndigoFlowStepsDto {

    private int instructionResId;
    private int titleResId;
    private int imageResId;

    /**
     * Leaves instructionResId at 0, which Android never assigns as a resource id, so callers can
     * test for 0 to skip the instruction.
     */
    public IndigoFlowStepsDto( int titleResId, int imageResId){
        this.titleResId = titleResId;
        this.imageResId = imageResId;
    }

    public IndigoFlowStepsDto( int titleResId, int instructionResId, int imageResId){
        this.titleResId = titleResId;
        this.imageResId = imageResId;
        this.instructionResId = instructionResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getInstructionResId() {
        return instructionResId;
    }
}
