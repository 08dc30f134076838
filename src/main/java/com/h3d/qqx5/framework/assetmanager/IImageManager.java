package com.h3d.qqx5.framework.assetmanager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片的内存管理器，对内创建缓存和管理缓存的创建，对外提供统一的缓存使用接口
 */
public interface IImageManager{
	/**
	 * 从其它地方获取Bitmap后调用这里生成为一个引用计数管理的drawable 
	 * @param bitmap
	 * @param filePath
	 * @param context 这个context将被强引用
	 * @return
	 */
	public Drawable createDrawableFromBitmap(Bitmap bitmap,String filePath,String context);
	
	public Drawable loadDrawable(String filePath, int flag);
	
	public Drawable loadDrawableSized(String fliePath, int width, int height);
	
	public Drawable loadDrawableScaled(String fliePath, int width, int height,int sampleSize);
	
	public Drawable loadDrawableFlagged(String fliePath, int inScaldDensity,
	        boolean onlyDecodeBound);
    /**
     * 依据filePath从缓存中获取创建引用计数管理的drawable.若filePath无效或者该drawable已经被释放,
     * 将使用dirPath + "/" + filePath继续尝试获取 working at at assets dir
     * @param dirPath assets下的路径
     * @param filePath assets下的文件名称
     * @return
     */
	public Drawable loadDrawableByName(String dirPath, String filePath);
	/**
	 * 将一个bitmap显示到指定view的drawable上,调用者不可再使用bitmap
	 * @param filePath
	 * @param context
	 * @param bitmap
	 * @param view
	 * @param forceSize
	 * @param callBack
	 * @return
	 */
    public Drawable displayBitmapInView(String filePath,String context,Bitmap bitmap,ImageView view, int forceSize,ImageLoadListener callBack);
    /**
     * 将filePath对应的drawable显示到指定view的drawable上
     * @param view View或者背景是BackgroundDrawable的view
     */
	public Drawable displayInViewSimple(String filePath,String context,Object view,ImageLoadListener callBack);

	/**
	 * 将filePath对应的drawable显示到指定View的drawable上
	 * @param filePath filePath或者是assets下的相对路径,或者起始是assets://
	 * @param view View或者背景是BackgroundDrawable的view
	 * @param cornerSize 圆角大小
	 */
	public Drawable displayInView(String filePath, String context,
			                      Object view, int cornerSize,

			                      ImageLoadListener callBack);

	public Drawable displayInViewWithFlag(String filePath, String context,
	                                      Object view, int cornerSize,
	                                      ImageLoadListener callBack, boolean flag);

    public Drawable displayInViewSized(String filePath, String context,
                                       Object view, int cornerSize,

                                       ImageLoadListener callBack, int reqWidth, int reqHeight);
	/**
	 * 将filePath对应的drawable显示到指定view上,若正在加载一个和原来filePath对应的drawable不一样那么将取消原来的callback
	 * @param filePath
	 * @param view View或者背景是BackgroundDrawable的view
	 * @param cornerSize
	 * @param callBack 传null将取消原来的callback
	 * @param reqWidth
	 * @param reqHeight
	 * @param cacheToLocalStorage 是否需要磁盘文件缓存
	 * @param allowLocalStorageRead 是否需要允许从磁盘中读取缓存
	 * @param allowLocalStorageWrite 是否需要将文件写入磁盘缓存
	 * @param allowNetworkLoad 是否允许从网络读取
	 * @return
	 */
	public Drawable displayInViewWithOptions(String filePath, String context,
			                                 Object view, int cornerSize,
											 ImageLoadListener callBack,
											 int reqWidth,int reqHeight,
											 boolean cacheToLocalStorage,
											 boolean allowLocalStorageRead,
											 boolean allowLocalStorageWrite,
                                             boolean allowNetworkLoad);
	/**
	 * 丢弃filePath对应的缓存文件,也就是说调用接口使用已经被回收的资源时不能再抛出Excpetion
	 * @param filePath
	 */
	public void recycle(String filePath);
	
	/**
	 * 清除所有缓存资源
	 */
	public void recycleAll();
	
	/**
	 * 回收在该时间前使用过的所有文件
	 * @param milliSecondsFromNow
	 */
	public void recycleOlderThan(long milliSecondsFromNow);
	
	/**
	 * 将该drawable绑定到类型type的manager上，这个引用将被recycler强引用
	 * @param fileName
	 * @param type
	 */
	public void applyRecycleType(String fileName, UIRecycleType type);
	
	/**
	 * The limit is in megabytes and may be fractional. It is keyed by ImageRecycleType, not by the
	 * UIRecycleType that applyRecycleType, setRecycleTypeFor and pinRecycleType take, so the two
	 * enums cannot be swapped.
	 */
	public void setRecycleLimit(ImageRecycleType type,float limitMB);
	
	/**
	 * 指定filePath的数据将常驻该recycleType类型
	 * @param filePath
	 * @param type 
	 */
	public void setRecycleTypeFor(String filePath,UIRecycleType type);
	
	/**
	 * Per-file retention policy, set through applyRecycleType, setRecycleTypeFor or
	 * pinRecycleType. Callers depend on these constant names as spelled.
	 */
	public static enum UIRecycleType{
		URT_AUTO_RECYCLE,
		URT_RECYCLE_WHEN_MOMERY_EXCEED,
		URT_NEVER_RECYCLE
	}
	/**
	 * In this interface this type is only used as the key for setRecycleLimit.
	 */
	public static enum ImageRecycleType{
		IRT_AUTO_RECYCLE_NOT_USED,
		IRT_RECYCLE_WHEN_REACH_LIMIT
	}
	/**
	 * 该view是否占用了Drawable资源,若占用了需要先释放
	 * @param view
	 * @return
	 */
	public boolean isInUse(Object view);

	/**
	 * Unlike isInUse, this narrows the check to one filePath.
	 */
	public boolean isInUseBy(Object object, String filePath);
	
	/**
	 * Per isInUse, a view that holds a drawable must be released before it is reused. This takes
	 * the same Object view, so a plain View or one with a BackgroundDrawable background both fit.
	 */
	public boolean releaseFor(Object view, String filePath, boolean forceRecycle);
	
	public Drawable getDrawable(String fileName);

	public Drawable getDrawableWithKey(String key, String alternateKey);

	public void pinRecycleType(String filePath, UIRecycleType recycleType);

	public String resolvePath(String filePath);

	/**
	 * This has the same shape as releaseFor, a holder, a path and a forceRecycle flag with a
	 * boolean result, but the holder is named context here.
	 */
	public boolean unbindFor(Object context, String filePath, boolean forceRecycle);

	public void evict(String filePath);
	
    public void preload(String fileName);
}
