/*
 * Turns strings into billing values: a duration written as P<number><unit>, enum constants matched
 * by their getType string, and Android colour ints. Duration and colour parsing answer bad input
 * with null or 0. The two type lookups throw BillingParseException instead. Text left over after a
 * duration's unit letter is not rejected; it is reported through ReporterHolder's listener, if one
 * is set.
 */
package pay.support;

import android.graphics.Color;

import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.api.Day;
import com.yandex.plus.pay.api.Duration;
import com.yandex.plus.pay.api.Month;
import com.yandex.plus.pay.api.PaymentMethodType;
import com.yandex.plus.pay.api.ProductType;
import com.yandex.plus.pay.api.Week;
import com.yandex.plus.pay.api.Year;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.payments.config.ErrorListener;

public final class PaymentParsers {

   /**
    * Reads "P", then digits, then one unit letter, ignoring case: "P3M" gives Month(3) and "p2w"
    * gives Week(2). No digits, no unit letter or an unknown unit letter gives null.
    */
   public static final Duration parseDuration(String data) {
      if (!StringsKt.startsWith(data, "P", true)) {
         return null;
      } else {
         int amount = 0;
         int i = 1;

         char unit;
         while(true) {
            int length = data.length();
            if (length <= i) {
               break;
            }

            char digit = data.charAt(i);
            if (!Character.isDigit(digit)) {
               break;
            }

            // Builds the number left to right: for "P12D" it goes 0*10+1 = 1, then 1*10+2 = 12. A
            // very long run of digits overflows int and wraps.
            amount = amount * 10 + Character.getNumericValue(data.charAt(i));
            ++i;
         }

         // If i is still 1, no digit followed "P". If i reached the end, the string has no unit
         // letter.
         if (i == 1) {
            return null;
         } else if (i == data.length()) {
            return null;
         } else {
            // Text after the unit letter only triggers a warning, so "P1DX" still yields Day(1).
            if (i != data.length() - 1) {
               ErrorListener reporter = ReporterHolder.reporter;
               if (reporter != null) {
                  reporter.onWarning(Intrinsics.stringPlus("Invalid duration string ", data), null);
               }
            }

            unit = data.charAt(i);
            unit = Character.toUpperCase(unit);
            if (unit == 'Y') {
               return new Year(amount);
            } else {
               if (unit == 'M') {
                  return new Month(amount);
               }

               if (unit == 'W') {
                  return new Week(amount);
               }

               if (unit == 'D') {
                  return new Day(amount);
               }
            }

            return null;
         }
      }
   }

   /**
    * Парсит нативный тип способа оплаты из строкового значения.
    * @param method Строковое значение типа способа оплаты.
    */
   public static final PaymentMethodType parsePaymentMethodType(String method) {
      // Linear scan in declaration order: the first constant whose getType equals the argument
      // wins. areEqual also counts two nulls as equal.
      try {
         PaymentMethodType[] types = PaymentMethodType.values();
         int index = 0;
         int count = types.length;

         PaymentMethodType found;
         while(true) {
            if(index >= count) {
               found = null;
               break;
            }

            found = types[index];
            if(Intrinsics.areEqual(found.getType(), method)) {
               break;
            }

            ++index;
         }

         if(found == null) {
            String message = Intrinsics.stringPlus("Unknown native payment method: ", method);
            throw new BillingParseException(message, null);
         } else {
            return found;
         }
      } catch (Throwable thrown) {
         // Rethrows whatever was caught without wrapping it, including the BillingParseException
         // thrown just above.
         throw rethrow(thrown);
      }
   }

   /**
    * Parses [ProductType] by type [String].
    */
   public static final ProductType parseProductType(String productType) {
      // Uses the same scan and failure rule as parsePaymentMethodType, applied to ProductType
      // constants.
      try {
         ProductType[] types = ProductType.values();
         int index = 0;
         int count = types.length;

         ProductType found;
         while(true) {
            if(index >= count) {
               found = null;
               break;
            }

            found = types[index];
            if(Intrinsics.areEqual(found.getType(), productType)) {
               break;
            }

            ++index;
         }

         if(found == null) {
            String message = Intrinsics.stringPlus("Unknown product type ", productType);
            throw new BillingParseException(message, null);
         } else {
            return found;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // пробрасывает исключение без объявления его в throws
   /**
    * Reads a colour of an operator product's style; a missing, empty, "transparent" or unreadable
    * one gives 0.
    */
   public static final int parseColor(String color) {
      // These three cases map straight to 0 without calling Color.parseColor. 0 is also the int of
      // a fully transparent colour.
      if (color == null || color.isEmpty() || "transparent".equals(color)) {
         return 0;
      }
      try {
         return Color.parseColor(color);
      } catch (IllegalArgumentException e) {
         // An unreadable string such as a malformed hex value also gives 0, the same result as a
         // missing colour.
         return 0;
      }
   }

   /**
    * E is inferred as RuntimeException at call sites, so callers need no throws clause. The cast
    * is unchecked, so the original throwable propagates as it is. Returning RuntimeException lets
    * callers write throw rethrow(x), so the compiler sees that path end.
    */
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
