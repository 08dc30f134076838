/*
 * Stores Java-serialized objects as Base64 text in one private preferences file. It has two access
 * paths: readObject and saveObject use SharedPreferences directly, while the Safe variants go
 * through SPSafeCommitUtil. Separately, encrypt and decrypt give string AES-GCM encryption keyed
 * from a seed. Subclasses supply their storage key through resolveKey, which is read once during
 * construction. loadMap reads the map under that key on AccountManager.executor, hands it to the
 * callback, may write it back, and then signals completion.
 */
package account.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.utils.SPSafeCommitUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import account.AccountManager;
import app.account.ServiceBase;

public abstract class SharedDao<B> implements ServiceBase<B> {

    public final Context context;
    /**
     * Fixed at construction from resolveKey, and used as the preferences key by loadMap.
     */
    public final String key ;

    public SharedDao(Context context) {
        this.context = context;
        // resolveKey runs inside the base constructor, so a subclass implementation cannot rely on
        // its own instance fields being initialised yet.
        this.key = resolveKey();
    }

    /**
     * The single preferences file name that every static helper here reads from and writes to.
     */
    public static final String PREFS_NAME = "x5_account_switch";


    /**
     * Pairs with readObjectSafe. Any exception, including a non-serializable object, is only
     * logged, so callers get no signal that nothing was stored.
     */
    public static void saveObjectSafe(Context context, String key, Object object) {
        LogUtils.d("SharedDao", "saveObject");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);

            // Base64.DEFAULT breaks long output into lines; the readers decode with the same flag,
            // which accepts those line breaks.
            String serializedObject = new String(Base64.encode(byteArrayOutputStream.toByteArray(),Base64.DEFAULT));

            SPSafeCommitUtil.Companion.getInstance(context, PREFS_NAME).safePut(key, serializedObject);

