/* Stand-in for bigkoo pickerview's OptionsPickerView (not served): a linked two- or three-column
 * option picker. It is a plain dialog: a bar with 取消 / title / 确定 and one single-choice list per
 * column; choosing in a column refreshes the columns to its right. 确定 reports the three chosen
 * positions (0 for a missing column) to the listener and closes the dialog. An option shows
 * IPickerViewData.getPickerViewText(), or toString(). */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int[] selected = new int[3];
    private Dialog dialog;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final ListView[] columns = new ListView[3];

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.title = builder.title;
        selected[0] = builder.option1;
        selected[1] = builder.option2;
        selected[2] = builder.option3;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        PickerFrame frame = new PickerFrame(context, title);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        int count = options3 != null ? 3 : (options2 != null ? 2 : 1);
        for (int i = 0; i < count; i++) {
            final int column = i;
            ListView lv = new ListView(context);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[column] = position;
                    for (int c = column + 1; c < 3; c++) {
                        selected[c] = 0;
                    }
                    refreshColumns(column + 1);
                }
            });
            columns[i] = lv;
            body.addView(lv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        frame.setBody(body, 240);
        refreshColumns(0);
        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                }
            }
        });
        return frame.dialog;
    }

    private void refreshColumns(int from) {
        for (int c = from; c < 3; c++) {
            if (columns[c] == null) {
                continue;
            }
            List<?> items = itemsOf(c);
            if (selected[c] >= items.size()) {
                selected[c] = 0;
            }
            List<String> texts = new ArrayList<>();
            for (Object o : items) {
                texts.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            }
            columns[c].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
            if (!texts.isEmpty()) {
                columns[c].setItemChecked(selected[c], true);
            }
        }
    }

    private List<?> itemsOf(int column) {
        List<?> empty = new ArrayList<>();
        try {
            switch (column) {
                case 0:
                    return options1 == null ? empty : options1;
                case 1:
                    return options2 == null ? empty : options2.get(selected[0]);
                default:
                    return options3 == null ? empty : options3.get(selected[0]).get(selected[1]);
            }
        } catch (IndexOutOfBoundsException e) {
            return empty;
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
