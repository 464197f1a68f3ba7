/*
 * A process-wide singleton keeps the context handed to init, which must run before getConfigDir or
 * setTypeConfig, since both read it. Config files live in the "config" folder under the app's
 * files folder. Chosen config names go to the "app_config" preferences under "type_config_" plus
 * the type, e.g. "type_config_1".
 */
package com.tools.frp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.frp.annotation.FrpType;

import java.io.File;

/**
 * The app's settings and folders; App hands it the context at start.
 */
public class AppConfig {

    private static final AppConfig sInstance = new AppConfig();

    private Context mContext;

    public static AppConfig getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // The application context is kept, so no activity is held by the singleton.
        mContext = context.getApplicationContext();
    }

    /**
     * The folder of config files, made when missing.
     */
    public File getConfigDir() {
        File dir = new File(mContext.getFilesDir(), "config");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Keeps the name of the config chosen for the type; an empty name means the type's default.
     */
    public void setTypeConfig(@FrpType int type, String name) {
        getPreferences().edit().putString("type_config_" + type, name).apply();
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}
