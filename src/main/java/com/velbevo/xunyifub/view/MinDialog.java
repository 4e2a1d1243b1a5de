package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

import java.util.List;

/**
 * Short single-pick list under a title, with the current choice shown in the accent colour.
 * Picking a row closes the dialog, then passes the row text and index to the listener; a close
 * without a pick calls No().
 */
public class MinDialog extends Dialog {

    private final Context context;
    String title;
    private List<String> list;
    private int checked = -1;
    private MessageListener messageListener;

    public MinDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(List<String> list) {
        this.list = list;
    }

    /** Marks the current choice; -1 marks none. */
    public void setItemChecked(int position) {
        this.checked = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_dialog_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_fee_title)).setText(title);
        ListView listView = (ListView) findViewById(R.id.fee_list);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.list_item_select, R.id.item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextColor(ContextCompat.getColor(context, position == checked ? R.color.login_button : R.color.title));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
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

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String value, int position);

        void No();
    }
}
