/*
 * Drives AbrHeightObserver with a reflection proxy standing in for the player and an in-memory
 * auto-quality preference, recording every cap the observer sets and every observer it removes.
 * The test shows that a size equal to the cap changes nothing, while a larger one lifts the cap,
 * switches auto quality off and detaches the observer.
 */
package media;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import player.abr.AbrHeightObserver;
import player.abr.AbrPreferences;
import player.abr.UserPreferenceProvider;
import ru.yandex.video.player.YandexPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ABR cap: once the video grows past the capped height, auto quality goes off, once. */
public class AbrHeightCappingTest {

    /**
     * Collects the argument of each removeObserver call made on the proxy player.
     */
    private final List<Object> removed = new ArrayList<>();
    private final List<Integer> caps = new ArrayList<>();
    /**
     * A one-element array so the anonymous provider can write it; auto quality starts on.
     */
    private final Boolean[] autoQuality = {true};

    private AbrHeightObserver observer(Integer cap) {
        // The proxy answers every call with null, so the observer may only call methods returning
        // void or an object on it; a primitive return would throw.
        YandexPlayer<?> player = (YandexPlayer<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{YandexPlayer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("removeObserver")) {
                        removed.add(args[0]);
                    }
                    return null;
                });
        UserPreferenceProvider preferences = new UserPreferenceProvider() {
            @Override
            public void setAutoQuality(boolean value) {
                autoQuality[0] = value;
            }

            @Override
            public boolean isAutoQuality() {
                return autoQuality[0];
            }
        };
        // Records each new height cap; it returns Unit because it implements a Kotlin function
        // type.
        return new AbrHeightObserver(new AbrPreferences(cap, preferences), height -> {
            caps.add(height);
            return Unit.INSTANCE;
        }, player);
    }

    @Test
    public void heightAboveTheCapLiftsItAndTurnsAutoQualityOff() {
        AbrHeightObserver observer = observer(720);

        // A height of 720 equals the cap of 720 rather than exceeding it, so no cap is recorded
        // and auto quality stays on.
        observer.onVideoSizeChanged(1280, 720);
        assertTrue(caps.isEmpty());
        assertTrue(autoQuality[0]);

        observer.onVideoSizeChanged(1920, 1080);
        // The cap is lifted to Integer.MAX_VALUE, which sets no limit. Only one entry is recorded,
        // and the observer removes itself from the player.
        assertEquals(List.of(Integer.MAX_VALUE), caps);
        assertEquals(Boolean.FALSE, autoQuality[0]);
        assertEquals(List.of(observer), removed);
    }
}
