/*
 * Generic envelope pairing a numeric code with typed data or an error.
 */
package account.session;

import com.h3d.x51gameapp.module.login.logic.X5FlutterRequestError;

public class ApiResponse<D> {
    public int code;             // 返回码
    public D data;               // 业务数据
    public X5FlutterRequestError error;    // 错误信息
}
