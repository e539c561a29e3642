/*
 * Binds each gathered waste record into an outbound check row whose look depends on whether a
 * check weight above zero exists and on its check-weight status. Status 1 highlights the row and
 * shows the weight together with the account button. Status 2 hides the weight and shows the tip
 * text. Any other status, or no check weight at all, shows a plain weight line on the default
 * background. The tolerance passed at construction is kept in errWei for the adapter's lifetime.
 */
package com.example.medicalwastes_rest.adapter.storage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;

import java.util.List;

public class StorageCheckAdapter extends BaseQuickAdapter<RespGatherDataBean.DataBean, BaseViewHolder> {


    public StorageCheckAdapter(List<RespGatherDataBean.DataBean> data,double errWei) {
        super(R.layout.storage_out_check_item, data);
        this.errWei = errWei;
    }

    private double errWei;

    @Override
    protected void convert(BaseViewHolder helper, RespGatherDataBean.DataBean item) {

        TextView tvTrashName = helper.getView(R.id.tvTrashName);
        TextView tvTips = helper.getView(R.id.tvTips);
        TextView tvWeightName = helper.getView(R.id.tvWeightName);
        TextView tvWeightValue = helper.getView(R.id.tvWeightValue);
        TextView tvWeightGS = helper.getView(R.id.tvWeightGS);
        TextView mTvMore = helper.getView(R.id.tvMore);
        Button tvUserAccount = helper.getView(R.id.tvUserAccount);
        LinearLayout llCutInfo = helper.getView(R.id.llCutInfo);
        item.getWeight();

        tvTrashName.setText(item.getWasteName());
        // Only a check weight above zero reaches the status branches; otherwise the recorded
        // weight is shown, so check weight 0 with weight 4 gives "4KG".
        if (item.getCheckWeight() > 0) {
            // Every branch sets the visibility of all four views and the row background, because a
            // recycled row would otherwise keep the previous item's state.
            if (item.getCheckWeightStatus() == 1) {
                tvWeightName.setVisibility(View.VISIBLE);
                tvWeightValue.setVisibility(View.VISIBLE);

                tvUserAccount.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);


                getViewFond(llCutInfo);

                tvWeightName.setText("复核重量");


            } else if (item.getCheckWeightStatus() == 2) {
                tvWeightName.setVisibility(View.GONE);
                tvWeightValue.setVisibility(View.GONE);
                tvUserAccount.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                getViewFile(llCutInfo);
                tvWeightName.setText("复核重量");
            } else {

                tvWeightName.setVisibility(View.VISIBLE);
                tvWeightValue.setVisibility(View.VISIBLE);
                tvUserAccount.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                getViewFile(llCutInfo);
                tvWeightName.setText("重量");

            }

            // Filled for every status, including status 2, where the value view is hidden.
            tvWeightValue.setText(item.getCheckWeight() + "KG");
        } else {

            tvWeightName.setVisibility(View.VISIBLE);
            tvWeightValue.setVisibility(View.VISIBLE);
            tvUserAccount.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            // The weight label text is not set on this path, so it keeps whatever text the layout
            // or an earlier binding left in it.
            getViewFile(llCutInfo);


            tvWeightValue.setText(item.getWeight() + "KG");
        }

        helper.addOnClickListener(R.id.tvMore);

    }

    /**
     * Applies the bg_cut_w background, which every case except check-weight status 1 uses.
     */
    private void getViewFile(LinearLayout llCutInfo) {
        llCutInfo.setBackgroundResource(R.drawable.bg_cut_w);
    }


    /**
     * Applies the bg_cut_l background, which only check-weight status 1 uses; CheckWeightAdapter
     * uses the same drawable for scanned rows.
     */
    private void getViewFond(LinearLayout llCutInfo) {

        llCutInfo.setBackgroundResource(R.drawable.bg_cut_l);
    }


}
