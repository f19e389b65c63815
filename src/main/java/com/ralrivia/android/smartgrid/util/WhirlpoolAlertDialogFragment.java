/*
 * Builds a reusable alert dialog as a DialogFragment: the nested Builder collects strings, either
 * resolved from resources or given directly, and getBundleFromBuilder copies them into the
 * fragment arguments. onCreate reads the arguments back into fields, and onCreateDialog adds only
 * the non-empty parts to an AlertDialogWrapper. Every button and list item shares one click
 * listener that calls sendResult. sendResult forwards the clicked value to the target fragment's
 * onActivityResult if one is set, or else to the host activity through DialogResultCallbacks.
 * Subclasses can add a custom view by overriding getDialogView.
 */
package com.ralrivia.android.smartgrid.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.AlertDialogWrapper;

import java.util.ArrayList;

/**
 * Custom DialogFragment.
 * Used to limit the amount of code necessary for common AlertDialogs.
 */
public class WhirlpoolAlertDialogFragment extends DialogFragment {
    /**
     * Built per instance from getClass, so a subclass gets its own simple name in the tag.
     */
    protected final String TAG = "WPSG:" + getClass().getSimpleName();

    /**
     * Argument keys shared by getBundleFromBuilder, which writes them, and onCreate, which reads
     * them; a value survives only if both sides use the same key.
     */
    public static final String ARG_TITLE_STRING = "AlertDialogFragment.TitleString";
    public static final String ARG_MESSAGE_STRING = "AlertDialogFragment.MessageString";
    public static final String ARG_POSITIVE_BUTTON_TITLE_STRING = "AlertDialogFragment.PositiveButtonTitleString";
    public static final String ARG_NEUTRAL_BUTTON_TITLE_STRING = "AlertDialogFragment.NeutralButtonTitleString";
    public static final String ARG_NEGATIVE_BUTTON_TITLE_STRING = "AlertDialogFragment.NegativeButtonTitleString";
    public static final String ARG_ITEM_LIST = "AlertDialogFragment.ItemList";
    public static final String ARG_CANCELABLE = "AlertDialogFragment.ARG_CANCELABLE";

    /**
     * Which button clicked on custom dialog.
     * Used in parent's onActivityResult method along with resultCode.
     */
    public static final String EXTRA_WHICH = "AlertDialogFragment.Which";

    /**
     * Dialog content fields. onCreate overwrites every one of them from the arguments, so a setter
     * called before onCreate has no lasting effect. A setter called after onCreate but before
     * onCreateDialog does change what is shown.
     */
    protected String mTitle;
    protected String mMessage;
    protected String mPositiveButtonTitle;
    protected String mNeutralButtonTitle;
    protected String mNegativeButtonTitle;
    /**
     * Null means no item list; otherwise each entry becomes a list row whose index is passed to
     * the click listener as which.
     */
    protected CharSequence[] mItems;

    /**
     * Assigned in onCreateDialog from getOnClickListener, so a subclass that overrides that method
     * changes the handling of every button and item.
     */
    protected DialogInterface.OnClickListener mOnClickListener;

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPositiveButtonTitle() {
        return mPositiveButtonTitle;
    }

    public String getNeutralButtonTitle() {
        return mNeutralButtonTitle;
    }

    public String getNegativeButtonTitle() {
        return mNegativeButtonTitle;
    }

    //region Builder Methods
    protected static WhirlpoolAlertDialogFragment newInstance(final Builder builder) {
        // Content travels through setArguments rather than through fields, so the fragment manager
        // can recreate the dialog with the same content after a configuration change.
        WhirlpoolAlertDialogFragment whirlpoolAlertDialogFragment = new WhirlpoolAlertDialogFragment();
        Bundle args = getBundleFromBuilder(builder);
        whirlpoolAlertDialogFragment.setArguments(args);

        return whirlpoolAlertDialogFragment;
    }

