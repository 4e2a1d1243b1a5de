/*
 * A tip dialog with a title, a body and one button, sized in onCreate to 70 percent of the screen
 * in each direction. setTipInfo must come after the dialog is shown, because the text views are
 * found only in onCreate. A listener must be registered before the button is pressed, because the
 * click is passed to it without a null check.
 */
package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

public class CommentTipDialog extends Dialog {
    private Context context;

    public CommentTipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface ClickListenerInterface {
        void doClickListener();
    }

    TextView mtv_title;
    TextView mtv_content;
    TextView mnegative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog_layout);
        mnegative = (TextView) findViewById(R.id.negative);
        mtv_title = (TextView) findViewById(R.id.tv_title);
        mtv_content = (TextView) findViewById(R.id.tv_content);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // On a 1080 by 1920 screen this gives 756 by 1344 pixels. The int cast drops any fraction.
        lp.width = (int) (dm.widthPixels * 0.7); // 宽度
        lp.height = (int) (dm.heightPixels * 0.7); // 高度
        dialogWindow.setAttributes(lp);
        mnegative.setOnClickListener(new ClickListener());
    }


    public void setTipInfo(String title, String content, String hintContent) {
        mtv_title.setText(title);
        mtv_content.setText(content);
        // hintContent becomes the button's label, not extra body text.
        mnegative.setText(hintContent);
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.negative:
                    // Closing is left to the listener, which can call setDismiss.
                    listener.doClickListener();
                    break;
            }
        }
    }

    private ClickListenerInterface listener;

    public void setDismiss() {
        this.dismiss();
    }

    public void setClicklistener(ClickListenerInterface listener) {
        this.listener = listener;
    }
}
