/*
 * Wraps a native int vector reached through the handle in swigCPtr, passing that handle and this
 * wrapper to the matching video_baseJNI function for each operation. The public constructors
 * create the native vector and mark it owned. delete() frees it at most once and zeroes the
 * handle, and finalize() calls delete() as a fallback. After delete(), later calls pass a zero
 * handle to native code.
 */
package com.h3d.qqx5.model.video.swignew;

public class IntVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected IntVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields 0, so a null argument reaches native code as a zero handle.
     */
    protected static long getCPtr(IntVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        // Clearing the ownership flag before the native free and zeroing the handle either way
        // means a second delete() or a later finalize() frees nothing; a non-owning wrapper only
        // drops its handle.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                video_baseJNI.delete_IntVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public IntVector() {
        this(video_baseJNI.new_IntVector__SWIG_0(), true);
    }

    public IntVector(long n) {
        this(video_baseJNI.new_IntVector__SWIG_1(n), true);
    }

    public long size() {
        return video_baseJNI.IntVector_size(swigCPtr, this);
    }

    public long capacity() {
        return video_baseJNI.IntVector_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        video_baseJNI.IntVector_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return video_baseJNI.IntVector_isEmpty(swigCPtr, this);
    }

    public void clear() {
        video_baseJNI.IntVector_clear(swigCPtr, this);
    }

    public void add(int x) {
        video_baseJNI.IntVector_add(swigCPtr, this, x);
    }

    public int get(int i) {
        return video_baseJNI.IntVector_get(swigCPtr, this, i);
    }

    public void set(int i, int val) {
        video_baseJNI.IntVector_set(swigCPtr, this, i, val);
    }
}
