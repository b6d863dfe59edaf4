/*
 * Holds one shared constant: ten minutes converted to seconds, which is 600.
 */
package analytics;

import java.util.concurrent.TimeUnit;

public final class AppMetricaConfig {
    public static final AppMetricaConfig INSTANCE = null;
    public static final int TEN_MINUTES_IN_SECONDS = ((int) TimeUnit.MINUTES.toSeconds(10L));
}
