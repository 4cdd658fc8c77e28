/*
 * Holds three small helpers: a confirm dialog before dialing, an ID-card number check and a
 * mobile-number pattern check. A 15-digit ID passes on its format alone. An 18-character ID has
 * its first 17 digits weighted by ID_WEIGHTS, and its last character is compared, ignoring case,
 * with ID_CHECKS at the sum modulo 11.
 */
package com.alvivio.ken.crm.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class StringUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /**
     * Asks first, then opens the dialer with the number.
     */
    public static void callDialog(final Activity activity, final String phone) {
        new AlertDialog.Builder(activity)
                .setMessage("拨打 " + phone + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer; the user still places the call.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .show();
    }

    /**
     * A mainland ID card: 17 digits and a check character by ISO 7064 MOD 11-2, or the older 15
     * digits.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // For example, a remainder of 2 expects 'X', index 2 of ID_CHECKS, and toUpperCase lets a
        // lowercase 'x' pass as well.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECKS.charAt(sum % 11);
    }

    /**
     * An 11-digit mainland mobile number, 13 to 19.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
