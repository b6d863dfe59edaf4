/*
 * Supplies the current content control state as settings.
 */
package app.logging;

import content.ContentControlState;

public interface ConfigProvider {
    ContentControlState getSettings();
}
