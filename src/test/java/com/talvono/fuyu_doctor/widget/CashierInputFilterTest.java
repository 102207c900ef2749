/*
 * Tests CashierInputFilter on an Editable, both key by key and by whole replacements. Only an
 * amount with at most one point and two decimals survives.
 */
package com.talvono.fuyu_doctor.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    /** Types the keys one by one into an amount field and answers what it holds. */
    private static String type(String keys) {
        Editable field = new SpannableStringBuilder();
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        // Each append reaches the filter as a one-character insert at the end, e.g. "12.345"
        // refuses the 5 as a third decimal, ".5" turns into "0.5" and "07" keeps only the leading
        // 0.
        for (char k : keys.toCharArray()) {
            field.append(k);
        }
        return field.toString();
    }

    @Test
    public void keepsDigitsAndOnePointWithTwoDecimals() {
        assertEquals("12.34", type("12.345"));
        assertEquals("1.5", type("1..5"));
        assertEquals("25", type("2a5-"));
        assertEquals("0.5", type(".5"));
        assertEquals("0.1", type("00.1"));
        assertEquals("0", type("07"));
    }

    @Test
    public void pastedTextLosesSurplusDecimalsAndNonAmountsAreRefused() {
        Editable field = new SpannableStringBuilder("8");
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        // A whole replacement is cut to two decimals, so 0.30000000000000004 becomes 0.30; "1,000"
        // is refused entirely and the field keeps 0.30.
        field.replace(0, field.length(), "0.30000000000000004");
        assertEquals("0.30", field.toString());
        field.replace(0, field.length(), "1,000");
        assertEquals("0.30", field.toString());
        // deleting the 0 in front of the point is refused: a lone "." would stay
        field.replace(0, 4, "0.");
        field.delete(0, 1);
        assertEquals("0.", field.toString());
    }
}
