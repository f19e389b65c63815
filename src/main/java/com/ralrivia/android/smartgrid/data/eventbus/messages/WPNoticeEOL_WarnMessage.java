package com.ralrivia.android.smartgrid.data.eventbus.messages;

import java.util.List;

/**
 * Message carrying a list of end-of-life warning texts
 */
public class WPNoticeEOL_WarnMessage extends WhirlpoolMessage {
    private List<String> mMessageList;

    /**
     * The caller's list reference is kept, not copied, so later changes to it show through the
     * getter.
     */
    public WPNoticeEOL_WarnMessage(List<String> messageList) {
        mMessageList = messageList;
    }

    public List<String> getmMessageList() {
        return mMessageList;
    }
}
