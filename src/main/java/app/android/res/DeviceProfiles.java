/*
 * Defines fixed device profiles as BaseDeviceProfile subclasses, each built from
 * DeviceSpec-to-value pairs that use the same keys DeviceInfoProvider fills. The static block
 * builds the Xiaomi TV profiles, keeps them in named fields and gathers the five of them into
 * allProfiles, in the order 32, 43, 55, 50 and 65 inches. XiaomiDeviceProfile fixes brand and
 * manufacturer and takes product, model and display size. SonyBraviaDeviceProfile fixes brand and
 * takes product, device and model, and TclDeviceProfile sets only the brand.
 */
package app.android.res;

import app.utils.SecurityUtilsKt;

import java.util.List;

import kotlin.Pair;

import ru.syreno.domain.utils.DeviceSpec;

public final class DeviceProfiles {
    public static final GridPosition amelieProfile;
    public static final List<GridPosition> allProfiles;
    public static final DeviceProfiles INSTANCE = new DeviceProfiles();
    public static final GridPosition machucaProfile;
    public static final GridPosition ninoProfile43;
    public static final GridPosition ninoProfile50;
    public static final GridPosition ninoProfile55;

    static {
        new TclDeviceProfile();
        amelieProfile = new XiaomiDeviceProfile("amelie", "MiTV-MSSP0", "32");
        // The three nino profiles share product and model and differ only in display size, so
        // DISPLAY_SIZE is the only spec that tells them apart.
        ninoProfile43 = new XiaomiDeviceProfile("nino", "MiTV-MSSP1", "43");
        ninoProfile55 = new XiaomiDeviceProfile("nino", "MiTV-MSSP1", "55");
        ninoProfile50 = new XiaomiDeviceProfile("nino", "MiTV-MSSP1", "50");
        machucaProfile = new XiaomiDeviceProfile("machuca", "MiTV-MSSP3", "65");
        // Static fields are assigned in textual order, so this line must stay after the five
        // assignments it reads; placed earlier, the list would hold nulls.
        allProfiles = SecurityUtilsKt.asList(new GridPosition[]{amelieProfile, ninoProfile43, ninoProfile55, ninoProfile50, machucaProfile});
        new SonyBraviaDeviceProfile("BRAVIA_ATV2_EU", "BRAVIA_ATV2", "BRAVIA 4K GB");
        new SonyBraviaDeviceProfile("BRAVIA_ATV3_2K_EU", "BRAVIA_ATV3_2K", "BRAVIA 2K GB ATV3");
        new SonyBraviaDeviceProfile("BRAVIA_UR1_4K_EU", "BRAVIA_UR1_4K", "BRAVIA 4K UR1");
        new SonyBraviaDeviceProfile("BRAVIA_ATV3_4K_EU", "BRAVIA_ATV3_4K", "BRAVIA 4K GB ATV3");
        new SonyBraviaDeviceProfile("BRAVIA_UR2_4K_EU", "BRAVIA_UR2_4K", "BRAVIA 4K UR2");
        // These two entries share product and device and differ only in model, 4K versus 8K.
        new SonyBraviaDeviceProfile("BRAVIA_UR2_4K_EU", "BRAVIA_UR2_4K", "BRAVIA 8K UR2");
        new SonyBraviaDeviceProfile("BRAVIA_UR3_EU", "BRAVIA_UR3", "BRAVIA 4K UR3");
        new SonyBraviaDeviceProfile("BRAVIA_UR3_EU", "BRAVIA_UR3", "BRAVIA 8K UR3");
        new SonyBraviaDeviceProfile("BRAVIA_VH1_EU", "BRAVIA_VH1", "BRAVIA VH1");
        new SonyBraviaDeviceProfile("BRAVIA_VU1_EU", "BRAVIA_VU1", "BRAVIA VU1");
    }

    public static final class XiaomiDeviceProfile extends BaseDeviceProfile {
        /**
         * Arguments map in order to PRODUCT, MODEL and DISPLAY_SIZE; ("nino", "MiTV-MSSP1", "43")
         * gives a Xiaomi/Xiaomi profile for a 43-inch nino, with DEVICE and BOARD unset.
         */
        public XiaomiDeviceProfile(String str, String str2, String str3) {
            super(new Pair[]{new Pair<>(DeviceSpec.BRAND, "Xiaomi"), new Pair<>(DeviceSpec.MANUFACTURER, "Xiaomi"), new Pair<>(DeviceSpec.PRODUCT, str), new Pair<>(DeviceSpec.MODEL, str2), new Pair<>(DeviceSpec.DISPLAY_SIZE, str3)});
        }
    }

    public static final class TclDeviceProfile extends BaseDeviceProfile {
        public TclDeviceProfile() {
            // Only BRAND is set, to TCL.
            super(new Pair[]{new Pair<>(DeviceSpec.BRAND, "TCL")});
        }
    }

    public static final class SonyBraviaDeviceProfile extends BaseDeviceProfile {
        /**
         * Arguments map in order to PRODUCT, DEVICE and MODEL; MANUFACTURER and DISPLAY_SIZE are
         * not set.
         */
        public SonyBraviaDeviceProfile(String str, String str2, String str3) {
            super(new Pair[]{new Pair<>(DeviceSpec.BRAND, "Sony"), new Pair<>(DeviceSpec.PRODUCT, str), new Pair<>(DeviceSpec.DEVICE, str2), new Pair<>(DeviceSpec.MODEL, str3)});
        }
    }
}
