/*
 * Shows at most nine exception-link chips, where the ninth slot is always the 全部环节 option and the
 * others allow multiple selection. Selection lives in each bean's choose flag. multipleChoose
 * flips the flag at a position and redraws, and convert reads that flag back through the kept list
 * to color each chip blue or gray.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;

import java.util.List;

public class LinkFilterAdapter2 extends BaseQuickAdapter<RespExceptionLinks.DataBean, BaseViewHolder> {

    private int isChoose = -1;
    List<RespExceptionLinks.DataBean> data;

    public LinkFilterAdapter2(List<RespExceptionLinks.DataBean> data) {
        super(R.layout.filter_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespExceptionLinks.DataBean item) {
        TextView tv = helper.getView(R.id.tv);

        // Position 8 ignores the bean's name and flag. With 12 entries, rows 0–7 show their own
        // names and row 8 shows 全部环节. With 5 entries, no such row appears.
        if (helper.getPosition() == 8) {
            tv.setText("全部环节");
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_deep_blue_filter);
        } else {
            if (data.get(helper.getPosition()).isChoose()) {
                tv.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
                tv.setBackgroundResource(R.drawable.bg_blue_filter);
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.gray_66));
                tv.setBackgroundResource(R.drawable.bg_gray_filter);
            }
            tv.setText(item.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at nine and returns 0 for a null list.
        if (data == null) return 0;
        else if (data.size() > 9) return 9;
        else
            return data.size();
    }

    public void setIsChoose(int pos) {
        isChoose = pos;
        notifyDataSetChanged();
    }

    public void multipleChoose(int position) {
        data.get(position).setChoose(!data.get(position).isChoose());
        notifyDataSetChanged();
    }


}
