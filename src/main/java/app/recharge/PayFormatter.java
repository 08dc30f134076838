/*
 * formatMoney reads its int as hundredths, e.g. 1250 gives "12.5" in the default locale.
 * formatMinutes divides by 60 with truncation, e.g. 150 gives "2".
 */
package app.recharge;

import java.text.NumberFormat;

public class PayFormatter {
    public static String formatMoney(int index) {
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(2);
        return instance.format(((double) index) / 100.0d);
    }

    public static String formatMinutes(int count) {
        return String.valueOf(count / 60);
    }
}
