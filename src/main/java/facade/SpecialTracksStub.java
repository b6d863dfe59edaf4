/*
 * Subclass of IForAliceWithLove.Stub that adds no members of its own.
 */
package facade;

import com.yandex.music.sdk.special.IForAliceWithLove;

public final class SpecialTracksStub extends IForAliceWithLove.Stub {
}
