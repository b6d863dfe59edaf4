package app.crashlytics.unity;

/** Gives the Unity editor version the app was built with, or null when it names none. */
public interface UnityVersionSource {
    String getUnityVersion();
}
