/*
 * Names a no-argument function type returning a Boolean when invoked.
 */
package app.featureflags;

import kotlin.jvm.functions.Function0;

public interface NotificationToggle extends Function0<Boolean> {
}
