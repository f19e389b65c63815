/*
 * Holds the dialog settings, filled by AppRatingDialog's chained setters and read by DialogManager
 * when it builds the dialog. Each of the three texts has a resource id default and an optional
 * string override, and the getters resolve them against a context at read time.
 */
package com.android.apprating;

import android.content.Context;
import android.view.View;

/**
 * Contains all custom settings for {@link AppRatingDialog}
 */
final class Options {

    private boolean cancelable = true;
    /**
     * Defaults point at the library's own message and button strings, so a dialog shows sensible
     * text with no setters called.
     */
    private int messageResId = R.string.dialog_message;
    private int textPositiveResId = R.string.dialog_ok;
    private int textNegativeResId = R.string.dialog_cancel;

    /**
     * A null override means the resource id is used; setting a string back to null restores the
     * resource text.
     */
    private String messageText = null;
    private String positiveText = null;
    private String negativeText = null;
    private View view;
    private RatingManager.RatingEventListener eventListener;

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setMessageResId(int id) {
        this.messageResId = id;
    }

    public final void setTextPositiveResId(int id) {
        this.textPositiveResId = id;
    }

    public final void setTextNegativeResId(int id) {
        this.textNegativeResId = id;
    }

    public final void setMessageText(String text) {
        this.messageText = text;
    }

    public final void setPositiveText(String text) {
        this.positiveText = text;
    }

    public final void setNegativeText(String text) {
        this.negativeText = text;
    }

    public final View getView() {
        return view;
    }

    public final void setView(View view) {
        this.view = view;
    }

    /**
     * The string wins over the id whatever the call order: setMessage("Hi") followed by
     * setMessage(someResId) still shows "Hi", because the id is only consulted while the text is
     * null.
     */
    public final String getMessageText(Context context) {
        if (messageText == null) {
            return context.getString(messageResId);
        } else {
            return messageText;
        }
    }

    public final String getPositiveText(Context context) {
        if (positiveText == null) {
            return context.getString(textPositiveResId);
        } else {
            return positiveText;
        }
    }

    public final String getNegativeText(Context context) {
        if (negativeText == null) {
            return context.getString(textNegativeResId);
        } else {
            return negativeText;
        }
    }

    public final RatingManager.RatingEventListener getEventListener() {
        return eventListener;
    }

    public final void setEventListener(RatingManager.RatingEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
