/*
 * Receives Flutter's reply to the dispatcher's post-edit-page query and, whatever the outcome,
 * schedules the same step: after one second on HandlerUtil, one of three runnables passes the
 * stored activity and URI to X5SchemeDispatcherActivity.startMainWithUri, which opens MainActivity
 * and finishes the dispatcher. The reply's value or error details are never inspected. The
 * activity and URI are fixed at construction and read later by those runnables.
 */
package com.h3d.x51gameapp;

import io.flutter.plugin.common.MethodChannel;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.utils.HandlerUtil;


public class SchemeResultCallback implements MethodChannel.Result {
    public final X5SchemeDispatcherActivity activity;
    public final Uri uri;
    
    // 构造函数用于注入依赖
    public SchemeResultCallback(X5SchemeDispatcherActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
    
    // 处理 Flutter 方法调用错误
    @Override
    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // 延迟1秒后启动主 Activity
        HandlerUtil.getInstance().postDelayed(1000L, new OpenMainOnErrorRunnable(this));
    }
    
    // Flutter 端未实现该方法时调用
    @Override
    public void notImplemented() {
        HandlerUtil.getInstance().postDelayed(1000L, new OpenMainOnNotImplementedRunnable(this));
    }
    
    // Flutter 返回成功结果时调用
    @Override
    public void success(@Nullable Object result) {
        HandlerUtil.getInstance().postDelayed(1000L, new OpenMainOnSuccessRunnable(this));
    }
}
