package com.h3d.x51gameapp.module.homepage.event;

import java.util.List;

/**
 * A home banner group and the entrances it lists.
 */
public class HomeBanner {

    public int id;

    public List<HomeEntryDetail> entries;
}
