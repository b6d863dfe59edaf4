/*
 * Connects a stream of profile states to the holder's avatar view. Each emitted ResourceState is
 * read for its content, and the content's avatar URL, if any, goes to loadImage with the default
 * avatar drawable as the fallback.
 */
package profile;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.state2.ResourceState;
import app.tv.ui.ProfileBalanceViewHolder;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;
import user.UserProfile2;

/**
 * Loads the profile's avatar into the holder's image; no profile loads the default avatar.
 */
public final class ProfileImageObserver implements Observer<ResourceState<UserProfile2>> {
    public final ProfileBalanceViewHolder holder;

    public ProfileImageObserver(ProfileBalanceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(ResourceState<UserProfile2> state) {
        UserProfile2 profile = state.content;
        // A state whose content is null passes a null URL, and the default avatar resource is
        // handed over in every case.
        UiUtilsKt.loadImage((ImageView) holder.profileImageView, profile == null ? null : profile.getAvatarUrl(), R.drawable.ic_default_avatar);
    }
}
