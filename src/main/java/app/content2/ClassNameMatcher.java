package app.content2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClassNameMatcher {
  /**
   * Compares name with the simple name of the Kotlin class for _this.
   */
  public static boolean matches(Class _this, String name) {
    return Intrinsics.areEqual(name, Reflection.getOrCreateKotlinClass(_this).getSimpleName());
  }
}
