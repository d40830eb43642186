/*
 * Full-screen image viewer opened from a banner tap. initDatas reads the "list" of image URLs and
 * the starting "pos" from the intent. It pages through them with one zoomable PhotoView per page
 * and keeps a current/total counter in step with the selected page. Tapping any image closes the
 * screen.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.aty_look_img)
public class LookImgAty extends BaseAty {
    private PhotoViewPager viewPager;
    private TextView mTvSaveImage, mTvImageCount;
    private List<String> Urls = new ArrayList<>();
    private int currentPosition;


    @Override
    public void initViews() {
        super.initViews();
        viewPager = (PhotoViewPager) findViewById(R.id.viewpager);
        mTvImageCount = (TextView) findViewById(R.id.tv_num);
    }


    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Defaults to 0 when no "pos" extra is given. The "list" extra must be present, since its
        // size is read a few lines below.
        currentPosition = getIntent().getIntExtra("pos", 0);
        Urls = (List<String>) getIntent().getSerializableExtra("list");
        MyImageAdapter myImageAdapter = new MyImageAdapter(Urls, LookImgAty.this);

        viewPager.setAdapter(myImageAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: starting at pos 2 of 5 images shows 3/5.
        mTvImageCount.setText(currentPosition + 1 + "/" + Urls.size());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText(currentPosition + 1 + "/" + Urls.size());
            }
        });

    }

    /**
     * Pages over a list of image URLs with a new PhotoView per page. Glide loads each URL into its
     * view, so images are fetched as pages are created.
     */
    public class MyImageAdapter extends PagerAdapter {
        public final String TAG = MyImageAdapter.class.getSimpleName();

        private List<String> imageUrls;
        private AppCompatActivity activity;

        public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
            this.imageUrls = imageUrls;
            this.activity = activity;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            String u = imageUrls.get(position);

            // 创建一个 PhotoView 对象
            final PhotoView photoView = new PhotoView(activity);
            Glide.with(me)
                    .load(u)
                    .into(photoView);

            // The view is added to the container and returned so that isViewFromObject can match
            // it by identity; destroyItem later removes the same object.
            container.addView(photoView);

            // 为 PhotoView 设置一个点击事件
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 单击退出
                    activity.finish();
                }
            });

            return photoView;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping existing views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {  // 这个方法用来判断是否由对象生成界面
            return view == object;
        }
    }

    @Override
    public void setEvents() {

    }


}
