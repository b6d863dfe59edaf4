/*
 * Builds an explicit intent for HdMusicPlayerActivity from the context given at construction, a
 * new one on each call.
 */
package hd.music;

import android.content.Context;
import android.content.Intent;

import app.music.content.MusicSdkConnector;

import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity;

public final class MusicPlayerIntentFactory implements MusicSdkConnector.IntentProvider {
    public final Context context;

    public MusicPlayerIntentFactory(Context context) {
        this.context = context;
    }

    @Override
    public Intent getIntent() {
        return new Intent(this.context, HdMusicPlayerActivity.class);
    }
}
