// Robolectric 4.18.1's WallpaperManager shadow names this class, which android-all 15 lacks.
package android.app.wallpaper;

/**
 * No members: the shadow only needs this class to resolve.
 */
public class WallpaperDescription {
}
