/*
 * A function type that turns a content stream and its DRM requirement into a player stream result.
 */
package app.player.drm;

import kotlin.jvm.functions.Function2;

import app.player2.PlayerStreamResult;

import ru.syreno.lib.player.DrmRequirement;

import stream.model.ContentStream2;

public interface DrmStreamResolver extends Function2<ContentStream2, DrmRequirement, PlayerStreamResult> {
}
