/*
 * Reacts to each Uri delivered to it, whatever its value, by recording magicLinkReceived and
 * asking the fragment's DomikRouter to show the fragment's current lite track.
 */
package com.yandex.passport.domik.lite;

import android.net.Uri;

import com.yandex.passport.internal.analytics.AnalyticsEvents.LinkEvent;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.ui.widget.ValueObserver;

public final class MagicLinkObserver<T> implements ValueObserver<Uri> {
    public final LiteMessageSentFragment fragment;

    @Override
    public final void onChanged(Uri it) {
        fragment.getStatefulReporter().reportEvent(LinkEvent.magicLinkReceived);
        DomikRouter domikRouter = fragment.getDomikComponent().getDomikRouter();
        // The track is read at delivery time, so it is whatever the fragment holds at that moment.
        LiteTrack currentTrack = fragment.getCurrentTrack();
        domikRouter.showLiteTrack(currentTrack);
    }

    public MagicLinkObserver(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }
}
