/*
 * Provides a regex helper that returns, for each match of a pattern in a string, the text of every
 * capturing group.
 */
package app.tv.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.base.PurchaseOption;
import ru.syreno.domain.viewmodel.BasePaymentActivityViewModel;
import ru.syreno.domain.viewmodel.BasePaymentMethodsViewModel;

public final class RegexUtils<PO extends PurchaseOption, VM extends BasePaymentMethodsViewModel<PO>, AVM extends BasePaymentActivityViewModel<?>> {

    // Collects every group of every match, group 0 included.
    public static final List<List<String>> findAllGroups(Pattern pattern, String match) {
        Intrinsics.checkNotNullParameter(match, "match");
        ArrayList arrayList = new ArrayList();
        Matcher matcher = pattern.matcher(match);
        Intrinsics.checkNotNullExpressionValue(matcher, "this.matcher(match)");
        // Each find resumes after the previous match, so overlapping matches are not reported; no
        // match at all gives an empty list.
        while (matcher.find()) {
            ArrayList arrayList2 = new ArrayList();
            int groupCount = matcher.groupCount();
            // Indices run from 0 (the whole match) through groupCount inclusive: "(\d)-(\d)" on
            // "1-2 3-4" yields [[1-2, 1, 2], [3-4, 3, 4]].
            if (groupCount >= 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    String group = matcher.group(i);
                    // A group that took no part in a match returns null and fails this check, so
                    // every group must match whenever the pattern does.
                    Intrinsics.checkNotNullExpressionValue(group, "m.group(i)");
                    arrayList2.add(group);
                    if (i == groupCount) {
                        break;
                    }
                    i = next;
                }
            }
            arrayList.add(arrayList2);
        }
        return arrayList;
    }
}
