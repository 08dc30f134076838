package com.h3d.qqx5.ui;

/**
 * 登录加载UI
 * 
 */

public interface ILoginLoadingUI {

	/**
	 * 登录加载方式
	 * 
	 */
	public static enum LoginLoadingType {
		/**
		 * 更新资源版本
		 */
		LoginLoading_UpdateResVersion,
		/**
		 * 拷贝资源文件
		 */
		LoginLoading_CopyAssetsFile,
		/**
		 * 登录游戏
		 */
		LoginLoading_LoginGame,
	}
	
	/**
	 * 加载结果
	 * @param: LoginLoadingType 加载类型
	 */
	public void onLoadingResult(LoginLoadingType type, boolean success);
	
	/**
	 * 加载进度
	 * @param: LoginLoadingType 加载类型
	 * @param: step 步骤
	 * @param: total 总量
	 * @param: current 进度
	 */
	public void onLoadingProgress(LoginLoadingType type, String step, int total, int current);
}
