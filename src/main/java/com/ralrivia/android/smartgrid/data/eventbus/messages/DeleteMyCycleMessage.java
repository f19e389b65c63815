/*
 * Delete event for a user cycle that holds either a Cycle or a DownloadAndGoCycle, together with a
 * name and an id. Whichever constructor runs leaves the other cycle field null, so receivers must
 * check which getter returns a value.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

public class DeleteMyCycleMessage extends WhirlpoolMessage {

    private Cycle mCycle;

    private DownloadAndGoCycle mDownloadAndGoCycle;

    private String mName;

    private String mId;

    public Cycle getCycle() {
        return mCycle;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return mId;
    }

    public DownloadAndGoCycle getDownloadAndGoCycle () {
        return mDownloadAndGoCycle;
    }

    /**
     * The only setter here, which lets a caller attach a DownloadAndGoCycle after building the
     * message with the Cycle constructor.
     */
    public void setDownloadAndGoCycle(DownloadAndGoCycle downloadAndGoCycle) {
        mDownloadAndGoCycle = downloadAndGoCycle;
    }

    /**
     * Fills mCycle and leaves mDownloadAndGoCycle null until setDownloadAndGoCycle is called.
     */
    public DeleteMyCycleMessage(Cycle cycle, String name, String id) {
        mCycle = cycle;
        mName = name;
        mId = id;
    }

    /**
     * Fills mDownloadAndGoCycle and leaves mCycle null.
     */
    public DeleteMyCycleMessage(DownloadAndGoCycle cycle, String name, String id) {
        mDownloadAndGoCycle = cycle;
        mName = name;
        mId = id;
    }
}
