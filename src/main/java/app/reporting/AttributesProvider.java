package app.reporting;

import java.util.Map;

/**
 * Общие для всех событий аттрибуты
 *
 */
public interface AttributesProvider {

    /**
     * The result is merged into each reported event; null means nothing is added.
     */
    public Map<String, String> get();

}
