/*
 * A search request packet holding a page number, a page size, a keyword string and an int sort
 * value, with CLSID returning a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 搜索请求
 */
public class SearchReq extends BasePacket {
    @FieldIndex(1)
    public int page;

    @FieldIndex(2)
    public int pageSize;

    @FieldIndex(3)
    public String keyword;

    @FieldIndex(4)
    public int sort;

    @Override
    public int CLSID() {
        return 56700;
    }
}
