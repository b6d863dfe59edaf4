/*
 * Builds a lookup from InAppOrderStatus ordinal to branch number: OK gives 1, PENDING 2 and ERROR
 * 3.
 */
package pay.support;

import com.yandex.plus.pay.model.InAppOrderStatus;

/**
 * Номера веток switch для значений [InAppOrderStatus].
 */
public final class InAppOrderStatusMapping {

   public static final int[] $SwitchMap$com$yandex$plus$pay$model$InAppOrderStatus;

   static {
      // The array is sized by values(), so every ordinal is a valid index, and any constant not
      // set below stays 0.
      int[] mapping = new int[InAppOrderStatus.values().length];
      mapping[InAppOrderStatus.OK.ordinal()] = 1;
      mapping[InAppOrderStatus.PENDING.ordinal()] = 2;
      mapping[InAppOrderStatus.ERROR.ordinal()] = 3;
      $SwitchMap$com$yandex$plus$pay$model$InAppOrderStatus = mapping;
   }
}
