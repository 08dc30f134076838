/*
 * Encrypts and decrypts strings and bytes with AES-CBC, picks the key from several sources and
 * tags the output so decryption can find the same key again. encryptBytes asks getKeyEntry for the
 * Android Keystore AES key and falls back to a key read from a private file. It writes the key
 * type digit, the Base64 IV and the Base64 cipher text. decryptRawBytes reads that digit back and
 * resolves the key through the same getters. It also accepts an AES key made from a UUID stored
 * RSA-encrypted in shared preferences. Keys are created on first use and kept under fixed aliases
 * and paths.
 */
package com.syrotro.gcloud.msdk.popup.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import app.popup.FileUtils2;
import app.popup.Logger2;

public class MSDKCryptUtils {
    /**
     * Pairs a key with the type whose id becomes the leading digit of the encrypted output.
     */
    public static class KeyEntry {
        public Type type;
        public Key key;

        public enum Type {
            UNKNOWN(-1),
            KEYSTORE_AES(1),
            KEYSTORE_RSA(2),
            SIMPLE(3);
            public int id;

            Type(int id) {
                this.id = id;
            }

            /**
             * Maps the stored digit back to a type; digits such as 0 or 9 give UNKNOWN, which
             * decryptRawBytes treats as having no key.
             */
            public static Type valueOf(int value) {
                for (Type type : Type.values())
                    if (value == type.id)
                        return type;
                return UNKNOWN;
            }
        }
    }

    /**
     * Receives the decrypted bytes before they are turned into a String.
     */
    public interface DecryptCallback {
        void onDecrypted(byte[] data);
    }

    public static final String AES_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    public static final String PKCS7_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;
    public static final String CBC_MODE = KeyProperties.BLOCK_MODE_CBC;
    /**
     * This resolves to AES/CBC/PKCS7Padding. The Keystore key is generated with the same block
     * mode and padding, because Keystore keys can only be used with the modes and paddings they
     * were created for.
     */
    public static final String AES_TRANSFORMATION = AES_ALGORITHM + "/" + CBC_MODE + "/" + PKCS7_PADDING;

    public static final String RSA_ALGORITHM = KeyProperties.KEY_ALGORITHM_RSA;
    public static final String PKCS1_PADDING = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;
    public static final String ECB_MODE = KeyProperties.BLOCK_MODE_ECB;
    /**
     * RSA/ECB/PKCS1Padding, used only to wrap the UUID key material.
     */
    public static final String RSA_TRANSFORMATION = RSA_ALGORITHM + "/" + ECB_MODE + "/" + PKCS1_PADDING;

    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String AES_KEY_ALIAS = "MSDKPopupAESKey";
    public static final String RSA_KEY_ALIAS = "MSDKPopupRSAKey";
    public static final String PREFS_NAME = "POPUP_SP";
    public static final String AES_UUID_PREF_KEY = "AES_UUID";
    /**
     * Serves as the IV length in bytes, which is one AES block; the keys built from UUIDs are 32
     * bytes.
     */
    public static final int AES_KEY_LENGTH = 16;

    /**
     * Empty or null input gives an empty string; the text is turned into bytes with the platform
     * default charset.
     */
    public static String decryptString(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return decryptRawBytes(context, content.getBytes(), null);
    }

