package app.work;

import androidx.work.ListenableWorker;

/**
 * The application context implements this, and InjectingWorkerFactory fails if it returns null.
 */
public interface HasWorkerInjector {
    dagger.android.a_2<ListenableWorker> getWorkerInjector();
}
