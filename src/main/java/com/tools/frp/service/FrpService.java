/*
 * A bound service that starts the type's program at the first bind, with "-c" and the config file,
 * then watches its output on a background thread until the program ends. mProcess is read and
 * written on the main thread only. The watcher and a failed start post onFrpEnded to the main
 * looper, which clears it, tells the registered client and stops the service. Every state reply
 * takes its what from whether mProcess is set.
 */
package com.tools.frp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tools.frp.Utils;
import com.tools.frp.annotation.FrpType;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.utils.Executors;
import com.tools.frp.utils.FrpUtil;
import com.tools.frp.utils.Log;
import com.tools.frp.utils.ServiceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the type's program with the config named at bind time. Clients speak through a Messenger:
 * what -1 carries replyTo and is answered with the state and arg1 -1; what 0 stops the program.
 * When the program ends, the client gets STATE_STOPPED with arg1 0 and the service stops itself.
 */
public abstract class FrpService extends Service {

    /**
     * Read only when no program is running; a bind while one runs keeps the running config.
     */
    public static final String EXTRA_CONFIG_NAME = "config_name";
    public static final int STATE_RUNNING = 1;
    public static final int STATE_STOPPED = 3;

    /**
     * On the main looper, so client messages run on the same thread as onBind and onFrpEnded and
     * see one mProcess.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    mClient = msg.replyTo;
                    sendState(-1);
                    // The program may have ended before the client asked.
                    if (mProcess == null) {
                        sendState(0);
                    }
                    break;
                case 0:
                    if (mProcess != null) {
                        mProcess.destroy();
                    }
                    break;
            }
        }
    };
    private final Messenger mMessenger = new Messenger(mHandler);
    /**
     * The last Messenger sent with what -1; state replies go only to it, and none are sent before
     * one registers.
     */
    private Messenger mClient;
    /**
     * Set from a successful start until onFrpEnded runs; sendState reports STATE_RUNNING exactly
     * while it is set.
     */
    private Process mProcess;

    @FrpType
    protected abstract int getType();

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceUtil.setServiceRunning(getClass().getName(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (mProcess == null) {
            startFrp(intent.getStringExtra(EXTRA_CONFIG_NAME));
        }
        return mMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (mProcess != null) {
            mProcess.destroy();
        }
        ServiceUtil.setServiceRunning(getClass().getName(), false);
        super.onDestroy();
    }

    private void startFrp(String configName) {
        int type = getType();
        File config = new File(AppConfig.getInstance().getConfigDir(),
                TextUtils.isEmpty(configName) ? Utils.getConfigFileName(type) : configName);
        try {
            // Extracted as FrpUtil.getFrpVersion does: only when missing.
            File binary = FrpUtil.getBinaryFile(this, type);
            if (!binary.exists()) {
                FrpUtil.extractBinary(this, type, binary);
            }
            // Set on every start, since the file on disk, whether just extracted or already there,
            // may lack execute permission.
            binary.setExecutable(true);
            Process process = new ProcessBuilder(binary.getAbsolutePath(), "-c", config.getAbsolutePath())
                    .redirectErrorStream(true)
                    .start();
            // Assigned before the watcher starts, so a client that registers now is told
            // STATE_RUNNING.
            mProcess = process;
            Executors.getExecutor().execute(() -> watchFrp(process));
        } catch (IOException e) {
            Log.error("startFrp: type = " + type, e);
            // Posted rather than called, so onBind still returns the binder first; the client that
            // registers afterwards then gets STATE_STOPPED.
            mHandler.post(this::onFrpEnded);
        }
    }

    private void watchFrp(Process process) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            // Reading to the end logs the output and keeps the program from blocking on a full
            // pipe; readLine gives null once the program's output is closed.
            while ((line = br.readLine()) != null) {
                Log.info(line);
            }
        } catch (IOException e) {
            // destroy() closes the stream when the program is stopped.
        }
        try {
            // The end of output doesn't prove the program has exited, so the end is reported only
            // after waiting for it.
            process.waitFor();
        } catch (InterruptedException e) {
            Log.error("startFrp: wait for the program", e);
        }
        // Handed to the main thread, where mProcess is otherwise used.
        mHandler.post(this::onFrpEnded);
    }

    private void onFrpEnded() {
        // Cleared before sendState so the end notice reads STATE_STOPPED with arg1 0.
        mProcess = null;
        sendState(0);
        stopSelf();
    }

    private void sendState(int arg1) {
        if (mClient == null) {
            return;
        }
        try {
            // arg1 tells the answer to registering (-1) from the end notice (0). For example, a
            // client registering after the program is gone gets STATE_STOPPED with -1, then
            // STATE_STOPPED with 0.
            mClient.send(Message.obtain(null, mProcess != null ? STATE_RUNNING : STATE_STOPPED, arg1, 0));
        } catch (RemoteException e) {
            Log.error(e.getMessage(), e);
        }
    }
}
