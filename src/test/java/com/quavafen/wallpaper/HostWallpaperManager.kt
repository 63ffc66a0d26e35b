package com.quavafen.wallpaper

import android.app.Application
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric 4.18.1's WallpaperManager shadow names android.app.wallpaper.WallpaperDescription (SDK 36),
 * so under SDK 35 WallpaperManager cannot load. Used in its place for every test (robolectric.properties): a live wallpaper is set, read
 * back from the manifest's service, cleared. State belongs to the test's Application (each test starts with none).
 */
@Implements(WallpaperManager::class)
class HostWallpaperManager {
    companion object {
        /**
         * This records which Application set the component, so a later test's new Application sees
         * no wallpaper.
         */
        @Volatile private var owner: Application? = null
        @Volatile private var component: ComponentName? = null
    }

    @Implementation
    protected fun setWallpaperComponent(name: ComponentName): Boolean {
        owner = RuntimeEnvironment.getApplication()
        component = name
        return true
    }

    @Implementation
    protected fun getWallpaperInfo(): WallpaperInfo? {
        val app = RuntimeEnvironment.getApplication()
        // Returns null when nothing is set, or when it was set under another test's Application.
        val name = component?.takeIf { owner === app } ?: return null
        // single() fails unless exactly one manifest service matches the component.
        return WallpaperInfo(app, app.packageManager.queryIntentServices(Intent().setComponent(name), PackageManager.GET_META_DATA).single())
    }

    @Implementation
    protected fun clear() {
        // Clearing the component is enough, because getWallpaperInfo needs both the component and
        // the owner.
        component = null
    }
}