    /**
     * @param builder The Builder.
     * @return The resulting Bundle.
     */
    public static Bundle getBundleFromBuilder(final Builder builder) {
        // Null builder fields are stored as null and read back as null, so onCreateDialog leaves
        // those parts out. mCancelable defaults to false, so a dialog built without
        // setCancelable(true) cannot be dismissed with back or an outside touch.
        Bundle args = new Bundle();

        args.putString(ARG_TITLE_STRING, builder.mTitle);
        args.putString(ARG_MESSAGE_STRING, builder.mMessage);
        args.putString(ARG_POSITIVE_BUTTON_TITLE_STRING, builder.mPositiveButtonTitle);
        args.putString(ARG_NEUTRAL_BUTTON_TITLE_STRING, builder.mNeutralButtonTitle);
        args.putString(ARG_NEGATIVE_BUTTON_TITLE_STRING, builder.mNegativeButtonTitle);
        args.putCharSequenceArray(ARG_ITEM_LIST, builder.mItems);
        args.putBoolean(ARG_CANCELABLE, builder.mCancelable);

        return args;
    }
    //endregion

    //        region Fragment Method Overrides
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default to builder as parameters.
        Bundle args = getArguments();
        // A fragment created without arguments gets an empty Bundle, so the reads below return
        // null and false instead of failing.
        if (args == null) {
            args = new Bundle();
        }

        mTitle = args.getString(ARG_TITLE_STRING);
        mMessage = args.getString(ARG_MESSAGE_STRING);
        mPositiveButtonTitle = args.getString(ARG_POSITIVE_BUTTON_TITLE_STRING);
        mNeutralButtonTitle = args.getString(ARG_NEUTRAL_BUTTON_TITLE_STRING);
        mNegativeButtonTitle = args.getString(ARG_NEGATIVE_BUTTON_TITLE_STRING);
        mItems = args.getCharSequenceArray(ARG_ITEM_LIST);
        // A missing key reads as false, which makes the dialog non-cancelable by default.
        setCancelable(args.getBoolean(ARG_CANCELABLE));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());

        // Fetched once here and shared by every button and by the item list below.
        mOnClickListener = getOnClickListener();

        // TextUtils.isEmpty treats null and "" alike, so either value hides that part entirely.
        // For example, setting only a title and a positive title gives a one-button dialog with no
        // message.
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mMessage)) {
            builder.setMessage(mMessage);
        }

        if (!TextUtils.isEmpty(mPositiveButtonTitle)) {
            builder.setPositiveButton(mPositiveButtonTitle, mOnClickListener);
        }

        if (!TextUtils.isEmpty(mNeutralButtonTitle)) {
            builder.setNeutralButton(mNeutralButtonTitle, mOnClickListener);
        }

        if (!TextUtils.isEmpty(mNegativeButtonTitle)) {
            builder.setNegativeButton(mNegativeButtonTitle, mOnClickListener);
        }

        // An empty but non-null array still reaches setItems.
        if (mItems != null) {
            builder.setItems(mItems, mOnClickListener);
        }

        // The base method returns null, so a custom view appears only when a subclass overrides
        // getDialogView.
        View customView = getDialogView();
        if (customView != null) {
            builder.setView(customView);
        }

        return builder.create();
    }

    //endregion

    //region Click handling

    protected void sendResult(int which) {
        // Without a target fragment, the result goes to the host activity instead.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            // No fragment set up, use the Activity implementation.
            sendResultToActivity(which);
            return;
        }

        // Send result directly to the targetFragment.
        Intent result = createResultData(which);
        // which is passed as the resultCode and is also stored in the Intent. For buttons it is
        // DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3); for
        // list items it is the item's index.
        targetFragment.onActivityResult(getTargetRequestCode(), which, result);
    }

    /**
     * Stores the clicked button in an Intent.
     *
     * @param which The clicked button.
     * @return The resulting intent.
     */
    @NonNull
    protected Intent createResultData(final int which) {
        Intent result = new Intent();
        result.putExtra(EXTRA_WHICH, which);

        return result;
    }

    /**
     * Attempts to send a result to the Activity containing this Fragment.
     * If the Activity is not a DialogResultCallbacks, then no result is sent.
     *
     * @param which The clicked button.
     */
    protected void sendResultToActivity(final int which) {
        FragmentActivity activity = getActivity();
        // An activity that does not implement the interface gets no result; a null activity, as
        // when the fragment is detached, also fails this check.
        if (!(activity instanceof DialogResultCallbacks)) {
            return;
        }

        DialogResultCallbacks callbacks = (DialogResultCallbacks) activity;
        // Only the three button constants are matched, so an item click, whose index is 0 or
        // higher, sends nothing to the activity. For example, clicking the second item gives which
        // 1, and no callback runs.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callbacks.onDialogPositiveResult();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            callbacks.onDialogNegativeResult();
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            callbacks.onDialogNeutralResult();
        }
    }

    /**
     * This function will get us set to handle all the click events for the dialogs.
     *
     * @return The anonymous function pre-set to handle specific on click events.
     */
    protected DialogInterface.OnClickListener getOnClickListener() {
        return (dialogInterface, which) -> {
            // Every click, whether on a button or an item, goes through sendResult with the raw
            // which value.
            sendResult(which);
        };
    }
    //region Class Methods

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setPositiveButtonTitle(String positiveButtonTitle) {
        this.mPositiveButtonTitle = positiveButtonTitle;
    }

    public void setNeutralButtonTitle(String neutralButtonTitle) {
        this.mNeutralButtonTitle = neutralButtonTitle;
    }

    public void setNegativeButtonTitle(String negativeButtonTitle) {
        this.mNegativeButtonTitle = negativeButtonTitle;
    }

    /**
     * getString needs the fragment attached to a context, so these resource overloads work only
     * after attachment.
     */
    public void setTitle(@StringRes int resourceTitle) {
        this.setTitle(getString(resourceTitle));
    }

    public void setMessage(@StringRes int resourceMessage) {
        this.setMessage(getString(resourceMessage));
    }

    public void setPositiveButtonTitle(@StringRes int resourcePositive) {
        this.setPositiveButtonTitle(getString(resourcePositive));
    }

    public void setNegativeButtonTitle(@StringRes int resourceNegative) {
        this.setNegativeButtonTitle(getString(resourceNegative));
    }

    public void setNeutralButtonTitle(@StringRes int resourceNeutral) {
        this.setNeutralButtonTitle(getString(resourceNeutral));
    }

    public CharSequence[] getItems() {
        return mItems;
    }
