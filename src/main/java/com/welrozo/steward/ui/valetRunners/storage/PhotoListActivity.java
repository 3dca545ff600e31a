/*
 * Full-screen pager for browsing images. The list comes from the "param1" extra and the start
 * index from "param2" (default 0). Each list entry becomes one PhotoDetailFragment built from its
 * cameraImg. A counter of the form "n/total" follows the page being scrolled, and the back button
 * closes the activity.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseActivity;
import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.listener.MyOnPageChangeListener;

import java.util.ArrayList;

public class PhotoListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.index_tv)
    TextView indexTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<ProductRelImgBean> urls;
    private int pagerPosition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override protected void initView() {
        // The list must not be null: its size is read two lines below for the offscreen limit.
        urls = getIntent().getParcelableArrayListExtra("param1");
        pagerPosition = getIntent().getIntExtra("param2", 0);
        ImagePagerAdapter imagePagerAdapter =
                new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(imagePagerAdapter);
        // A limit of size minus one keeps every page loaded. Example: 5 images give a limit of 4.
        mViewPager.setOffscreenPageLimit((urls.size() - 1));
        // false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(pagerPosition, false);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            // The counter is updated from onPageScrolled using the position it is given. Example:
            // position 2 of 5 images shows "3/5".
            @Override public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //更新标题
                indexTv.setText((position + 1) + "/" + urls.size());
            }
        });
    }

    @OnClick(R.id.back_btn) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Holds the same list object the activity read from the intent.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ArrayList<ProductRelImgBean> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<ProductRelImgBean> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override public int getCount() {
            // A null list gives zero pages.
            return fileList == null ? 0 : fileList.size();
        }

        @Override public Fragment getItem(int position) {
            String url = fileList.get(position).getCameraImg();
            // Only the image path is passed; the second argument is always an empty string.
            return PhotoDetailFragment.newInstance(url, "");
        }
    }
}
