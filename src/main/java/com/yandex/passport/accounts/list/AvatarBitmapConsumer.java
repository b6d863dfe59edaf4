/*
 * Places a loaded avatar bitmap into the avatar view's image view. The view is captured at
 * construction, so each consumer serves one view.
 */
package com.yandex.passport.accounts.list;

import android.graphics.Bitmap;

import com.yandex.passport.async.Consumer;

public final class AvatarBitmapConsumer<T> implements Consumer<Bitmap> {
    public final AccountAvatarView avatarView;

    @Override
    public final void accept(Bitmap bitmap) {
        AccountAvatarView.getImageAvatar(this.avatarView).setImageBitmap(bitmap);
    }

    public AvatarBitmapConsumer(AccountAvatarView accountAvatarView) {
        this.avatarView = accountAvatarView;
    }
}
