/*
 * Shows up to nine waste-type filter tags, each toggled on or off by multipleChoose, with styling
 * taken from the item's own choose flag. When the list holds more than nine entries, only nine
 * rows are shown and the last of them becomes a "more" tag.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.mvp.view.statistics.SortModel2;

import java.util.List;

public class WasteTypeFilterAdapter extends BaseQuickAdapter<SortModel2.DataBean, BaseViewHolder> {

    /**
     * Set by setIsChoose; convert reads selection from each item's choose flag instead.
     */
    private int isChoose = -1;
    List<SortModel2.DataBean> data;

    public WasteTypeFilterAdapter(List<SortModel2.DataBean> data) {
        super(R.layout.filter_item, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel2.DataBean item) {
        TextView mTxtTitle = helper.getView(R.id.tv);
        int position = helper.getPosition();
            // With 12 entries, getItemCount returns 9 and the row at position 8 becomes the "more"
            // tag instead of the ninth entry.
            if (data.size() > 9) {
                if (position == 8) {
                    mTxtTitle.setText("更多");
                    mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTxtTitle.setBackgroundResource(R.drawable.bg_deep_blue_filter);
                    return;
                }
            }
        if (data.get(helper.getPosition()).isChoose()) {
            mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
            mTxtTitle.setBackgroundResource(R.drawable.bg_blue_filter);

        } else {
            mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            mTxtTitle.setBackgroundResource(R.drawable.bg_gray_filter);
        }
        mTxtTitle.setText(item.getName());
    }

    public void setIsChoose(int i) {
        isChoose = i;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data==null){
            return 0;
        }
        if (data.size() > 9) {
            return 9;

        } else {
            return data.size();
        }
    }

    /**
     * Flips the choose flag of the item at pos and rebinds all rows; pos must be a valid index
     * into data.
     */
    public void multipleChoose(int pos) {
        data.get(pos).setChoose(!data.get(pos).isChoose());
        notifyDataSetChanged();

    }
}
