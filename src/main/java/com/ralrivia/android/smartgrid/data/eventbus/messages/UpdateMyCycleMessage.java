/*
 * Event-bus message describing an update to a named cycle with a numeric id. It holds either a
 * regular Cycle or a DownloadAndGoCycle, depending on which constructor built it. Only the
 * download-and-go cycle can be replaced after construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

public class UpdateMyCycleMessage extends WhirlpoolMessage{
    private Cycle mCycle;
    private String mName;
    private long mId;
    /**
     * Set only by the four-argument constructor; the other constructors leave it null.
     */
    private String mType;
    /**
     * Filled by the third constructor or by the setter; the first two constructors leave it null.
     */
    private DownloadAndGoCycle mDownloadAndGoCycle;

    public Cycle getCycle() {
        return mCycle;
    }

    public String getName() {
        return mName;
    }

    public long getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public DownloadAndGoCycle getDownloadAndGoCycle() {
        return mDownloadAndGoCycle;
    }

    public void setDownloadAndGoCycle(DownloadAndGoCycle downloadAndGoCycle) {
        this.mDownloadAndGoCycle = downloadAndGoCycle;
    }

    public UpdateMyCycleMessage(Cycle mCycle, String mName, long mId) {
        super();
        this.mCycle = mCycle;
        this.mName = mName;
        this.mId = mId;
    }
    public UpdateMyCycleMessage(Cycle mCycle, String mName, long mId, String mType) {
        super();
        this.mCycle = mCycle;
        this.mName = mName;
        this.mId = mId;
        this.mType = mType;
    }
    /**
     * Leaves mCycle and mType null, so receivers of this form must read getDownloadAndGoCycle
     * instead of getCycle.
     */
    public UpdateMyCycleMessage(DownloadAndGoCycle mDownloadAndGoCycle, String mName, long mId) {
        super();
        this.mDownloadAndGoCycle = mDownloadAndGoCycle;
        this.mName = mName;
        this.mId = mId;
    }

}
