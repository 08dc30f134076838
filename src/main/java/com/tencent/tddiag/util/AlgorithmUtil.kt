/*
 * Computes MD5, SHA-1, HMAC-SHA1 and HMAC-SHA256 over strings, byte arrays or files, and renders
 * byte arrays as Base64 or lowercase hex. The public functions delegate to two private getDigest
 * overloads and getHmac, which turn NoSuchAlgorithmException and InvalidKeyException into
 * IOException so callers catch one checked type. Strings are turned into bytes with Kotlin's
 * default UTF-8 encoding. The only shared state is the constant hex table.
 */
package com.tencent.tddiag.util

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object AlgorithmUtil {
    @JvmStatic
    @Throws(IOException::class)
    fun getHmacSha1(msg: String, key: String): ByteArray = getHmac("HmacSHA1", msg, key)

    @JvmStatic
    @Throws(IOException::class)
    fun getHmacSha256(msg: String, key: String): ByteArray = getHmac("HmacSHA256", msg, key)

    @JvmStatic
    fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

    /**
     * The JVM name differs because this function and the extension above would otherwise compile
     * to the same static toBase64(byte[]) signature.
     */
    @JvmName("toBase64Of")
    fun toBase64(bytes: ByteArray): String = bytes.toBase64()

    @JvmName("toHexStringOf")
    fun toHexString(bytes: ByteArray): String = bytes.toHexString()

    @JvmStatic
    fun ByteArray.toHexString(): String {
        val d = HEX_DIGITS
        // Each byte becomes two chars, high nibble first. Masking after the shift undoes sign
        // extension, e.g. byte -1 gives -1 shr 4 = -1, and 0x0f gives 15, so the output is "ff".
        return fold(StringBuilder()) { s, byte ->
            s.append(d[byte.toInt() shr 4 and 0x0f])
                .append(d[byte.toInt() and 0x0f])
        }.toString()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getMd5(data: String): ByteArray = getDigest("MD5", data.toByteArray())

    @JvmStatic
    @Throws(IOException::class)
    fun getMd5(bytes: ByteArray): ByteArray = getDigest("MD5", bytes)

    @JvmStatic
    @Throws(IOException::class)
    fun getMd5(file: File): ByteArray = getDigest("MD5", file)

    @JvmStatic
    @Throws(IOException::class)
    fun getSha1(data: String): ByteArray = getDigest("SHA-1", data.toByteArray())

    @JvmStatic
    @Throws(IOException::class)
    private fun getDigest(algorithm: String, bytes: ByteArray): ByteArray {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        }
        val ret = digest.digest(bytes)
        return ret
    }

    @JvmStatic
    @Throws(IOException::class)
    private fun getDigest(algorithm: String, file: File): ByteArray {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        }
        // The file is hashed in 32 KiB chunks, so memory use does not grow with file size.
        val buffer = ByteArray(32 * 1024)
        FileInputStream(file).use { fis ->
            while (true) {
                val read = fis.read(buffer)
                if (read == -1) break
                // Only the bytes actually read are hashed, so a short final chunk does not pull in
                // stale buffer contents.
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest()
    }

    @JvmStatic
    @Throws(IOException::class)
    private fun getHmac(macAlg: String, msg: String, key: String): ByteArray {
        return try {
            val mac = Mac.getInstance(macAlg)
            // The key string's UTF-8 bytes are used directly as the raw MAC key.
            mac.init(SecretKeySpec(key.toByteArray(), macAlg))
            mac.doFinal(msg.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        } catch (e: InvalidKeyException) {
            throw IOException(e)
        }
    }

    private val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )
}
