/*
 * Checks the two-decimal amount formatters and two input guards without any server or screen. Each
 * test works on plain values or a bare EditText, so the expected strings are the whole contract.
 */
package com.ixrelin.taotaoshop.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;
import android.widget.EditText;

import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount rules that the wallet and orchard forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInputTest {

    @Test
    public void amountsShowTwoDecimals() {
        assertEquals("0.00", DoubleUtil.getDouble("0"));
        assertEquals("1.00", DoubleUtil.getDouble("1"));
        // 1.0456 rounds to 1.05 and 2.345 up to 2.35, while formatDouble5 and formatDouble1 cut
        // 2.349 down to 2.34.
        assertEquals("1.05", DoubleUtil.getDoubleFromDouble(1.0456));
        assertEquals(2.35, DoubleTwo.formatDouble4(2.345), 0);
        assertEquals(2.34, DoubleTwo.formatDouble5(2.349), 0);
        assertEquals("2.34", DoubleTwo.formatDouble1(2.349));
    }

    @Test
    public void typedAmountKeepsTwoDigitsAndNoLeadingZero() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // The watcher rewrites the text in place: a third decimal is dropped, a lone point gains a
        // leading zero, and a zero followed by another digit collapses to "0".
        edit.addTextChangedListener(new MoneyTextWatcher(edit));
        edit.setText("12.345");
        assertEquals("12.34", edit.getText().toString());
        edit.setText(".");
        assertEquals("0.", edit.getText().toString());
        edit.setText("05");
        assertEquals("0", edit.getText().toString());
    }

    @Test
    public void rangeFilterRefusesDigitsOutsideTheRange() {
        InputFilterMinMax filter = new InputFilterMinMax(1, 36);
        // Under the InputFilter contract null keeps the typed text and "" drops it; "3" then "6"
        // makes 36, inside 1 to 36, while "37" and a non-digit are refused.
        assertNull(filter.filter("6", 0, 1, new SpannedString("3"), 1, 1));
        assertEquals("", filter.filter("7", 0, 1, new SpannedString("3"), 1, 1));
        assertEquals("", filter.filter("x", 0, 1, new SpannedString(""), 0, 0));
    }
}
