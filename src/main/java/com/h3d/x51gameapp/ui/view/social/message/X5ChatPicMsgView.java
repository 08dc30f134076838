/*
 * Full-screen pager that shows a chat's image messages, lets the user swipe and zoom between them,
 * and saves the picture on screen. showMsgImages rebuilds the pages: it picks the image messages
 * out of the given messages, creates one zoomable view per image, starts loading each picture,
 * then jumps to the tapped one and shows itself. The pager adapter takes its pages straight from
 * imageViews, while pageListener keeps currentIndex on the visible page so that saving and zoom
 * reset act on it. Tapping a picture calls close, which hides the view and notifies the
 * CloseCallback.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.backstack.SingletonUISwitcher;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.tencent.qqxwandroid.R;

import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class X5ChatPicMsgView extends RelativeLayout {
	public static final int loadingDrawableId = R.drawable.x5_img_jiazaidltc;
	public String tag = "X5ChatPicMsgView";
	public String bgKey = "";
	public ViewGroup rootView = null;
	public Context context = null;
	public X5HViewPager viewPager = null;
	public ImageView saveButton = null;
	public int currentIndex = 0;
	public int selectedIndex = 0;
	public List<X5TouchImageView> imageViews = new ArrayList<>();
	public ArrayList<X5SocialMsgInfo> picMsgs = new ArrayList<>();
	public CozeChatManager photoUrlProvider = null;
	public CustomPagerAdapter pagerAdapter = null;
	public WindowManager windowManager = null;

	public X5HViewPager.OnPageChangeListener pageListener = new X5HViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The page being left has its zoom reset before currentIndex moves on, so coming back
			// to it shows the whole picture again.
			imageViews.get(currentIndex).resetZoom();
			currentIndex = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	public X5ChatPicMsgView(Context context) {
		super(context);
		initView(context);
	}

	public X5ChatPicMsgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public X5ChatPicMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	public interface CloseCallback {
		void onClose();
	}

	public void close() {
		// The view is hidden rather than removed, so a later showMsgImages call can reuse it.
		setVisibility(GONE);
		if (callback != null) {
			callback.onClose();
		}
	}

	public final void initView(Context context) {
		this.context = context;

		rootView = (ViewGroup) View.inflate(context, R.layout.x5_chat_pic_view, this);
		viewPager = rootView.findViewById(R.id.img_viewpager);
		saveButton = rootView.findViewById(R.id.iv_baocun);
		// Starts hidden; only showMsgImages makes it visible.
		setVisibility(GONE);
		photoUrlProvider = ModuleManager.getInstance().getModule(CozeChatManager.class);
		saveButton.setBackground(DrawableUtils.loadStateDrawable(bgKey, R.drawable.x5_baocunnormal, R.drawable.x5_baocunpressdown));
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a foreground activity, the permission request is not made at all.
				if (null == SingletonUISwitcher.getInstance().getActivity()) {
					return;
				}
				PermissionManager permissionManager = PermissionManager.getInstance();
				if (null != permissionManager) {
					// 请求权限
					permissionManager.requestPermissionWithGuide(0, new PermissionManager.PermissionCallback() {
						@Override
						public void onResult(boolean isGranted) {
							// 回调函数，处理用户授权结果
							if (isGranted) {
								// Takes the bitmap of the drawable on the visible page, hands it
								// to the gallery helper with the server time in seconds as a
								// string, then confirms with a toast.
								Bitmap saveBt = BitmapUtil.getBitmapFromDrawableSafe(imageViews.get(currentIndex).getDrawable());
								X5MediaUtility.saveBitmapToGallery(context, saveBt, "" + ServerClock.getInstance().getServerTimeSeconds(), 90);
								X5ToastUtil.showToast(context, context.getString(R.string.x5_app_rolecard_share_save_image_suc));
							} else {
								// A denial shows the rationale dialog for the same request code 0.
								permissionManager.showPermissionRationaleDialog(0);
							}
						}
					});
				}
			}
		});


		pagerAdapter = new CustomPagerAdapter() {
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The view is removed from the pager but kept in imageViews for reuse. The page's own
				// view is removed, as imageViews may hold a newer list by now.
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// Every page is built again when showMsgImages replaces imageViews.
				return POSITION_NONE;
			}

			@Override
			public int getCount() {
				return imageViews.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A View can have only one parent, so a page view still attached elsewhere is
				// detached first; otherwise addView would throw IllegalStateException.
				if (null == imageViews.get(position).getParent()) {
					container.addView(imageViews.get(position), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
							.WRAP_CONTENT);
				} else {
					((ViewGroup) imageViews.get(position).getParent()).removeView(imageViews.get(position));
					container.addView(imageViews.get(position), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
							.WRAP_CONTENT);
				}
				// A tap on any page closes the whole viewer.
				imageViews.get(position).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						close();
					}
				});
				return imageViews.get(position);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}
		};
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageListener);
	}

	public List<X5SocialMsgInfo> msgs = new ArrayList<X5SocialMsgInfo>();

	/**
	 * 显示图片
	 *
	 * @param chatMsgs   全部消息对象包括文字消息、图片消息
	 * @param index      当前点击消息对象的位置
	 * @param isSingle   为 true 时直接使用消息内容作为图片地址
	 */
	public void showMsgImages(List<X5SocialMsgInfo> chatMsgs, int index, boolean isSingle) {
		// The lists are replaced with new objects rather than cleared. The adapter reads
		// imageViews at each call, so it sees the new pages from here on.
		picMsgs = new ArrayList<>();
		imageViews = new ArrayList<>();
		msgs = new ArrayList<X5SocialMsgInfo>();
		msgs.addAll(chatMsgs);
		selectedIndex = 0;
		if (index > msgs.size()) {
			return;
		}
		// The tapped message is taken before the reversal because index counts positions in the
		// caller's order.
		X5SocialMsgInfo selectedMsgInfo = msgs.get(index);
		// Reversed so the pages run opposite to chatMsgs. For example, [A, pic B, C, pic D] gives
		// page 0 = D and page 1 = B.
		Collections.reverse(msgs);
		for (int i = 0; i < msgs.size(); i++) {
			X5SocialMsgInfo msgInfo = msgs.get(i);
			// Only image messages get a page. picMsgs and imageViews grow together, so page i
			// shows picMsgs.get(i).
			if (msgInfo.msgType == X5SocialMsgType.XAOT_PIC.ordinal()) {
				picMsgs.add(msgInfo);
				X5TouchImageView touchImageView = new X5TouchImageView(context);
				imageViews.add(touchImageView);

				// Only a non-null BitmapDrawable with a valid bitmap is put on the page; any other
				// result is ignored.
				ImageLoadCallback imgLoadCallback = new ImageLoadCallback() {
					@Override
					public void OnImageLoaded(String s, View view, Drawable drawable) {
						if (null == drawable) {
							return;
						} else if (drawable instanceof BitmapDrawable) {
							Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
							if (BitmapUtil.isBitmapValid(bm)) {
								((X5TouchImageView) view).setImageBitmap(bm);
							}
						}
					}
				};

				String imgUrl = "";
				// With isSingle, the message content itself is the image address. Otherwise the
				// address is looked up from the photo id through CozeChatManager.
				if (isSingle) {
					imgUrl = msgInfo.msgContent;
				} else {
					imgUrl =  photoUrlProvider.getDisplayName(msgInfo.mPhotoId, false);
				}
				Drawable drawable = DrawableUtils.getCurrentImageManager()
						.loadImageWithSize(tag, imgUrl, touchImageView, loadingDrawableId, imgLoadCallback);

				// When the loader returns a drawable at once, the callback is run by hand so the
				// page shows it without waiting.
				if (null != drawable) {
					imgLoadCallback.OnImageLoaded(imgUrl, touchImageView, drawable);
				}
			}
		}

		for (int i = 0; i < picMsgs.size(); i++) {
			X5SocialMsgInfo checkMsgInfo = picMsgs.get(i);
			// Pages are matched by itemIndex, not by object identity. If several pages share it,
			// the last match wins. With no match, selectedIndex stays 0.
			if (checkMsgInfo.itemIndex == selectedMsgInfo.itemIndex) {
				currentIndex = i;
				selectedIndex = i;
			}
		}
		// notifyDataSetChanged comes before setCurrentItem so the pager knows the new page count.
		// The false argument jumps to the page without a scroll animation.
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(selectedIndex, false);


		setVisibility(VISIBLE);
	}

	public void setWindowManager(WindowManager wm) {
		this.windowManager = wm;
	}

	public CloseCallback callback;

	public void setX5ChatPicMsgViewCallBack(CloseCallback closeCallback) {
		this.callback = closeCallback;
	}
}
