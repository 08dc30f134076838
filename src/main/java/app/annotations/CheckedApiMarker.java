package app.annotations;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 检查返回值的标记接口
 */
@CheckReturnValue   // 检查返回值
@ParametersAreNonnullByDefault // 默认所有参数不能为null
public interface CheckedApiMarker {
}
