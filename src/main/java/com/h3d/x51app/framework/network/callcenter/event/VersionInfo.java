/*
 * Version data that is turned into an update bean. buildUpdateInfo copies the tagged fields,
 * channel and the matching patch into a fresh bean. toUpdateBean calls it and then overwrites four
 * of those setters with md5, frequency and the other page values. The untagged fields (channel,
 * patches, md5, frequency, showType) must be filled in by the caller before either method runs.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.utils.AppUtils;

import java.util.ArrayList;

public class VersionInfo {
    @FieldIndex(1)
    public String minVersion;

    @FieldIndex(2)
    public String curVersion;

    @FieldIndex(3)
    public String downUrl;

    @FieldIndex(4)
    public long downSize;

    @FieldIndex(5)
    public String notice;

    @FieldIndex(6)
    public int forceFlag;

    @FieldIndex(7)
    public int updateType;

    @FieldIndex(8)
    public int patchFlag;

    public String channel;

    /**
     * Each entry's patchVersion is dereferenced in buildUpdateInfo, so entries need a non-null
     * version.
     */
    public ArrayList<VersionAndroidPatch> patches;

    /** Set by the update pages from their parameters, like channel and patches. */
    public String md5;
    public int frequency;
    public int showType;

    /**
     * The update pages' form: their parameters go where the update manager reads them (the
     * package md5 in minVersion, frequency in updateType, show_type in patchType, update_type in
     * patchFlag).
     */
    public update.VersionForceUpBean toUpdateBean(Context context, boolean mandatoryUpdateFlag, String currentUpdateNotice) {
        // The setMinVersion, setUpdateType, setPatchType and setPatchFlag values written by
        // buildUpdateInfo are replaced here. For example, minVersion changes from channel to md5,
        // and patchFlag changes from patchFlag to updateType.
        update.VersionForceUpBean bean = buildUpdateInfo(context, mandatoryUpdateFlag, currentUpdateNotice);
        bean.setMinVersion(md5);
        bean.setUpdateType(frequency);
        bean.setPatchType(showType);
        bean.setPatchFlag(updateType);
        return bean;
    }

    public update.VersionForceUpBean buildUpdateInfo(Context context, boolean mandatoryUpdateFlag, String currentUpdateNotice) {
        // A null or empty notice argument falls back to the notice field, so a caller can pass
        // null to use the server text.
        if (TextUtils.isEmpty(currentUpdateNotice)) {
            currentUpdateNotice = notice;
        }
        update.VersionForceUpBean versionForceUpBean = new update.VersionForceUpBean();
        versionForceUpBean.setContent(currentUpdateNotice);
        versionForceUpBean.setDownloadUrl(downUrl);
        versionForceUpBean.setCurrentVersion(curVersion);
        // minVersion on the bean receives channel, not this object's minVersion field.
        versionForceUpBean.setMinVersion(channel);
        versionForceUpBean.setUpdateType(forceFlag);
        versionForceUpBean.setPatchType(updateType);
        versionForceUpBean.setPatchFlag(patchFlag);
        versionForceUpBean.setForceUpdate(mandatoryUpdateFlag);
        versionForceUpBean.setMobileVerUp(false);
        versionForceUpBean.setPacketSize(downSize);
        versionForceUpBean.setTitle("");
        // With null or empty patches, the patch URL, size and version setters are never called on
        // the bean.
        if (patches != null && !patches.isEmpty()) {
            // pick the patch matching the installed version
            for (VersionAndroidPatch patch : patches) {
                // The loop does not stop at a match, so if several entries share the installed
                // version, the last one's values remain. If none match, the patch setters stay
                // uncalled.
                if (patch.patchVersion.equals(AppUtils.getVersionName(context))) {
                    versionForceUpBean.setPatchUrl(patch.patchUrl);
                    versionForceUpBean.setPatchSize(patch.patchSize);
                    versionForceUpBean.setPatchVersion(patch.patchVersion);
                }
            }
        }
        return versionForceUpBean;
    }

    @Override
    public String toString() {
        return "X5AppPocketVersionInfo{" +
                "m_min_version='" + minVersion + '\'' +
                ", m_cur_version='" + curVersion + '\'' +
                ", m_down_url='" + downUrl + '\'' +
                ", m_down_size=" + downSize +
                ", m_notice='" + notice + '\'' +
                '}';
    }
}
