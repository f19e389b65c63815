package com.ralrivia.android.smartgrid.util.validator;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.util.SmartStringUtils;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;

import java.util.Arrays;
import java.util.List;

/**
 * Base class to validate a form of an Activity or a Fragment.
 */
public abstract class FormValidator {
    private Context mContext;
    private SmartTextWatcher mTextWatcher;

    public Context getContext() {
        return mContext;
    }

    public SmartTextWatcher getTextWatcher() {
        return mTextWatcher;
    }

    /**
     * Constructor.
     *
     * @param context  The Context for use in the FormValidator.
     * @param rootView The root View which is the parent of all Form Views.
     */
    protected FormValidator(final Context context, final View rootView) {
        mContext = context;
        // Binds the subclass's injected views from rootView, so the list getters below can return
        // them.
        ButterKnife.inject(this, rootView);
    }

    /**
     * @return A List of all the EditTexts that must have some text in them for the button to be clickable.
     */
    public List<EditText> getRequiredEditTexts() {
        // With no required fields, filledRequiredEditTexts and validRequiredEditTexts both return
        // true.
        return Arrays.asList();
    }

    public List<EditText> getValidatableEditTexts() {
        // By default the watched fields are the required ones, so a text watcher reacts only to
        // fields that affect the button.
        return getRequiredEditTexts();
    }

    public List<EditText> getSanitizedEditTexts() {
        return Arrays.asList();
    }

    public List<CheckBox> getRequiredCheckBoxes() {
        return Arrays.asList();
    }

    /**
     * Add the given textWatcher to all the relevant EditTexts in the form.
     *
     * @param textWatcher The text watcher to apply to some of the EditTexts in the form.
     */
    public void setupTextWatchers(final SmartTextWatcher textWatcher) {
        mTextWatcher = textWatcher;
        for (EditText editText : getValidatableEditTexts()) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Add the given onCheckedChangeListener to all the relevant CheckBox(es) in the form.
     *
     * @param onCheckedChangeListener The on checked change listener to apply to some of the CheckBox(es) in the form.
     */
    public void setupOnCheckListeners(
            final CompoundButton.OnCheckedChangeListener onCheckedChangeListener
    ) {
        for (CheckBox checkBox : getRequiredCheckBoxes()) {
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * Determine if the 'button' in the child class should be enabled for clicking.
     *
     * @return true if the button should be enabled.
     */
    public boolean shouldEnableButtonLocation() {
        // Both conditions must hold; with no required check boxes this reduces to
        // shouldEnableButton.
        return filledRequiredEditTexts() && checkedCheckBoxes();
    }

    /**
     * Determine if the 'button' in the child class should be enabled for clicking.
     *
     * @return true if the button should be enabled.
     */
    public boolean shouldEnableButton() {
        return filledRequiredEditTexts();
    }

    /**
     * Determine if all required form fields have data.
     *
     * @return A boolean that indicates if all required fields have data.
     */
    protected boolean filledRequiredEditTexts() {
        for (EditText editText : getRequiredEditTexts()) {
            if (SmartStringUtils.isEditTextEmpty(editText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Determine if all required CheckBox(es) are checked.
     *
     * @return A boolean that indicates if all required CheckBox(es) are checked.
     */
    protected boolean checkedCheckBoxes() {
        for (CheckBox checkBox : getRequiredCheckBoxes()) {
            if (!checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Trim the text value of all fields in the form.
     */
    public void sanitizeEditTexts() {
        // Do not allow the main thread to trigger the text watcher
        if (getTextWatcher() != null) {
            // setText below fires the TextWatcher; disabling it keeps the trimming from counting
            // as user input.
            getTextWatcher().setDisabled(true);
        }

        // Loop through the list and do the necessary cleanup.
        for (EditText editText : getSanitizedEditTexts()) {
            // Only fields from getSanitizedEditTexts are trimmed; a required field missing from
            // that list is checked untrimmed.
            editText.setText(editText.getText().toString().trim());
        }

        // Allow the main thread to trigger the text watcher again
        if (getTextWatcher() != null) {
            // Re-enables the watcher once all fields are trimmed.
            getTextWatcher().setDisabled(!true);
        }
    }

    /**
     * Validate that all the fields are filled out.
     *
     * @return true if none of the required EditText(s) are empty after trimming.
     */
    protected boolean validRequiredEditTexts() {
        for (EditText editText : getRequiredEditTexts()) {
            // Trimming runs before each check, so whitespace removed from sanitized fields no
            // longer counts as content. With no required fields nothing is trimmed.
            sanitizeEditTexts();
            if (SmartStringUtils.isEditTextEmpty(editText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validate that all the fields are filled out.
     *
     * @return true if none of the required EditText(s) are empty after trimming.
     */
    public boolean validateForm() {
        // Side effect: the sanitized fields' visible text is trimmed.
        return validRequiredEditTexts();
    }

    public boolean validateFormForAccountSetting() {
        return validRequiredEditTexts();
    }
}
