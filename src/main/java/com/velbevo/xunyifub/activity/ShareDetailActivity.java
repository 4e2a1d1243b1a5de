package com.velbevo.xunyifub.activity;

/**
 * Full-screen view of a share poster ("url" extra); the same viewer as PhotoActivity.
 */
public class ShareDetailActivity extends PhotoActivity {
}
