/*
 * Contract for an audio source that reports its state and sound info and notifies registered
 * AudioSourceListener instances.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

public interface AudioSource {

	int getState();

	@NonNull
	SoundInfo getSoundInfo();

	void addListener(@NonNull AudioSourceListener listener);

	void removeListener(@NonNull AudioSourceListener listener);
}