            LogUtils.d("SharedDao", "saveObject suc");
        } catch (Exception e) {
            LogUtils.e("SharedDao", "saveObject error");
        }
    }

    /**
     * Builds the key from the seed the same way encrypt does, so only output of encrypt made with
     * the same seed decrypts. Returns null on any failure, such as bad Base64 or text that fails
     * the GCM tag check.
     */
    public static String decrypt(String seed, String encrypted) {
        try {
            byte[] enCodeFormat = deriveKey(seed);
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] byteContent = Base64.decode(encrypted, Base64.DEFAULT);
            // The first 12 decoded bytes are the IV written by encrypt, and the tag length is 128
            // bits; input shorter than 12 bytes throws and yields null.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, byteContent, 0, 12));
            // The bytes after the IV are ciphertext plus the 16-byte tag, e.g. a 33-byte input
            // passes 21 bytes here and yields a 5-byte plaintext.
            byte[] result = cipher.doFinal(byteContent, 12, byteContent.length - 12);
            return new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The plaintext is UTF-8 encoded, encrypted with AES-GCM under a random 12-byte IV, and the IV
     * followed by the ciphertext is returned as Base64. Returns null on any failure.
     */
    public static String encrypt(String seed, String context) {
        try {
            byte[] enCodeFormat = deriveKey(seed);
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] byteContent = context.getBytes("utf-8");
            // getOutputSize adds the 16-byte tag, so for "abc" the array is 12 + 3 + 16 = 31
            // bytes; the IV occupies the front and doFinal fills the rest starting at offset 12.
            byte[] result = Arrays.copyOf(iv, iv.length + cipher.getOutputSize(byteContent.length));
            cipher.doFinal(byteContent, 0, byteContent.length, result, iv.length);
            return new String(Base64.encode(result, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hashes the UTF-8 seed with SHA-256 and keeps the first 16 bytes as an AES-128 key, so equal
     * seeds always give equal keys. A null seed throws, which the callers turn into null.
     */
    private static byte[] deriveKey(String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("utf-8"));
        return Arrays.copyOf(digest, 16);
    }

    /**
     * Must not return null; the value becomes the key field and is the preferences key that
     * loadMap reads and writes.
     */
    @NonNull
    public abstract String resolveKey();


    /**
     * @return Object 如果读取异常则返回null
     */
    public static Object readObject(Context context, String key) {
        LogUtils.d("SharedDao", "readObject");
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A missing entry yields null here and falls through to the final return null, just as
            // a read failure does.
            String serializedObject = sharedPreferences.getString(key, null);
            if (serializedObject != null) {
                byte[] buffer = Base64.decode(serializedObject,Base64.DEFAULT);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

                LogUtils.d("SharedDao", "readObject suc");

                // Deserialization failures such as a class mismatch or corrupt Base64 are caught
                // below and also return null.
                return objectInputStream.readObject();
            }
        } catch (Exception e) {
            LogUtils.e("SharedDao", "readObject error");
        }
        return null;
    }

    /**
     * Same encoding as saveObjectSafe, but written straight through a SharedPreferences editor.
     * apply() updates the in-memory values at once and writes to disk in the background.
     */
    public static void saveObject(Context context, String key, Object object) {
        LogUtils.d("SharedDao", "saveObject");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);

            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            String serializedObject = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

            LogUtils.d("SharedDao", "saveObject suc");

            editor.putString(key, serializedObject).apply();
        } catch (Exception e) {
            LogUtils.e("SharedDao", "saveObject error");
        }
    }

    /**
     * @return Object 如果读取异常则返回null
     */
    public static Object readObjectSafe(Context context, String key) {
        LogUtils.d("SharedDao", "readObject");
        try {
            // The empty-string default means a missing key and a stored empty string both return
            // null.
            String serializedObject = SPSafeCommitUtil.Companion.getInstance(context, PREFS_NAME).getString(key, "");
            if (!TextUtils.isEmpty(serializedObject)) {
                byte[] buffer = Base64.decode(serializedObject,Base64.DEFAULT);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

                LogUtils.d("SharedDao", "readObject suc");

                return objectInputStream.readObject();
            }
        } catch (Exception e) {
            LogUtils.e("SharedDao", "readObject error");
        }
        return null;
    }

    /**
     * Failures are printed and otherwise ignored.
     */
    public static void removeObjectSafe(Context context, String key) {
        try {
            SPSafeCommitUtil.Companion.getInstance(context, PREFS_NAME).safeRemove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gives a no-op onFinished so callers implement only onLoaded; being an inner class, it needs
     * an enclosing SharedDao instance.
     */
    public abstract class CallbackAdapter<B> implements LoadCallback<B> {
        @Override
        public void onFinished() {

        }
    }

    /**
     * onLoaded receives the map read from storage, and onFinished follows it on the same worker
     * thread.
     */
    public interface LoadCallback<B> {

        void onLoaded(Map<String, List<B>> activeInfosMap);

        void onFinished();
    }

    /**
     * Runs the read on AccountManager.executor, so both callbacks run on that executor's thread,
     * not the caller's.
     */
    public final void loadMap(final LoadCallback<B> callback, final boolean data) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LinkedHashMap tmpMap = null;
                // Uses the plain SharedPreferences path, not the Safe one.
                Object ret = readObject(context, key);

                try {
                    // Anything other than a LinkedHashMap, including null, is replaced by an empty
                    // map below. The cast does not check the key or list element types.
                    if (ret instanceof LinkedHashMap) {
                        tmpMap = (LinkedHashMap<String, List<B>>) ret;
                    }

                    if (tmpMap == null) {
                        tmpMap = new LinkedHashMap<>();
                    }

                    // Exceptions thrown by onLoaded are caught here, so the write-back and
                    // onFinished still run.
                    if (null != callback) {
                        callback.onLoaded(tmpMap);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                // With data false, the same map instance given to onLoaded is saved, so changes
                // the callback made to it are persisted; with nothing stored, an empty map is
                // written.
                if (!data) {
                    saveObject(context, key, tmpMap);
                }

                // Called whenever a callback is given, even if onLoaded threw.
                if (null != callback) {
                    callback.onFinished();
                }
            }
        };

        AccountManager.executor.execute(task);
    }

}
