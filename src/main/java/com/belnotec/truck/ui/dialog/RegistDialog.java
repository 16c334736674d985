/*
 * Lists items under a title, with an optional second line per row taken from subItems, and hands
 * the tapped row's item string to an IAttr before closing. The adapter keeps the two arrays as
 * given and reads them by row position.
 */
package com.belnotec.truck.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegistDialog extends Dialog {

    private ListView listView;
    private IAttr mIAttr;

    public RegistDialog(Context context, String title, String[] items, String[] subItems, IAttr iAttr) {
        super(context);
        mIAttr = iAttr;
        setContentView(R.layout.dialog_register_detail_common);
        // findViewById finds these views only because setContentView has already set the layout.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new DialogAdapter(items, subItems));
    }

    class DialogAdapter extends BaseAdapter {
        String[] items;
        String[] subItems;
        public DialogAdapter(String[] items, String[] subItems) {
            this.items = items;
            this.subItems = subItems;
        }

        @Override
        public int getCount() {
            // The row count follows items alone; a non-null subItems must be at least as long, or
            // reading a row past its end throws.
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_dialog_register_common, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTv1.setText(items[position]);
            // With subItems null the second text view keeps the text from its layout.
            if (subItems != null) holder.mTv2.setText(subItems[position]);
            // The listener is replaced on each bind so a recycled row reports its current
            // position; the IAttr receives the item text, not the sub-item.
            holder.mLyt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIAttr.attr(items[position]);
                    RegistDialog.this.dismiss();
                }
            });

        }

        class ViewHolder {
            @Bind(R.id.lyt_1)
            LinearLayout mLyt1;
            @Bind(R.id.tv_1)
            TextView mTv1;
            @Bind(R.id.tv_2)
            TextView mTv2;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives the chosen item string once per tap, just before the dialog dismisses.
     */
    public interface IAttr {
        void attr(String attr);
    }
}
