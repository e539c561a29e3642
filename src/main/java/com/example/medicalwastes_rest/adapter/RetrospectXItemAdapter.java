/*
 * Binds one step of a waste item's traceability record into an item_retrospect row of a
 * RecyclerView. convert reads the record's fields once, looks up every label and value view, then
 * branches on the link id: 1 shows production details, 2 collection, 3 entry into temporary
 * storage and 4 exit from it. Each branch rewrites the title, the field labels and values, and
 * shows or hides the type, exception, collector and weight rows, so one layout serves all four
 * steps.
 */
package com.example.medicalwastes_rest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespXRetrospect;

import java.util.List;

public class RetrospectXItemAdapter extends BaseQuickAdapter<RespXRetrospect.DataBean, BaseViewHolder> {
    /**
     * Passes the item layout and the list to BaseQuickAdapter, which keeps the list and calls
     * convert for each row it binds.
     */
    public RetrospectXItemAdapter(List<RespXRetrospect.DataBean> data) {
        super(R.layout.item_retrospect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespXRetrospect.DataBean item) {
        String createTime = item.getCreateTime();
        String creator = item.getCreator();
        item.getLinkName();
        // The link id is turned into text and compared with "1" to "4"; for example a link id of 3
        // gives "3" and selects the storage-entry branch. Any other value matches no branch, so
        // the row keeps whatever text and visibility a previous bind left on the recycled views.
        String stringLinkId = String.valueOf(item.getLinkId());
         TextView tvTitle = helper.getView(R.id.tvTitle);//标题
         TextView productType = helper.getView(R.id.productType);//废物种类
         TextView productHandler = helper.getView(R.id.productHandler);//处理人
         TextView tvTimeTile = helper.getView(R.id.tvTimeTile);//时间标题
         TextView productWeight = helper.getView(R.id.productWeight);//重量
         TextView productTime = helper.getView(R.id.productTime);//产出入库时间
         TextView productException = helper.getView(R.id.productException);//异常


         TextView tvWeightTitle = helper.getView(R.id.tvWeightTitle);//重量标题

         TextView collector = helper.getView(R.id.collector);//收集人
         LinearLayout llType = helper.getView(R.id.llType);//类型
         LinearLayout llException = helper.getView(R.id.llException);//异常
         LinearLayout llColl = helper.getView(R.id.llColl);//物流
        LinearLayout liWeightTitle = helper.getView(R.id.liWeightTitle);
        LinearLayout liTimeTile = helper.getView(R.id.liTimeTile);


        TextView tvType = helper.getView(R.id.tvType);
        TextView tvproductHandler = helper.getView(R.id.tvproductHandler);
        TextView tvcollector = helper.getView(R.id.tvcollector);
        // tvWeightTitle1 and tvTimeTile1 look up the same ids as tvWeightTitle and tvTimeTile, so
        // they are the same TextViews; branches 3 and 4 write through these names.
        TextView tvWeightTitle1 = helper.getView(R.id.tvWeightTitle);
        TextView tvTimeTile1 = helper.getView(R.id.tvTimeTile);
        TextView tvproductException = helper.getView(R.id.tvproductException);
        String wasteName = item.getWasteName();//废物类型
        String operator1 = item.getOperator();//处理人
        // Collection, storage entry and storage exit display this checked weight, while the
        // production step shows the raw weight below.
        double checkWeight = item.getCheckWeight();//复核重量
        String storageName = item.getStorageName();//暂存名称
        double weight = item.getWeight();
        // Holders are recycled, so a view that a branch does not touch keeps the state from the
        // last item bound to it; when editing a branch, set every visibility and label it relies
        // on.
        if (stringLinkId.equals("1")){
            tvTitle.setText("产出信息");
            productType.setText(wasteName);
            llType.setVisibility(View.VISIBLE);
            // The weight is the double followed by KG, so 12.5 gives "12.5KG" and 3 gives "3.0KG".
            productWeight.setText(weight+"KG");
            productHandler.setText(operator1);//处理人
            productTime.setText(createTime);//产出时间
            llException.setVisibility(View.GONE);//异常隐藏
            collector.setVisibility(View.GONE);
            llColl.setVisibility(View.GONE);//物流
            liWeightTitle.setVisibility(View.VISIBLE);
            tvWeightTitle.setText("产出重量");
            tvTimeTile.setText("产出时间");
            tvType.setText("产出类型:");
            tvproductHandler.setText("产出人:");

        }else if (stringLinkId.equals("2")){
            tvTitle.setText("收集信息");
            productWeight.setText(checkWeight+"KG");
            productHandler.setText(operator1);//处理人
            productTime.setText(createTime);//收集时间
            collector.setText(creator);//收集人
            llType.setVisibility(View.GONE);//类型
            collector.setVisibility(View.VISIBLE);//收集人
            liWeightTitle.setVisibility(View.VISIBLE);
            tvWeightTitle.setText("复核重量");
            llColl.setVisibility(View.VISIBLE);//物流
            tvTimeTile.setText("操作时间");
            tvproductHandler.setText("产出人:");
            tvcollector.setText("收集人:");

        }else if (stringLinkId.equals("3")) {
            // Storage entry reuses the type row for the creator and the collector row for the
            // storage name, relabelling both.
            tvTitle.setText("入暂存地信息");//入库信息
            collector.setVisibility(View.VISIBLE);
            llColl.setVisibility(View.VISIBLE);
            productType.setText(creator);
            llType.setVisibility(View.VISIBLE);
            tvType.setText("入库人:");
            tvproductHandler.setText("库管:");
            tvcollector.setText("暂存地名称:");
            liWeightTitle.setVisibility(View.VISIBLE);
            tvWeightTitle1.setText("入库重量:");
            tvTimeTile1.setText("入库时间:");
            productWeight.setText(checkWeight + "KG");
            productHandler.setText(operator1);
            productTime.setText(createTime);
            collector.setText(storageName);
        }else if (stringLinkId.equals("4")){
            // Storage exit writes the checked weight into both the collector row and the weight
            // value while hiding the weight title row, so the weight is read through the collector
            // row labelled as exit weight.
            tvTitle.setText("出暂存地信息");//出库信息
            collector.setVisibility(View.VISIBLE);
            llColl.setVisibility(View.VISIBLE);
            productType.setText(creator);
            llType.setVisibility(View.VISIBLE);
            productHandler.setText(operator1);
            productTime.setText(createTime);
            tvType.setText("出库人:");
            tvproductHandler.setText("处置人:");
            tvcollector.setText("出暂存地重量:");
            tvTimeTile1.setText("出库时间:");
            collector.setText(checkWeight+"KG");
            productWeight.setText(checkWeight+"KG");
            liWeightTitle.setVisibility(View.GONE);
            tvWeightTitle1.setText("出库时间:");
        }
    }


}
