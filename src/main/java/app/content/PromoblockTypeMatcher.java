package app.content;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.PromoblockItem;

/**
 * Вспомогательный класс для проверки принадлежности заголовка промоблока к определенному типу.
 */
public final class PromoblockTypeMatcher {


    /**
     * Compares runtime classes only. Two headers of the same subclass match whatever their field
     * values.
     */
    public static boolean sameType(PromoblockItem.HeaderType thisType, PromoblockItem.HeaderType otherType) {
        // otherType goes through Intrinsics.checkNotNullParameter, while thisType is dereferenced directly.
        Intrinsics.checkNotNullParameter(otherType, "type");
        return Intrinsics.areEqual(thisType.getClass(), otherType.getClass());
    }

}
