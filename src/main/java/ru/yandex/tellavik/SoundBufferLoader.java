package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.tellavik.internal.OggOpusDecoder;

public final class SoundBufferLoader {

    /**
     * Predefined SoundBuffers.
     */
    public static class Sounds {
        /**
         * EMPTY must stay first: the loads below fall back to it while Sounds is still
         * initializing, and a later position would still be null then.
         */
        @NonNull
        public static final SoundBuffer EMPTY = new SoundBuffer(null, null);

        @NonNull
        public static final SoundBuffer START = loadSoundBuffer("sounds/start.ogg");

        @NonNull
        public static final SoundBuffer CANCEL = loadSoundBuffer("sounds/cancel.ogg");

        @NonNull
        public static final SoundBuffer FINISH = loadSoundBuffer("sounds/finish.ogg");

        @NonNull
        public static final SoundBuffer ERROR = loadSoundBuffer("sounds/error.ogg");
    }
    
    /**
     * Loads the sound as a `SoundBuffer`.
     *
     * @param assetPath A path to the source in the assets folder.
     *
     * @return SoundBuffer object representing loaded sound, empty `SoundBuffer` on error.
     */
    @NonNull
    public static SoundBuffer loadSoundBuffer(@NonNull String assetPath) {
        SoundBuffer soundBuffer = null;
        try {
            // Reads the context from the TellaVik instance holder, so that context has to be set
            // before Sounds is first touched.
            InputStream stream = TellaVik.InstanceHolder.INSTANCE.context.getAssets().open(assetPath);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            soundBuffer = OggOpusDecoder.decode(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Both an I/O failure and a null from the decoder end here, so this method never returns
        // null.
        if (soundBuffer == null) {
            soundBuffer = Sounds.EMPTY;
        }
        
        return soundBuffer;
    }

}
