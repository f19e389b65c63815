/*
 * Message exposing its source string as a public final field instead of through a getter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetRecipeResponseObjectMessage extends WhirlpoolMessage {
    public final String mSource;

    public GetRecipeResponseObjectMessage(String source) {
        mSource = source;
    }
}
