package app.renbetor;

/**
 * 页面回调监听
 */
public abstract class H5GameListener {
    /**
     * 检测接口通连性正常
     */
    public void onCheckStatusOk() {
    }

    /**
     * H5通知可以跳转页面
     */
    public void onCanGoJump() {
    }

    /**
     * 显示不同角色校验提示
     */
    public void showRoleMismatchError(String content) {

    }

    /**
     * 隐藏当前功能按钮
     */
    public void hideFunctionButton() {

    }

    /**
     * H5端跳转页面结果反馈
     *
     * @param resultCode 跳转结果
     */
    public void onJumpPageResult(int resultCode) {

    }

    /**
     * H5端资源加载状态更新
     *
     * @param resultCode 加载状态
     * @param extraValue 附带其他资源信息
     */
    public void onLoadStateUpdate(int resultCode, int extraValue) {

    }

    /**
     * 登录完毕
     */
    public void onLoginComplete() {

    }

    /**
     * 打开新页面
     */
    public void onOpenNewPage(String url) {
    }

    public void onOpenNewPageFullscreen(String url) {

    }

    /**
     * H5调用native想要进行重新登录
     */
    public void onRelogin() {

    }

    /**
     * H5回传日志
     */
    public void onPostBackH5Log(String log) {

    }

    /**
     * H5 调用界面需要即时设置标题内容
     */
    public void onSetPageTitle(String title) {

    }

    /**
     * 功能按钮及页面跳转
     *
     * @param button 按钮文本内容
     * @param url    按钮功能跳转页面Url
     */
    public void onShowFunctionButton(String button, String url) {

    }

    /**
     * H5调用界面展示跳转错误页面
     *
     * @param content 提示文字
     */
    public void onShowJumpError(String content) {

    }


    public void onLoginStateChanged(boolean normal, int errorCode) {

    }
}
