/*
 * Wraps the device steps found under the steps key, and gives a deep copy through clone.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StepsDTO implements Serializable, Cloneable
{
    @SerializedName("steps")
    protected ArrayList<DeviceDTO> mStep;

    public void setStep(ArrayList<DeviceDTO> step) {
        this.mStep = step;
    }

    public ArrayList<DeviceDTO> getStep() {
        return mStep;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Builds a new list and puts each DeviceDTO's own clone into it, so the copy shares no
        // step objects with this one; with mStep unset, getStep().size() throws
        // NullPointerException.
        ArrayList<DeviceDTO> list = new ArrayList<DeviceDTO>();
        StepsDTO stepsDto = new StepsDTO();
        for(int i=0;i<getStep().size();i++)
        {
            DeviceDTO device = (DeviceDTO) getStep().get(i).clone();
            list.add(device);
        }
        
        stepsDto.setStep(list);
        return stepsDto;
    }


}
