// Stand-in for the diagnostics SDK (its core is absent): one log upload, kept as JSON in preferences until it is done.
package com.tencent.tddiag.upload;

import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.ExtQueryInfo;
import com.tencent.tddiag.protocol.TmpCosSecretInfo;
import com.tencent.tddiag.protocol.UploadListener;

import java.util.List;

public class UploadTask {
    private String taskKey;
    private long taskId;
    private int uploadType;
    private String label;
    private long startTimestamp;
    private long endTimestamp;
    private List<String> extraPathList;
    private String summary;
    private String extraInfo;
    private long sizeLimit = Long.MAX_VALUE;
    private boolean includeCache;
    private List<ExtQueryInfo> queryInfoList;
    private boolean disableAsyncRetry;
    private ClientInfo clientInfo;
    private int retryCount;
    private String zipName;
    private long zipSize;
    private String objectKey;
    private String urlPrefix;
    private String tmpPath;
    private String url;
    private TmpCosSecretInfo ticket;
    private String uploadId;
    private int partCount;
    private String[] etagList;
    private long packStartTime;
    private long uploadStartTime;
    private long finishStartTime;
    /** Listeners live in this process only and are not stored. */
    private transient UploadListener listener;

    public String getTaskKey() { return taskKey; }
    public void setTaskKey(String v) { taskKey = v; }
    public long getTaskId() { return taskId; }
    public void setTaskId(long v) { taskId = v; }
    public int getUploadType() { return uploadType; }
    public void setUploadType(int v) { uploadType = v; }
    public String getLabel() { return label; }
    public void setLabel(String v) { label = v; }
    public long getStartTimestamp() { return startTimestamp; }
    public void setStartTimestamp(long v) { startTimestamp = v; }
    public long getEndTimestamp() { return endTimestamp; }
    public void setEndTimestamp(long v) { endTimestamp = v; }
    public List<String> getExtraPathList() { return extraPathList; }
    public void setExtraPathList(List<String> v) { extraPathList = v; }
    public String getSummary() { return summary; }
    public void setSummary(String v) { summary = v; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String v) { extraInfo = v; }
    public long getSizeLimit() { return sizeLimit; }
    public void setSizeLimit(long v) { sizeLimit = v; }
    public boolean getIncludeCache() { return includeCache; }
    public void setIncludeCache(boolean v) { includeCache = v; }
    public List<ExtQueryInfo> getQueryInfoList() { return queryInfoList; }
    public void setQueryInfoList(List<ExtQueryInfo> v) { queryInfoList = v; }
    public boolean getDisableAsyncRetry() { return disableAsyncRetry; }
    public void setDisableAsyncRetry(boolean v) { disableAsyncRetry = v; }
    public ClientInfo getClientInfo() { return clientInfo; }
    public void setClientInfo(ClientInfo v) { clientInfo = v; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int v) { retryCount = v; }
    public String getZipName() { return zipName; }
    public void setZipName(String v) { zipName = v; }
    public long getZipSize() { return zipSize; }
    public void setZipSize(long v) { zipSize = v; }
    public String getObjectKey() { return objectKey; }
    public void setObjectKey(String v) { objectKey = v; }
    public String getUrlPrefix() { return urlPrefix; }
    public void setUrlPrefix(String v) { urlPrefix = v; }
    public String getTmpPath() { return tmpPath; }
    public void setTmpPath(String v) { tmpPath = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public TmpCosSecretInfo getTicket() { return ticket; }
    public void setTicket(TmpCosSecretInfo v) { ticket = v; }
    public String getUploadId() { return uploadId; }
    public void setUploadId(String v) { uploadId = v; }
    public int getPartCount() { return partCount; }
    public void setPartCount(int v) { partCount = v; }
    public String[] getEtagList() { return etagList; }
    public void setEtagList(String[] v) { etagList = v; }
    public long getPackStartTime() { return packStartTime; }
    public void setPackStartTime(long v) { packStartTime = v; }
    public long getUploadStartTime() { return uploadStartTime; }
    public void setUploadStartTime(long v) { uploadStartTime = v; }
    public long getFinishStartTime() { return finishStartTime; }
    public void setFinishStartTime(long v) { finishStartTime = v; }
    public UploadListener getListener() { return listener; }
    public void setListener(UploadListener v) { listener = v; }
}
