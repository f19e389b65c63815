/*
 * Reformats the digits in an EditText as a grouped phone number: three digits in parentheses, a
 * space, three more, a dash and the rest, as in (123) 456-7890. Only single-character insertions
 * and deletions are handled; pastes and multi-character replacements pass through unchanged. Each
 * handled change strips the separators and regroups the digits. The result is written back with
 * the listener detached, so the rewrite does not trigger it again. The cursor is then moved by
 * fixed offsets that assume the separators sit at indexes 0, 4, 5 and 9.
 */
package com.ralrivia.android.smartgrid.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {
    private EditText editText;
    private static final String TAG = "PhoneNumberTextWatcher";

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Drops the character at index when length exceeds index; for example, text 123456 with index
     * 2 gives 12456. A negative index makes the first substring throw, and the catch returns the
     * tail from index + 1, which for index -1 is the whole text.
     */
    public static String removeCharAt(String text, int index, int length) {
        String returnStr = "";
        try {
            if (length > index) {
                returnStr = text.substring(index + 1);
            }
            return text.substring(0, index) + returnStr;
        } catch (Exception e) {
            return returnStr;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (before == 0 && count == 1) {
                String text = s.toString();
                String firstStr = "", secondStr = "", thirdStr = "";
                if (text != null && text.length() > 0) {
                    text = text.replace("(", "");
                    text = text.replace(")", "");
                    text = text.replace(" ", "");
                    text = text.replace("-", "");

                    // Groups hold up to three digits, up to three more, then every remaining
                    // digit, so an eleventh digit still goes into the last group.
                    if (text.length() >= 3) {
                        firstStr = text.substring(0, 3);
                    } else if (text.length() < 3) {
                        firstStr = text.substring(0, text.length());
                    }

                    if (text.length() >= 6) {
                        secondStr = text.substring(3, 6);
                        thirdStr = text.substring(6, text.length());
                    } else if (text.length() > 3 && text.length() < 6) {
                        secondStr = text.substring(3, text.length());
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    if (firstStr != null && firstStr.length() > 0) {
                        if (!stringBuffer.toString().contains("(")) {
                            stringBuffer.append("(");
                        }
                        stringBuffer.append(firstStr);
                    }

                    if (secondStr != null && secondStr.length() > 0) {
                        stringBuffer.append(")");
                        stringBuffer.append(" ");
                        stringBuffer.append(secondStr);
                    }

                    if (thirdStr != null && thirdStr.length() > 0) {
                        stringBuffer.append("-");
                        stringBuffer.append(thirdStr);
                    }

                    // Detaching first stops setText from calling onTextChanged again for the
                    // rewritten text.
                    editText.removeTextChangedListener(this);
                    editText.setText(stringBuffer.toString());
                    // The cursor skips the separators added around the typed digit. Typing 4 at
                    // index 4 of (123 gives (123) 4, and the cursor moves 4 + 3 = 7, past the ),
                    // the space and the digit. Typing at 9 after (123) 456 adds a dash, so the
                    // cursor moves 2. Typing the first digit at 0 adds the (, so it also moves 2.
                    if (start == 0) {
                        start = start + 2;
                    } else if (start == 9) {
                        start = start + 2;
                    } else if (start == 4) {
                        start = start + 3;
                    } else {
                        start = start + 1;
                    }

                    // A cursor past the new end is clamped to the end of the text.
                    if (start <= editText.getText().toString().length()) {
                        try {
                            editText.setSelection(start);
                        } catch (IndexOutOfBoundsException e) {
                            e.getMessage();
                        }
                    } else {
                        editText.setSelection(editText.getText().toString().length());
                    }
                    editText.addTextChangedListener(this);
                } else {
                    editText.removeTextChangedListener(this);
                    editText.setText("");
                    editText.addTextChangedListener(this);
                }
            }
            if (before == 1 && count == 0) {
                String text = s.toString();
                String firstStr = "", secondStr = "", thirdStr = "";
                if (text != null && text.length() > 0) {
                    text = text.replace("(", "");
                    text = text.replace(")", "");
                    text = text.replace(" ", "");
                    text = text.replace("-", "");

                    // Regrouping would just restore a deleted separator, so at index 4 the digit
                    // before the ) is removed instead, and at index 9 the digit before the dash.
                    // Deleting the dash of (123) 456-7 leaves 1234567; index 5 drops the 6, giving
                    // (123) 457. At index 0, removeCharAt gets -1 and returns the digits
                    // unchanged.
                    if (start == 0) {
                        text = removeCharAt(text, start - 1, s.toString().length() - 1);
                    } else if (start == 9) {
                        text = removeCharAt(text, start - 4, s.toString().length() - 1);
                    } else if (start == 4) {
                        text = removeCharAt(text, start - 2, s.toString().length() - 2);
                    }

                    if (text.length() >= 3) {
                        firstStr = text.substring(0, 3);
                    } else if (text.length() < 3) {
                        firstStr = text.substring(0, text.length());
                    }

                    if (text.length() >= 6) {
                        secondStr = text.substring(3, 6);
                        thirdStr = text.substring(6, text.length());
                    } else if (text.length() > 3 && text.length() < 6) {
                        secondStr = text.substring(3, text.length());
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    if (firstStr != null && firstStr.length() > 0) {
                        if (!stringBuffer.toString().contains("(")) {
                            stringBuffer.append("(");
                        }
                        stringBuffer.append(firstStr);
                    }

                    if (secondStr != null && secondStr.length() > 0) {
                        stringBuffer.append(")");
                        stringBuffer.append(" ");
                        stringBuffer.append(secondStr);
                    }

                    if (thirdStr != null && thirdStr.length() > 0) {
                        stringBuffer.append("-");
                        stringBuffer.append(thirdStr);
                    }

                    editText.removeTextChangedListener(this);
                    editText.setText(stringBuffer.toString());

                    // After a separator deletion at 4 or 9 the cursor moves one place left. Other
                    // positions keep the index the system reported.
                    if (start == 9) {
                        start = start - 1;
                    } else if (start == 4) {
                        start = start - 1;
                    }

                    if (start <= editText.getText().toString().length()) {
                        try {
                            editText.setSelection(start);
                        } catch (IndexOutOfBoundsException e) {
                            e.getMessage();
                        }
                    } else {
                        editText.setSelection(editText.getText().toString().length());
                    }
                    editText.addTextChangedListener(this);
                } else {
                    editText.removeTextChangedListener(this);
                    editText.setText("");
                    editText.addTextChangedListener(this);
                }
            }
        }catch (Exception e){
            // Any exception is printed and swallowed, so the text stays as last set.
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
