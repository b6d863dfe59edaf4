/*
 * Gives every gift action the same priority, zero, whatever its contents.
 */
package app.gift;

import ru.syreno.domain.gift.GiftAction;

public final class GiftActionPriorities {
    public static int getPriority(GiftAction giftAction) {
        return 0;
    }
}
