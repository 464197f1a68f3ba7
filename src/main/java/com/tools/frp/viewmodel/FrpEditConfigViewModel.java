/*
 * Loads and saves the config text of one frp type on an executor thread and publishes the results
 * through LiveData. Saving writes the local file and then calls the remote upload under the name
 * "default". With sync true no status is posted; otherwise mSaveStatus gets TRUE after the write
 * and the upload call, or FALSE after an IOException.
 */
package com.tools.frp.viewmodel;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tools.frp.Utils;
import com.tools.frp.annotation.FrpType;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.utils.Executors;
import com.tools.frp.utils.FirebaseDatabaseUtil;
import com.tools.frp.utils.Log;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

@Keep
public class FrpEditConfigViewModel extends AndroidViewModel {

    private final MutableLiveData<String> mConfigContent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSaveStatus = new MutableLiveData<>();

    public FrpEditConfigViewModel(@NonNull Application application) {
        super(application);
    }

    private void saveFrpConfigToRemote(@FrpType int frpType, String content) {
        FirebaseDatabaseUtil.uploadFrpConfig(getApplication(), frpType, "default", content);
    }

    public MutableLiveData<String> getConfigContent() {
        return mConfigContent;
    }

    public MutableLiveData<Boolean> getSaveStatus() {
        return mSaveStatus;
    }

    public void loadConfigContent(@FrpType int type) {
        Executors.getExecutor().execute(() -> {
            File file = new File(AppConfig.getInstance().getConfigDir(), Utils.getConfigFileName(type));
            try {
                // A failed read is only logged, and mConfigContent keeps its previous value; there
                // is no fallback to the default config here.
                mConfigContent.postValue(FileUtils.readFileToString(file, "utf-8"));
            } catch (IOException e) {
                Log.error("获取FRP失败", e);
            }
        });
    }

    public void saveFrpConfig(@FrpType int type, String content, boolean sync) {
        Executors.getExecutor().execute(() -> {
            File file = new File(AppConfig.getInstance().getConfigDir(), Utils.getConfigFileName(type));
            try {
                // Replaces the file's content; the upload is attempted only after this write
                // succeeds.
                FileUtils.write(file, content, "utf-8");
                saveFrpConfigToRemote(type, content);
                if (sync) {
                    return;
                }

                mSaveStatus.postValue(Boolean.TRUE);
            } catch (IOException e) {
                Log.error("保存frp文件失败: type = " + type, e);
                // With sync set, a failure leaves no trace beyond the log.
                if (sync) {
                    return;
                }

                mSaveStatus.postValue(Boolean.FALSE);
            }
        });
    }

}
