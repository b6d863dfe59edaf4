package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's throttled-fetch error (Firebase is not on the class path). */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
