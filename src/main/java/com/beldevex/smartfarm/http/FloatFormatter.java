/*
 * Formats a float for display: whole values print without decimals and others with exactly two, so
 * 7.0f gives "7" and 2.5f gives "2.50".
 */
package com.beldevex.smartfarm.http;

import android.nfc.FormatException;

import java.text.DecimalFormat;

public final class FloatFormatter {
    private FloatFormatter() {}

    public static final String format2(final float value) {
       try {
           // never taken; gives the FormatException handler below a possible source
           if (false) {
               throw new FormatException();
           }
           // A whole value leaves no remainder mod 1, and the int cast then drops the empty
           // fraction.
           if((value % 1) == 0.0f) {
               return "" + (int)value;
           } else {
               if (value == 0.0f) {
                   return "" + 0;
               } else {
                   return new  DecimalFormat("0.00").format(value);
               }
           }

       } catch (FormatException e) {
          System.out.print(e);
           return "" + 0;
       }
    }
}
