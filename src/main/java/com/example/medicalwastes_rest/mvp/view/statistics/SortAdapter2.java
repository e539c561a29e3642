/*
 * Lists SortModel2.DataBean rows, each with a name and a check mark shown when it is chosen. A
 * letter header appears on the first row of each letter group. The section methods map a row to
 * the char code of its first letter and map a char code back to the first row with it. The list
 * must already be grouped by letter, as the comparator sort leaves it. multipleChoose flips one
 * row's flag and redraws the list.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;

import java.util.List;

public class SortAdapter2 extends BaseQuickAdapter<SortModel2.DataBean, BaseViewHolder> {

    private CheckItemListener mCheckListener;

    public SortAdapter2(List<SortModel2.DataBean> data, CheckItemListener mCheckListener) {
        super(R.layout.item, data);
        this.mCheckListener = mCheckListener;
    }

    public SortAdapter2(List<SortModel2.DataBean> data) {
        super(R.layout.item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel2.DataBean item) {
        TextView tvLetter = (TextView) helper.getView(R.id.catalog);
        TextView tvName = (TextView) helper.getView(R.id.title);
        ImageView select = (ImageView) helper.getView(R.id.mImgSelect);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll);

        int position = helper.getPosition();

        /**
         * 从0开始计算，各自分类第一个位置时，判断是否为新的姓名首字母
         */
        if (position == getPositionForSection(getSectionForPosition(position))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.getLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(item.getName());
        // The flag is read from mData at this position, which is the same list that multipleChoose
        // toggles.
        if (mData.get(helper.getPosition()).isChoose()) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {

        // letters must be non-empty. The result is the first char's code, for example 65 for "A".
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan that returns the first match. Letters are upper-cased before comparing, so
        // a lowercase letter still matches its uppercase section.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 tells callers that no row begins with this letter.
        return -1;

    }

    public void multipleChoose(int position) {
        //取反
        mData.get(position).setChoose(!mData.get(position).isChoose());
        // Every row is redrawn, not only the toggled one.
        notifyDataSetChanged();
    }

    public interface CheckItemListener {
        void itemChecked(SortModel2.DataBean item, boolean isChecked);
    }
}
