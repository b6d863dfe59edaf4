/*
 * Supplies an EvgenInfo object through a single getter.
 */
package app.analytics.params;

import ru.syreno.analytics.evgen.EvgenInfo;

public interface GlobalParamsProvider {
    EvgenInfo getEvgenInfo();
}
