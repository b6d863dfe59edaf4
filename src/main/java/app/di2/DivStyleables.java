/*
 * Holds three fixed int tables as public static constants; the final class has no other members.
 */
package app.di2;

public final class DivStyleables {
    public static final int[] gravityWithCustomAttrs = {16842927, 2130968640, 2130968641, 2130969356};
    public static final int[] gravityAttrs = {16842927, 16843639};
    public static final int[] layoutGravityAttrs = {16842931, 16843644, 16843645, 16843864, 16843865};
}
