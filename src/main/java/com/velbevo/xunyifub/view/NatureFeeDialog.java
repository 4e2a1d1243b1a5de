/*
 * Shows a list dialog whose title and rows come from fields that must be set before it is first
 * shown: setTitle and setData only store values, and onCreate reads them when it builds the view.
 * A row tap dismisses the dialog and reports that row's value through MessageListener.Yes. Back or
 * a touch outside cancels it and reports No. Because dismiss does not fire the cancel listener, a
 * pick produces only Yes.
 */
package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.entity.LiquidationTypeResponseDTO;

import java.util.List;

/**
 * Picker of the clearing type (清算类型). Rows show each type's value; picking one closes the
 * dialog, then passes that value to the listener. A close without a pick calls No().
 */
public class NatureFeeDialog extends Dialog {

    private final Context context;
    /**
     * Read once in onCreate, so setting it after the dialog has been created does not change the
     * shown title.
     */
    String title;
    private List<LiquidationTypeResponseDTO> list;
    private MessageListener messageListener;

    public NatureFeeDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so it only
     * stores the text and does not set the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored by reference and used both by the adapter and by the tap handler, so it must be set
     * before onCreate runs.
     */
    public void setData(List<LiquidationTypeResponseDTO> list) {
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_dialog_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_fee_title)).setText(title);
        ListView listView = (ListView) findViewById(R.id.fee_list);
        listView.setAdapter(new CardStringAdapter(context, null, list, null, 2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before calling Yes lets the listener open another dialog without this
                // one on top; dismiss does not trigger the cancel listener below.
                dismiss();
                if (messageListener != null) {
                    messageListener.Yes(list.get(position).getValue());
                }
            }
        });
        // Fires on a back press or on a touch outside, which setCanceledOnTouchOutside(true) above
        // allows.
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
        void Yes(String value);

        void No();
    }
}
