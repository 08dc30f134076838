/*
 * Computes lowercase hexadecimal MD5 digests of a file's contents or of a string's UTF-8 bytes.
 * The file variant streams the file in 8192-byte chunks and logs any failure before returning an
 * empty string. The byte-array variant also returns an empty string on failure, but logs nothing.
 */
package com.tencent.start.uicomponent.alert

import com.tencent.start.common.utils.StartLog

import org.jetbrains.anko.attempt

import java.io.File
import java.security.MessageDigest

fun File.md5File(): String {
    attempt {
        val digest = MessageDigest.getInstance("MD5")

        this.inputStream().use {
            val buffer = ByteArray(8192)
            // The sequence ends at the first null, so reading stops once read returns -1.
            generateSequence {
                val read = it.read(buffer)
                if (read != -1) {
                    read
                } else {
                    null
                }
            }.forEach { read ->
                digest.update(buffer, 0, read)
            }
            // This returns from md5File itself through the inline lambdas, so the empty-string
            // return below is reached only after an error.
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }.error?.let {
        StartLog.e("File", "Error File.md5 ${this.path}: ${it.message}", it)
    }
    return ""
}

fun String.md5Utf8() = this.toByteArray(Charsets.UTF_8).digestToHex()

fun ByteArray.digestToHex(): String {
    var hexStr = ""
    try {
        val messageDigest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray = messageDigest.digest(this)
        val stringBuilder = StringBuffer()
        for (b in bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff"; values
            // below 16 are padded below.
            var text = Integer.toHexString(b.toInt() and 0xff)
            if (text.length < 2) {
                text = "0$text"
            }
            stringBuilder.append(text)
        }
        hexStr = stringBuilder.toString()
    } catch (ignored: Throwable) {
    }
    return hexStr
}
