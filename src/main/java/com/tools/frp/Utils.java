/*
 * Builds the default config file name from the type's program name; FrpService falls back to it
 * when no config name is given.
 */
package com.tools.frp;

import com.tools.frp.annotation.FrpType;
import com.tools.frp.utils.FrpUtil;

public class Utils {

    /**
     * The config file's name in the config folder: "frpc.ini" for type 0 and "frps.ini" for 1.
     */
    public static String getConfigFileName(@FrpType int type) {
        return FrpUtil.getBinaryName(type) + ".ini";
    }

}
