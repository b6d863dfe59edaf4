/*
 * The application context implements this to supply injectors for new workers.
 */
package app.work;

import androidx.work.ListenableWorker;

public interface HasWorkerInjector {
    dagger.android.AndroidInjector<ListenableWorker> workerInjector();
}
