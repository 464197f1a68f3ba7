/*
 * Copies one asset to a file; try-with-resources closes the asset stream even when the copy fails,
 * and the IOException passes to the caller.
 */
package com.tools.frp.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

public class AssetUtil {

    /**
     * Overwrites dest, making its missing parent folders.
     */
    public static void copyAssetToFile(Context context, String assetPath, File dest) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            FileUtils.copyInputStreamToFile(in, dest);
        }
    }
}
