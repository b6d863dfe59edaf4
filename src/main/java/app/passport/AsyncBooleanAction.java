/*
 * Describes an action that runs asynchronously and emits one boolean result.
 */
package app.passport;

import io.reactivex.Single;

public interface AsyncBooleanAction {
    Single<Boolean> execute();
}
