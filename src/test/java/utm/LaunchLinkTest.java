/*
 * Tests, under Robolectric with a plain Application, the deep link helpers that build the launch
 * uri with its UTM query, and the equality of UTM params.
 */
package utm;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.data.utm.UtmTag;
import util2.DeepLinksKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The launch link that the starter sends to the deep link router, with the launcher's UTM tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchLinkTest {

    @Test
    public void launchLinkCarriesTheLauncherTags() {
        // deepLink takes the authority first and the scheme second; appendUtms adds one query
        // parameter per param, in argument order.
        Uri uri = DeepLinksKt.appendUtms(DeepLinksKt.deepLink("launch", "kpatv"),
                new UtmParam.RemoteControlParam("partner"), new UtmParam.CampaignParam("")).build();
        assertEquals("kpatv", uri.getScheme());
        assertEquals("launch", uri.getAuthority());
        assertEquals("partner", uri.getQueryParameter(UtmTag.SOURCE.getKey()));
        assertEquals("", uri.getQueryParameter(UtmTag.CAMPAIGN.getKey()));
        // The empty campaign stays in the query as a bare utm_campaign=.
        assertEquals("kpatv://launch?utm_source=partner&utm_campaign=", uri.toString());
    }

    @Test
    public void paramsAreEqualByTagAndValue() {
        assertEquals(UtmParam.RemoteControlParam.REMOTE_CONTROL, new UtmParam.RemoteControlParam("remotecontrol"));
        assertEquals(UtmTag.SOURCE, UtmParam.RemoteControlParam.REMOTE_CONTROL.getTag());
        // The same value under two param types is unequal, so the tag counts in equality.
        assertNotEquals(new UtmParam.TermParam("x"), new UtmParam.ContentParam("x"));
    }
}
