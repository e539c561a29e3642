/*
 * Lists past collection runs with start time, end time and total weight. Taps on the account
 * button go to the adapter's child-click listener.
 */
package com.example.medicalwastes_rest.adapter.help;

import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespCollectionHistory;

import java.util.List;

/**
 * 收运历史RecyclerView适配器
 */

public class HistoryGatherAdapter extends BaseQuickAdapter<RespCollectionHistory.DataBean,BaseViewHolder> {
    public HistoryGatherAdapter(List<RespCollectionHistory.DataBean> data) {
        super(R.layout.item_history_route,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCollectionHistory.DataBean item) {
        TextView tvStartTime = helper.getView(R.id.tvStartTime);
        TextView tvEndTime = helper.getView(R.id.tvEndTime);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        Button tvUserAccount = helper.getView(R.id.tvUserAccount);

        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // Keeps the text before ".000", e.g. "08:30:15.000" becomes "08:30:15". Both times must
        // contain ".000": otherwise indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        startTime = startTime.substring(0,startTime.indexOf(".000"));//去掉毫秒部分
        endTime = endTime.substring(0,endTime.indexOf(".000"));
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // The weight's string form is followed by "KG".
        tvWeight.setText(item.getWeight() + "KG");

        // tvUserAccount is a Button, and its taps reach OnItemChildClickListener with the row
        // position.
        helper.addOnClickListener(R.id.tvUserAccount);
    }
}
