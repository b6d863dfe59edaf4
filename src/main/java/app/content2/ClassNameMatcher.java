package app.content2;

import compare.Intrinsics;
import compare.ReflectionUtils;

public final class ClassNameMatcher {
  /**
   * Compares name with l() of the Kotlin class for _this.
   */
  public static boolean isNamed(Class _this, String name) {
    return Intrinsics.areEqual(name, ReflectionUtils.kotlinClass(_this).l());
  }
}
