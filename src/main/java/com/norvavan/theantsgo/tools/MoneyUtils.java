/*
 * Keeps an EditText to a money-style amount by checking the text on every change. Digits past two
 * decimals are cut, a lone dot becomes "0.", and a leading zero may only be followed by a dot.
 * Each rewrite goes through setText, which fires this watcher again with the corrected text, so
 * later checks see the new value.
 */
package com.norvavan.theantsgo.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyUtils {
    public static void setPricePoint(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot. "12.345" has 3, so it is cut at the
                    // dot's index plus 3 to give "12.34", and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // substring(0) keeps the whole trimmed text, so this matches only when the entry
                // is exactly ".". It becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "05" the second character is not a dot, so the text goes back to "0".
                    // "0.5" passes unchanged.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }
        });

    }

}
