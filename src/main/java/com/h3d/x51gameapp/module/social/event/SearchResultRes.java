/*
 * A search reply packet holding an int result code and a list of ResultItem. Each ResultItem pairs
 * a NameInfo with a string id, a title, an int score and a description.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * 搜索结果返回
 */
public class SearchResultRes extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public ArrayList<ResultItem> items;

    @Override
    public int CLSID() {
        return 56702;
    }

    public static class ResultItem {
        @FieldIndex(1)
        public NameInfo nameInfo;
        @FieldIndex(2)
        public String id;
        @FieldIndex(3)
        public String title;
        @FieldIndex(4)
        public int score;
        @FieldIndex(5)
        public String description;

    }

    /**
     * NameInfo stores a name split into lastName and firstName, with lastName at the lower index.
     */
    public static class NameInfo {

        @FieldIndex(1)
        public String lastName;

        @FieldIndex(2)
        public String firstName;

    }
}
