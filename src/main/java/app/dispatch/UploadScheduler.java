package app.dispatch;

import app.network.EventContext;

/**
 * Plans the next upload of a context's events; attempt counts the tries so far.
 */
public interface UploadScheduler {

    void schedule(EventContext event, int attempt);
}
