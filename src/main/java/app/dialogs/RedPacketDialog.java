/*
 * Shows a red packet card with the sender's name, a blessing and a cover image chosen by the
 * record's coverId, and flips the packet when the user taps it. The constructor reduces the record
 * to display strings and a cover id. getSelfContentView binds the views, fills the texts and
 * starts loading the cover from packetItems. When the 500 ms flip ends, the abstract
 * onPacketOpened lets the subclass open the packet.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.tencent.qqxwandroid.R;

import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import app.redpacket.protocol.CoverItem;
import app.redpacket.protocol.RedPacketRecord;

import java.util.ArrayList;

public abstract class RedPacketDialog extends X5MsgTransmit.AlertMessage {
    public RedPacketRecord record;
    public String sendName;
    public String blessing;
    public Context context;
    public ImageView showImageView;
    public TextView sendNameView;
    public TextView expressView;
    /**
     * Cover id matched against packetItems; it stays 0 when no record is given.
     */
    public int packetType = 0;

    public LinearLayout rootLayout;
    public ArrayList<CoverItem> packetItems;
    public ImageView backgroundImageView;
    public static ImageView getShowImageView(RedPacketDialog dialog){
        return dialog.showImageView;
    }


    public RedPacketDialog(Context context, RedPacketRecord record,ArrayList<CoverItem> packetItems) {
        super(null);

        this.context = context;
        this.record = record;
        this.packetItems = packetItems;

        // With a null record, the name and blessing stay null. An empty nick becomes an empty
        // string, and an empty express falls back to the default blessing.
        if (record != null) {
            sendName = TextUtils.isEmpty(record.nick) ? "" : record.nick;
            blessing = TextUtils.isEmpty(record.express) ? "恭喜发财，大吉大利" : record.express;
            packetType = record.coverId;
        }
    }

    public abstract void onPacketOpened();

    @Override
    public View getSelfContentView() {
        View view = View.inflate(context,R.layout.x5_alert_red_packet,null);

        rootLayout = view.findViewById(R.id.ll_bg);
        sendNameView = view.findViewById(R.id.tvSendName);
        expressView = view.findViewById(R.id.tvExpress);
        showImageView = view.findViewById(R.id.ivShow);
        backgroundImageView = view.findViewById(R.id.ivBg);

        // The sender name is passed as the format argument of the string resource.
        sendNameView.setText(context.getResources().getString(R.string.x5_red_packet_send_name, sendName));
        expressView.setText(blessing);
        showImageView.setOnClickListener(this::onShowClick);

        loadPacketImages();

        return view;
    }

    /**
     * Starts a load for each item whose coverId equals packetType, all into backgroundImageView
     * with a default cover as placeholder. A null list, an empty list or no match leaves the
     * layout's own background image.
     */
    public void loadPacketImages() {
        if(packetItems!=null && packetItems.size()>0){
            for(CoverItem item : packetItems){
                if(item.coverId == packetType){
                    //不加载动图
                    ImageLoadCallback callback = new ImageLoadCallback() {
                        @Override
                        public void OnImageLoaded(String s, View view, Drawable drawable) {
                            // Only a non-null bitmap drawable holding a valid bitmap is applied;
                            // anything else returns early and the placeholder stays.
                            if(drawable == null){
                                return;
                            }
                            if(!(drawable instanceof BitmapDrawable)){
                                return;
                            }

                            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                            if(!BitmapUtil.isBitmapValid(bitmap)){
                                return;
                            }

                            if(view instanceof ImageView){
                                ((ImageView)view).setImageBitmap(bitmap);
                            }
                        }
                    };

                    Drawable dra = DrawableUtils.getImageManager(context).loadImageWithSize("red_packet_dialog",item.coverUrl,backgroundImageView,R.drawable.x5_hongbao_pifu01,callback);
                    if(dra!=null){
                        //缓存中已经有了，也要手动回调一次
                        callback.OnImageLoaded(item.coverUrl,backgroundImageView,dra);
                    }

                }
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isShieldDissDialogClick() {
        return true;
    }

    //打开红包动画
    private void onShowClick(View view) {
        // Flips the packet once around its vertical axis, from 0 to 360 degrees over 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(showImageView, "rotationY", 0, 360);
        anim.setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Clicks are turned off as the flip starts, so further taps cannot start another
                // flip or reach onPacketOpened again.
                getShowImageView(RedPacketDialog.this).setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs when the flip ends, and the packet stays unclickable afterwards.
                onPacketOpened();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

        anim.start();
    }
}
