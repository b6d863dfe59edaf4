package divview;

import app.di2.ImageLoader;

/** Stand-in for the div SDK's image settings (the SDK is not in the tree): keeps the image loader its views load through. */
public final class PlayerSettings2 {
    public final ImageLoader imageLoader;

    public PlayerSettings2(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
