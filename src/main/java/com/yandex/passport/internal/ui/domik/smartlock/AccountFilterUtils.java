/*
 * Builds the account-type string for a login filter, and offers a small varargs helper that
 * appends to a list.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.text.TextUtils;

import com.yandex.passport.account.LoginProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AccountFilterUtils {
    /**
     * onlyPdd wins over onlyPhonish, and either one returns a single type. Otherwise the list
     * always starts with "yandex" and adds the other types in a fixed order, so a filter that
     * excludes nothing and includes nothing gives "yandex,lite,social".
     */
    public static final String buildFilterString(LoginProperties loginProperties) {
        if (loginProperties.getFilter().getOnlyPdd()) {
            return "pdd";
        }
        if (loginProperties.getFilter().getOnlyPhonish()) {
            return "phone";
        }
        List<String> list = new ArrayList<>(Arrays.asList("yandex"));
        if (!loginProperties.getFilter().getExcludeLite()) {
            list.add("lite");
        }
        if (!loginProperties.getFilter().getExcludeSocial()) {
            list.add("social");
        }
        if (loginProperties.getFilter().getIncludeMailish()) {
            list.add("mail");
        }
        if (loginProperties.getFilter().getIncludePhonish()) {
            list.add("phone");
        }
        return TextUtils.join(",", list);
    }

    /**
     * Appends each element in argument order. An empty varargs array leaves the list unchanged.
     */
    public static final <E> void addAll(List<E> list, E... elements) {
        for (E element : elements) {
            list.add(element);
        }
    }
}
