package app.flutter;

import java.util.Map;

/**
 * MethodCallback
 */
public interface MethodCallback {
  /**
   * 调用方法
   *
   * @param methodName:   方法名称
   * @param arguments：参数
   */
  void invoke(String methodName, Map<String, Object> arguments);
}
