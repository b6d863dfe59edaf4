/*
 * List-of-strings experiment setting, stored as JSON array text. serialize wraps the list in a
 * JSONArray, and parse reads the array back one element at a time, as strings.
 */
package com.yandex.passport.internal.preferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.json.JSONArray;

import ranges.IntInterval;
import ranges.IntIntervalIterator;

import app.utils.SecurityUtilsKt;

public final class StringListPreference extends ExperimentItem<List<String>> {

    public StringListPreference(String key, List<String> defaultValue) {
        super(key, checkedDefault(key, defaultValue), ExperimentItem.ValueType.JSON_ARRAY);
    }

    private static List<String> checkedDefault(String key, List<String> defaultValue) {
        // Both the key and the default list are checked before the superclass receives them.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return defaultValue;
    }

    @Override
    public List<String> parse(String value) {
        if (value == null) {
            return (List) getDefaultValue();
        }
        try {
            // Text that is not a JSON array, such as "abc", throws here and yields the default,
            // since the catch covers every Exception.
            JSONArray jsonArray = new JSONArray(value);
            IntInterval range = SecurityUtilsKt.rangeUntil(0, jsonArray.length());
            // The list is presized from the index range, with 10 used when a size can't be taken
            // from it.
            List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((IntIntervalIterator) iterator).hasMore) {
                // optString gives each element as a string, so non-string elements such as numbers
                // come back as their text.
                arrayList.add(jsonArray.optString(((IntIterator) iterator).nextInt()));
            }
            return arrayList;
        } catch (Exception unused) {
            return (List) getDefaultValue();
        }
    }

    @Override
    public String serialize(List<String> list) {
        if (list == null) {
            // A null list serializes to null instead of to an empty array.
            return null;
        }
        return new JSONArray(list).toString();
    }
}
