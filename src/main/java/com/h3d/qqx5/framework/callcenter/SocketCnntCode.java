/*
 * Codes for socket connect and logout outcomes, each carrying an int value equal to its
 * declaration position.
 */
package com.h3d.qqx5.framework.callcenter;

public enum SocketCnntCode {
	
	CONNECTED(0),		//连接
	CNNT_FAILED(1),		//连接失败
	TIME_OUT(2),		//连接超时
	RE_CNNTED(3),		//重新连接
	LOGOUT_SUCCSESS(4),	//登出成功
	LOGOUT_FAILED(5),	//登出失败
	;

	 public int value;  
	       
	 private SocketCnntCode(int value) {
	        this.value = value;  
	  }  
	 
	 /**
	  * True only for CONNECTED and RE_CNNTED.
	  */
	 public static boolean ShouldWaiting(SocketCnntCode code){
		 if(code == CONNECTED || code == RE_CNNTED) return true;
		 return false; 
	 }
}