    public static String decryptStringWithCallback(Context context, String content, DecryptCallback callback) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return decryptRawBytes(context, content.getBytes(), callback);
    }

    public static String decryptBytes(Context context, byte[] data) {
        return decryptRawBytes(context, data, null);
    }

    // Input layout: one digit key type, Base64 IV, Base64 cipher text
    public static String decryptRawBytes(Context context, byte[] raw, DecryptCallback callback) {
        // At least two bytes are needed, the type digit plus some payload; anything shorter
        // returns an empty string.
        if (null == context || null == raw || raw.length <= 1) {
            return "";
        }

        int typeValue;
        try {
            // Only the first byte is parsed, so a lead byte that is not a digit ends decryption
            // with an empty string.
            typeValue = Integer.valueOf(new String(raw, 0, 1));
        } catch (Exception e) {
            return "";
        }

        try {
            Key keyEntry = null;
            // KEYSTORE_RSA here means the AES key whose UUID is RSA-wrapped in preferences, not an
            // RSA cipher; every branch yields an AES key.
            switch (KeyEntry.Type.valueOf(typeValue)) {
                case KEYSTORE_AES:
                    keyEntry = getKeystoreAesKey();
                    break;
                case KEYSTORE_RSA:
                    keyEntry = getRsaWrappedKey(context);
                    break;
                case SIMPLE:
                    keyEntry = getSimpleKey(context);
                    break;
                default:
                    break;
            }

            if (null == keyEntry) {
                return "";
            }

            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            // With a 16-byte IV this is 25, the 24-character Base64 IV plus its line break. The IV
            // spans bytes 1 to 25 and the cipher text starts at byte 26.
            int ivLength = getIvLength();
            IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(raw, 1, ivLength, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, keyEntry, ivSpec);
            byte[] base64Content = Base64.decode(raw, 1 + ivLength, raw.length - 1 - ivLength, Base64.DEFAULT);
            byte[] content = cipher.doFinal(base64Content);
            if (null != callback) {
                // The callback fires only for type digits above 1, that is RSA-wrapped or simple
                // keys, and never for the Keystore AES key.
                if (typeValue > KeyEntry.Type.KEYSTORE_AES.id) {
                    callback.onDecrypted(content);
                } else if (typeValue > KeyEntry.Type.KEYSTORE_RSA.id) {
                    callback.onDecrypted(content);
                }
            }
            return new String(content);
        } catch (Exception e) {
            // Any failure, such as a wrong key, a bad IV or a padding error, is logged and gives
            // an empty string.
            Logger2.error(e.toString());
        }

        return "";
    }

    /**
     * Expects Base64 text of PKCS1 RSA cipher text and returns the plaintext decoded with the
     * default charset; throws on empty content or a missing pair.
     */
    public static String decryptRsa(String content, KeyPair keyPair) throws Exception {
        if (TextUtils.isEmpty(content) || null == keyPair) {
            throw new Exception("content is empty or keyPair is null!");
        }
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        byte[] encryptedData = Base64.decode(content.getBytes(), Base64.DEFAULT);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return new String(decryptedData);
    }

    /**
     * Follows the same empty-input rule as decryptString; the result comes from encryptBytes,
     * including null on a cipher failure.
     */
    public static String encryptString(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return encryptBytes(context, content.getBytes());
    }

    // Output layout: one digit key type, Base64 IV, Base64 cipher text
    public static String encryptBytes(Context context, byte[] data) {
        // Empty data or no usable key gives an empty string, while an exception during encryption
        // returns null, so callers must handle both.
        if (null == context || null == data || data.length <= 0) {
            return "";
        }

        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            KeyEntry keyEntry = getKeyEntry(context);
            if (null == keyEntry.key || keyEntry.type == KeyEntry.Type.UNKNOWN) {
                return "";
            }

            // A fresh random IV is made on each call and stored in the output, so equal inputs
            // encrypt to different text.
            byte[] iv = randomIv();
            String ivString = Base64.encodeToString(iv, Base64.DEFAULT);
            cipher.init(Cipher.ENCRYPT_MODE, keyEntry.key, new IvParameterSpec(iv));
            byte[] bytes = cipher.doFinal(data);
            // Example: with the Keystore key the output starts with 1, then the 25-character IV
            // line, then the Base64 cipher text, which Base64.DEFAULT also wraps with line breaks.
            return keyEntry.type.id + ivString + Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            Logger2.error(e.toString());
        }

        return null;
    }

    /**
     * Encrypts with the public key; the output is Base64 with DEFAULT flags, which decryptRsa
     * reverses.
     */
    public static String encryptRsa(String content, KeyPair keyPair) throws Exception {
        if (TextUtils.isEmpty(content) || null == keyPair) {
            throw new Exception("content is empty or keyPair is null!");
        }
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        byte[] bytes = cipher.doFinal(content.getBytes());
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    // Length of the Base64 encoded IV, including the trailing line break
    public static int getIvLength() {
        // For 16 bytes: ceil(16/3) is 6 groups, and 6*4 gives 24 characters. Adding 1 for the
        // final newline and 24/76 = 0 extra wrap breaks gives 25.
        return 4 * (int) Math.ceil(AES_KEY_LENGTH / 3.0) + 1 + (4 * (int) Math.ceil(AES_KEY_LENGTH / 3.0)) / 76;
    }

    /**
     * Prefers the Keystore AES key and falls back to the file-based SIMPLE key. It never picks
     * KEYSTORE_RSA, so new output only carries the digits 1 or 3. The type is set to SIMPLE even
     * when that key is also null, which encryptBytes catches through its null key check.
     */
    public static KeyEntry getKeyEntry(Context context) {
        KeyEntry keyEntry = new KeyEntry();
        Key key = getKeystoreAesKey();
        keyEntry.type = KeyEntry.Type.KEYSTORE_AES;
        if (null == key) {
            key = getSimpleKey(context);
            keyEntry.type = KeyEntry.Type.SIMPLE;
        }
        keyEntry.key = key;
        return keyEntry;
    }

    /**
     * Derives an AES key from a random UUID of 32 hex characters, so the key is 32 bytes. The UUID
     * is created once, RSA-encrypted with the Keystore pair and stored in shared preferences.
     * Later calls decrypt it, so the same key comes back as long as both the preference and the
     * Keystore pair remain. Any RSA failure returns null.
     */
    public static Key getRsaWrappedKey(Context context) {
        KeyPair keyPair = getOrCreateRsaKeyPair(context);
        if (null == keyPair) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String aesUuid = null;
        if (sp.contains(AES_UUID_PREF_KEY)) {
            aesUuid = sp.getString(AES_UUID_PREF_KEY, "");
        }
        String decryptedUuid;
        if (TextUtils.isEmpty(aesUuid)) {
            decryptedUuid = UUID.randomUUID().toString().replace("-", "");
            try {
                String encryptedUuid = encryptRsa(decryptedUuid, keyPair);
                // commit writes synchronously, so the wrapped UUID is stored before the key is
                // returned.
                sp.edit().putString(AES_UUID_PREF_KEY, encryptedUuid).commit();
            } catch (Exception e) {
                Logger2.error(e.toString());
                return null;
            }
        } else {
            try {
                decryptedUuid = decryptRsa(aesUuid, keyPair);
            } catch (Exception e) {
                Logger2.error(e.toString());
                return null;
            }
        }
        if (!TextUtils.isEmpty(decryptedUuid)) {
            SecretKeySpec aesKey = new SecretKeySpec(decryptedUuid.getBytes(), AES_ALGORITHM);
            return aesKey;
        }

        return null;
    }

    @SuppressLint("WrongConstant")
    public static Key getKeystoreAesKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            if (null != keyStore) {
                keyStore.load(null);
                if (keyStore.containsAlias(AES_KEY_ALIAS)) {
                    return keyStore.getKey(AES_KEY_ALIAS, null);
                }
                KeyGenerator keyGenerator = KeyGenerator.getInstance(AES_ALGORITHM, ANDROID_KEY_STORE);
                // Randomized encryption is turned off because encryptBytes passes its own IV, and
                // with it on, Keystore refuses caller-supplied IVs for encryption. Use of the key
                // does not depend on user authentication.
                KeyGenParameterSpec pmtSpec = new KeyGenParameterSpec.Builder(
                        AES_KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(CBC_MODE)
                        .setEncryptionPaddings(PKCS7_PADDING)
                        .setUserAuthenticationRequired(false)
                        .setRandomizedEncryptionRequired(false)
                        .build();
                keyGenerator.init(pmtSpec);
                Key key = keyGenerator.generateKey();
                return key;
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }

        return null;
    }

    /**
     * Returns the Keystore RSA pair. On the first call it creates the pair with a self-signed
     * certificate valid for ten years from now. An existing entry is rebuilt from its private key
     * and its certificate's public key. Returns null on any exception or when the alias does not
     * hold a private key.
     */
    public static KeyPair getOrCreateRsaKeyPair(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            if (!keyStore.containsAlias(RSA_KEY_ALIAS)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 10);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(RSA_KEY_ALIAS)
                        .setSubject(new X500Principal("CN=" + RSA_KEY_ALIAS))
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                KeyPairGenerator gen = KeyPairGenerator.getInstance(RSA_ALGORITHM, ANDROID_KEY_STORE);
                gen.initialize(spec);
                KeyPair keyPair = gen.generateKeyPair();
                return keyPair;
            } else {
                Key key = keyStore.getKey(RSA_KEY_ALIAS, null);
                if (key instanceof PrivateKey) {
                    Certificate cert = keyStore.getCertificate(RSA_KEY_ALIAS);
                    PublicKey pub = cert.getPublicKey();
                    KeyPair keyPair = new KeyPair(pub, (PrivateKey) key);
                    return keyPair;
                }
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }

        return null;
    }

    public static byte[] randomIv() {
        // 16 random bytes, one AES block, from SecureRandom.
        byte[] iv = new byte[AES_KEY_LENGTH];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * Keeps a 32-character UUID key in a hidden file under the app's files directory, stored
     * bit-flipped and Base64 encoded. On the first call the directory and file are created, the
     * key is written and the file is made read-only; a failed write deletes the file so the next
     * call starts over. Later calls read and decode the file, so the same 32-byte AES key comes
     * back each time; any exception gives null.
     */
    public static Key getSimpleKey(Context context) {
        try {
            File keyFile = new File(context.getFilesDir(), ".MSDKPopupConfig" + "/" + ".MSDKPopupConfig");
            if (!keyFile.exists()) {
                File parent = keyFile.getParentFile();
                if (!parent.exists()) {
                    if (!parent.mkdirs()) {
                        return null;
                    }
                }
                if (!keyFile.createNewFile()) {
                    return null;
                }
                String key = UUID.randomUUID().toString().replace("-", "");
                if (!FileUtils2.writeFile(keyFile.getAbsolutePath(), xorEncode(key).getBytes())) {
                    keyFile.delete();
                    return null;
                }
                // Passing false for ownerOnly clears write permission for all users, the owner
                // included.
                keyFile.setWritable(false, false);
            }
            byte[] bytes = FileUtils2.readFile(keyFile);
            String key = xorDecode(new String(bytes));
            return new SecretKeySpec(key.getBytes(), AES_ALGORITHM);
        } catch (Exception ignore) {
        }

        return null;
    }

    // Base64 decode, then flip every bit
    public static String xorDecode(String key) {
        // This is the inverse of xorEncode: flipping each byte twice restores it, so
        // xorDecode(xorEncode(k)) returns k for the ASCII keys used here.
        byte[] data = Base64.decode(key, Base64.DEFAULT);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0xFF;
        }
        return new String(data);
    }

    // Flip every bit, then Base64 encode
    public static String xorEncode(String key) {
        // The 32 hex characters become 32 flipped bytes, whose DEFAULT Base64 text is 44
        // characters plus a newline.
        byte[] data = key.getBytes();
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0xFF;
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
