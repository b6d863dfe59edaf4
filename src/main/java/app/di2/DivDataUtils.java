/*
 * Returns the b field of the first entry in data.c, or -1 when that list is empty.
 */
package app.di2;

import androidx.annotation.NonNull;

import com.yandex.div2.DivData;

public class DivDataUtils {
    public static int getFirstItemId(@NonNull DivData data) {
        return data.c.isEmpty() ? -1 : data.c.get(0).b;
    }
}
