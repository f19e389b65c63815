package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;

/**
 * Row model for the create/modify event screen: a title, its shown value, the key behind the value
 * (the AC mode) and whether the row can be changed in the current mode.
 */
public class TimerDetails {
    private String title;
    private String value;
    private String key;
    private boolean compitable;
    /**
     * Visibility of the row's arrow, compared by the adapter with the tapped arrow's visibility.
     * Only the settings row shows its arrow, and it is shown as VISIBLE.
     */
    private int arrowImage = View.VISIBLE;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isCompitable() {
        return compitable;
    }

    public void setCompitable(boolean compitable) {
        this.compitable = compitable;
    }

    public int getArrowImage() {
        return arrowImage;
    }
}
