/*
 * Glide module that sets global image-loading defaults: a disk cache in the app's internal cache
 * directory, and RGB_565 decoding when the system reports a low-RAM device.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class CMGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 500 = 524,288,000 bytes, which fits in an int.
        int diskCacheSizeBytes = 1024 * 1024 * 500; // 500 MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));

        // Detect device's memory
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // RGB_565 takes 2 bytes per pixel instead of 4, halving bitmap memory; a null manager
        // keeps the defaults.
        if (activityManager != null && activityManager.isLowRamDevice()) {
            // Device is low-memory, set options that will conserve memory
            builder.setDefaultRequestOptions(
                    new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            );
        }
    }

}
