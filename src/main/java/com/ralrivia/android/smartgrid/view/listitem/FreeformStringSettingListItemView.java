/*
 * A setting row whose EditText edits a StringSetting's selected value in both directions. init
 * inflates the layout into this view and, outside the layout editor, injects the field and
 * attaches a watcher that copies the whole text into the setting on every change. updateViews
 * pushes the setting's value and name back into the field. Because setText fires the watcher,
 * updateViews also writes the same value straight back into the setting.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartwp.R;

public class FreeformStringSettingListItemView extends CycleSettingListItemView<StringSetting> {

    private static final String TAG = FreeformStringSettingListItemView.class.getSimpleName();

    @InjectView(R.id.list_item_cycle_settings_selected_text_field)
    protected EditText mEditText;

    public EditText getEditText() {
        return mEditText;
    }

    public FreeformStringSettingListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FreeformStringSettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FreeformStringSettingListItemView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.list_item_string_setting_freeform, this);

        // In the layout editor injection is skipped, so mEditText stays null there and no watcher
        // is attached.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.inject(this);

        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                // Reads the field rather than s, since both hold the full current text.
                // getSetting() must return a setting before any text change, including the change
                // that setText in updateViews causes.
                getSetting().setSelected(mEditText.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //No op
            }

            @Override
            public void afterTextChanged(Editable s) {
                //No op
            }

        });
    }

    @Override
    public void updateViews() {
        super.updateViews();

        String selected;
        selected = getSetting().getSelected();
        mEditText.setText(selected);
        // The hint shows only while the field is empty, and it comes from the setting's name.
        mEditText.setHint(getSetting().getName());
    }

}
