/*
 * Compares two recursive file snapshots by file name, size and modification time. setOldFile and
 * setNewFile each build a DirSnapshot, which walks a file or directory tree into a map from bare
 * file name to FileEntry. isChanged then compares the two entry counts and looks up every old
 * entry in the new map. Both setters must run before isChanged; until then it returns false.
 */
package com.tencent.smtt.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileChangeChecker {
    private DirSnapshot oldSnapshot = null;
    private DirSnapshot newSnapshot = null;

    public void setOldFile(File f) {
        this.oldSnapshot = new DirSnapshot(f);
    }

    public void setNewFile(File f) {
        this.newSnapshot = new DirSnapshot(f);
    }

    // True when both snapshots hold the same files with equal sizes and modification times
    public boolean isChanged() {
        // Equal counts plus every old name found in the new map (checked by isSame) mean the two
        // key sets match, because map keys are unique. For example, old {a} and new {a, b} fail at
        // the count check, 1 vs 2. Two empty snapshots pass and give true.
        return newSnapshot != null && oldSnapshot != null && newSnapshot.getEntries().size() == oldSnapshot.getEntries().size()
            && isSame(oldSnapshot, newSnapshot);
    }

    private boolean isSame(DirSnapshot oldSnapshot,
                           DirSnapshot newSnapshot) {
        if (oldSnapshot == null || oldSnapshot.getEntries() == null || newSnapshot == null
            || newSnapshot.getEntries() == null) {
            return false;
        }
        Map<String, FileEntry> oldEntries = oldSnapshot.getEntries();
        Map<String, FileEntry> newEntries = newSnapshot.getEntries();
        for (Map.Entry<String, FileEntry> entry : oldEntries.entrySet()) {
            String key = entry.getKey();
            FileEntry f = entry.getValue();
            if (!newEntries.containsKey(key)) {
                return false;
            }
            FileEntry another = newEntries.get(key);
            if (f.getSize() != another.getSize() || f.getModified() != another.getModified()) {
                return false;
            }
        }
        return true;
    }

    public class DirSnapshot {
        /**
         * Keyed by the file name without its directory, so when two files named a.txt sit in
         * different subfolders, only the first one scanned is kept.
         */
        private Map<String, FileEntry> entries = new HashMap<>();

        public DirSnapshot(File f) {
            this.entries.clear();
            scan(f);
        }

        public Map<String, FileEntry> getEntries() {
            return this.entries;
        }

        private void scan(File f) {
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                // listFiles gives null when the directory can't be read, and such a directory then
                // adds nothing.
                if (files == null) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    scan(files[i]);
                }
            } else if (f.isFile()) {
                addEntry(f.getName(), f.length(), f.lastModified());
            }
        }

        private void addEntry(String name, long size, long modified) {
            // Empty files and files whose lastModified is 0 are dropped, so they never affect the
            // comparison.
            if (name == null || name.length() <= 0 || size <= 0L || modified <= 0L) {
                return;
            }
            FileEntry e = new FileEntry(name, size, modified);
            if (!this.entries.containsKey(name)) {
                this.entries.put(name, e);
            }
        }
    }


    public class FileEntry {
        private String name;
        private long modified;
        private long size;

        public FileEntry(String name, long size, long modified) {
            this.name = name;
            this.size = size;
            this.modified = modified;
        }

        public long getSize() {
            return this.size;
        }

        public long getModified() {
            return this.modified;
        }
    }
}
