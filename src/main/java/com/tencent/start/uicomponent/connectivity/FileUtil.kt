/*
 * Static file helpers for recursive deletion, HTTP download with a last-modified check, optional
 * password zipping with zip4j, and renaming. deleteDirectory, deleteContents and deletePath call
 * each other to walk a tree depth-first. The "Quietly" and rename helpers log or print errors
 * instead of throwing, while the others throw IOException.
 */
package com.tencent.start.uicomponent.connectivity

import net.lingala.zip4j.core.ZipFile
import com.tencent.start.common.utils.StartLog
import net.lingala.zip4j.model.ZipParameters
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import org.jetbrains.anko.attempt

object FileUtil {
    private const val TAG = "FileUtil"

    @Throws(IOException::class)
    private fun File.listFilesOrThrow(): Array<File> {
        // require throws IllegalArgumentException, not IOException, for a missing path or a
        // non-directory.
        require(exists()) { "$this does not exist" }
        require(isDirectory) { "$this is not a directory" }
        return listFiles() ?: throw IOException("Failed to list contents of $this")
    }

    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        // A missing directory is a no-op here, unlike deletePath, which throws
        // FileNotFoundException.
        if (!directory.exists()) {
            return
        }
        deleteContents(directory)
        if (!directory.delete()) {
            throw IOException("Unable to delete directory $directory.")
        }
    }

    @Throws(IOException::class)
    fun deletePath(file: File) {
        if (!file.exists()) {
            throw FileNotFoundException("File does not exist: $file")
        }
        if (file.isDirectory) {
            deleteDirectory(file)
        } else if (!file.delete()) {
            throw IOException("Unable to delete file: $file")
        }
    }

    /**
     * downloadFile
     * @param file 本地目标文件，注意不是parent
     */
    fun downloadFile(url: String, file: File): Boolean {
        try {
            val urlConnection = URL(url).openConnection()
            urlConnection.connect()
            val input = urlConnection.getInputStream()?: return false
            val urlLastModified = urlConnection.getLastModified()
            // A download is skipped only when the server sends a positive Last-Modified and it
            // equals the local file's timestamp exactly.
            if (urlLastModified > 0 && file.isFile && file.exists() && file.lastModified() == urlLastModified) {
                input.close();
                StartLog.i(TAG, "download file from $url lastModified $urlLastModified identical, skip download")
                return true
            }
            input.use {
                FileOutputStream(file).use { output ->
                    val data = ByteArray(1024)
                    var count: Int
                    while ((input.read(data).also { count = it }) != -1) {
                        output.write(data, 0, count)
                    }
                }
            }
            // Stamping the file with the server time lets the next call take the skip branch; a
            // failure here is only logged.
            if (!file.setLastModified(urlLastModified)) {
                StartLog.w(TAG, "download file from $url setLastModified $urlLastModified failed")
            }
            return true
        } catch (error: Exception) {
            StartLog.e(TAG, "Error when downloading $url", error)
            return false
        }
    }

    fun zipFiles(files: ArrayList<File>, zipFileName: String, password: String = ""): Boolean {
        if (files.isEmpty()) {
            return false
        }
        // Anko's attempt catches any Throwable from the block and exposes it as error, so zip4j
        // failures become a false return.
        val anError = attempt {
            val zipFile = ZipFile(zipFileName)
            val zipParameters = ZipParameters().also {
                it.setCompressionLevel(7)
            }
            // password given: encrypt the archive
            if (password.isNotEmpty()) {
                zipParameters.also {
                    it.setEncryptFiles(true)
                    it.setEncryptionMethod(99)
                    it.setAesKeyStrength(3)
                    it.setPassword(password)
                }
            }
            zipFile.addFiles(files, zipParameters)
        }.error
        if (anError != null) {
            StartLog.e(TAG, "Error when zipFiles", anError)
            return false
        }
        return true
    }

    fun deleteQuietly(path: String) {
        try {
            val file = File(path)
            if (!file.exists()) {
                return
            }
            if (file.isDirectory) {
                deleteDirectory(file)
            } else {
                if (!file.delete()) {
                    StartLog.w(TAG, "Unable to delete file: $path")
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    fun renameFile(srcPath: String, destPath: String) {
        try {
            val dstFile = File(destPath)
            if (!File(srcPath).renameTo(dstFile)) {
                StartLog.w(TAG, "$srcPath rename to $destPath fail")
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun deleteContents(directory: File) {
        var exception: IOException? = null
        // Keeps deleting after a failed entry and rethrows only the last IOException once every
        // entry has been tried.
        directory.listFilesOrThrow().forEach {
            try {
                deletePath(it)
            } catch (ex: IOException) {
                exception = ex
            }
        }
        exception?.let { throw it }
    }
}
