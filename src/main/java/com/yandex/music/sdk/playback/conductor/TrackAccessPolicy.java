/*
 * Decides per track what the current user may play, combining permissions from the Authorizer with
 * the explicit-content setting in offlineState. Each check branches on the track subtype:
 * MusicTrack flags decide, ConnectTrack and LocalTrack get fixed answers, and any other BaseTrack
 * subtype throws NoWhenBranchMatchedException. isPlayableInQueue combines canPlayTrack,
 * isPremiumOnly, isLockedForUser and isUnavailableOffline, while isRestrictedForPlayback is a
 * separate check keyed by playback id. Flags are compared to true with Intrinsics.areEqual, so a
 * null flag counts as not true.
 */
package com.yandex.music.sdk.playback.conductor;

import com.yandex.music.sdk.authorizer.data.Permission;
import com.yandex.music.sdk.playback.PlaybackId;

import app.core.VariantHolder;
import app.interpolation.ModelMappersKt;
import app.music.authorizer.Authorizer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;

public final class TrackAccessPolicy {

    public final Authorizer userAccess;
    public final VariantHolder offlineState;

    public TrackAccessPolicy(Authorizer userAccess, VariantHolder offlineState) {
        this.userAccess = userAccess;
        this.offlineState = offlineState;
    }

    public final boolean canPlayTrack(BaseTrack track) {
        // A music track passes if Intrinsics.areEqual(explicit, true) holds. Otherwise it needs Intrinsics.areEqual(available,
        // true) together with PREMIUM_TRACKS. Connect tracks never pass; local tracks always do.
        boolean premiumOnly = hasPermission(Permission.PREMIUM_TRACKS);
        boolean trackAvailibility;
        if (track instanceof MusicTrack) {
            MusicTrack musicTrack = (MusicTrack) track;
            Boolean trackParams = musicTrack.explicit;
            Boolean explicitAvailible = true;
            if (Intrinsics.areEqual(trackParams, explicitAvailible)) {
                trackAvailibility = true;
            } else {
                trackParams = musicTrack.available;
                if (Intrinsics.areEqual(trackParams, true) && premiumOnly) {
                    trackAvailibility = true;
                } else {
                    trackAvailibility = false;
                }
            }
        } else if (track instanceof ConnectTrack) {
            trackAvailibility = false;
        } else if (track instanceof LocalTrack) {
            trackAvailibility = true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
            
        // Even a track that passes the type rules is refused when isUnavailableOffline holds, so a
        // local track can still return false here.
        if (trackAvailibility) {
            if (isUnavailableOffline(track)) {
                return false;
            }
           return true;
        } else {
            return false;
        }
    }

    /**
     * Every permission check in this class goes through here and queries the authorizer's
     * permission state on each call.
     */
    public final boolean hasPermission(Permission permission) {
        return this.userAccess.permissionsState.hasPermission(permission);
    }

    /**
     * True only when all four checks agree. A MusicTrack with explicit null and available true is
     * playable with PREMIUM_TRACKS; without that permission canPlayTrack already returns false. A
     * MusicTrack with explicit true passes every check unless isUnavailableOffline holds.
     */
    public final boolean isPlayableInQueue(BaseTrack baseTrack) {
        boolean trackAvailible = true;
        if (this.canPlayTrack(baseTrack)) {
            if (!this.isPremiumOnly(baseTrack)) {
                if (!this.isLockedForUser(baseTrack)) {
                    if (!this.isUnavailableOffline(baseTrack)) {
                        return trackAvailible;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isLockedForUser(BaseTrack baseTrack) {
        boolean locked;
        if (baseTrack instanceof MusicTrack) {
            MusicTrack musicTrack = (MusicTrack)baseTrack;
            Boolean explicit = musicTrack.explicit;
            Boolean value = true;
            // Locked only when neither explicit nor available is true; null counts as not true, so
            // a MusicTrack with both flags null is locked.
            if (!Intrinsics.areEqual(explicit, value) && !Intrinsics.areEqual(musicTrack.available, value)) {
                locked = true;
            } else {
                locked = false;
            }
        } else {
            if (!(baseTrack instanceof ConnectTrack) && !(baseTrack instanceof LocalTrack)) {
                throw new NoWhenBranchMatchedException();
            }

            locked = false;
        }

        return locked;
    }

    public final boolean isUnavailableOffline(BaseTrack baseTrack) {
        // Short-circuits: offlineState is only queried for tracks that isExplicit reports.
        return ModelMappersKt.isExplicit(baseTrack) && this.offlineState.isExplicitForbidden();
    }

    public final boolean isRestrictedForPlayback(PlaybackId playbackId, BaseTrack baseTrack) {
        final Permission permission;
        // Queue playbacks need FULL_TRACKS and radio playbacks need FULL_TRACKS_ON_RADIO; any
        // other PlaybackId subtype throws before the track is looked at.
        if (playbackId instanceof PlaybackId.PlaybackQueueId) {
            permission = Permission.FULL_TRACKS;
        } else {
            if (!(playbackId instanceof PlaybackId.PlaybackRadioId)) {
                throw new NoWhenBranchMatchedException();
            }

            permission = Permission.FULL_TRACKS_ON_RADIO;
        }

        // The permission is queried even for connect and local tracks, which are never restricted.
        boolean hasPermission = this.hasPermission(permission);
        boolean restricted;
        if (baseTrack instanceof MusicTrack) {
            MusicTrack musicTrack = (MusicTrack)baseTrack;
            Boolean bool = musicTrack.explicit;
            Boolean value = true;
            // Example: a radio playback of a MusicTrack with explicit true, downloadable null and
            // no FULL_TRACKS_ON_RADIO is restricted; granting the permission or setting
            // downloadable to true lifts the restriction.
            if (Intrinsics.areEqual(bool, value) && !Intrinsics.areEqual(musicTrack.downloadable, value) && !hasPermission) {
                restricted = true;
            } else {
                restricted = false;
            }
        } else {
            if (!(baseTrack instanceof ConnectTrack) && !(baseTrack instanceof LocalTrack)) {
                throw new NoWhenBranchMatchedException();
            }

            restricted = false;
        }

        return restricted;
    }

    public final boolean isPremiumOnly(BaseTrack baseTrack) {
        boolean hasPremiumPermission = this.hasPermission(Permission.PREMIUM_TRACKS);

        boolean premiumOnly;
        if (baseTrack instanceof MusicTrack) {
            MusicTrack musicTrack = (MusicTrack)baseTrack;
            Boolean flag = musicTrack.explicit;
            Boolean value = true;
            if (Intrinsics.areEqual(flag, value)) {
                premiumOnly = false;
            } else {
                flag = musicTrack.available;
                // Premium-only means explicit is not true, available is true and PREMIUM_TRACKS is
                // missing, which is exactly the case where canPlayTrack fails for lack of that
                // permission.
                if (Intrinsics.areEqual(flag, value) && !hasPremiumPermission) {
                    premiumOnly = true;
                } else {
                    premiumOnly = false;
                }
            }
        } else if (!(baseTrack instanceof ConnectTrack) && !(baseTrack instanceof LocalTrack)) {
            throw new NoWhenBranchMatchedException();
        } else {
            premiumOnly = false;
        }

        return premiumOnly;
   }
}
