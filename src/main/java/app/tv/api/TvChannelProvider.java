/*
 * Declares one accessor that returns an ExpSetting.WatchNextTrailerSetting as the channel.
 */
package app.tv.api;

import app.experiments.ExpSetting;

public interface TvChannelProvider {
    ExpSetting.WatchNextTrailerSetting getChannel();
}
