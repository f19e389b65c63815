/*
 * Gson-mapped opt-out record for the ScanToCookWelcome and MySuiteWelcome screens, each an
 * Opted_Out_At that holds the opt-out time as a raw string.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptOutScreen implements Serializable {

    @SerializedName("ScanToCookWelcome")
    protected Opted_Out_At mScanToCookWelcome;

    @SerializedName("MySuiteWelcome")
    protected Opted_Out_At mMySuiteWelcome;

    public void setScanToCookWelcome(
            Opted_Out_At ScanToCookWelcome) {
        this.mScanToCookWelcome = ScanToCookWelcome;
    }

    public Opted_Out_At getScanToCookWelcome() {
        return mScanToCookWelcome;
    }

    public void setMySuiteWelcome(Opted_Out_At MySuiteWelcome) {
        this.mMySuiteWelcome = MySuiteWelcome;
    }

    public Opted_Out_At getMySuiteWelcome() {
        return mMySuiteWelcome;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing OptOutScreen. Its private
     * constructor lets only code inside OptOutScreen create one with new.
     */
    public class Opted_Out_At implements Serializable {
        @SerializedName("opted_out_at")
        protected String mOpted_Out_At;

        private Opted_Out_At() {
        }

        public void setOpted_Out_At(String mOpted_Out_At) {
            this.mOpted_Out_At = mOpted_Out_At;
        }

        public String getOpted_Out_At() {
            return this.mOpted_Out_At;
        }

    }


}
