/*
 * Binds forum posts to list rows the same way ForumAdapter does, including the type-based content
 * blocks, the isguan override and the tap-to-preview image strip. The one difference is in the
 * image click listener. It subtracts one from the stored adapter position before indexing mData,
 * so it expects exactly one row to come before the data rows. convert passes that position into
 * initImgAdapter, and the shared imageInfoList is rebuilt on each tap before ImagePreview starts.
 */
package com.alsavo.craftsman.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.baseframework.util.Preferences;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.ForumBean;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter1 extends BaseQuickAdapter<ForumBean.DataBean, BaseViewHolder> {
    /**
     * When true, every bound row hides its follow control regardless of the row's own follow
     * value.
     */
    public boolean isguan;
    /**
     * Shared across all rows and cleared on every image tap, so it holds only the most recently
     * previewed post's images.
     */
    List<ImageInfo> imageInfoList=new ArrayList<>();

    public ForumAdapter1(int layoutResId, @Nullable List<ForumBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean.DataBean item1) {
        // Loaded with the application context, so the request is tied to the app's lifecycle
        // rather than to a screen's.
        Glide.with(mContext.getApplicationContext()).load(item1.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        // Taps on these child views go to the adapter's child-click listener and are not handled
        // inside this class.
        helper.addOnClickListener(R.id.rl_head);
        helper.addOnClickListener(R.id.rl_guanzhu);
        helper.addOnClickListener(R.id.rl_share);
        helper.addOnClickListener(R.id.rl_pinglun);
        helper.addOnClickListener(R.id.rl_dianzan);
        helper.addOnClickListener(R.id.tv_send_fail);
        helper.addOnClickListener(R.id.iv_video);


        helper.setText(R.id.tv_name, item1.getNickname());
        helper.setText(R.id.tv_time, item1.getCreate_time());

        RelativeLayout relativeLayout = helper.getView(R.id.rl_guanzhu);
        // Only "0" means not followed, and getFollow must be non-null. The value is written under
        // preference "ff" on each bind, so it reflects whichever row was bound last.
        if (item1.getFollow().equals("0")) {
            helper.setImageResource(R.id.iv_guanzhu, R.mipmap.icon_forum_guanzhu);
            helper.setText(R.id.tv_guanzhu, "关注");
            relativeLayout.setBackgroundResource(R.drawable.shape_zhuti_quan);
            Preferences.getInstance().set(mContext,"ff","ff","0");
        } else {
            helper.setImageResource(R.id.iv_guanzhu, R.mipmap.icon_yiguanzhu);
            helper.setText(R.id.tv_guanzhu, "已关注");
            relativeLayout.setBackgroundResource(R.drawable.shape_zhuti_quan_huise);
            Preferences.getInstance().set(mContext,"ff","ff","1");

        }

        // Any value other than "0" shows the liked icon.
        if (item1.getIs_zan().equals("0")) {
            helper.setImageResource(R.id.iv_dianzan, R.mipmap.icon_luntan_dianzan);
        } else {
            helper.setImageResource(R.id.iv_dianzan, R.mipmap.icon_luntan_dianzan_yi);

        }

        // The badge appears only for exactly "1".
        if (item1.getIs_auth().equals("1")) {
            helper.setVisible(R.id.iv_vip, true);
        } else {
            helper.setVisible(R.id.iv_vip, false);
        }

        helper.setText(R.id.tv_fenxiang, item1.getZhuan());
        helper.setText(R.id.tv_pinglun, item1.getPing());
        // The empty-string append forces the String overload of setText.
        helper.setText(R.id.tv_dianzan, item1.getZan() +"");

        //话题类型
        if (item1.getType().equals("1")) {
            // All four blocks, the text size and the boldness are reset in every branch, because
            // holders are reused across posts of different types.
            helper.setText(R.id.tv_content, item1.getContent());
            helper.setVisible(R.id.ll_img, false);
            helper.setVisible(R.id.rl_youji, false);
            helper.setVisible(R.id.ll_video, false);
            helper.setVisible(R.id.tv_send_fail, false);
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(14f);
            ((TextView) helper.getView(R.id.tv_content)).getPaint().setFakeBoldText(false);
        }else if (item1.getType().equals("3")){
            helper.setText(R.id.tv_content, item1.getContent());
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(14f);
            ((TextView) helper.getView(R.id.tv_content)).getPaint().setFakeBoldText(false);
            helper.setVisible(R.id.ll_video, true);
            helper.setVisible(R.id.ll_img, false);
            helper.setVisible(R.id.rl_youji, false);
            helper.setVisible(R.id.tv_send_fail, false);
            // The cover is set from the first image only when the list is non-empty.
            if (item1.getImg().size()!=0){
                Glide.with(mContext.getApplicationContext()).load(item1.getImg().get(0)).into((ImageView) helper.getView(R.id.iv_video));
            }

        } else if (item1.getType().equals("2")) {
            helper.setText(R.id.tv_content, item1.getContent());
            helper.setVisible(R.id.ll_img, true);
            helper.setVisible(R.id.ll_video, false);
            helper.setVisible(R.id.tv_send_fail, false);
            helper.setVisible(R.id.rl_youji, false);
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(14f);
            ((TextView) helper.getView(R.id.tv_content)).getPaint().setFakeBoldText(false);
        } else {
            // This is the fallback for types other than "1", "2" and "3". The title is shown in
            // bold at 20sp instead of the content, with getYou_pic loaded when present.
            helper.setVisible(R.id.ll_img, false);
            helper.setVisible(R.id.ll_video, false);
            helper.setVisible(R.id.tv_send_fail, false);
            helper.setVisible(R.id.rl_youji, true);
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(20f);
            if (item1.getYou_pic()!=null){
                Glide.with(mContext.getApplicationContext()).load(item1.getYou_pic()).into((ImageView) helper.getView(R.id.iv_youji));
            }

            ((TextView) helper.getView(R.id.tv_content)).getPaint().setFakeBoldText(true);
            helper.setText(R.id.tv_content, item1.getTitle());


        }
        //图片类型
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        // This position includes any rows before the data, which is why the click listener
        // subtracts one before reading mData.
        initImgAdapter(rv_img, helper.getAdapterPosition(),item1);


        // Applied last, so it overrides the follow control's visibility set earlier in this bind.
        if (isguan){
            helper.setVisible(R.id.rl_guanzhu, false);
        }else {
            helper.setVisible(R.id.rl_guanzhu, true);
        }

    }

    /**
     * Attaches a fresh horizontal ImgAdapter for this post on every bind and registers its preview
     * click.
     */
    void initImgAdapter(RecyclerView rv_img, final int fuPosition, final ForumBean.DataBean dataBean) {
        List<String> list = new ArrayList<>();
        final ImgAdapter imgAdapter = new ImgAdapter(R.layout.item_forum_img, list);
        // Replacing the layout manager and adapter each time keeps a recycled holder from showing
        // the previous post's images.
        rv_img.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_img.setAdapter(null);
        rv_img.setAdapter(imgAdapter);
        list.clear();
        // getImg must be non-null; after its URLs are copied in, notifyDataSetChanged draws them.
        list.addAll(dataBean.getImg());
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (imageInfoList == null) {
                    imageInfoList = new ArrayList<>();
                }
                imageInfoList.clear();
                // The offset maps the adapter position back to the data index: a row at adapter
                // position 3 reads mData.get(2). Position 0 would give index -1, so a tap there
                // throws.
                for (int j = 0; j < mData.get(fuPosition-1).getImg().size(); j++) {
                    String url = mData.get(fuPosition-1).getImg().get(j);
                    ImageInfo imageInfo = new ImageInfo();
                    // One URL is used for both the original and the thumbnail of each preview
                    // entry.
                    imageInfo.setOriginUrl(url);
                    imageInfo.setThumbnailUrl(url);
                    imageInfoList.add(imageInfo);
                }
                ImagePreview.getInstance()
                        .setContext(mContext)
                        // 设置从第几张图片开始
                        .setIndex(position)
                        // 需要打开的图片集合
                        .setImageInfoList(imageInfoList)
                        // 显示下方的下载按钮
                        .setShowDownButton(true)
                        // 设置加载方式；
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        // 设置下载的文件夹名
                        .setFolderName("BigImageViewDownload")
                        // 梯度初始高度；
                        .setScaleLevel(1, 3, 5)
                        // 关闭动画的时长，单位毫秒
                        .setZoomTransitionDuration(300)
                        // 点击打开图片查看
                        .start();
            }
        });

    }


}
