/*
 * Starts or stops MusicForegroundService following the music scenario reported by
 * MusicScenarioInformerImpl. The constructor registers a listener that starts the service when a
 * scenario starts and stops it when one finishes. updateForegroundState picks the start call by
 * API level and passes the stored foreground flag into the service intent.
 */
package com.yandex.music.sdk.helper.foreground.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;

import app.intents.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

import listeners.ScenarioListener;

public final class ForegroundServiceController {
    public final Context context;
    public final IntentFactory actions;
    public final boolean foreground;

    public ForegroundServiceController(Context context, IntentFactory actions, boolean z) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.context = context;
        this.actions = actions;
        this.foreground = z;
        // The listener keeps a reference to this controller through the singleton informer;
        // nothing shown removes it.
        MusicScenarioInformerImpl.INSTANCE.addListener(new ScenarioListener() {
            @Override
            public void onScenarioFinished() {
                Context serviceContext = ForegroundServiceController.this.context;
                Intrinsics.checkNotNullParameter(serviceContext, "context");
                serviceContext.stopService(new Intent(serviceContext, MusicForegroundService.class));
            }

            @Override
            public void onScenarioStarted() {
                ForegroundServiceController.this.updateForegroundState();
            }
        });
        // The listener only hears later scenario starts, so an already active scenario is pushed
        // to the service here.
        if (MusicScenarioInformerImpl.INSTANCE.getScenarioActive()) {
            updateForegroundState();
        }
    }

    public final void updateForegroundState() {
        // Below API 26, startForegroundService does not exist, so a plain start is used with false
        // as the third intent argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            MusicForegroundService.Companion companion = MusicForegroundService.Companion;
            Context context = this.context;
            context.startService(companion.createIntent(context, this.actions, false, this.foreground));
            return;
        }
        MusicForegroundService.Companion companion2 = MusicForegroundService.Companion;
        Context context2 = this.context;
        // On API 26 and later, startForegroundService requires the service to call startForeground
        // promptly; the third intent argument is true only on this path.
        context2.startForegroundService(companion2.createIntent(context2, this.actions, true, this.foreground));
    }
}
