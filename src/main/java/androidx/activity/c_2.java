package androidx.activity;

import android.view.View;

import app.playback.tracking.ConcurrencyArbiterManagerImpl.ArbiterObserver;
import app.ui.predraw.NextDrawListener;

import java.io.File;

import qj.UpdateManager;

import ru.yandex.video.ott.data.net.ConcurrencyArbiterHeartbeat;

/**
 * Posted after a view's first draw: a draw listener can't leave the view tree while the tree is
 * drawing, so the one-shot listener is removed from the next turn of the main loop. Built with a
 * view instead (the music deepdive widget), it selects that view once its delay has run out.
 * Built with an arbiter observer (playback resumed), it sends a heartbeat and schedules the next
 * one at the interval the arbiter answers. Built with the updater's controller (this app was
 * updated), it deletes the downloaded apks, which the update has installed.
 */
public final class c_2 implements Runnable {
    public final NextDrawListener listener;
    public final View view;
    public final ArbiterObserver observer;
    public final UpdateManager.Controller controller;

    public c_2(NextDrawListener listener) {
        this.listener = listener;
        this.view = null;
        this.observer = null;
        this.controller = null;
    }

    public c_2(View view) {
        this.listener = null;
        this.view = view;
        this.observer = null;
        this.controller = null;
    }

    public c_2(ArbiterObserver observer) {
        this.listener = null;
        this.view = null;
        this.observer = observer;
        this.controller = null;
    }

    public c_2(UpdateManager.Controller controller) {
        this.listener = null;
        this.view = null;
        this.observer = null;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller != null) {
            File[] apks = controller.getComponents().getStorage().getDirectoryProvider().getDirectory().listFiles();
            if (apks != null) {
                for (File apk : apks) {
                    apk.delete();
                }
            }
            controller.getComponents().getListeners().setApkFile(null);
            return;
        }
        if (observer != null) {
            try {
                ConcurrencyArbiterHeartbeat heartbeat = observer.arbiterApi.heartbeat(observer.config).get();
                observer.scheduleHeartbeat(heartbeat.getHeartbeatInMillis());
            } catch (Exception e) {
                xz.a_2.a.d("heartbeat failed: " + e);
            }
            return;
        }
        if (view != null) {
            view.setSelected(true);
            return;
        }
        listener.view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
