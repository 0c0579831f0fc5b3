package android.app.wallpaper;

/**
 * An Android 16 type that Robolectric 4.18.1's ShadowWallpaperManager names in its methods; SDK 35
 * lacks it, so WallpaperManager could not load in the tests without this empty class.
 */
public final class WallpaperDescription {
}
