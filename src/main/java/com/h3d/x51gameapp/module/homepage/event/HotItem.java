package com.h3d.x51gameapp.module.homepage.event;

import java.util.List;

/**
 * A group of history (hot) information items of a channel.
 */
public class HotItem {

    public List<X5NormalInformationDetail> items;
}
