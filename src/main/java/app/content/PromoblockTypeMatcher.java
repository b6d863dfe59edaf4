package app.content;

import compare.g_2;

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
        // otherType goes through g_2.f, while thisType is dereferenced directly.
        g_2.f(otherType, "type");
        return g_2.b(thisType.getClass(), otherType.getClass());
    }

}
