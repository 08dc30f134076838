/*
 * Keeps a java.util.Properties map bound to one file, with typed getters and setters that touch
 * only the in-memory map until loadProps or saveProps moves it between memory and disk. Values are
 * held as strings, and the typed getters parse them back, using the default only when the key is
 * absent. With locking enabled, load and save each take a lock on a sibling file named after the
 * target plus ".lock" and close it in finally. Callers must load before reading stored values and
 * save after setting them.
 */
package com.tencent.rfix.loader.entity;

import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.rfix.loader.utils.FileLockHelper;
import com.tencent.rfix.loader.utils.PatchFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Properties;

public abstract class AbsProperties {

    private final static String TAG = "RFix.AbsProperties";

    private final File file;

    private final Properties props;

    private final boolean withLock;

    /**
     * Constructor for AbsProperties
     *
     * @param file property file
     */
    public AbsProperties(File file) {
        this.file = file;
        this.withLock = false;
        this.props = new Properties();
    }

    /**
     * Constructor for AbsProperties
     *
     * @param file     property file
     * @param withLock enable file lock before loading or saving the file
     */
    public AbsProperties(File file, boolean withLock) {
        this.file = file;
        this.withLock = withLock;
        this.props = new Properties();
    }

    public boolean containsKey(String key) {
        return props.containsKey(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (containsKey(key)) {
            String strValue = props.getProperty(key);
            // Boolean.parseBoolean returns false for anything other than "true" in any case, so a
            // stored "" reads as false rather than as the default.
            return Boolean.parseBoolean(strValue);
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (containsKey(key)) {
            String strValue = props.getProperty(key);
            // A non-numeric or empty stored value, such as the "" that setProperty writes for
            // null, makes Integer.parseInt throw NumberFormatException to the caller.
            return Integer.parseInt(strValue);
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (containsKey(key)) {
            String strValue = props.getProperty(key);
            return Long.parseLong(strValue);
        }
        return defaultValue;
    }

    public String getString(String key) {
        return props.getProperty(key);
    }

    public boolean loadProps() {
        FileLockHelper fileLock = null;
        FileInputStream inputStream = null;
        try {
            if (withLock) {
                fileLock = FileLockHelper.getFileLock(new File(file.getAbsolutePath() + ".lock"));
            }
            inputStream = new FileInputStream(file);
            // load merges into the existing map: keys in the file overwrite earlier ones, and keys
            // set before loading but absent from the file stay.
            props.load(inputStream);
            return true;
        } catch (FileNotFoundException ignored) {
        } catch (Exception e) {
            RFixLog.e(TAG, "loadProps fail!", e);
        } finally {
            PatchFileUtils.closeQuietly(fileLock);
            PatchFileUtils.closeQuietly(inputStream);
        }
        return false;
    }

    public void removeProperty(String key) {
        props.remove(key);
    }

    public boolean saveProps() {
        // A null comment makes store write only its timestamp header line.
        return saveProps(null);
    }

    public boolean saveProps(String comment) {
        FileLockHelper fileLock = null;
        FileOutputStream outputStream = null;
        try {
            if (withLock) {
                fileLock = FileLockHelper.getFileLock(new File(file.getAbsolutePath() + ".lock"));
            }
            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                // Creates missing parent directories so that the first save into a new directory
                // can open the file.
                fileDir.mkdirs();
            }
            // FileOutputStream truncates the file, so the saved file holds exactly the current
            // map, and keys dropped by removeProperty vanish from disk.
            outputStream = new FileOutputStream(file);
            props.store(outputStream, comment);
            return true;
        } catch (Exception e) {
            RFixLog.e(TAG, "saveProps fail!", e);
        } finally {
            PatchFileUtils.closeQuietly(fileLock);
            PatchFileUtils.closeQuietly(outputStream);
        }
        return false;
    }

    public void setBooleanProperty(String key, boolean value) {
        props.setProperty(key, String.valueOf(value));
    }

    public void setIntProperty(String key, int value) {
        props.setProperty(key, String.valueOf(value));
    }

    public void setLongProperty(String key, long value) {
        props.setProperty(key, String.valueOf(value));
    }

    public void setProperty(String key, String value) {
        // Properties rejects null values, so null is stored as an empty string.
        props.setProperty(key, value == null ? "" : value);
    }
}
