/*
 * Maps host names to environments by matching them against a lazily built table of patterns.
 */
package com.yandex.passport.hosts;

import com.yandex.passport.account.Environment;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PatternRegistry {
    public static final PatternRegistry INSTANCE = new PatternRegistry();
    /**
     * The table is built by HostPatternsProvider on first access and reused afterwards.
     */
    public static final Lazy patterns = LazyKt.lazy(HostPatternsProvider.INSTANCE);
    public final Map<Pattern, Environment> getPatterns() {
        return (Map) patterns.getValue();
    }
    public final Environment findMatching(String host) {
        if (host == null) {
            return null;
        } else {
            Iterator iterator = this.getPatterns().keySet().iterator();

            Pattern p;
            // matches() needs the whole host to fit the pattern; the first match in the map's
            // iteration order wins, and running out of keys returns null.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                p = (Pattern) iterator.next();
            }
            while (!p.matcher(host).matches());

            return (Environment) this.getPatterns().get(p);
        }
    }
}
