/*
 * Contract for a host that supplies a ConfigProvider through getSpecialController.
 */
package host.player;

import app.logging.ConfigProvider;

public interface SpecialHost {
    ConfigProvider getSpecialController();
}
