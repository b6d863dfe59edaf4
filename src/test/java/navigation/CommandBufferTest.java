package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import g0.e_2;
import g0.f_2;
import g0.l_2;

/** The router's command buffer: commands reach the navigator of the resumed host, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandBufferTest {
    private static final l_2 SCREEN = () -> "home";

    private final List<e_2> applied = new ArrayList<>();

    private void post(f_2 buffer, e_2... commands) {
        buffer.c.post(new androidx.browser.trusted.c_2(buffer, commands));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commandsWaitWhileNoNavigatorIsSetAndArriveInOrder() {
        f_2 buffer = new f_2();
        e_2 forward = new g0.g_2(SCREEN);
        e_2 backToRoot = new g0.b_2(null);
        e_2 back = new g0.a_2();

        post(buffer, forward);
        post(buffer, backToRoot, back);
        assertTrue(applied.isEmpty());

        buffer.setNavigator(commands -> applied.addAll(List.of(commands)));
        assertEquals(List.of(forward, backToRoot, back), applied);
        assertSame(SCREEN, ((g0.g_2) applied.get(0)).a_6);

        buffer.removeNavigator();
        post(buffer, back);
        assertEquals(3, applied.size());
        buffer.setNavigator(commands -> applied.addAll(List.of(commands)));
        assertEquals(4, applied.size());
    }
}
