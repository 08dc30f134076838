package com.h3d.x51gameapp.ui.view.home.widget;

import com.h3d.x51gameapp.module.homepage.event.X5NormalInformation;

import java.util.List;

/**
 * Jumps asked for by the home widgets (banner links, entrance ids, pages, news lists), handled by
 * their owner.
 */
public interface OnHomeJumpListener {

    void onJumpUrl(String url);

    void onJumpItem(int jumpId);

    void onJumpPage(String jumpId);

    void onOpenInformation(int type, String url, List<X5NormalInformation.InformationResult> datas);
}
