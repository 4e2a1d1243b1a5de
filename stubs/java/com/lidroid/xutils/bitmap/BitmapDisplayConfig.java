// Stand-in for xUtils 2 (com.lidroid.xutils): display options (none are used by this app).
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
