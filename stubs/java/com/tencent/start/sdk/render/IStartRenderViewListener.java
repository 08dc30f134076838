// Stand-in for the cloud-game SDK's render-view callbacks
// (com.tencent.start.sdk.render.IStartRenderViewListener), missing from the tree.
package com.tencent.start.sdk.render;

public interface IStartRenderViewListener {
    void onStartViewReady();

    void onStartViewChanged(int width, int height);

    void onStartViewDestroy();
}
