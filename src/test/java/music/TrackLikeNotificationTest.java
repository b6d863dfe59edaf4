/*
 * A Subscriber stub is wrapped in its own binder proxy, the proxy in a LikeUpdateListenerWrapper,
 * and a LikeNotifier for one id is invoked on the wrapper. The test checks that the wrapper took
 * the listener's tag as its key, and that the stub received the id and the LIKE state.
 */
package music;

import android.app.Application;
import android.os.RemoteException;

import com.yandex.music.sdk.ixridex.LikeNotifier;
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener2;
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ixridex.LikeUpdateListenerWrapper;

import static org.junit.Assert.assertEquals;

/** A track like reaches a subscriber in another process through the binder of its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackLikeNotificationTest {

    static final class Subscriber extends LikeUpdateEventListener2.LikeUpdateEventListenerStub {
        /**
         * Each callback appends the id's string form and the state, e.g. "123:45 LIKE", so the
         * assertion covers both the id's formatting and the state.
         */
        final List<String> received = new ArrayList<>();

        @Override
        public String getListenerTag() {
            return "subscriber";
        }

        @Override
        public void onLikeStateChanged(MisaLixAlbumId id, LikeUpdateEventListener.LikeState state) {
            received.add(id + " " + state);
        }
    }

    @Test
    public void likeCrossesTheBinderWithTrackAndAlbum() throws RemoteException {
        Subscriber subscriber = new Subscriber();
        // Calling through the proxy sends the listener's arguments through a binder transaction
        // rather than a direct call.
        LikeUpdateEventListener2 remote =
                new LikeUpdateEventListener2.LikeUpdateEventListenerStub.LikeUpdateEventListenerProxy(subscriber);
        // The second argument is a callback that takes the wrapper; here it does nothing and
        // returns Unit.
        LikeUpdateListenerWrapper wrapper = new LikeUpdateListenerWrapper(remote, w -> kotlin.Unit.INSTANCE);

        new LikeNotifier(new MisaLixAlbumId("123", "45")).invoke(wrapper);

        assertEquals("subscriber", wrapper.key);
        assertEquals(List.of("123:45 LIKE"), subscriber.received);
    }
}
