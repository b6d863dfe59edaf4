package app.experiments2;

import android.os.Handler;

import app.music.authorizer.Authorizer;
import app.music.authorizer.AuthorizerListener;

import com.yandex.music.sdk.authorizer.data.User;

import app.experiments3.Experiments2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsUpdater {
    public final Experiments2 experiments;
    public final Handler handler;
    public final Authorizer authorizer;
    public final AtomicReference<String> userId = new AtomicReference<>("0");
    /**
     * Starts null, so a first login never counts as gaining a uid; only a stored FALSE followed by
     * a valid uid does.
     */
    public final AtomicReference<Boolean> lastHasValidUid = new AtomicReference<>();
    // The periodic update refreshes the current user's flags as a login does, then schedules the
    // next one.
    public final Runnable updateRunnable = () -> {
        ExperimentsUpdater.this.experiments.setFlag(ExperimentsUpdater.this.userId.get(), true, false);
        scheduleUpdate();
    };
    public final AuthorizerListener listener = new AuthorizerListener() {
        @Override
        public void onUserChanged(User user) {
            AuthorizerListener.AuthorizerListenerDefaults.onUserChangedDefault(this, user);
        }

        @Override
        public void onUserLoggedIn(User user) {
            if (user == null) {
                return;
            }
            // True when a user that had no valid uid has just obtained one.
            boolean trigger = false;
            if (Intrinsics.areEqual(ExperimentsUpdater.this.lastHasValidUid.get(), Boolean.FALSE) && user.hasValidUid()) {
                trigger = true;
            }
            AtomicReference<String> atomicReference = ExperimentsUpdater.this.userId;
            String str = user.getUid();
            // An empty uid is stored as "0", the same value the field starts with.
            atomicReference.set(!(str.length() > 0) ? "0" : str);
            ExperimentsUpdater.this.lastHasValidUid.set(Boolean.valueOf(user.hasValidUid()));
            Experiments2 experiments = ExperimentsUpdater.this.experiments;
            Object obj = ExperimentsUpdater.this.userId.get();
            Intrinsics.checkNotNullExpressionValue(obj, "userId.get()");
            // The second argument is false exactly when the user has just gained a valid uid.
            experiments.setFlag((String) obj, !trigger, false);
            // Each login pushes the periodic update back a full three hours.
            ExperimentsUpdater.this.scheduleUpdate();
        }
    };

    public ExperimentsUpdater(Experiments2 experiments2, Handler handler, Authorizer authorizer, Iterable<? extends FlagExperiment> experiments) {
        Intrinsics.checkNotNullParameter(experiments2, "experimentsContainer");
        this.experiments = experiments2;
        this.handler = handler;
        this.authorizer = authorizer;
        for (FlagExperiment flagExperiment : experiments) {
            experiments2.install(flagExperiment);
        }
        // The group starts at "0", matching the initial userId.
        experiments2.setGroup("0");
    }

    // Experiments are installed in the constructor, before the first update is scheduled and
    // before login events can arrive.
    public final void start() {
        scheduleUpdate();
        this.authorizer.addListener(this.listener);
    }

    // The container the experiments are installed in.
    public final Experiments2 getRegistry() {
        return this.experiments;
    }

    // Reschedules the periodic update to run three hours from now.
    public final void scheduleUpdate() {
        // Removing first keeps at most one update pending; otherwise each call would add another
        // timer.
        this.handler.removeCallbacks(this.updateRunnable);
        this.handler.postDelayed(this.updateRunnable, TimeUnit.HOURS.toMillis(3L));
    }
}