//endregion

    /**
     * Create a custom layout as a view to set as the dialog's contents.
     * This method is a no-op by default and should be implemented by the child class as needed.
     *
     * @return The layout to display in the dialog; custom needs.
     */
    @Nullable
    protected View getDialogView() {
        // IMPLEMENT IN CHILD CLASS
        return null;
    }

    /**
     * Callbacks for results from this Dialog.
     */
    public interface DialogResultCallbacks {
        void onDialogPositiveResult();

        void onDialogNegativeResult();

        void onDialogNeutralResult();
    }

    //region Builder Class
    public static class Builder {
        String mTitle;
        String mMessage;
        String mPositiveButtonTitle;
        String mNeutralButtonTitle;
        String mNegativeButtonTitle;
        CharSequence[] mItems;

        private boolean mCancelable;

        private final Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Resolved immediately through the builder's Context, so the Bundle holds plain strings
         * rather than resource IDs.
         */
        public Builder setTitle(@StringRes int title) {
            this.mTitle = mContext.getString(title);
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            this.mMessage = mContext.getString(message);
            return this;
        }

        public Builder setPositiveButtonTitle(@StringRes int positiveButtonTitle) {
            this.mPositiveButtonTitle = mContext.getString(positiveButtonTitle);
            return this;
        }

        public Builder setNeutralButtonTitle(@StringRes int neutralButtonTitle) {
            this.mNeutralButtonTitle = mContext.getString(neutralButtonTitle);
            return this;
        }

        public Builder setNegativeButtonTitle(@StringRes int negativeButtonTitle) {
            this.mNegativeButtonTitle = mContext.getString(negativeButtonTitle);
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setPositiveButtonTitle(String positiveButtonTitle) {
            this.mPositiveButtonTitle = positiveButtonTitle;
            return this;
        }

        public Builder setItems(CharSequence[] items) {
            this.mItems = items;
            return this;
        }

        public Builder setItems(ArrayList<String> items) {
            // items must be non-null because size() is called on it. toArray fills the presized
            // array; for example, a list of three strings gives a three-slot CharSequence array.
            CharSequence[] arrayItems = new CharSequence[items.size()];
            arrayItems = items.toArray(arrayItems);
            this.mItems = arrayItems;
            return this;
        }

        /**
         * Defaults to false when this setter is never called.
         */
        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new fragment from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public WhirlpoolAlertDialogFragment build() {
            return WhirlpoolAlertDialogFragment.newInstance(this);
        }
    }
    //endregion
//    endregion
}
