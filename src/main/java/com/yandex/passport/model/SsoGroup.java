/*
 * Immutable value holding a list of SsoApplication entries. Its equality, hash code and text form
 * all depend only on that list.
 */
package com.yandex.passport.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a group of applications.
 */
public final class SsoGroup {
  public final List<SsoApplication> applications;

  public SsoGroup(List<SsoApplication> applications) {
    // A null list is rejected with an exception, so the field is never null after construction.
    Intrinsics.checkNotNullParameter(applications, "applications");
    this.applications = applications;
  }

  public final List<SsoApplication> getApplications() {
    return this.applications;
  }

  @Override
  public boolean equals(Object obj) {
    // Same reference is equal at once; otherwise only another SsoGroup with an equal list matches.
    if (this != obj) {
      if (obj instanceof SsoGroup) {
        SsoGroup ssoGroup = (SsoGroup) obj;
        if (Intrinsics.areEqual(this.applications, ssoGroup.applications)) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<SsoApplication> list = this.applications;
    // Uses the list's hash, which keeps hashCode consistent with equals.
    return list != null ? list.hashCode() : 0;
  }

  @Override
  public String toString() {
    return new StringBuilder("SsoGroup(applications=").append(this.applications).append(")").toString();
  }
}
