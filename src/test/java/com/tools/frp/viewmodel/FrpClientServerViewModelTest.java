/*
 * Exercises FrpClientServerViewModel with the real services and asset programs under Robolectric.
 * Config loading writes and rereads the type's file, and version loading runs the program. Start
 * and stop go through binding, the child process and the service's running mark. Each check waits
 * with Await because results are posted from other threads, and the stop tests end by asserting
 * that no service connection is left bound.
 */
package com.tools.frp.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.tools.frp.Await;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.service.FrpService;
import com.tools.frp.service.FrpcService;
import com.tools.frp.service.FrpsService;
import com.tools.frp.utils.FrpUtil;
import com.tools.frp.utils.ServiceUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrpClientServerViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each view model gets its type as MainActivity gives it, before any call.
     */
    private FrpClientServerViewModel newViewModel(int type) {
        FrpClientServerViewModel viewModel = new FrpClientServerViewModel(app);
        viewModel.setType(type);
        return viewModel;
    }

    private static Set<Long> children() {
        // The pids of the JVM's direct child processes, used to pick out the program that a start
        // adds.
        return ProcessHandle.current().children().map(ProcessHandle::pid).collect(Collectors.toSet());
    }

    @Test
    public void loadConfigContentWritesTheDefaultThenPostsTheFile() throws Exception {
        FrpClientServerViewModel viewModel = newViewModel(1);
        File file = new File(AppConfig.getInstance().getConfigDir(), "frps.ini");
        // This load is what writes the default into the type's file, which the test then reads
        // back.
        viewModel.loadConfigContent();
        Await.until(() -> viewModel.getConfigContent().getValue() != null);
        String defaultConfig = FrpUtil.getDefaultConfig(app, 1);
        assertTrue(defaultConfig.contains("bind_port"));
        assertEquals(defaultConfig, viewModel.getConfigContent().getValue());
        assertEquals(defaultConfig, FileUtils.readFileToString(file, StandardCharsets.UTF_8));

        FileUtils.writeStringToFile(file, "[common]\nbind_port = 7001\n", StandardCharsets.UTF_8);
        // onStart, as when the activity comes back to the front, rereads the file, so the edited
        // port shows without another loadConfigContent.
        viewModel.onStart();
        Await.until(() -> viewModel.getConfigContent().getValue().contains("7001"));
    }

    @Test
    public void loadFrpVersionPostsTheProgramsVersionOrARedDash() throws Exception {
        FrpClientServerViewModel frpc = newViewModel(0);
        FrpClientServerViewModel frps = newViewModel(1);
        frpc.loadFrpVersion();
        frps.loadFrpVersion();
        Await.until(() -> frpc.frpVersion.getValue() != null && frps.frpVersion.getValue() != null);
        assertEquals("0.1.0-frpc", frpc.frpVersion.getValue().toString());
        assertEquals("0.1.0-frps", frps.frpVersion.getValue().toString());

        // An extracted program is reused as it stands, so a failing one gives the dash.
        FileUtils.writeStringToFile(FrpUtil.getBinaryFile(app, 0), "#!/bin/sh\nexit 1\n", StandardCharsets.UTF_8);
        FrpClientServerViewModel failing = newViewModel(0);
        failing.loadFrpVersion();
        Await.until(() -> failing.frpVersion.getValue() != null);
        assertEquals("-", failing.frpVersion.getValue().toString());
    }

    @Test
    public void startOrStopServerStartsTheProgramThenStopsIt() throws Exception {
        FrpClientServerViewModel viewModel = newViewModel(0);
        // Loading writes frpc.ini, which the started program is given with -c.
        viewModel.loadConfigContent();
        Await.until(() -> viewModel.getConfigContent().getValue() != null);
        viewModel.updateStatus();
        // Before any start the state must be STATE_STOPPED.
        Await.until(() -> Integer.valueOf(FrpService.STATE_STOPPED).equals(viewModel.getWhatFrp().getValue()));
        // Taken once the stopped state is known, so the only new child after the start is the
        // program.
        Set<Long> before = children();

        viewModel.startOrStopServer();
        Await.until(() -> Integer.valueOf(FrpService.STATE_RUNNING).equals(viewModel.getWhatFrp().getValue()));
        assertTrue(ServiceUtil.isServiceRunning(FrpcService.class.getName()));
        ProcessHandle program = ProcessHandle.current().children()
                .filter(p -> !before.contains(p.pid())).findFirst().get();
        assertTrue(program.isAlive());

        // A view model made later, as when the activity is made again, takes the running service over.
        FrpClientServerViewModel resumed = newViewModel(0);
        resumed.updateStatus();
        Await.until(() -> resumed.getWhatFrp().getValue() != null);
        assertEquals(FrpService.STATE_RUNNING, (int) resumed.getWhatFrp().getValue());

        resumed.startOrStopServer();
        Await.until(() -> Integer.valueOf(FrpService.STATE_STOPPED).equals(resumed.getWhatFrp().getValue()));
        // The program's process itself must exit within 10 seconds, not just the state.
        program.onExit().get(10, TimeUnit.SECONDS);
        Await.until(() -> !ServiceUtil.isServiceRunning(FrpcService.class.getName()));
        // Stopping unbinds, so Robolectric records no connection still bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aProgramThatEndsAtOnceOrCantStartEndsInStopped() {
        // No config file was written, so the program can't read it.
        FrpClientServerViewModel viewModel = newViewModel(1);
        viewModel.startOrStopServer();
        // Both the stopped state and the cleared running mark are awaited, since a bound service
        // is destroyed only after it is unbound.
        Await.until(() -> Integer.valueOf(FrpService.STATE_STOPPED).equals(viewModel.getWhatFrp().getValue())
                && !ServiceUtil.isServiceRunning(FrpsService.class.getName()));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // A folder where the program should be: it ends before the view model asks for the state.
        File binary = FrpUtil.getBinaryFile(app, 1);
        // The first start extracted the program, so the delete succeeds. The folder then passes
        // the exists check, so nothing is extracted, and starting it throws IOException, which
        // ends in the posted STATE_STOPPED.
        assertTrue(binary.delete() && binary.mkdir());
        FrpClientServerViewModel again = newViewModel(1);
        again.startOrStopServer();
        Await.until(() -> Integer.valueOf(FrpService.STATE_STOPPED).equals(again.getWhatFrp().getValue())
                && !ServiceUtil.isServiceRunning(FrpsService.class.getName()));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aRefusedBindEndsInStopped() {
        // Robolectric then makes bindService return false, so App throws BindException.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FrpcService.class));
        FrpClientServerViewModel viewModel = newViewModel(0);
        viewModel.startOrStopServer();
        Await.until(() -> viewModel.getWhatFrp().getValue() != null);
        // 3 is STATE_STOPPED; the service was never created, so no running mark was set.
        assertEquals(3, (int) viewModel.getWhatFrp().getValue());
        assertFalse(ServiceUtil.isServiceRunning(FrpcService.class.getName()));
    }
}
