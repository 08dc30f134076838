/*
 * Screen for testing a hot-fix patch from local storage with RFix. The button hands a patch file
 * under the app's external files directory to RFix, and install results arriving through onInstall
 * are shown newest first as timestamped lines. The activity registers as an RFix listener in
 * onCreate only if RFix is already initialized, and isListening makes onDestroy unregister only in
 * that case. onInstall switches to the UI thread with runOnUiThread before touching views.
 */
package com.h3d.qqx5.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.lib.RFixListener;
import com.tencent.rfix.lib.event.ConfigEvent;
import com.tencent.rfix.lib.event.DownloadEvent;
import com.tencent.rfix.lib.event.InstallEvent;
import com.tencent.tmgp.MGCForAndroid.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RFixLocalVerifyActivity extends Activity implements TitleBar.OnBackClickListener, RFixListener
{
    private TextView     contentText;
    /**
     * Holds every log line, newest first; the text view is reset from it on each append.
     */
    protected StringBuilder logBuilder = null;
    private   TitleBar titleBar;
    protected boolean   isListening = false;

    private static final String TAG = "RFixLocalVerifyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfix_load_verify);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setOnBackClickListener(this);

        logBuilder = new StringBuilder();
        Button onlineBtn = (Button)findViewById(R.id.btnLocal);

        contentText = (TextView)findViewById(R.id.tvContent);

        onlineBtn.setOnClickListener(view -> onLocalButtonClick(view));

        if(RFix.isInitialized())
        {
            RFix.getInstance().addListener(this);
            isListening = true;
        }
    }


    private void onLocalButtonClick(View view)
    {
        loadLocalPatch();
    }


    private void loadLocalPatch()
    {
        // Without mounted external storage, the click does nothing and logs nothing.
        if (!isSdCardMounted())
        {
            return;
        }

        /**补丁包放在应用专有目录下的 rifx-local/RFix-patch.apk
         */
        String patchDirPath = getExternalFilesDir(null) + "/rifx-local/";

        LogUtils.debug(TAG, "本地资源热更路径为：" + patchDirPath);

        File patchDir = new File(patchDirPath);
        if (!patchDir.exists())
        {
            // Creates the directory if missing so the patch file can be placed there; the load
            // still goes ahead and then finds no file.
            patchDir.mkdirs();
        }

        String patchPath = patchDirPath + "RFix-patch.apk";
        File patchFile = new File(patchPath);
        // Only a readable, non-empty regular file is passed on; otherwise only a debug line is
        // logged.
        if (patchFile.exists() && patchFile.canRead() && patchFile.isFile() && patchFile.length() > 0L)
        {
            RFix.getInstance().onPatchReceived(patchPath);
        }
        else
        {
            LogUtils.debug(TAG, "本地资源热更包不存在");
        }

    }

    private boolean isSdCardMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onBackClick()
    {
        finish();
    }

    @Override
    public void onConfig(boolean success, int from, ConfigEvent event)
    {

    }

    @Override
    public void onDownload(boolean success, int from, DownloadEvent event)
    {

    }

    @Override
    public void onInstall(boolean success, int from, final InstallEvent event)
    {
        runOnUiThread(() -> showInstallResult(event, success));
    }

    private void showInstallResult(InstallEvent event, boolean success)
    {
        // When the event or its patchResult is null, this stays empty and a timestamp-only line is
        // still appended.
        String contentString = "";
        if(event != null && event.patchResult != null)
        {
            if(success)
            {
                int configId = event.patchResult.configId;
                String type = event.patchResult.patchType;
                String version = event.patchResult.patchVersion;
                // Versions longer than 8 characters are cut to their first 8, e.g. a 12-character
                // version keeps 8.
                if (!TextUtils.isEmpty(version) && version.length() > 8)
                {
                    version = version.substring(0, 8);
                }
                contentString =  String.format("补丁安装成功: 配置ID=%s 类型=%s 版本=%s", configId, type, version);
            }
            else
            {
                contentString =  String.format("补丁安装失败: 错误码=%s", event.patchResult.result);
            }
        }

        appendLog(contentString);

    }

    /**
     * Prepends "hh:mm:ss: message" (12-hour clock) so the latest entry is on top.
     */
    protected void appendLog(String log)
    {
        Date d  =  new Date(System.currentTimeMillis());
        String ds  =  new SimpleDateFormat("hh:mm:ss").format(d);
        String content =  String.format("%s: %s\n", ds, log);
        logBuilder.insert(0, content);
        contentText.setText(logBuilder);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the listener only if onCreate added it.
        if(isListening)
        {
            RFix.getInstance().removeListener(this);
            isListening = false;
        }
    }
}
