/*
 * Holds the UI state for one frp service type and talks to the FrpcService or FrpsService through
 * Messengers. setType must come first, because every other path reads mType through
 * getServiceClass or the FrpUtil calls. startOrStopServer binds the service when it is not
 * running, or sends what 0 to the Messenger already held. After binding, a what -1 message
 * carrying replyTo registers mMessenger, so the service's state messages reach mHandler. mHandler
 * publishes each state in mWhatFrp and unbinds on STATE_STOPPED. The static map lets a later
 * instance find the Messenger of a connection bound earlier, which updateStatus relies on when the
 * screen resumes.
 */
package com.tools.frp.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Html;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tools.frp.App;
import com.tools.frp.Utils;
import com.tools.frp.annotation.FrpType;
import com.tools.frp.common.i.IBindCallback;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.service.FrpService;
import com.tools.frp.service.FrpcService;
import com.tools.frp.service.FrpsService;
import com.tools.frp.utils.Executors;
import com.tools.frp.utils.FrpUtil;
import com.tools.frp.utils.Log;
import com.tools.frp.utils.ServiceUtil;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

@Keep
public class FrpClientServerViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Shared by all instances and keyed by the ServiceConnection that App returns; an entry is
     * removed only when the handler unbinds on STATE_STOPPED.
     */
    private static final Map<ServiceConnection, Messenger> sConnectionMessengerMap = new HashMap<>();

    private final MutableLiveData<String> mConfigContent = new MutableLiveData<>();
    private final MutableLiveData<Integer> mWhatFrp = new MutableLiveData<>();
    private final MutableLiveData<String> mRunServiceFailed = new MutableLiveData<>();
    /**
     * Holds the version output, or a red "-" when reading the version fails.
     */
    public final MutableLiveData<CharSequence> frpVersion = new MutableLiveData<>();
    private Messenger mServerMessenger;
    private final Messenger mMessenger;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mWhatFrp.setValue(msg.what);
            if (msg.what == FrpService.STATE_STOPPED) {
                // A STOPPED message with arg1 == -1, or one arriving while no connection is held,
                // only updates the state and keeps any binding.
                if (mServiceConnection != null &&
                        msg.arg1 != -1) {
                    try {
                        ((App) getApplication()).unbindFrpService(getServiceClass());
                        sConnectionMessengerMap.remove(mServiceConnection);
                    } catch (BindException e) {
                        Log.error(e.getMessage(), e);
                        mWhatFrp.postValue(FrpService.STATE_STOPPED);
                    } finally {
                        // The connection and Messenger are dropped whether or not unbinding
                        // succeeded.
                        mServiceConnection = null;
                        mServerMessenger = null;
                    }
                }
            }
        }
    };
    private ServiceConnection mServiceConnection;
    @FrpType
    private int mType;

    {
        // This runs after mHandler's initializer because initializers run in textual order; placed
        // above it, the Messenger would get a null Handler.
        mMessenger = new Messenger(mHandler);
    }

    public FrpClientServerViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    private Class<? extends FrpService> getServiceClass() {
        // mType defaults to 0, so before setType is called this returns FrpcService; values other
        // than 0 or 1 throw.
        switch (mType) {
            case 0:
                return FrpcService.class;
            case 1:
                return FrpsService.class;
            default:
                throw new RuntimeException("not support type");
        }
    }

    private void loadConfigContentInBackground() {
        File file = new File(AppConfig.getInstance().getConfigDir(), Utils.getConfigFileName(mType));
        // On first load the default text is written to disk so that later reads find it; if that
        // fails, the code falls through to a direct read, whose failure is logged as well.
        if (!file.exists()) {
            try {
                String defaultConfig = FrpUtil.getDefaultConfig(getApplication(), mType);
                FileUtils.writeStringToFile(file, defaultConfig, "utf-8");
                mConfigContent.postValue(defaultConfig);
                return;
            } catch (IOException e) {
                Log.error("获取FRP默认数据失败", e);
            }
        }
        try {
            mConfigContent.postValue(FileUtils.readFileToString(file, "utf-8"));
        } catch (IOException e) {
            Log.error("获取FRP失败", e);
        }
    }

    private void loadFrpVersionInBackground() {
        try {
            frpVersion.postValue(FrpUtil.getFrpVersion(getApplication(), mType));
        } catch (Exception e) {
            // Any failure, including a missing asset or a nonzero exit status, shows the red dash.
            frpVersion.postValue(Html.fromHtml("<font color=\"red\">-</font>"));
        }
    }

    private void startFrp(Class<? extends FrpService> serviceClass) {
        // When the service is already running but this instance holds no Messenger, nothing is
        // sent.
        if (ServiceUtil.isServiceRunning(serviceClass.getName())) {
            if (mServerMessenger != null) {
                try {
                    mServerMessenger.send(Message.obtain(null, 0));
                } catch (RemoteException e) {
                    Log.error(e.getMessage(), e);
                }
            }
        } else {
            try {
                App application = (App) getApplication();
                // onServiceConnected reads mServiceConnection when it runs, so it relies on this
                // assignment having completed by then.
                mServiceConnection = application.bindFrpService(serviceClass, "", new IBindCallback() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

                        mServerMessenger = new Messenger(iBinder);
                        Message message = Message.obtain(null, -1);
                        message.replyTo = mMessenger;
                        try {
                            mServerMessenger.send(message);
                        } catch (RemoteException e) {
                            Log.error(e.getMessage(), e);
                        }

                        sConnectionMessengerMap.put(mServiceConnection, mServerMessenger);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        Log.debug("onServiceDisconnected() called with: name = [" + componentName + "]");
                        // Only publishes the stopped state; the fields and the static map entry
                        // are left as they are.
                        mWhatFrp.postValue(FrpService.STATE_STOPPED);
                    }
                });
                // Reached only when bindFrpService did not throw BindException.
                AppConfig.getInstance().setTypeConfig(mType, "");
            } catch (BindException e) {
                Log.error(e.getMessage(), e);
                mWhatFrp.postValue(FrpService.STATE_STOPPED);
            }
        }
    }

    public MutableLiveData<String> getConfigContent() {
        return mConfigContent;
    }

    public MutableLiveData<String> getRunServiceFailed() {
        return mRunServiceFailed;
    }

    public MutableLiveData<Integer> getWhatFrp() {
        return mWhatFrp;
    }

    public void loadConfigContent() {
        Executors.getExecutor().execute(this::loadConfigContentInBackground);
    }

    public void loadFrpVersion() {
        Executors.getExecutor().execute(this::loadFrpVersionInBackground);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        loadConfigContent();
    }

    public void setType(@FrpType int type) {
        this.mType = type;
    }

    public void startOrStopServer() {
        startFrp(getServiceClass());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void updateStatus() {
        Class<? extends FrpService> serviceClass = getServiceClass();
        boolean running = ServiceUtil.isServiceRunning(serviceClass.getName());
        if (running) {
            App application = (App) getApplication();
            mServiceConnection = application.getServiceConnection(serviceClass);
            // A Messenger exists only if some instance bound this service in this process; without
            // one the method returns and mWhatFrp keeps its last value.
            mServerMessenger = sConnectionMessengerMap.get(mServiceConnection);
            if (mServerMessenger == null) {
                return;
            }
            try {
                Message message = Message.obtain(null, -1);
                message.replyTo = mMessenger;
                mServerMessenger.send(message);
            } catch (RemoteException e) {
                Log.error(e.getMessage(), e);
            }
        } else {
            // Uses postValue, which is delivered on the main thread later.
            mWhatFrp.postValue(FrpService.STATE_STOPPED);
        }
    }

}
