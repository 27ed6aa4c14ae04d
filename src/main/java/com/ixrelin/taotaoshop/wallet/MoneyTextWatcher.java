/*
 * Keeps an EditText in money format while the user types. onTextChanged trims extra decimals,
 * turns a lone "." into "0.", and stops a leading zero from being followed by another digit. Each
 * correction calls setText, which fires the watcher again on the corrected text.
 */
package com.ixrelin.taotaoshop.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    // 最大小数位数，默认保留两位小数
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        super();
        this.editText = editText;
    }

    /**
     * Sets how many decimals are kept and returns this for chaining.
     */
    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 删除“.”后面超过digits位后的数据
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > digits) {
            // Example with digits 2: "12.345" has three decimals, so it is cut at the index of '.'
            // plus 3, which is 5, giving "12.34".
            s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
            editText.setText(s);
            editText.setSelection(s.length()); // 光标移到最后
        }
        // 如果"."在起始位置,则起始位置自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // 如果起始位置为0,且第二位不为“.”,则无法后续输入 只出现一个0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
