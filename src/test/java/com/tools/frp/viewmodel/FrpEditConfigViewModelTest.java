/*
 * Tests FrpEditConfigViewModel under Robolectric. Loading type 0 or 1 reads frpc.ini or frps.ini
 * from the app's config directory into getConfigContent. Saving writes that file, uploads the text
 * through the FirebaseDatabase stub and posts a result to getSaveStatus. The work finishes off the
 * test thread, so each test polls with Await.until on a LiveData value or a log tag before it
 * asserts. Uploads are seen as log lines that ShadowLog captures.
 */
package com.tools.frp.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tools.frp.Await;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.utils.Executors;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrpEditConfigViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own view
     * model.
     */
    private final FrpEditConfigViewModel viewModel = new FrpEditConfigViewModel(app);

    private static File configFile(String name) {
        return new File(AppConfig.getInstance().getConfigDir(), name);
    }

    /** The writes that the stand-in database logged. */
    private static List<String> uploads() {
        // Each message reads "setValue <path>: <value>" and comes from DatabaseReference.setValue,
        // in the order the writes were logged.
        return ShadowLog.getLogsForTag("FirebaseDatabase").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void loadConfigContentPostsTheSavedFileOfEachType() throws Exception {
        viewModel.loadConfigContent(0);
        // No frpc.ini exists yet, so the load logs under FrpError. Waiting for that log means the
        // load is over before the null check runs.
        Await.until(() -> !ShadowLog.getLogsForTag("FrpError").isEmpty());
        assertNull(viewModel.getConfigContent().getValue());

        FileUtils.writeStringToFile(configFile("frpc.ini"), "client", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(configFile("frps.ini"), "server", StandardCharsets.UTF_8);
        viewModel.loadConfigContent(0);
        // Type 0 gives "client" from frpc.ini and type 1 gives "server" from frps.ini, which shows
        // how the type picks the file.
        Await.until(() -> "client".equals(viewModel.getConfigContent().getValue()));
        viewModel.loadConfigContent(1);
        Await.until(() -> "server".equals(viewModel.getConfigContent().getValue()));
    }

    @Test
    public void saveFrpConfigWritesUploadsAndPostsTrue() throws Exception {
        viewModel.saveFrpConfig(1, "[common]\nbind_port = 7100\n", false);
        Await.until(() -> viewModel.getSaveStatus().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getSaveStatus().getValue());
        assertEquals("[common]\nbind_port = 7100\n", FileUtils.readFileToString(configFile("frps.ini"), StandardCharsets.UTF_8));
        // Type 1 uploads under frp_config/frps/default, and the text is stored exactly as given.
        assertEquals(List.of("setValue frp_config/frps/default: [common]\nbind_port = 7100\n"), uploads());
    }

    @Test
    public void saveFrpConfigThatCantWritePostsFalseAndUploadsNothing() {
        // A directory at frpc.ini's path makes the file write fail. mkdir must succeed, or the
        // test would not be testing a failed write.
        assertTrue(configFile("frpc.ini").mkdir());
        viewModel.saveFrpConfig(0, "text", false);
        Await.until(() -> viewModel.getSaveStatus().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getSaveStatus().getValue());
        assertTrue(uploads().isEmpty());
    }

    @Test
    public void saveFrpConfigWithSyncPostsNothing() throws Exception {
        viewModel.saveFrpConfig(0, "synced", true);
        // Until the task that uploaded has ended.
        Await.until(() -> !uploads().isEmpty() && ((ThreadPoolExecutor) Executors.getExecutor()).getActiveCount() == 0);
        // A missing post can't be awaited, so the wait above also needs the executor idle before
        // the null status below counts.
        assertEquals(List.of("setValue frp_config/frpc/default: synced"), uploads());
        assertEquals("synced", FileUtils.readFileToString(configFile("frpc.ini"), StandardCharsets.UTF_8));
        assertNull(viewModel.getSaveStatus().getValue());
    }
}
