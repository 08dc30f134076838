package com.h3d.x51gameapp.application;

/**
 * 存储管理器的接口。
 */
public interface StorageProvider {

	/**
	 * 获取sd卡目录的根路径。需要有读写权限。
	 * @return 返回存储数据的根路径。路径末尾包含"/"
	 */
	String getRootDir();
	
	/**
	 * 获取root目录不可用时的候补目录。
	 * @return 返回候补目录，可以为空
	 */
	String getFallbackDir();
	/**
	 * 获取资源文件目录路径。用于存储资源，例如图片，音频之类
	 * @param type 类型。可以用于创建具体的子目录。
	 * @return 返回资源文件存储目录，不可用时为空
	 */
	String getResourcePath(String type);
	
}
