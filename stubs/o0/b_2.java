package o0;

import java.util.List;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.a_2;

/**
 * Stand-in for Firebase Remote Config's activation step (Firebase is not on the class path): once
 * both cache reads are done, a fetched container that is not the active one becomes active, and
 * the task's result tells whether that happened.
 */
public class b_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final a_2 remoteConfig;
    private final Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask;
    private final Task<com.google.firebase.remoteconfig.internal.b_2> activeTask;

    public b_2(a_2 remoteConfig, Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask,
               Task<com.google.firebase.remoteconfig.internal.b_2> activeTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> unused) {
        com.google.firebase.remoteconfig.internal.b_2 fetched =
                fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        if (activeTask.isSuccessful() && activeTask.getResult() == fetched) {
            return Tasks.forResult(false);
        }
        remoteConfig.d.put(fetched);
        return Tasks.forResult(true);
    }
}
