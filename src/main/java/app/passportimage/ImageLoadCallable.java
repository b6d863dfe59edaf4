/*
 * Deferred task that, when called, runs ra_2.a for type 0 and ra_2.c for any other type, always
 * with the stored owner and key.
 */
package app.passportimage;

import com.yandex.passport.api.request.ra_2;

import java.util.concurrent.Callable;

public final class ImageLoadCallable implements Callable {
    public final int type;
    public final ra_2 owner;

    public final String key;

    public ImageLoadCallable(ra_2 owner, String key, int i) {
        this.type = i;
        this.owner = owner;

        this.key = key;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return ra_2.a(this.owner, this.key);
            default:
                return ra_2.c(this.owner, this.key);
        }
    }
}
