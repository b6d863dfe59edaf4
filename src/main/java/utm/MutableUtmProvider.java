package utm;

import java.util.List;

/**
 * Изменяемый {@link UtmProvider}.
 */
public interface MutableUtmProvider extends UtmProvider, AnalyticsUtms {
    /**
     * Сбрасывает текущие метки UTM.
     */
    void invalidate();

    /**
     * Устанавливает список меток UTM.
     */
    void setUtms(List<? extends UtmParam> utmParams);
}
