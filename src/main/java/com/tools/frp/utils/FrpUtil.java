/*
 * Locates, extracts and runs the frp binaries, and supplies their configuration text. On first
 * need a binary is copied from an asset folder named after the device ABI into app storage. It is
 * then marked executable and run with "-v" to read its version. Config text comes from the saved
 * file or, if that file is absent, from a default asset that is read once and kept in a static
 * map. For binaries, type 0 picks frpc and any other value picks frps, while getDefaultConfig
 * accepts only 0 or 1.
 */
package com.tools.frp.utils;

import android.content.Context;
import android.os.Build;

import com.tools.frp.Utils;
import com.tools.frp.preferences.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FileUtils;

public class FrpUtil {

    /**
     * Keyed by asset name ("frpc.ini" or "frps.ini"); entries are never evicted, and the plain
     * HashMap has no synchronization.
     */
    private static final Map<String, String> defaultConfigCache = new HashMap<>();

    public static String getFrpVersion(Context context, int type) throws IOException, InterruptedException, ExecutionException {
        File file = getBinaryFile(context, type);
        // An existing file is reused as is and is never copied again here.
        if (!file.exists()) {
            extractBinary(context, type, file);
        }
        return getVersionOutput(file);
    }

    public static void extractBinary(Context context, int type, File dest) throws IOException {
        // The asset path is the ABI folder plus the binary name; for example, an arm64-v8a device
        // with type 0 gives "arm64/frpc". A null dest falls back to getBinaryFile.
        AssetUtil.copyAssetToFile(context,
                getAbiDir() + "/" + getBinaryName(type),
                dest != null ? dest : getBinaryFile(context, type));
    }

    public static String getAbiDir() {
        // Only the first, most preferred ABI is used; any ABI other than the two mapped below is
        // returned unchanged as the folder name.
        String arch = Build.SUPPORTED_ABIS[0];

        if ("arm64-v8a".equals(arch)) {
            return "arm64";
        } else if ("armeabi-v7a".equals(arch)) {
            return "arm";
        }
        return arch;
    }

    public static String getBinaryName(int type) {
        return type == 0 ? "frpc" : "frps";
    }

    public static String getConfigContent(Context context, int type) throws IOException {
        File file = new File(AppConfig.getInstance().getConfigDir(), Utils.getConfigFileName(type));
        if (!file.exists()) {
            // The default text is returned without being written to disk.
            return getDefaultConfig(context, type);
        }
        return FileUtils.readFileToString(file, "utf-8");
    }

    public static String getDefaultConfig(Context context, int type) throws IOException {
        String name;
        switch (type) {
            case 0:
                name = "frpc.ini";
                break;
            case 1:
                name = "frps.ini";
                break;
            default:
                throw new RuntimeException("no this type: type = " + type);
        }
        String defaultConfig = defaultConfigCache.get(name);
        if (defaultConfig != null) {
            return defaultConfig;
        }
        // The asset name gets a "def_" prefix, e.g. "def_frpc.ini".
        defaultConfig = StringUtils.readToString(context.getAssets().open("def_" + name), "utf-8");
        defaultConfigCache.put(name, defaultConfig);
        return defaultConfig;
    }

    public static File getBinaryFileInDir(Context context, int type, String filesDir) {
        // Gives files/<filesDir>/<abi>/<name> and creates the folders, unlike getBinaryFile, which
        // uses files/bin/<name> and creates nothing.
        File dir = new File(new File(context.getFilesDir(), filesDir), getAbiDir());
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, getBinaryName(type));
    }

    public static File getBinaryFile(Context context, int type) {
        return new File(context.getFilesDir(), "bin/" + getBinaryName(type));
    }

    public static String getVersionOutput(File file) throws IOException, InterruptedException, ExecutionException {
        // The boolean result is ignored, so if this fails the error surfaces only when the command
        // runs.
        file.setExecutable(true);
        return RuntimeUtil.execCommand(file.getAbsolutePath() + " -v");
    }

    public static String testBinaryVersion(Context context, int type) throws IOException, InterruptedException, ExecutionException {
        // Always re-extracts into one fixed cache file, replacing the previous test copy and
        // leaving the installed binary untouched.
        File file = new File(context.getCacheDir(), "frp-test");
        extractBinary(context, type, file);
        return getVersionOutput(file);
    }

}
