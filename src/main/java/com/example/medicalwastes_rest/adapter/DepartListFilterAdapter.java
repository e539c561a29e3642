/*
 * Shows department filter chips labelled with each entry's real name, at most nine of them; with
 * more than nine entries, the ninth chip reads "更多" (more) instead of an entry. Each chip's
 * highlight comes from its entry's own choose flag, which multipleChoose flips before redrawing
 * every chip. The adapter keeps its own reference to the list it was built with, so a flag toggled
 * here changes the entries the caller holds.
 */
package com.example.medicalwastes_rest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespDepartFilts;

import java.util.List;

public class DepartListFilterAdapter extends BaseQuickAdapter<RespDepartFilts.DataBean, BaseViewHolder> {

    List<RespDepartFilts.DataBean> data;
    private int isChoose = -1;

    public DepartListFilterAdapter(List<RespDepartFilts.DataBean> data) {
        super(R.layout.filter_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDepartFilts.DataBean item) {
        TextView tv = helper.getView(R.id.tv);

        int position = helper.getPosition();
        int size = data.size();
        // For example, 10 entries give 9 chips with index 8 as "更多", while 9 or fewer entries all
        // show normally.
        if (size > 9 && position == 8) {
            tv.setText("更多");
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
            // Entries with a null real name are hidden rather than shown as empty chips.
            tv.setVisibility(item.getRealName()!=null ? View.VISIBLE : View.GONE);
            tv.setText(item.getRealName());
        }

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size() > 9 ? 9 : data.size();
        }
    }

    //更新单选
    public void setIsChoose(int position) {
        isChoose = position;
        notifyDataSetChanged();
    }

    //多选
    public void multipleChoose(int position) {
        //取反
        data.get(position).setChoose(!data.get(position).isChoose());
        notifyDataSetChanged();
    }
}
