package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and
 * android-all 15 (SDK 35) lacks it, so WallpaperManager fails to load (robolectric issue 11520).
 * Only the name is needed, as a newer compile SDK on the test class path would give it.
 */
public final class WallpaperDescription {
}
