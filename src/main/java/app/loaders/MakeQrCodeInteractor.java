/*
 * Draws a QR code for a link once it is resolved: makeQrCode passes the url to urlResolver and
 * maps each resolved string through draw, which turns the encoder's bit matrix into a bitmap.
 */
package app.loaders;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves a link through urlResolver and draws the resolved link as a black-on-white QR code
 * bitmap of the given size (a size of 0 gives the code's own size).
 */
public final class MakeQrCodeInteractor {
    public final Function1<String, Observable<String>> urlResolver;

    public MakeQrCodeInteractor(Function1<String, Observable<String>> urlResolver) {
        this.urlResolver = urlResolver;
    }

    public Observable<Bitmap> makeQrCode(String url, float width, float height) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The int casts truncate fractional sizes, so 120.9 becomes 120, and a WriterException
        // thrown in draw becomes an error of the returned stream.
        return urlResolver.invoke(url).map(resolved -> draw(resolved, (int) width, (int) height));
    }

    static Bitmap draw(String text, int width, int height) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // Width and height come from the matrix rather than the request, because the encoder may
        // return a larger matrix than asked for.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The array is row-major, so with w = 4 the pixel at (1, 2) is at index 9.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
