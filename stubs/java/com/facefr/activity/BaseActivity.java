// Stand-in for the face SDK (com.facefr.activity): the SDK's base screen, a plain Activity.
package com.facefr.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
