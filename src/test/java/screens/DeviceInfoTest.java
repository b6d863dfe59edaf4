/*
 * Checks under Robolectric that the device info activity, after a full setup, fills six value
 * views with the matching android.os.Build fields: brand, manufacturer, product, device, model and
 * board.
 */
package screens;

import android.app.Application;
import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.tv.presentation.device.DeviceInfoActivity;
import ru.syreno.zeasn.tv.R;

import static org.junit.Assert.assertEquals;

/** The device info screen lists what the device says of itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    @Test
    public void showsTheDevicesBuildValues() {
        // setup() runs create, start, postCreate, resume and visible in order, so the views are
        // inflated and filled before the first lookup.
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        // getText returns a CharSequence, so each value is turned into a String before it is
        // compared with the Build field.
        assertEquals(Build.BRAND, ((TextView) activity.findViewById(R.id.brandValue)).getText().toString());
        assertEquals(Build.MANUFACTURER, ((TextView) activity.findViewById(R.id.manufacturerValue)).getText().toString());
        assertEquals(Build.PRODUCT, ((TextView) activity.findViewById(R.id.productValue)).getText().toString());
        assertEquals(Build.DEVICE, ((TextView) activity.findViewById(R.id.deviceValue)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) activity.findViewById(R.id.modelValue)).getText().toString());
        assertEquals(Build.BOARD, ((TextView) activity.findViewById(R.id.boardValue)).getText().toString());
    }
}
