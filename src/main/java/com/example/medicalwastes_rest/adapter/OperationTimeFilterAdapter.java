/*
 * Lists time-range filter options as single-select chips. setIsChoose records the tapped index and
 * refreshes, and convert paints that row blue and all others gray. Before any choice the index is
 * -1, so rows only get their names and keep the layout's default styling.
 */
package com.example.medicalwastes_rest.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.ReqFilterTime;

import java.util.List;

public class OperationTimeFilterAdapter extends BaseQuickAdapter<ReqFilterTime, BaseViewHolder> {

    private int isChoose = -1;
    List<ReqFilterTime> data;

    public OperationTimeFilterAdapter(List<ReqFilterTime> data) {
        super(R.layout.filter_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqFilterTime item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        // With -1, no row counts as selected, so no color or background is set here.
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) {
                tv.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
                tv.setBackgroundResource(R.drawable.bg_blue_filter);
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.gray_66));
                tv.setBackgroundResource(R.drawable.bg_gray_filter);

            }
        }
    }

    public void setIsChoose(int pos) {
        isChoose = pos;
        notifyDataSetChanged();
    }
}
