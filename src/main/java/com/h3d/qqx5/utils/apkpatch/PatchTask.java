/*
 * Runnable that, on a worker thread, can first copy the installed APK to oldPath, then runs the
 * native bspatch to build newPath from oldPath and patchPath. It reports back through listener
 * callbacks posted to handler. A result of 0 leads to an MD5 of the new file, which ResultPoster
 * delivers as onMessage. Any other result goes to onStatusChanged with that code, and an exception
 * goes to onStatusChanged(-1). onFinished is posted before the copy and patch begin, so the
 * listener hears it as the work starts.
 */
package com.h3d.qqx5.utils.apkpatch;

import android.content.Context;
import android.os.Handler;

import app.patch.PatchUpdateListener;

public class PatchTask implements  Runnable {
    public final  PatchUpdateListener listener;
    public final  Handler handler;
    public final  boolean copyBase;
    public final  Context context;
    public final  String oldPath;
    public final  String newPath;
    public final  String patchPath;

        public PatchTask(PatchUpdateListener listener, Handler handler, boolean copyBase, Context context, String oldPath, String newPath, String patchPath) {
            this.listener = listener;
            this.handler = handler;
            this.copyBase = copyBase;
            this.context = context;
            this.oldPath = oldPath;
            this.newPath = newPath;
            this.patchPath = patchPath;
        }

        @Override
        public void run() {
            // 核心代码:调用合包方法，将旧包和补丁合包为新包
            // 1 是否需要copy 当前安装包
            if(listener != null){
                // This is posted ahead of all file work, so onFinished reaches the listener when
                // patching starts, not when it completes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished();
                    }
                });
            }
            if (copyBase) {
                // This overwrites oldPath with the installed APK. copyFile's boolean result is not
                // checked, so bspatch then reads whatever file is at oldPath.
                PatchUpdateUtils.copyFile(PatchUpdateUtils.getApkPath(context), oldPath, true);
            }
            // 2 合包
            try {
                    // The native call blocks this worker thread until patching ends. 0 means
                    // success, as documented on bspatch.
                    final int res =PatchUpdateUtils
                            .bspatch(oldPath, newPath, patchPath);
                    //合包是否成功
                    boolean isSuccess = res == 0 ? true : false;

                    if (isSuccess) {//新包合成成功，放到handle执行，返回用户新包
                            // The MD5 is computed here on the worker thread, so the main thread
                            // only receives a ready string. If the file can't be read or the
                            // digest can't be created, getFileMd5 returns an empty string.
                            String md5 = PatchUpdateUtils.getFileMd5ByPath(newPath);
                            if(listener != null) {
                                // ResultPoster carries this task so it can read listener and
                                // newPath when it runs on the handler's thread.
                                handler.post(new ResultPoster(this, md5));
                            }
                    }  else {//合包失败
                        if(listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // res is the nonzero code returned by the native patch.
                                    listener.onStatusChanged(res);
                                }
                            });
                        }
                    }
            } catch (Exception e) {
                e.printStackTrace();
                if(listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // -1 marks an exception thrown while copying, patching or hashing, not
                            // a native result code.
                            listener.onStatusChanged(-1);
                        }
                    });
                }

            }

        }
    }
