/*
 * Success event carrying one boolean flag, which is fixed in the constructor and read through
 * isSendFavorite.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class SendFavoriateSuccessMessage extends WhirlpoolMessage {

    boolean mIsSendFavorite;

    public SendFavoriateSuccessMessage(boolean isSendFavorite) {
        this.mIsSendFavorite = isSendFavorite;
    }

    public boolean isSendFavorite() {
        return mIsSendFavorite;
    }

}
