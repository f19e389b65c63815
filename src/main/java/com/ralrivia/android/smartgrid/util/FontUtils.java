/*
 * Loads typefaces from the app's asset files, taking each file name from a string resource. All
 * six getters share one static LRU cache keyed by that asset path. Two getters whose resources
 * name the same file therefore share one cache entry.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.ralrivia.android.smartwp.R;

/**
 * FontUtils is used to set text font at the time of application running.
 */
public class FontUtils {

    /**
     * The cache holds two typefaces at most. Asking for a third distinct font evicts the least
     * recently used one, which is read from assets again on its next use.
     */
    private static final int cacheSize = 2;

    private static LruCache<String, Typeface> sTypefaceCache =
            new LruCache<String, Typeface>(cacheSize);

    public static Typeface getBoldTypeface(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.typeface_bold));
    }

    public static Typeface getRegularTypeface(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.typeface_regular));
    }

    public static Typeface getItalicTypeface(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.typeface_italic));
    }
    public static Typeface getRalewayRegular(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.raleway_regular));
    }

    public static Typeface getRalewayLight(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.raleway_light));
    }

    public static Typeface getRalewayBold(Context context) {
        return getTypefaceFromKey(context, context.getString(R.string.raleway_bold));
    }

    private static Typeface getTypefaceFromKey(Context context, String font) {
        Typeface typeface = sTypefaceCache.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), font);
            sTypefaceCache.put(font, typeface);
        }
        return typeface;
    }

}
