package utm;

import java.util.List;

import ru.syreno.data.utm.UtmTag;

/**
 * Предоставляет метки UTM.
 */
public interface UtmProvider {

    /**
     * Получает список меток UTM.
     */
    List<UtmParam> getUtms();

    /**
     * Получает значение метки UTM для заданного тега.
     *
     * @param tag тег метки.
     */
    String getValueFor(UtmTag tag);
}
