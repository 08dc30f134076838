/*
 * Test screen for the patch flow. On open it hashes the installed APK in the background and shows
 * whether versionUpdate/new.patch exists. The patch button deletes old.apk and new.apk in that
 * directory, then has PatchUpdateUtils.startPatch copy the installed APK to old.apk and patch it
 * into new.apk. On success it rehashes new.apk for display. The install button hands new.apk to
 * the system installer. One worker field holds the latest hashing thread, which is interrupted
 * when a new one starts or the screen is destroyed.
 */
package com.h3d.qqx5.utils.apkpatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import app.patch.PatchUpdateListener;
import resources.R;
import com.h3d.x51app.framework.utils.FileUtils2;

public class PatchUpdateVerifyActivity extends Activity implements View.OnClickListener {

    public final String logTag = "PatchUpdateVerifyAct";
    /**
     * Holds the latest background hashing thread. Each compute call replaces it.
     */
    public Thread worker;
    public Context context;
    /**
     * startPatch sets this, and installNewApk checks that the file exists before installing.
     */
    public String newApkPath = "";
    //UI widget
    public TextView tvCurMd5;
    public TextView tvNewMd5;
    public TextView tvCurPatch;
    public TextView tvCurPatchTip;
    public Button btnPatch;
    public Button btnInstall;
    public Button btnExit;
    //handler
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patch_update_verify);
        // context must be set before bindViews and the compute calls, which read it.
        context = this;
        bindViews();
        // Hashing the whole APK runs off the UI thread. The result is posted back through handler.
        computeCurApkMd5();
        refreshPatchStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (worker != null) {
            worker.interrupt();
        }
    }

    public final void bindViews() {
        tvCurMd5 = findViewById(R.id.tv_cur_md5);
        tvCurPatch = findViewById(R.id.tv_cur_patch);
        tvCurPatchTip = findViewById(R.id.tv_cur_patch_tip);
        tvNewMd5 = findViewById(R.id.tv_new_md5);
        btnPatch = findViewById(R.id.btn_patch);
        btnInstall = findViewById(R.id.btn_install);
        btnExit = findViewById(R.id.btn_exit);

        btnPatch.setOnClickListener(this);
        btnInstall.setOnClickListener(this);
        btnExit.setOnClickListener(this);

    }

    public final void computeCurApkMd5() {
        if (worker != null) {
            worker.interrupt();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getApkMd5 returns "" on failure, so the label can be set to empty text.
                final String curMd5 = PatchUpdateUtils.getApkMd5(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvCurMd5.setText(curMd5);//更新UI需要再主线程处理
                    }
                });
            }
        };
        worker = new Thread(runnable);
        worker.start();
    }

    public final void computeFileMd5(final String path) {
        if (worker != null) {
            worker.interrupt();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String md5 = PatchUpdateUtils.getFileMd5ByPath(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvNewMd5.setText(md5);//更新UI需要再主线程处理
                    }
                });
            }
        };
        worker = new Thread(runnable);
        worker.start();
    }

    public final void refreshPatchStatus() {
        String patchDir = FileUtils2.getOrCreateExternalDir(context, "versionUpdate");
        String patchPath = patchDir + "/new.patch";//假设约定放置补丁包路径为versionUpdate目录下，名为new.patch
        if(!FileUtils2.isExistingPath(patchPath, false)) {
            tvCurPatch.setText("new.patch不存在");
        } else{
            tvCurPatch.setText("检测到new.patch，可以合并增量包");
        }
        // Shows the exact path where the patch file is expected, whether or not it exists.
        tvCurPatchTip.setText(String.format("放置位置：%s", patchPath));
    }

    public final void installNewApk() {
        if(!new File(newApkPath).exists()) {
            Toast.makeText(context, "安装包不存在", Toast.LENGTH_SHORT).show();
        }else {
            PatchUpdateUtils.installApk(context, newApkPath);
        }
    }

    public final void startPatch() {
        // The button stays disabled until onStatusChanged or onMessage re-enables it, so only one
        // patch runs at a time from this screen.
        btnPatch.setEnabled(false);
        String patchDir = FileUtils2.getOrCreateExternalDir(context, "versionUpdate");
        String oldApkPath = patchDir + "/old.apk";//假设约定当前apk路径为versionUpdate目录下，名为old.apk
        String patchPath = patchDir + "/new.patch";//假设约定补丁包路径为versionUpdate目录下，名为new.patch
        newApkPath = patchDir + "/new.apk";//假设约定合成的新包路径为versionUpdate目录下，名为new.apk

        //删除旧的
        FileUtils2.deleteFile(oldApkPath);
        // Clears output from an earlier run, so a stale new.apk can't be installed if this run
        // fails.
        FileUtils2.deleteFile(newApkPath);
        // true makes PatchTask copy the installed APK into old.apk first. All three callbacks run
        // on the main thread.
        PatchUpdateUtils.startPatch(context, true, oldApkPath, newApkPath, patchPath, new PatchUpdateListener() {
            @Override
            public void onFinished() {
                // This is called as the task starts, so the text shows progress rather than
                // completion.
                tvNewMd5.setText("正在合包，请稍后");
            }

            @Override
            public void onStatusChanged(int status) {
                //合并失败
                btnPatch.setEnabled(true);
                Log.i(logTag, "合并差分包失败 ret=" + status);
                tvNewMd5.setText("合并差分包失败 ret=" + status);
            }

            @Override
            public void onMessage(String msg, final String newApkMd5) {//合并成功，同时返回新包路径以及新包MD5
                btnPatch.setEnabled(true);
                Log.i(logTag, "合并差分包成功");
                tvNewMd5.setText("合包成功，计算MD5...");
                computeFileMd5(newApkPath);
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id across the three buttons registered in bindViews.
        int id = v.getId();
        if (id == R.id.btn_patch) {
            startPatch();
        } else if (id == R.id.btn_install) {
            installNewApk();
        } else if (id == R.id.btn_exit) {
            finish();
        }
    }
}
