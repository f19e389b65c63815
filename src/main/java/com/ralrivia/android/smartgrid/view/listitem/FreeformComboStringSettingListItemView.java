/*
 * Cycle setting row for a StringSetting whose value is typed freely into an EditText. init
 * inflates list_item_string_setting_combo_freeform and binds the fields. A text watcher copies
 * every edit into the setting's selected value, and updateViews copies the setting back into the
 * field, using its name as the hint. Because updateViews sets the text, the watcher also fires
 * then and writes the same value back to the setting.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartwp.R;

public class FreeformComboStringSettingListItemView extends CycleSettingListItemView<StringSetting> {
    private static final String TAG = "FreeformStringSettingListItemView";
    @InjectView(R.id.list_item_cycle_settings_selected_text_field)
    protected EditText mEditText;

    public EditText getEditText() {
        return mEditText;
    }


    /**
     * Package-private field bound to the section heading id.
     */
    @InjectView(R.id.list_item_cycle_settings_section_heading)
    TextView textView;

    /**
     * Each constructor calls init after the parent constructor returns.
     */
    public FreeformComboStringSettingListItemView(Context context) {
        super(context);
        init();
    }

    public FreeformComboStringSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FreeformComboStringSettingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void init() {
        // View.inflate attaches the layout's views as children of this row.
        inflate(getContext(), R.layout.list_item_string_setting_combo_freeform, this);
        if(!isInEditMode()){
            ButterKnife.inject(this);

            // The field only takes focus once the user touches it
            mEditText.setFocusable(false);
            // Returning false lets the EditText go on handling the same touch, so with focus in
            // touch mode now allowed, that first tap can already give it focus.
            mEditText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    mEditText.setFocusableInTouchMode(true);
                    return false;
                }
            });
            mEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the field's whole current text, so each keystroke stores the full
                    // string; typing 'a' then 'b' leaves 'ab' as the setting's selected value.
                    getSetting().setSelected(mEditText.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }


            });
        }
    }

    /**
     * Refreshes the parent's views first, then the text field.
     */
    @Override
    public void updateViews() {
        super.updateViews();
        String text = getSetting().getSelected();
        mEditText.setText(text);
        mEditText.setHint(getSetting().getName());
        // Moves the cursor to the end of the text; for a selected value 'abc' the length is 3 and
        // the caret lands after the 'c'.
        mEditText.setSelection(mEditText.getText().length());

    }
}
