/*
 * Recursively gathers the readable regular files under a root into a caller-supplied list, tagging
 * every entry with the same base path. FileEntry reads size and modification time once, at
 * construction. It orders entries newest first and identifies them by absolute path alone.
 */
package com.tencent.tddiag.proguard

import com.tencent.tddiag.util.LogUtil
import java.io.File

object FileCollector {
    class FileEntry(
            val file: File,
            val basePath: String) : Comparable<FileEntry> {

        val absolutePath = file.absolutePath

        val length = file.length()

        val lastModified = file.lastModified()

        /**
         * For example, an entry modified at 200 sorts before one modified at 100. Equal times fall
         * back to path order, so compareTo returns 0 only for the same path.
         */
        override fun compareTo(other: FileEntry): Int {
            val time = lastModified.compareTo(other.lastModified)
            return if (time != 0) -time else absolutePath.compareTo(other.absolutePath)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FileEntry

            if (absolutePath != other.absolutePath) return false

            return true
        }

        override fun hashCode(): Int {
            return absolutePath.hashCode()
        }

        override fun toString(): String {
            return "FileEntry(file=$file, basePath=$basePath)"
        }
    }

    fun collectFiles(root: File, rootPath: String, files: MutableList<FileEntry>) {
        // An unreadable directory is skipped together with its whole subtree.
        if (!root.canRead()) {
            LogUtil.i("tddiag.pack", "can not read ${root.absolutePath}")
            return
        }
        when {
            root.isFile -> files.add(FileEntry(root, rootPath))
            root.isDirectory -> {
                // A null listing, such as after an I/O error, adds nothing. The list is appended
                // to without checking for duplicates.
                root.listFiles()?.forEach { collectFiles(it, rootPath, files) }
            }
            else -> LogUtil.i("tddiag.pack", "Invalid file type ${root.absolutePath}")
        }
    }
}
