/*
 * Holds one outgoing HTTP request as mutable public state: URL, method, a Bundle of parameters, a
 * byte body and a separate string body, plus a random task id set at construction. Callers fill it
 * through setters or the fields; setBody(String) turns text into bytes, optionally encrypting them
 * first.
 */
package com.tencent.msdk.communicator;

import android.os.Bundle;

import com.tencent.msdk.a.CryptoUtils;
import com.tencent.msdk.a.Encryptor;
import com.tencent.msdk.tools.Logger;

public class MHttpRequest {

    public static enum HttpMethod {
        GET, POST, PUT, DELETE
    }
    
    public String url = "";
	public String strBody;
	public byte[] body;
	public Encryptor test = new Encryptor(CryptoUtils.createKey(""));//用于加密消息结构体，如果需要加密的话。
	public long task_id = 0;

	public void addParam(String key, String value) {
	    params.putString(key, value);
	}

	public HttpMethod method;

	public Bundle params = new Bundle();

	public MHttpRequest() {
	    createTaskId();
	}

	public void createTaskId() {
	    // Math.random() lies in [0,1), so ids range 0 to 99999999, e.g. 0.123456789 gives
	    // 12345678; being random, two requests can share an id.
	    task_id = (long) (Math.random() * 100000000);
	    Logger.d("Task id is " + task_id);

	}
	public byte[] getBody() {
        return body;
    }
	public HttpMethod getMethod() {
	    return method;
    }
	public Bundle getParams() {
	    return params;
	}
	public String getStrBody() {
        return strBody;
    }
	public long getTaskId() {
        return task_id;
    }
	public String getUrl() {
	    return url;
    }
	public void setBody(byte[] body) {
        this.body = body;
    }
	public void setBody(String body) {
        // The HttpRequestManager.isEncode flag is read on each call, and getBytes uses the
        // platform default charset; strBody is left unchanged.
        if (HttpRequestManager.isEncode)
            this.body = test.encrypt(body.getBytes());
        else
            this.body = body.getBytes();
    }
	public void setMethod(HttpMethod method) {
        this.method = method;
    }
	public void setParams(Bundle params) {
        // Replaces the whole Bundle, so parameters added earlier through addParam are lost.
        this.params = params;
    }
	public void setStrBody(String strBody) {
        this.strBody = strBody;
    }
	public void setUrl(String url) {
        this.url = url;
    }

}
