package app.passport;

import app.async.AsyncResult;

/**
 * Starts the action and returns its Boolean outcome as an AsyncResult.
 */
public interface AsyncBooleanAction {
    AsyncResult<Boolean> execute();
}
