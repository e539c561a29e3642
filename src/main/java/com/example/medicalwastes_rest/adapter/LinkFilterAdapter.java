/*
 * Shows the exception-link filter options as single-select chips built from filter_item.
 * setIsChoose stores the chosen row index and redraws every row. convert then styles that row
 * blue, every other row gray, and any option whose name contains 全部 always in deep blue. Until a
 * choice is made the index stays -1, and only the 全部 option gets restyled.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;

import java.util.List;

public class LinkFilterAdapter extends BaseQuickAdapter<RespExceptionLinkList.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row, or -1 when nothing has been chosen yet.
     */
    private int isChoose = -1;
    List<RespExceptionLinkList.DataBean> data;

    public LinkFilterAdapter(List<RespExceptionLinkList.DataBean> data) {
        super(R.layout.filter_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespExceptionLinkList.DataBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        if (item.getName().contains("全部")) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_deep_blue_filter);
        }
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) {
                tv.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
                tv.setBackgroundResource(R.drawable.bg_blue_filter);
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.gray_66));
                tv.setBackgroundResource(R.drawable.bg_gray_filter);
            }
            // This runs after the selected or unselected styling, so the 全部 option keeps its
            // deep-blue look even when it is the selected row.
            if (item.getName().contains("全部")) {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.bg_deep_blue_filter);
            }
        }
    }

    public void setIsChoose(int pos) {
        isChoose = pos;
        notifyDataSetChanged();
    }
}
