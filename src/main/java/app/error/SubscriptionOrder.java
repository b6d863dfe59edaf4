/*
 * Orders subscription codes by the index of the first group in groups that contains them, and
 * exposes the same comparison as a Kotlin Function2.
 */
package app.error;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.utils.SecurityUtilsKt;

public final class SubscriptionOrder implements Comparator<String>, Function2<String, String, Integer> {
    public static final SubscriptionOrder INSTANCE = new SubscriptionOrder();
    public static final List<Collection<String>> groups = SecurityUtilsKt.groupsOf(new Collection[]{SubscriptionGroups.plusGroup, SubscriptionGroups.kinopoiskGroup, SecurityUtilsKt.singletonGroup("YA_PLUS_SUPER"), SecurityUtilsKt.singletonGroup("YA_PREMIUM")});

    public final int groupIndexOf(String str) {
        int i = 0;
        for (Collection<String> contains : groups) {
            if (contains.contains(str)) {
                return i;
            }
            i++;
        }
        // A code in no group gets -1, so it sorts before every grouped code.
        return -1;
    }

    @Override
    public Integer invoke(String str, String str2) {
        return compare(str, str2);
    }

    public int compare(String str, String str2) {
        int groupIndexOf = groupIndexOf(str);
        int groupIndexOf2 = groupIndexOf(str2);
        // Codes sharing a group compare equal, and the lower group index sorts first; an index of
        // 1 against 3 yields -1.
        return groupIndexOf < groupIndexOf2 ? -1 : groupIndexOf > groupIndexOf2 ? 1 : 0;
    }
}
