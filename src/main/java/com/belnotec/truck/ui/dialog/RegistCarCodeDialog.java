/*
 * Full-screen keypad that builds a code of at least seven characters in a text view. A grid first
 * offers the entries of the provinces list, and after the first pick switches to letters and
 * digits that are appended to the text. Once the text reaches seven characters the ICodeOver
 * callback gets it and the dialog closes. The adapter's type field, also reset by the delete
 * button, decides which set the grid shows.
 */
package com.belnotec.truck.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegistCarCodeDialog extends Dialog implements View.OnClickListener {

    GridView mGridView;
    TextView mTvCarCode;
    ImageView mImgDel;
    TextView mTvCancel;
    private Context mContext;
    private RegistCarCodeAdapter adapter;
    private ICodeOver mICodeOver;

    public RegistCarCodeDialog(Context context, ICodeOver iCodeOver) {
        super(context);
        mContext = context;
        mICodeOver = iCodeOver;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.dialog_register_car_code, null);
        setContentView(baseView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mGridView = (GridView)baseView.findViewById(R.id.gridView);
        mTvCarCode = (TextView)baseView.findViewById(R.id.tv_car_code);
        mImgDel = (ImageView)baseView.findViewById(R.id.img_del);
        mTvCancel = (TextView)baseView.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mImgDel.setOnClickListener(this);
        // Type 1 shows the provinces list; any other value shows letters and digits.
        adapter = new RegistCarCodeAdapter(1);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.img_del:
                String str = mTvCarCode.getText().toString();
                // Deleting the only character empties the text and returns the grid to type 1;
                // longer text loses its last character while the grid stays on letters and digits,
                // and empty text is left alone. A two-character code, for example, keeps its first
                // character and the letter grid.
                if (str.length() == 1){
                    mTvCarCode.setText("");
                    adapter.setType(1);
                    adapter.notifyDataSetChanged();
                }
                if (str.length() > 1){
                    mTvCarCode.setText(str.substring(0, str.length()-1));
                }
                break;
            default:
                break;
        }
    }

    public interface ICodeOver{
        void codeStr(String str);
    }

    class RegistCarCodeAdapter extends BaseAdapter {

        String provinces = "京,津,沪,渝,藏,川,鄂,甘,赣,贵,桂,黑,吉,冀,晋,辽,鲁,蒙,闽,宁,青,琼,陕,苏,皖,湘,新,豫,广,云,浙,港,澳,台";
        String letters = "A,B,C,D,E,F,G,H,J,K,L,M,N,P,Q,R,S,T,U,V,W,X,Y,Z,0,1,2,3,4,5,6,7,8,9";
        String[] mProvinces;
        String[] mLetters;
        int type;

        public RegistCarCodeAdapter(int type) {
            mProvinces = provinces.split(",");
            mLetters = letters.split(",");
            this.type = type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            // Both branches give 34, so switching type changes the cell contents but never the
            // count.
            return type == 1 ? mProvinces.length : mLetters.length;
        }

        @Override
        public String getItem(int position) {
            return type == 1 ? mProvinces[position] : mLetters[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cells are reused; a holder is created once per inflated view and stored as its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_register_car_code, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(getItem(position), (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(final String text, ViewHolder holder) {

            holder.mTvCode.setText(text);
            // A fresh listener is set on every bind, so a recycled cell appends the text it shows
            // now, not the one it showed before.
            holder.mTvCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String carCodeStr = mTvCarCode.getText().toString();
                    // Both tests use the length read before any change, so a tap on empty text
                    // only sets the first character and switches to type 2. Later taps append; the
                    // seventh character brings the length to 7, which sends the text to the
                    // callback if one was given and dismisses the dialog.
                    if (carCodeStr.length() == 0){
                        mTvCarCode.setText(text);
                        type = 2;
                        notifyDataSetChanged();
                    }
                    if (carCodeStr.length() >= 1){
                        mTvCarCode.setText(carCodeStr+text);

                        if (mTvCarCode.getText().toString().length() >= 7) {

                            if (mICodeOver != null)
                                mICodeOver.codeStr(mTvCarCode.getText().toString());

                            RegistCarCodeDialog.this.dismiss();
                        }

                    }
                }
            });
        }

        class ViewHolder {
            @Bind(R.id.tv_code)
            TextView mTvCode;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
