/*
 * Checks FrpUtil against the bundled assets in Robolectric. Default configs exist only for types 0
 * and 1, and reading a config falls back to the default without creating the file. The extracted
 * programs report their versions, and binary paths in a named folder include an ABI subfolder that
 * gets created.
 */
package com.tools.frp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tools.frp.preferences.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrpUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getDefaultConfigTakesOnlyTheTwoTypes() throws Exception {
        assertTrue(FrpUtil.getDefaultConfig(app, 0).contains("server_addr = 127.0.0.1"));
        // Type 2 is outside the two types, and the test expects a RuntimeException for it.
        assertThrows(RuntimeException.class, () -> FrpUtil.getDefaultConfig(app, 2));
    }

    @Test
    public void getConfigContentAnswersTheDefaultWithoutWritingIt() throws Exception {
        assertEquals(FrpUtil.getDefaultConfig(app, 1), FrpUtil.getConfigContent(app, 1));
        // The file still being absent shows the default was answered without being written.
        assertFalse(new File(AppConfig.getInstance().getConfigDir(), "frps.ini").exists());
    }

    @Test
    public void testBinaryVersionRunsTheProgramFromTheAssets() throws Exception {
        assertEquals("0.1.0-frps", FrpUtil.testBinaryVersion(app, 1));
        assertEquals("0.1.0-frpc", FrpUtil.testBinaryVersion(app, 0));
    }

    @Test
    public void getBinaryFileInDirMakesTheAbiFolder() {
        File file = FrpUtil.getBinaryFileInDir(app, 1, "download");
        // For type 1 and the folder "download", the path is download/<abi>/frps under the app's
        // files folder.
        assertEquals(new File(app.getFilesDir(), "download/" + FrpUtil.getAbiDir() + "/frps"), file);
        assertTrue(file.getParentFile().isDirectory());
    }
}
