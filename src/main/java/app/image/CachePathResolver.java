package app.image;

import app.contract.AppConfig;
import app.contract.AppServices;
import app.log.Logger2;
import app.net.NetUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Resolves the hashed cache file paths of urls.
 */
public class CachePathResolver {
    /** bucket span. */
    public final int hashBucketCount = 16;

    /** Constructor. */
    public CachePathResolver() {
    }

    /**
     * get the hashed file path, according to the url, if the cached file is still valid.
     * An outdated cached file is deleted.
     *
     * @param fileUrl file url
     * @return valid cached file
     */
    public String getValidCachedFile(String fileUrl, long last_modified) {
        // The path is built by buildPath from the url's hash.
        final String path = getHashedPath(fileUrl);
        final File fil = new File(path);
        if (fil.exists()) {
            long file_last_modified = fil.lastModified();

            // A file counts as valid when its modification time is at or after the given time, so
            // equal times keep it.
            if(file_last_modified >= last_modified){
                Logger2.logDebug("Assets_manager", path + "valid file_last_modified: " + file_last_modified + " url_last_modified:" + last_modified);
                return path;
            }
            else
            {
                Logger2.logInfo("Assets_manager", path + "invalid file_last_modified: " + file_last_modified + " url_last_modified:" + last_modified);
                // The stale file is deleted and null is returned whether or not the delete
                // succeeds.
                fil.delete();
                return null;
            }
        }
        return null;
    }

    /**
     * convert url to the hashed path.
     *
     * @param url the resource url
     * @return the hashed resource path
     */
    public String getHashedPath(String url) {
        byte[] bytes;
        try {
            final MessageDigest hashEngine = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so the same url can hash differently
            // under another charset.
            bytes = hashEngine.digest(url.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get an empty string, not null, when MD5 is unavailable.
            return "";
        }

        // Lowercasing keeps the file name stable whatever case toHexString produces.
        final String hx = NetUtils.toHexString(bytes).toLowerCase();
        // hashCode can be negative, so the remainder lies in -15..15. abs maps it to 0..15, e.g.
        // -37 % 16 = -5 gives bucket 5.
        return buildPath(Math.abs(hx.hashCode() % hashBucketCount), hx);
    }

    /**
     * build the path according to the sub hash and the hex.
     *
     * @param subHash sub hash adr
     * @param hx hex
     * @return the path
     */
    public final String buildPath(int subHash, String hx) {
        // The region is appended directly to the hex, with no separator:
        // "<sessionKey>/5/<hex><region>".
        final AppConfig cfg = AppServices.peekInstance().getAppConfig();
        return cfg.getSessionKey() + "/"
                + Integer.toString(subHash) + "/" + hx + cfg.getRegion();
    }

}
