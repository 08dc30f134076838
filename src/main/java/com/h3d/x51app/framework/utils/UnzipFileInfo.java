/*
 * Holds the result of an unzip check, whether the unzipped file exists and its name, starting as
 * false and an empty string, with getters, setters and a labelled toString.
 */
package com.h3d.x51app.framework.utils;

public class UnzipFileInfo {

    public boolean unzipFileExists;
    public String unzipFileName;

    public UnzipFileInfo() {
        this.unzipFileExists = false;//未解压 false;
        this.unzipFileName = "";
    }


    public String getUnzipFileName() {
        return unzipFileName;
    }

    public boolean isUnzipFileExists() {
        return unzipFileExists;
    }

    public void setUnzipFileExists(boolean unzipFileExists) {
        this.unzipFileExists = unzipFileExists;
    }

    public void setUnzipFileName(String unzipFileName) {
        this.unzipFileName = unzipFileName;
    }

    @Override
    public String toString() {
        return "X5UnzipFileInfo{" +
                "mUnzipFileIsExits=" + unzipFileExists +
                ", mUnzipFileName='" + unzipFileName + '\'' +
                '}';
    }

}
