/*
 * Starts MainActivity in Robolectric and drives its two panels through their views, waiting with
 * Await for work done off the main thread. The tests check that versions and default configs
 * appear and that start and stop flip the button label. They also check that a config saved from
 * the edit dialog reaches the panel, a toast and the frps.ini file.
 */
package com.tools.frp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tools.frp.databinding.FrpContentLayoutBinding;
import com.tools.frp.preferences.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launches the app as a new user would. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh activity for each test, brought through create, start and resume by setup.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private FrpContentLayoutBinding panel(int type) {
        ViewGroup panels = activity.findViewById(android.R.id.content);
        // The content frame holds the ScrollView, whose child is the panel column, whose child at
        // index type is that panel's root; bind reads the panel's views from it.
        return FrpContentLayoutBinding.bind(((ViewGroup) ((ViewGroup) panels.getChildAt(0)).getChildAt(0)).getChildAt(type));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void bothPanelsShowTheirVersionAndConfig() {
        Await.until(() -> text(panel(0).firstText).equals("0.1.0-frpc") && text(panel(1).firstText).equals("0.1.0-frps"));
        Await.until(() -> text(panel(0).secondText).contains("server_port = 7000")
                && text(panel(1).secondText).contains("bind_port = 7000"));
        assertEquals("Start", text(panel(0).actionButton));
    }

    @Test
    public void startTurnsTheLabelToStopAndBack() {
        FrpContentLayoutBinding frpc = panel(0);
        // Waiting for the config text first means the default config has been written, so the
        // started program has a file to read.
        Await.until(() -> !text(frpc.secondText).isEmpty());
        frpc.actionButton.performClick();
        Await.until(() -> text(frpc.actionButton).equals("Stop"));
        frpc.actionButton.performClick();
        Await.until(() -> text(frpc.actionButton).equals("Start"));
    }

    @Test
    public void editingTheFrpsConfigSavesAndShowsIt() throws Exception {
        FrpContentLayoutBinding frps = panel(1);
        Await.until(() -> !text(frps.secondText).isEmpty());
        frps.fab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // R.id.w is the dialog field that the edit view model's observer fills.
        TextView input = dialog.findViewById(R.id.w);
        // The field is filled asynchronously, so the test waits for the loaded text before
        // replacing it.
        Await.until(() -> text(input).contains("bind_port = 7000"));
        input.setText("[common]\nbind_port = 7500\n");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The save status observer reloads the panel's config, so the new port shows in the panel.
        Await.until(() -> text(frps.secondText).contains("7500"));
        assertEquals("Config saved", ShadowToast.getTextOfLatestToast());
        File file = new File(AppConfig.getInstance().getConfigDir(), "frps.ini");
        assertTrue(FileUtils.readFileToString(file, StandardCharsets.UTF_8).contains("bind_port = 7500"));
    }
}
