/*
 * Shows one picture full screen and closes on a tap or a drag-out gesture. initView picks the
 * loader from the shape of the "url" extra. The request, filter and dialog hooks are left as
 * stubs.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.wingsofts.dragphotoview.DragPhotoView;

import java.io.File;

import org.json.JSONObject;

/**
 * Full-screen view of the picture in the "url" extra: an http address, a local file path or a
 * Base64 image. A tap or a drag down closes it.
 */
public class PhotoActivity extends BaseActivity {
    DragPhotoView mIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // initView uses mIv, so binding runs first.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra loads nothing, but the listeners below are still set, so the
        // screen can still be closed.
        if (!TextUtils.isEmpty(url)) {
            // A value starting with "http" (https included) or naming an existing file goes to
            // Glide. Anything else is treated as Base64. A decode failure is printed and leaves
            // the view empty.
            if (url.startsWith("http") || new File(url).exists()) {
                Glide.with(this).load(url).into(mIv);
            } else {
                try {
                    mIv.setImageBitmap(BitmapUtils.base64ToBitmap(url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mIv.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView view) {
                finish();
            }
        });
        // onExit fires when the photo is dragged out; its position and size arguments are not used
        // here.
        mIv.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float w, float h) {
                finish();
            }
        });
    }

    @Override
    public void requestData(int type, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... params) {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
