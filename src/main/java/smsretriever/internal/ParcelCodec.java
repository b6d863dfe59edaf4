package smsretriever.internal;

/**
 * Shared marker of the parcel helpers; reading it makes sure the class is initialised before a
 * parcel is written or read.
 */
public final class ParcelCodec {
    public static int initMarker = 0;

    private ParcelCodec() {
    }
}
