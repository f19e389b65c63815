/*
 * Success event whose single flag, fixed by the constructor, tells receivers whether a favourite
 * was being sent.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DownloadGoFavoriteSuccessMessage extends WhirlpoolMessage {


    public boolean isSendFavorite() {
        return mIsSendFavorite;
    }

    boolean        mIsSendFavorite;


    public DownloadGoFavoriteSuccessMessage(boolean isSendFavorite) {
        super();
        this.mIsSendFavorite = isSendFavorite;


    }






}
