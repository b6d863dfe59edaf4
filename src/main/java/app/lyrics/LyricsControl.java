/*
 * Forwards loaded synchronized lyrics to the reporter. HostSyncLyrics instances are converted with
 * toLyricsReportBundle and reported, and a RemoteException from that call is logged rather than
 * propagated.
 */
package app.lyrics;

import android.content.Context;
import android.os.RemoteException;

import androidx.core.view.b_2;

import app.di2.ViewUtilsKt;
import app.playback.control.LyricsListener;

import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics;
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyrics;

import logging.Logger;

public final class LyricsControl implements LyricsListener {

    public final Context context;
    public final com.yandex.music.sdk.lyrics.LyricsControl reporter;

    public LyricsControl(
            Context context,
            com.yandex.music.sdk.lyrics.LyricsControl reporter
    ) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public void onLyricsLoaded(SyncLyrics syncLyrics) {
        if (syncLyrics instanceof HostSyncLyrics) {
            try {
                reporter.reportLyrics(ViewUtilsKt.toLyricsReportBundle((HostSyncLyrics) syncLyrics));
            } catch (RemoteException e) {
                Logger.INSTANCE.logError(e, "Host lost connection in LyricsControl");
            }
        } else {
            // Any other SyncLyrics type is not reported; its canonical class name goes into the
            // message passed to b_2.a. A null syncLyrics also reaches this branch and throws
            // NullPointerException on getClass.
            b_2.a("Unsupported sync lyrics report class " + (syncLyrics.getClass().getCanonicalName()), null, 2);
        }
    }
}
