package com.yandex.passport.model;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.internal.preferences.ExperimentsSchema;

public final class AccountSharingPolicy {

  /**
   * The properties that can be used to disable or enable sharing policy.
   */
  public final PassportProperties2 properties;

  /**
   * The experiment schema that contains info about account sharing.
   */
  public final ExperimentsSchema experimentsSchema;

  public AccountSharingPolicy(PassportProperties2 properties, ExperimentsSchema experimentsSchema) {
    this.properties = properties;
    this.experimentsSchema = experimentsSchema;
  }

  /**
   * An explicit property value wins: false disables sharing and true enables it. Only when the
   * property is null does the experiment flag decide.
   */
  public final boolean isSharingDisabled() {
    if ((properties.isAccountSharingEnabled() != null)) {
      Boolean it = properties.isAccountSharingEnabled();
      // Unboxing assumes the second read is still non-null, the same as the check above.
      return !it;
    } else if (experimentsSchema.isAccountSharingDisabled()) {
      return true;
    } else {
      return false;
    }
  }
}
