// Stand-in for AdLibrary's AdManager (com.uuch.adlibrary): a plain full-screen Dialog with a ViewPager of ad images (Glide) and a close button.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

/** Entry animation settings (animType, overScreen, bounciness, speed, back-view transparency) are taken and not used. */
public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }

    private final Activity mActivity;
    private final List<AdInfo> mAdInfos;
    private ViewPager.PageTransformer mTransformer;
    private int mPadding = 44;
    private float mWidthPerHeight = 0.75f;
    private int mBackViewColor = 0xAA333333;
    private boolean mCloseable = true;
    private OnImageClickListener mListener;
    private Dialog mDialog;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        mActivity = activity;
        mAdInfos = adInfos;
    }

    public AdManager setOverScreen(boolean overScreen) {
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        mTransformer = transformer;
        return this;
    }

    public AdManager setPadding(int padding) {
        mPadding = padding;
        return this;
    }

    public AdManager setWidthPerHeight(float widthPerHeight) {
        mWidthPerHeight = widthPerHeight;
        return this;
    }

    public AdManager setBackViewColor(int color) {
        mBackViewColor = color;
        return this;
    }

    public AdManager setAnimBackViewTransparent(boolean transparent) {
        return this;
    }

    public AdManager setDialogCloseable(boolean closeable) {
        mCloseable = closeable;
        return this;
    }

    public AdManager setBounciness(double bounciness) {
        return this;
    }

    public AdManager setSpeed(double speed) {
        return this;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
        return this;
    }

    public void showAdDialog(int animType) {
        mDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(mBackViewColor);
        int width = mActivity.getResources().getDisplayMetrics().widthPixels - 2 * mPadding;
        ViewPager pager = new ViewPager(mActivity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAdInfos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final AdInfo info = mAdInfos.get(position);
                ImageView image = new ImageView(mActivity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mActivity).load(info.getActivityImg()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onImageClick(v, info);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mTransformer != null) pager.setPageTransformer(true, mTransformer);
        int height = Math.min((int) (width / mWidthPerHeight), mActivity.getResources().getDisplayMetrics().heightPixels * 3 / 4);
        root.addView(pager, new LinearLayout.LayoutParams(width, height));
        if (mCloseable) {
            TextView close = new TextView(mActivity);
            close.setText("\u2715");
            close.setTextSize(28);
            close.setTextColor(Color.WHITE);
            close.setGravity(Gravity.CENTER);
            close.setPadding(0, mPadding / 4, 0, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAdDialog();
                }
            });
            root.addView(close);
        }
        mDialog.setContentView(root);
        mDialog.setCancelable(mCloseable);
        mDialog.show();
    }

    public void dismissAdDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
