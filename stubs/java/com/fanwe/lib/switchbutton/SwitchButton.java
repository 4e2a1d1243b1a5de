// Stand-in for FSwitchButton's SwitchButton interface (com.fanwe.lib.switchbutton).
package com.fanwe.lib.switchbutton;

public interface SwitchButton {

    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    boolean isChecked();

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }
}
