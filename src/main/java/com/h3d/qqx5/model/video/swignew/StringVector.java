/*
 * Exposes a native vector of strings through the handle in swigCPtr; each method forwards to
 * video_baseJNI with that handle and this wrapper. Ownership works as in the other vector
 * wrappers: delete() frees an owned vector once, and finalize() calls delete(). asArrayList()
 * builds a Java copy on top of the native accessors.
 */
package com.h3d.qqx5.model.video.swignew;

import java.util.ArrayList;

public class StringVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected StringVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(StringVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                video_baseJNI.delete_StringVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public StringVector() {
        this(video_baseJNI.new_StringVector__SWIG_0(), true);
    }

    public StringVector(long n) {
        this(video_baseJNI.new_StringVector__SWIG_1(n), true);
    }

    public long size() {
        return video_baseJNI.StringVector_size(swigCPtr, this);
    }

    public long capacity() {
        return video_baseJNI.StringVector_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        video_baseJNI.StringVector_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return video_baseJNI.StringVector_isEmpty(swigCPtr, this);
    }

    public void clear() {
        video_baseJNI.StringVector_clear(swigCPtr, this);
    }

    public void add(String x) {
        video_baseJNI.StringVector_add(swigCPtr, this, x);
    }

    public String get(int i) {
        return video_baseJNI.StringVector_get(swigCPtr, this, i);
    }

    public void set(int i, String val) {
        video_baseJNI.StringVector_set(swigCPtr, this, i, val);
    }

    /**
     * Copies the elements into a new ArrayList one get() call at a time, each crossing into native
     * code. An empty vector returns a fresh empty list at once. For example, a vector holding
     * three strings gives a three-element list in the same order, and later changes to either side
     * do not affect the other.
     */
    public ArrayList<String> asArrayList() {
        ArrayList<String> t = new ArrayList<String>();
        if (isEmpty())
            return t;
        long cnt = size();
        for (int i = 0; i < cnt; i ++) {
            t.add(get(i));
        }
        return t;
    }
}
