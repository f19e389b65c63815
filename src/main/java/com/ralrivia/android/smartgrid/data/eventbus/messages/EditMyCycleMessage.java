/*
 * Edit event for a user cycle, carrying the Cycle, its name, a long id and a type string. All of
 * them are set once by the constructor and exposed only through getters.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;

public class EditMyCycleMessage extends WhirlpoolMessage {

    private Cycle mCycle;

    private String mName;

    private long mId;

    private String mType;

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

    public EditMyCycleMessage(Cycle cycle, String name, long id, String type) {
        mCycle = cycle;
        mName = name;
        mId = id;
        mType = type;
    }
}
