/*
 * Holds the fixed table that pairs each experiment name with the ExpSetting subclass its settings
 * use, in the order listed.
 */
package app.experiments;

import app.utils.SecurityUtilsKt;

import java.util.List;

import kotlin.Pair;

public final class ExpConfigList {

    /**
     * The name comes first in each Pair and the setting class second.
     */
    public static final List<Pair<String, Class<? extends ExpSetting>>> configs =
            SecurityUtilsKt.listOf(new Pair[]{
                    new Pair("Test_Metrics", ExpSetting.TestMetricsSetting.class),
                    new Pair("KP + MUSIC", ExpSetting.MusicSetting.class),
                    new Pair("ChannelTop10", ExpSetting.ChannelTopSetting.class),
                    new Pair("WN-trailer", ExpSetting.WatchNextTrailerSetting.class)
            });
}
