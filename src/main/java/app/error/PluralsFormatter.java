/*
 * Formats plural strings with Russian plural rules, whatever the device locale.
 */
package app.error;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.PluralsRes;

import java.util.Arrays;
import java.util.Locale;

public final class PluralsFormatter {
    public static final Locale russianLocale = new Locale("ru", "RU");

    public static final String getRussianQuantityString(Context context, @PluralsRes int i, int i2, Object... objArr) {
        // Copying the configuration leaves the context's own configuration untouched, so the
        // locale change applies only to the derived context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(russianLocale);
        Context configurationContext = context.createConfigurationContext(configuration);
        // With no format arguments the quantity itself becomes the only argument, so
        // getRussianQuantityString(ctx, id, 5) formats with 5.
        Object[] args = objArr.length != 0 ? objArr : null;
        if (args == null) {
            args = new Integer[]{i2};
        }
        String quantityString = configurationContext.getResources().getQuantityString(i, i2, Arrays.copyOf(args, args.length));
        return quantityString;
    }
}
