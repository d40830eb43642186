/*
 * Enforces the digit limits as the user types. afterTextChanged rebuilds the whole text from its
 * integer and decimal parts and writes it back only when the result differs; the other two
 * callbacks do nothing. While writing, the watcher detaches itself from editText, so that view
 * should be the one it watches.
 */
package com.alsavo.craftsman.uitl;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制: 整数部分最多 integerDigits 位, 小数部分最多 decimalDigits 位.
 * 例如 (et, 10, 1): "12.34" 变成 "12.3"; 以 "." 开头时补成 "0.".
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText editText;
    private int integerDigits;
    private int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable.toString();
        String fixed = s;
        // A leading dot gets a 0 so the integer part is never empty: ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        String intPart = dot < 0 ? fixed : fixed.substring(0, dot);
        if (intPart.length() > integerDigits) {
            intPart = intPart.substring(0, integerDigits);
        }
        if (dot < 0) {
            fixed = intPart;
        } else {
            String decPart = fixed.substring(dot + 1);
            if (decPart.length() > decimalDigits) {
                decPart = decPart.substring(0, decimalDigits);
            }
            // With decimalDigits 0 the dot and any decimals are dropped: "12.3" becomes "12".
            fixed = decimalDigits > 0 ? intPart + "." + decPart : intPart;
        }
        // Writing only on a change ends the cycle, and removing the watcher during replace keeps
        // this method from running again on its own edit.
        if (!fixed.equals(s)) {
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }
}
