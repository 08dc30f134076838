package com.h3d.x51gameapp.module.social.bean;

/**
 * One group of faces (a tab of the face panel), as the face configs describe it: its name, how
 * many faces it has and the prefix their codes start with, the item that unlocks it, and where
 * its pictures are (resource folder and cover; animated groups keep a static cover).
 */
public class FaceItem {
    public String name;
    public int faceNum;
    public String facePrefix;
    public String itemId;
    public String resourceName;
    public String cover;
    public boolean animation;
}
