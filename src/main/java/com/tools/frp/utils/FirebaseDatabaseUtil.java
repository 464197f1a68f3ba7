/*
 * Uploads a config's text to the Firebase Realtime Database under a path built from the type's
 * program name and the config name. The call returns once the write is started, without waiting
 * for its result.
 */
package com.tools.frp.utils;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.tools.frp.annotation.FrpType;

public class FirebaseDatabaseUtil {

    /**
     * Stores the content at "frp_config/<frpc or frps>/<name>".
     */
    public static void uploadFrpConfig(Context context, @FrpType int type, String name, String content) {
        FirebaseDatabase.getInstance()
                .getReference("frp_config")
                .child(FrpUtil.getBinaryName(type))
                .child(name)
                .setValue(content);
    }
}
