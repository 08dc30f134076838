/*
 * Gives Java code a vector of 64-bit integers kept in native memory and reached through the handle
 * in swigCPtr. Every accessor hands the handle and this wrapper to the matching video_baseJNI
 * function; elements are long while indexes stay int. Objects built with the public constructors
 * own their native vector, whereas the protected constructor can wrap one that delete() then
 * leaves alive.
 */
package com.h3d.qqx5.model.video.swignew;

public class LongLongVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected LongLongVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(LongLongVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so that an explicit delete() and the finalizer thread cannot both see a live
     * owned handle and free it twice.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                video_baseJNI.delete_LongLongVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public LongLongVector() {
        this(video_baseJNI.new_LongLongVector__SWIG_0(), true);
    }

    public LongLongVector(long n) {
        this(video_baseJNI.new_LongLongVector__SWIG_1(n), true);
    }

    public long size() {
        return video_baseJNI.LongLongVector_size(swigCPtr, this);
    }

    public long capacity() {
        return video_baseJNI.LongLongVector_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        video_baseJNI.LongLongVector_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return video_baseJNI.LongLongVector_isEmpty(swigCPtr, this);
    }

    public void clear() {
        video_baseJNI.LongLongVector_clear(swigCPtr, this);
    }

    public void add(long x) {
        video_baseJNI.LongLongVector_add(swigCPtr, this, x);
    }

    public long get(int i) {
        return video_baseJNI.LongLongVector_get(swigCPtr, this, i);
    }

    public void set(int i, long val) {
        video_baseJNI.LongLongVector_set(swigCPtr, this, i, val);
    }
}
