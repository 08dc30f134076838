/*
 * Receives Douyin's reply after a share. onCreate hands the launching Intent to a new DouyinApi
 * with this Activity as the event handler, and that handler drives onResp. A share response whose
 * error code is non-zero shows a toast and logs its codes, and every response closes the screen.
 */
package com.h3d.x51gameapp.utils.widget;

import eventhandler.IDouyinEventHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import basemodel.BaseReq;
import basemodel.BaseResp;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import app.log.Logger2;

import sharemodel.BaseShare;

import apifactory.SessionApi;

import openapi.DouyinApi;

/**
 * @description 抖音回跳
 */
public class X5DouYinEntryActivity extends Activity implements IDouyinEventHandler {
    public String TAG = "X5DouYinEntryActivity";
    public DouyinApi shareApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = SessionApi.create(this);
        shareApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq req) { }
    @Override
    public void onResp(BaseResp resp) {
        // The type is checked before casting, so only type 4 is treated as a BaseShare.Response;
        // other types go straight to finish.
        if (resp.getType() == 4){
            BaseShare.Response response = (BaseShare.Response)resp;
            if(response.errorCode != 0){
                X5ToastUtil.showToast(this, "分享出错了，请稍后重试");
                Logger2.d(TAG,"抖音分享失败,errorCode: " + response.errorCode + "subcode" + response.subCode +" Error Msg : " + response.errorMsg);
            }
        }
            // Runs for every response whatever its type or result, so this Activity never stays
            // open after a reply.
            finish();
    }
    @Override
    public void onIntent(Intent intent) {
        // Only shows a long toast; this path does not call finish.
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }

}
