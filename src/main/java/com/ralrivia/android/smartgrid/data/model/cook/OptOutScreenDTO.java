/*
 * Gson wrapper whose only field maps the "opt_out_screens" key to an OptOutScreen, which stays
 * null when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptOutScreenDTO implements Serializable {
    @SerializedName("opt_out_screens")
    protected OptOutScreen mOpt_Out_Screens;

    public void setOpt_Out_Screens(OptOutScreen Opt_Out_Screens) {
        this.mOpt_Out_Screens = Opt_Out_Screens;
    }

    public OptOutScreen getOpt_Out_Screens() {
        return this.mOpt_Out_Screens;
    }
}
