/*
 * Lists exception links as blue outlined labels and highlights the row whose position was passed
 * to setIsChoose. On each bind, convert first applies the outlined style. If a position is chosen,
 * it then fills that row solid blue with white text. setIsChoose stores the position and redraws
 * every row, which clears the previous highlight.
 */
package com.example.medicalwastes_rest.adapter.exception;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;

import java.util.List;

/**
 * 异常环节RecyclerView适配器
 */
public class ExceptionLinkAdapter extends BaseQuickAdapter<RespExceptionLinks.DataBean,BaseViewHolder> {
    List<RespExceptionLinks.DataBean> data;
    /**
     * -1 means nothing is chosen, so every row keeps the outlined default style.
     */
    private int isChoose = -1;
    public ExceptionLinkAdapter(List<RespExceptionLinks.DataBean> data) {
        super(R.layout.exception_link_item,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespExceptionLinks.DataBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        String typeName = item.getName();
        // A null name is shown as empty text.
        typeName = typeName==null ? "":typeName;
        tvType.setText(typeName);
        // The default style is set on every bind because a recycled view may still carry a
        // highlight from another position.
        tvType.setBackgroundResource(R.drawable.bg_little_blue_border);
        tvType.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
        // 根据选中位置切换背景和文字颜色
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) { // 当前点击位置与点击选中位置一致（高亮）
                tvType.setBackgroundResource(R.drawable.bg_little_blue);
                tvType.setTextColor(mContext.getResources().getColor(R.color.white));
            } else { // 不一致，恢复默认样式
                tvType.setBackgroundResource(R.drawable.bg_little_blue_border);
                tvType.setTextColor(mContext.getResources().getColor(R.color.blue_03a3e8));
            }
        }
    }

    /**
     * Takes an adapter position or -1 and triggers a full redraw so that exactly the new row is
     * highlighted.
     */
    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
        notifyDataSetChanged(); // 执行更新
    }
}
