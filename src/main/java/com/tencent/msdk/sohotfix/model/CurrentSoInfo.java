/*
 * Holds an so's version code, MD5 values and ABI list together with account and SDK fields
 * (openid, token, mid, platform, MSDK version). Every field is public and also has a plain getter
 * and setter, so both paths read and write the same value, and nothing is checked or derived on
 * the way in.
 */
package com.tencent.msdk.sohotfix.model;

import java.util.Arrays;

public class CurrentSoInfo {

    /**
     * Stays -1 until set, as platform does, so a getter call before any assignment returns -1
     * rather than 0.
     */
    public int soVersionCode = -1;
    public String soMD5;
    public String defaultSoMD5;
    /**
     * The getter and setter hand over the array reference itself, so later changes to its elements
     * show up in this object.
     */
    public String[] soABI;

    public String openid;
    public String token;
    public String msdkVersion;
    public int platform = -1;
    public String mid;

    public String getDefaultSoMD5() {
        return defaultSoMD5;
    }

    public String getMid() {
        return mid;
    }

    public String getMsdkVersion() {
        return msdkVersion;
    }

    public String getOpenid() {
        return openid;
    }

    public int getPlatform() {
        return platform;
    }

    public String[] getSoABI() {
        return soABI;
    }

    public String getSoMD5() {
        return soMD5;
    }

    public int getSoVersionCode() {
        return soVersionCode;
    }

    public String getToken() {
        return token;
    }

    public void setDefaultSoMD5(String defaultSoMD5) {
        this.defaultSoMD5 = defaultSoMD5;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMsdkVersion(String msdkVersion) {
        this.msdkVersion = msdkVersion;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSoABI(String[] soABI) {
        this.soABI = soABI;
    }

    public void setSoMD5(String soMD5) {
        this.soMD5 = soMD5;
    }

    public void setSoVersionCode(int soVersionCode) {
        this.soVersionCode = soVersionCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints only the so fields and leaves out openid, token, msdkVersion, platform and mid;
     * Arrays.toString prints a null soABI as "null".
     */
    public String toString() {
        return "defaultSoMD5: " + this.defaultSoMD5 + "\n" + "soMD5: " + this.soMD5 + "\nsoVersionCode: "
                + this.soVersionCode + "\n" + "soABI: " + Arrays.toString(this.soABI) + "\n";
    }
}
