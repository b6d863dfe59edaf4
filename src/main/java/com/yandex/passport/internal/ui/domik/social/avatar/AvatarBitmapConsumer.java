/*
 * Receives a loaded avatar Bitmap and sets it on the avatar view of the one
 * SuggestedAccountsFragment.AccountViewHolder passed to its constructor.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import android.graphics.Bitmap;

import com.yandex.passport.async.Consumer;

public final class AvatarBitmapConsumer<T> implements Consumer<Bitmap> {
    public final SuggestedAccountsFragment.AccountViewHolder owner;

    @Override
    public final void accept(Bitmap bitmap) {
        this.owner.getAvatarView().setImageBitmap(bitmap);
    }

    public AvatarBitmapConsumer(SuggestedAccountsFragment.AccountViewHolder owner) {
        this.owner = owner;
    }
}
