/*
 * Patch entry holding a version, a download URL and a size. VersionInfo.buildUpdateInfo uses the
 * entry whose patchVersion equals the installed version name.
 */
package com.h3d.x51app.framework.network.callcenter.event;

public class VersionAndroidPatch {

    public String patchVersion;

    public String patchUrl;

    public long patchSize;


    @Override
    public String toString() {
        return "X5AppPocketVersionAndroidPatch{" +
                "m_patch_version='" + patchVersion + '\'' +
                ", m_patch_url='" + patchUrl + '\'' +
                ", m_patch_size=" + patchSize +
                '}';
    }
}
