package audiorecord;

/**
 * 录音机接口，为{@link AudioMediaRecorder}实现的录音操作接口定义提供支持。
 *
 */
public interface Recorder {

    /**
     * 启动录音，并将录制文件保存至指定位置。
     */
    public void start();

    /**
     * 停止录音并释放当前录音机。
     */
    public void stopRecord();

}
