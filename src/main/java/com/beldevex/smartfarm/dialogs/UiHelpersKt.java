/*
 * Static helpers for fragment lookup and replacement in an AppCompatActivity, and for loading
 * images into an AppCompatImageView with Glide. The fragment helpers go through the activity's
 * support FragmentManager. The image helpers do nothing when the Context is null.
 */
package com.beldevex.smartfarm.dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class UiHelpersKt {
    /**
     * Returns the fragment registered under this tag, or null when none is.
     */
    public static final Fragment findFragmentByTags(AppCompatActivity activity, String tags) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$findFragmentByTags");
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentByTag(tags);
    }

    public static final void replaceFragment(AppCompatActivity activity, Fragment fragment, int frameId, String tagFragment) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$replaceFragment");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tagFragment, "tagFragment");
        // commit() schedules the replacement rather than running it at once, so the new fragment
        // is not yet attached when this method returns.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(frameId, fragment, tagFragment)
                .commit();
    }

    public static final void loadImageById(Context context, Integer imageRes, AppCompatImageView intoImageView) {
        Intrinsics.checkParameterIsNotNull(intoImageView, "intoImageView");
        if (context != null) {
            // Caches all image versions on disk, center-crops, and sizes the result to 200 by 200
            // pixels.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(200, 200);
            Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions().diskCac\u2026Crop().override(200, 200)");
            // Glide.with ties the request to the given context's lifecycle.
            Glide.with(context).load(imageRes).apply(options).into(intoImageView);
        }

    }

    public static final void loadImageByUrl(Context context, String url, Integer placeholder, AppCompatImageView intoImageView) {
        Intrinsics.checkParameterIsNotNull(intoImageView, "intoImageView");
        if (context != null) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions().diskCac\u2026gy(DiskCacheStrategy.ALL)");
            // A null placeholder leaves the options without one, so nothing is shown while the URL
            // loads.
            if (placeholder != null) {
                options = options.placeholder(placeholder.intValue());
            }

            Glide.with(context).load(url).apply(options).into(intoImageView);
        }

    }

    // Bit 2 of mask resets the placeholder to null.
    public static void loadImageByUrl$default(Context context, String url, Integer placeholder, AppCompatImageView intoImageView, int mask, Object marker) {
        // Only bit 2 matters here; e.g. mask 6 also drops the passed placeholder, since 6 & 2 is
        // 2, while mask 1 keeps it.
        loadImageByUrl(context, url, (mask & 2) != 0 ? null : placeholder, intoImageView);
    }
}
