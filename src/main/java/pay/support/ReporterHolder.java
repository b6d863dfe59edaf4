package pay.support;

import app.payments.config.ErrorListener;

/**
 * PaymentParsers reads this on every warning and skips it when it is null.
 */
public final class ReporterHolder {

   /**
    * Получатель предупреждений о некорректных данных; может быть не задан.
    */
   public static ErrorListener reporter;
}
