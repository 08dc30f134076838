/*
 * Mutable holder for one update check result: flags for whether an update exists, is needed or is
 * forced, plus versions, sizes, URLs and dialog text for the package and the base package. Fields
 * are public and also reachable through getters and setters, and no method here links the flags to
 * each other. Two getters format byte sizes as MB strings. isPatchApplicable compares patchVersion
 * with the version name AppUtils reports for a context.
 */
package update;

import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.utils.AppUtils;

/**
 * 版本强制更新数据
 */
public class VersionForceUpBean{
    /**
     * Every field starts at false, zero or an empty string, never null, until a setter or a direct
     * write changes it.
     */
    public boolean mobileVerUp = false;    //是否有更新
    public boolean forceUpdate = false;	//是否强制更新
    public String currentVersion	= "";   //当前版本
    public String minVersion	= "";   //最小版本
    /**
     * updateType, patchType and patchFlag are only stored and returned here; nothing in this class
     * reads their values.
     */
    public int updateType = 0;
    public int patchType = 0;
    public int patchFlag = 0;
    public long packetSize = 0; //	pocket包大小(字节)
    public String downloadUrl = ""; //	pocket包下载地址
    public String title =""; //更新弹框标题
    public String content =""; //更新弹框提醒内容
    public boolean needUpdate = false; //是否需要更新
    public String patchUrl = "";//base包下载链接
    public long patchSize = 0; //base包大小
    public String patchVersion ="";    //base包版本

    public void setPacketSize(long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public void setPatchType(int patchType) {
        this.patchType = patchType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPatchFlag(int patchFlag) {
        this.patchFlag = patchFlag;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

    public long getPacketSize() {
        return packetSize;
    }

    public String getPacketSizeMB()
    {
        // A long times a float stays a float, and 0.1f*10 cancels to about 1, so this is bytes
        // divided by 1,048,576. Example: 5,242,880 bytes gives 5.0 and then "5.0MB".
        double size = packetSize*0.1f/1024/1024*10;
        // Formats with the default locale, so the decimal separator may be a comma.
        String s = String.format("%.1f", size);
        s += "MB";
        return  s;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public String getPatchSizeMB()
    {
        // Same conversion as getPacketSizeMB, applied to patchSize.
        double size = patchSize*0.1f/1024/1024*10;
        String s = String.format("%.1f", size);
        s += "MB";
        return  s;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public int getPatchType() {
        return patchType;
    }

    public String getTitle() {
        return title;
    }

    public int getPatchFlag() {
        return patchFlag;
    }


    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isMobileVerUp() {
        return mobileVerUp;
    }

    public boolean isPatchApplicable(Context context)
    {
        // Returns true only with a non-empty patchUrl and a patchVersion exactly equal to the
        // version name AppUtils gives for the context. patchVersion must not be null, since equals
        // is called on it. Example: "2.3.0" matches only "2.3.0", not "2.3".
        return !TextUtils.isEmpty(patchUrl) && patchVersion.equals(AppUtils.getVersionName(context));
    }

    public boolean isNeedUpdate(){
        return needUpdate;
    }
    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        // Omits minVersion, updateType, patchType and patchFlag, and prints the numeric sizes
        // inside quotes.
        return "X5VersionForceUpBean{" +
                "isMobileVerUp=" + mobileVerUp +
                ", isForeceVerUp=" + forceUpdate +
                ", currentVersion='" + currentVersion + '\'' +
                ", packetSize='" + packetSize + '\'' +
                ", currentDownloadUrl='" + downloadUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isNeedUpdate=" + needUpdate +
                ", patchUrl='" + patchUrl + '\'' +
                ", patchSize='" + patchSize + '\'' +
                ", patchVersion='" + patchVersion + '\'' +
                '}';
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setMobileVerUp(boolean mobileVerUp) {
        this.mobileVerUp = mobileVerUp;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
