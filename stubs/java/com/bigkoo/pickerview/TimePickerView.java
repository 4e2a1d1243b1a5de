// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a year-month-day DatePicker in a plain AlertDialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Type, labels and centred labels are taken and not used: the picker always shows year, month and day. */
    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mCancelText = "Cancel";
        private String mSubmitText = "OK";

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private Calendar mDate = Calendar.getInstance();
    private OnDismissListener mOnDismissListener;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void show() {
        final DatePicker picker = new DatePicker(mBuilder.mContext);
        picker.init(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH), null);
        AlertDialog dialog = new AlertDialog.Builder(mBuilder.mContext)
                .setView(picker)
                .setNegativeButton(mBuilder.mCancelText, null)
                .setPositiveButton(mBuilder.mSubmitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The result is always midnight of the picked day in the default time
                        // zone, so it never carries a time of day. The library's picker also
                        // returns hours, minutes and seconds when setType turns those wheels on.
                        Date date = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime();
                        if (mBuilder.mListener != null) mBuilder.mListener.onTimeSelect(date, null);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mOnDismissListener != null) mOnDismissListener.onDismiss(TimePickerView.this);
            }
        });
        dialog.show();
    }
}
