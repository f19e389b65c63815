/*
 * Two screenshot modes, FULL and CUSTOM, carrying no data.
 */
package com.ralrivia.android.smartgrid.util;

public enum ScreenshotType {
    FULL, CUSTOM
}
