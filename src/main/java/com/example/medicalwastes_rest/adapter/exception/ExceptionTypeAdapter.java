/*
 * Lists exception types as red outlined labels and fills the row at the chosen position solid red
 * with white text. Each bind starts from the outlined style, and only the row whose position
 * equals isChoose is switched to the filled style. setIsChoose stores a new position and redraws
 * every row, which moves the highlight.
 */
package com.example.medicalwastes_rest.adapter.exception;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.BaseResps;

import java.util.List;

/**
 * 异常类型RecyclerView适配器
 */

public class ExceptionTypeAdapter extends BaseQuickAdapter<BaseResps.DataBean,BaseViewHolder> {
    List<BaseResps.DataBean> data;
    /**
     * -1 means nothing is chosen, so every row keeps the red outlined default.
     */
    private int isChoose = -1;
    public ExceptionTypeAdapter(List<BaseResps.DataBean> data) {
        super(R.layout.exception_type_item,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseResps.DataBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        String typeName = item.getName();
        // A null name is turned into empty text before display.
        typeName = typeName==null ? "":typeName;
        tvType.setText(typeName);
        // The outlined default is applied first so a recycled view never keeps a highlight from
        // another position.
        tvType.setBackgroundResource(R.drawable.bg_red_border);
        tvType.setTextColor(mContext.getResources().getColor(R.color.red_fd6886));
        // 根据选中位置切换背景和文字颜色
        if (isChoose != -1) {
            if (isChoose == helper.getPosition()) { // 当前点击位置与点击选中位置一致（高亮）
                tvType.setBackgroundResource(R.drawable.bg_red);
                tvType.setTextColor(mContext.getResources().getColor(R.color.white));
            } else { // 不一致，恢复默认样式
                tvType.setBackgroundResource(R.drawable.bg_red_border);
                tvType.setTextColor(mContext.getResources().getColor(R.color.red_fd6886));
            }
        }
    }

    /**
     * Stores the position, or -1 to clear it, and redraws all rows.
     */
    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
        notifyDataSetChanged(); // 执行更新
    }
}
