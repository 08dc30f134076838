/*
 * A mutable pair of ints in public fields, with getters and setters that read and write them
 * directly; both start at 0.
 */
package com.h3d.x51gameapp.module.social.event;

/**
 * 简单int类型对
 */
public class IntPair {
    public int first;

    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
