/*
 * Holds the description of a target so: its MD5, name, URL, version and rollback value. Public
 * fields sit beside plain getters and setters, with no checks on any value.
 */
package com.tencent.msdk.sohotfix.model;

public class TargetSoInfo {

    public String soMD5;
    public String soName;
    public String soURL;
    /**
     * Both ints start at -1 and keep it until a setter or direct assignment changes them.
     */
    public int soVersion = -1;
    public int rollback = -1;

    public int getRollback() {
        return this.rollback;
    }

    public String getSoMD5() {
        return this.soMD5;
    }

    public String getSoName() {
        return this.soName;
    }

    public String getSoURL() {
        return this.soURL;
    }

    public int getSoVersion() {
        return this.soVersion;
    }

    public void setRollback(int rollback) {
        this.rollback = rollback;
    }

    public void setSoMD5(String soMD5) {
        this.soMD5 = soMD5;
    }

    public void setSoName(String soName) {
        this.soName = soName;
    }

    public void setSoURL(String soURL) {
        this.soURL = soURL;
    }

    public void setSoVersion(int soVersion) {
        this.soVersion = soVersion;
    }

    /**
     * Joins all five fields with newline separators, and string concatenation prints any unset
     * string field as "null".
     */
    public String toString() {
        return "soMD5:" + this.soMD5 + "\nsoName:" + this.soName + "\nsoURL:" + this.soURL + "\nsoVersion:"
                + this.soVersion + "\nrollback:" + this.rollback;
    }
}
