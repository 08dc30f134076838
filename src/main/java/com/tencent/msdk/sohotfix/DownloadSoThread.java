/*
 * Downloads one patch so file over HTTP into a given local path, resuming from any bytes already
 * on disk, and reports the outcome to an observer. run makes one attempt through downloadOnce. A
 * failed attempt calls downloadFail, which calls downloadOnce again on the same thread, so retries
 * are recursive and immediate. Only when the retry budget is spent does downloadFailure fire. A
 * successful attempt calls downloadSuccess with the local path, and retryTimes is shared by every
 * attempt of one instance.
 */
package com.tencent.msdk.sohotfix;

import android.text.TextUtils;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sohotfix.model.TargetSoInfo;
import com.tencent.msdk.sohotfix.observer.PatchSoDownloadObserver;
import com.tencent.msdk.tools.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadSoThread implements Runnable {
    /**
     * Retries already used. downloadFail tests it before incrementing, so values 0, 1 and 2 allow
     * another attempt and 3 ends with downloadFailure.
     */
    public int retryTimes = 0;
    public String soURl;
    public String localFilePath;                       // 文件下载后本地保存全路径
    public PatchSoDownloadObserver patchSoDownloadObserver;
    public TargetSoInfo targetSoInfo;

    /**
     * 文件下载线程构造函数
     *
     * @param targetSoInfo            目标so信息，含so下载Url
     * @param path                    文件本地保存全路径
     * @param patchSoDownloadObserver 下载结果回调接口
     */
    public DownloadSoThread(TargetSoInfo targetSoInfo, String path, PatchSoDownloadObserver patchSoDownloadObserver) {
        // The URL string is copied out of targetSoInfo here, so changing that object's URL later
        // does not affect this download; targetSoInfo itself is kept for the local-existence
        // check.
        this.soURl = targetSoInfo.getSoURL();
        this.localFilePath = path;
        this.patchSoDownloadObserver = patchSoDownloadObserver;
        this.targetSoInfo = targetSoInfo;
    }

    @Override
    public void run() {
        downloadOnce();
    }

    // 清理流和文件
    private void closeIO(BufferedInputStream bis, BufferedOutputStream bos, RandomAccessFile randomAccessFile) {
        MLog.i("<hotfix>bis，bos, randomAccessFile close");
        try {
            if (null != bis) {
                bis.close();
            }
            if (null != bos) {
                bos.close();
            }
            if (null != randomAccessFile) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            MLog.i("<hotfix>bis，bos, randomAccessFile close IOException");
        }
    }

    // 下载失败时执行该函数，3次重试下载
    private void downloadFail() {
        MLog.i("<hotfix>downloadFail retryTimes:" + retryTimes);
        // Post-increment compares the old value: 0<3, 1<3 and 2<3 pass and 3<3 fails, giving the
        // first attempt plus three retries, four attempts in all, before the observer hears of
        // failure.
        if (retryTimes++ < 3) {
            downloadOnce();
        } else {
            if (null != patchSoDownloadObserver) {
                patchSoDownloadObserver.downloadFailure();
            }
        }
    }

    // 执行下载流程函数
    private void downloadOnce() {
        MLog.i("<hotfix>soURl:" + soURl + " localFilePath:" + localFilePath);
        // A missing URL or path ends the attempt with no observer callback at all, neither success
        // nor failure.
        if (TextUtils.isEmpty(soURl) || TextUtils.isEmpty(localFilePath)) {
            return;
        }
        // 如果下载完整文件已存在本地，则直接返回
        if (HFTool.isSoExistLocal(targetSoInfo)) {
            MLog.i("<hotfix>download file already finish right");
            return;
        }

        // 返回结果状态
        final int RESULT_SUCCESS = 1;
        final int RESULT_FAIL = 2;
        final int RESULT_EXCEPTION = 3;

        // Starts as RESULT_FAIL so any response code other than 200 or 206 falls through to the
        // delete-and-retry path below.
        int download_count = RESULT_FAIL;

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        RandomAccessFile randomAccessFile = null;
        HttpURLConnection con = null;

        try {
            File localFile = new File(localFilePath);

            // 继承传输
            long startOffset = localFile.length();                // 开始位置

            URL url = new URL(soURl);
            con = (HttpURLConnection) url.openConnection();
            // 设置超时间为15秒
            con.setConnectTimeout(15 * 1000);
            // 设置请求头
            con.setRequestMethod("GET");

            con.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");

            con.setRequestProperty("Connection", "Keep-Alive");

            // 从本地已下载的长度处继续下载
            con.setRequestProperty("RANGE", "bytes=" + startOffset + "-");

            con.connect();
            // 返回的状态码
            // 分默认请求头 206是成功处理了一部分get请求
            int getResponseCode = con.getResponseCode();
            MLog.i("<hotfix>startOffset:" + startOffset + "getResponseCode:" + getResponseCode);

            switch (getResponseCode) {
                // The server ignored the range and sent the whole body, so the file is rewritten
                // from the start by FileOutputStream, which truncates any partial content; each
                // 4096-byte chunk is flushed as it arrives.
                case 200:// 默认请求头成功
                    byte[] buffer = new byte[4096];
                    int bufferLen = -1;
                    bis = new BufferedInputStream(con.getInputStream());
                    File file = new File(localFilePath);
                    bos = new BufferedOutputStream(new FileOutputStream(file));

                    while ((bufferLen = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, bufferLen);
                        bos.flush();
                    }
                    download_count = RESULT_SUCCESS;
                    break;
                case 206:// 指定请求头成功
                    // The server honoured the range, so the body is the tail starting at
                    // startOffset and is written after the existing bytes; rwd mode makes each
                    // write reach storage synchronously.
                    randomAccessFile = new RandomAccessFile(localFilePath, "rwd");
                    randomAccessFile.seek(startOffset);
                    buffer = new byte[4096];
                    bufferLen = -1;
                    bis = new BufferedInputStream(con.getInputStream());
                    while ((bufferLen = bis.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, bufferLen);
                    }
                    download_count = RESULT_SUCCESS;
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // An exception keeps the partial file so the next attempt can resume from its length,
            // unlike RESULT_FAIL, which deletes it first.
            download_count = RESULT_EXCEPTION;
            e.printStackTrace();
            MLog.i("<hotfix>catch Exception");
        } finally {
            MLog.i("<hotfix>finally");
            // Runs on every path, so streams and connection are released before a retry opens a
            // new connection.
            closeIO(bis, bos, randomAccessFile);
            if (null != con) {
                con.disconnect();
            }
        }

        switch (download_count) {
            case RESULT_FAIL:
                MLog.i("<hotfix>delete download files");
                if (!FileUtils.delFiles(new File(localFilePath))) {
                    MLog.i("<hotfix>delete download files fail");
                }
                // 删除文件后继续走重试流程
            case RESULT_EXCEPTION:
                downloadFail();
                break;
            case RESULT_SUCCESS:
                downloadSuccess();
                break;
            default:
                break;
        }

    }

    // 下载成功时执行该函数
    private void downloadSuccess() {
        MLog.i("<hotfix>downloadSuccess");
        if (null != patchSoDownloadObserver) {
            patchSoDownloadObserver.downloadSuccess(localFilePath);
        }
    }

    /**
     * Replaces the observer used by later callbacks; null silences them, since both callback paths
     * check for null.
     */
    public void setObserver(PatchSoDownloadObserver Observer) {
        this.patchSoDownloadObserver = Observer;
    }
}
