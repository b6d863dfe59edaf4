/*
 * Adapter that feeds a Bitmap result, together with the stored owner and key, to static methods on
 * ra_2: a_7 returns what ra_2.b produces, and a passes the bitmap to ra_2.d.
 */
package app.passportimage;

import android.graphics.Bitmap;

import com.yandex.passport.async.a_2;
import com.yandex.passport.async.n_2;
import com.yandex.passport.api.request.ra_2;

public final class BitmapCallback implements n_2, a_2 {
    public final ra_2 owner;
    public final String key;

    public BitmapCallback(ra_2 owner, String key, int type) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object a_7(Object object) {
        return ra_2.b(this.owner, this.key, (Bitmap) object);
    }

    @Override
    public void a(Object object) {
        ra_2.d(this.owner, this.key, (Bitmap) object);
    }
}
