/*
 * Two player roles, each carrying a public integer code, 0 and 1.
 */
package com.h3d.qqx5.model.voice;

public enum MicPlayerType {
    MPT_Player(0),
    MPT_Anchor(1);

    public int value;
                MicPlayerType(int i) {
        this.value = i;
    }
}
