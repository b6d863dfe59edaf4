/*
 * Lookup of a build property value by key; DeviceInfoProvider reads the panel size through it.
 */
package app.android.res;

public interface BuildPropertyReader {
    String get(String str);
}
