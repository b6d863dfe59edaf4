package utm;

/**
 * Чтобы отслеживать метки.
 */
public interface AnalyticsUtms {

    /**
     * Возвращает строку с данными UTM-меток.
     */
    String getValue();
}
