package com.android.apprating;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the rating events' configuration: an asset JSON that gives each event key whether it is
 * enabled and the score it adds, e.g. {"claim":{"isEnable":true,"score":40}}.
 */
final class Util {

    /** The asset that holds the rating events' configuration. */
    static final String RATING_EVENTS_ASSET = "rating_events.json";

    private Util() {
    }

    /**
     * Returns the asset's text, or null when it cannot be read.
     */
    static String loadJSONFromAsset(Context context) {
        try (InputStream is = context.getAssets().open(RATING_EVENTS_ASSET)) {
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
    }
}
