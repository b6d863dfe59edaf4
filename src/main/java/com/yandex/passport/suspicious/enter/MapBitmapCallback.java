/*
 * Success callback for the map download started in SuspiciousEnterViewModel.loadMap; it posts the
 * bitmap to the view model's mapBitmap, which the fragment observes to fill its map image.
 */
package com.yandex.passport.suspicious.enter;

import android.graphics.Bitmap;

import com.yandex.passport.async.Consumer;
import com.yandex.passport.ui.widget.SafeMutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class MapBitmapCallback<T> implements Consumer<Bitmap> {

    @Override
    public final void accept(Bitmap bitmap) {
        SafeMutableLiveData<Bitmap> mapBitmap = this.viewModel.mapBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        mapBitmap.postValue(bitmap);
    }

    public MapBitmapCallback(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final SuspiciousEnterViewModel viewModel;
}
