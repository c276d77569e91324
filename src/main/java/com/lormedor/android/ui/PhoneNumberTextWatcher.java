/*
 * Reformats a phone-number field into groups of three characters, three characters and the rest,
 * joined by dashes, whenever a single character is typed or deleted. onTextChanged strips the
 * dashes, splits what is left, rebuilds the dashed string and writes it back into the EditText it
 * was built with. It detaches itself around that write so the write does not start another round
 * of formatting. It then moves the cursor to account for any dash that appeared or vanished next
 * to the edit.
 */
package com.lormedor.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that performs auto format of a phone number to "###-###-####"
 * as a user is in the process of entering it
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private static final String TAG = "PhoneNumberTextWatcher";
    /**
     * The field being formatted; the watcher must be registered on this same EditText, since it
     * removes and re-adds itself as that field's listener.
     */
    private EditText editText;

    /**
     * Constructor that accepts the EditText where the PhoneNumberTextWatcher
     * is instantiated
     */
    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * called to notify you that somewhere within CharSequence, the text has just been replaced.
     * The old text has a length of before starting at position start and is now count characters long at that same location
     *
     * @param s      CharSequence
     * @param start  integer
     * @param before integer
     * @param count  integer
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a one-character insertion reaches this branch; pastes and replaced selections
        // (before > 0) leave the text untouched. start is where the new character sits in s.
        if (before == 0 && count == 1) {
            String str = s.toString();

            // safety measure to avoid crash on null or empty text
            if (str == null || str.length() <= 0) {
                // remove the text listener and set new string in the text field
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);

                return;
            }

            str = str.replace("-", "");

            String part1 = "";
            String part2 = "";
            String part3 = "";

            if (str.length() >= 3) {
                part1 = str.substring(0, 3);
            } else if (str.length() < 3) {
                part1 = str.substring(0, str.length());
            }
            // Everything past the sixth character goes to part3 with no cap, so "12345678901"
            // becomes "123-456-78901"; exactly three characters leave part2 empty, so no trailing
            // dash is added.
            if (str.length() >= 6) {
                part2 = str.substring(3, 6);
                part3 = str.substring(6, str.length());
            } else if (str.length() > 3 && str.length() < 6) {
                part2 = str.substring(3, str.length());
            }

            StringBuffer buffer = new StringBuffer();
            if (part1 != null && part1.length() > 0) {
                buffer.append(part1);
            }
            if (part2 != null && part2.length() > 0) {
                buffer.append("-");
                buffer.append(part2);
            }
            if (part3 != null && part3.length() > 0) {
                buffer.append("-");
                buffer.append(part3);
            }

            // remove the text listener and set new string in the text field
            editText.removeTextChangedListener(this);
            editText.setText(buffer.toString());

            // move the cursor past the new digit, and past a dash inserted before it
            if (start == 3 || start == 7) {
                // Typing at index 3 or 7 starts a new group, so a dash now precedes the new
                // character: "123" plus '4' at 3 becomes "123-4", and the cursor moves from 3 to 5
                // rather than 4.
                start = start + 2;
            } else {
                start += 1;
            }

            // if the new start value is less than the length of the new string.
            // else just set the position to the end of text
            if (start <= editText.getText().toString().length()) {
                editText.setSelection(start);
            } else {
                editText.setSelection(editText.getText().toString().length());
            }

            // add back the text listener
            editText.addTextChangedListener(this);
        }


        // the text needs to reformat if a digit is removed
        if (before == 1 && count == 0) {
            // Only a one-character deletion reaches this branch; start is the index the character
            // was removed from.
            String str = s.toString();

            // safety measure to avoid crash on null or empty text
            if (str == null || str.length() <= 0) {
                // remove the text listener and set new string in the text field
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);

                return;
            }

            str = str.replace("-", "");

            // a removed dash also removes the digit in front of it
            if (start == 3) {
                // Deleting the first dash would be undone by the reformat, so the character before
                // it is removed instead: "123-4" without its dash gives "1234", and
                // removeCharAt("1234", 2, 3) gives "124".
                str = removeCharAt(str, start - 1, s.toString().length() - 1);
            } else if (start == 7) {
                // A deleted second dash sits after two groups and one dash, so the character to
                // drop is at start - 2 in the dashless string: "123-456-7" gives "1234567", then
                // "123457", shown as "123-457".
                str = removeCharAt(str, start - 2, s.toString().length() - 2);
            }

            String part1 = "";
            String part2 = "";
            String part3 = "";

            if (str.length() >= 3) {
                part1 = str.substring(0, 3);
            } else if (str.length() < 3) {
                part1 = str.substring(0, str.length());
            }
            if (str.length() >= 6) {
                part2 = str.substring(3, 6);
                part3 = str.substring(6, str.length());
            } else if (str.length() > 3 && str.length() < 6) {
                part2 = str.substring(3, str.length());
            }

            StringBuffer buffer = new StringBuffer();
            if (part1 != null && part1.length() > 0) {
                buffer.append(part1);
            }
            if (part2 != null && part2.length() > 0) {
                buffer.append("-");
                buffer.append(part2);
            }
            if (part3 != null && part3.length() > 0) {
                buffer.append("-");
                buffer.append(part3);
            }

            // remove the text listener and set new string in the text field
            editText.removeTextChangedListener(this);
            editText.setText(buffer.toString());

            if ((start == 3 || start == 7)) {
                // Steps the cursor back over the removed character, e.g. from 3 to 2 in the "124"
                // case.
                start = start - 1;
            }

            // if the new start value is less than the length of the new string.
            // else just set the position to the end of text
            if (start <= editText.getText().toString().length()) {
                editText.setSelection(start);
            } else {
                editText.setSelection(editText.getText().toString().length());
            }

            // add back the text listener
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Returns s without the character at pos, e.g. ("1234", 2, 3) gives "124". When length is not
     * greater than pos, everything from pos on is dropped: ("1234", 2, 2) gives "12". pos must lie
     * within s or substring throws.
     */
    public static String removeCharAt(String s, int pos, int length) {
        String after = "";
        if (length > pos) after = s.substring(pos + 1);
        return s.substring(0, pos) + after;
    }
}
