package pay.support;

import app.billing.BillingGateway;

/**
 * Всегда выключенный флаг доступности — всегда возвращает `false`.
 */
public final class NeverEnabledFlag implements BillingGateway.AvailabilityCheck {

   @Override
   public boolean isAvailable() {
      return false;
   }
}
