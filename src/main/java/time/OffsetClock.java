/*
 * Reports a fixed base time advanced by the elapsed time the provider has measured since
 * construction.
 */
package time;

import kotlin.jvm.internal.Intrinsics;

/**
 * Часы, отсчитывающие время от baseTime по прошедшему с момента создания времени.
 */
public final class OffsetClock implements Clock {

  public final long baseTime;
  public final ElapsedTimeProvider elapsedProvider;
  public final long startElapsed;

  public OffsetClock(long baseTime, ElapsedTimeProvider elapsedProvider) {
    this.baseTime = baseTime;
    Intrinsics.checkNotNullParameter(elapsedProvider, "elapsedTimeProvider");
    this.elapsedProvider = elapsedProvider;
    // The start reading is taken once here. Example: baseTime 1000 and a start reading of 500; a
    // later reading of 800 makes getTime return 1000 + 300 = 1300.
    startElapsed = elapsedProvider.elapsedRealtime();
  }

  @Override
  public long getTime() {
    long elapsed = elapsedProvider.elapsedRealtime() - startElapsed;
    return baseTime + elapsed;
  }

}
