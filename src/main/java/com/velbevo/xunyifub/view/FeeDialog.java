package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.CardStringAdapter;

import java.util.List;

/**
 * Single-pick list under a title. Picking a row closes the dialog, then passes the row text and
 * index to the listener; a close without a pick calls No().
 */
public class FeeDialog extends Dialog {

    protected final Context context;
    String title;
    protected List<String> list;
    private boolean wrapHeight;
    private MessageListener messageListener;

    public FeeDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(List<String> list) {
        this.list = list;
    }

    /**
     * For short lists: the list takes only the height of its rows instead of the fixed height.
     */
    public void setHeight() {
        wrapHeight = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_dialog_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_fee_title)).setText(title);
        ListView feeList = (ListView) findViewById(R.id.fee_list);
        if (!wrapHeight) {
            feeList.getLayoutParams().height = (int) (300 * context.getResources().getDisplayMetrics().density);
        }
        feeList.setAdapter(createAdapter());
        feeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The listener may be set after show(), so it is read at click time.
                if (messageListener != null) {
                    messageListener.Yes(list.get(position), position);
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (messageListener != null) {
                    messageListener.No();
                }
            }
        });
    }

    protected ListAdapter createAdapter() {
        return new CardStringAdapter(context, list, 4);
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String value, int position);

        void No();
    }
}
