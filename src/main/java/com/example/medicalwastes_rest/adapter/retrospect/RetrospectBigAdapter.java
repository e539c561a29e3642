/*
 * Renders one trace-back record per item_retrospect_big row. A single layout of up to eight
 * name/value pairs becomes an abnormal-report, box-bag binding, production, collection,
 * warehouse-in or warehouse-out card. The abnormal flag is checked first, then linkName for box
 * binding, then linkId "1" to "5". Each branch sets the title, labels and values and hides the
 * pairs it does not use. The context passed to the constructor supplies the title colours.
 */
package com.example.medicalwastes_rest.adapter.retrospect;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;

import java.util.List;

public class RetrospectBigAdapter extends BaseQuickAdapter<RespRetrospect.DataBean, BaseViewHolder> {
   /**
    * Used only to resolve the colour resources for the title text.
    */
   private Context context;
    public RetrospectBigAdapter( List<RespRetrospect.DataBean> timeLineBeanList,Context context) {
        super(R.layout.item_retrospect_big, timeLineBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRetrospect.DataBean item) {
        String createTime = item.getCreateTime();
        // Cuts the timestamp at the first ".000", so "10:20:30.000" becomes "10:20:30"; the string
        // must contain ".000" or substring throws.
        String timeValue = createTime.substring(0, createTime.indexOf(".000"));
        String storageName = item.getStorageName();
        String deptRealName = item.getDeptRealName();
        String wasteName = item.getWasteName();
        String abnormalName = item.getAbnormalName();
        String boxId = item.getBoxId();
        String creator = item.getCreator();
        String linkId = item.getLinkId();
        String linkName = item.getLinkName();
        String operator = item.getOperator();
        double weight = item.getWeight();
        double check_weight = item.getCheckWeight();
        boolean abnormal = item.isAbnormal();

        TextView tvTitle = helper.getView(R.id.tvTitleValue);
        TextView tvOneValue = helper.getView(R.id.tvOneValue);

        TextView tvOneName = helper.getView(R.id.tvOneName);
        TextView tvTwoName = helper.getView(R.id.tvTwoName);
        TextView tvThreeName = helper.getView(R.id.tvThreeName);
        TextView tvFourName = helper.getView(R.id.tvFourName);
        TextView tvFiveName = helper.getView(R.id.tvFiveName);
        TextView tvSixName = helper.getView(R.id.tvSixName);
        TextView tvEngitName = helper.getView(R.id.tvEngitName);
        TextView tvSevenName = helper.getView(R.id.tvSevenName);

        TextView tvTwoValue = helper.getView(R.id.tvTwoValue);
        TextView tvThressValue = helper.getView(R.id.tvThreeValue);
        TextView tvFourValue = helper.getView(R.id.tvFourValue);
        TextView tvFiveValue = helper.getView(R.id.tvFiveValue);
        TextView tvSixValue = helper.getView(R.id.tvSixValue);
        TextView tvSevenValue = helper.getView(R.id.tvSevenValue);
        TextView tvEngitValue = helper.getView(R.id.tvEngitValue);

        LinearLayout llTwo = helper.getView(R.id.llTwo);
        LinearLayout llThress = helper.getView(R.id.llThree);
        LinearLayout llFour = helper.getView(R.id.llFour);
        // Rows are recycled, so the second and third pairs are made visible again on every bind,
        // before the collection and warehouse-out branches may hide them.
        llTwo.setVisibility(View.VISIBLE);
        llThress.setVisibility(View.VISIBLE);
        // Abnormal records take priority over the link type. They always show the operator,
        // abnormal type, checked weight and report time, and hide pairs five to eight.
        if (abnormal){
            tvTitle.setText("异常上报");
            tvOneName.setText("操作人");
            tvTwoName.setText("异常类型");
            tvThreeName.setText("异常重量");
            tvFourName.setText("上报时间");
            tvOneValue.setText(creator);
            tvTwoValue.setText(abnormalName);
            // The abnormal weight always shows the checked weight, even when it is zero, giving
            // "0.0KG".
            tvThressValue.setText(check_weight+"KG");
            tvFourValue.setText(timeValue);
            tvFiveName.setVisibility(View.GONE);
            tvFiveValue.setVisibility(View.GONE);
            tvSixName.setVisibility(View.GONE);
            tvSixValue.setVisibility(View.GONE);
            tvSevenName.setVisibility(View.GONE);
            tvSevenValue.setVisibility(View.GONE);
            tvEngitName.setVisibility(View.GONE);
            tvEngitValue.setVisibility(View.GONE);

            // Context.getColor(int) needs API level 23 or higher.
            tvTitle.setTextColor(context.getColor(R.color.red_FD6886));

        }else{
            tvTitle.setTextColor(context.getColor(R.color.blue_03a3e8));
            // A linkName equal to the box-bag binding label is tested before linkId, so such a
            // record uses this card with the box code whatever its linkId is.
            if (linkName.equals("箱袋绑定")){
                tvTitle.setText("箱袋绑定信息");
                tvOneName.setText("操作人");
                tvTwoName.setText("医废箱识别码");
                tvThreeName.setText("箱袋绑定重量");
                tvFourName.setText("箱袋绑定时间");
                tvOneValue.setText(creator);
                tvTwoValue.setText(item.getBoxCode());
                // Prefers the checked weight when it is positive: a check of 0 with a weight of
                // 4.2 gives "4.2KG", and a check of 3.9 gives "3.9KG". Warehouse-in, linkId "5"
                // binding and warehouse-out use the same rule.
                tvThressValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
                tvFourValue.setText(timeValue);
                tvFiveName.setVisibility(View.GONE);
                tvFiveValue.setVisibility(View.GONE);
                tvSixName.setVisibility(View.GONE);
                tvSixValue.setVisibility(View.GONE);
                tvSevenName.setVisibility(View.GONE);
                tvSevenValue.setVisibility(View.GONE);
                tvEngitName.setVisibility(View.GONE);
                tvEngitValue.setVisibility(View.GONE);
            }else if (linkId.equals("1")){
                // A production record uses five pairs: department, waste type, operator, weight
                // and time.
                tvTitle.setText("产出信息");
                tvOneName.setText("科室");
                tvTwoName.setText("医废类型");
                tvThreeName.setText("操作人");
                tvFourName.setText("产出重量");
                tvFiveName.setText("产出时间");
                tvOneValue.setText(deptRealName);
                tvTwoValue.setText(wasteName);
                tvThressValue.setText(creator);
                tvFourValue.setText(weight+"KG");
                tvFiveValue.setText(timeValue);
                tvFiveName.setVisibility(View.VISIBLE);
                tvFiveValue.setVisibility(View.VISIBLE);
                tvSixName.setVisibility(View.GONE);
                tvSixValue.setVisibility(View.GONE);
                tvSevenName.setVisibility(View.GONE);
                tvSevenValue.setVisibility(View.GONE);
                tvEngitName.setVisibility(View.GONE);
                tvEngitValue.setVisibility(View.GONE);
            }else if (linkId.equals("2")){
                // A collection record uses all eight pairs. The seventh, the placenta count, is
                // shown only when the waste name is placenta.
                tvTitle.setText("收集信息");
                tvOneName.setText("操作人");
                tvTwoName.setText("交接人");
                tvThreeName.setText("收集车辆");
                tvFourName.setText("收集重量");
                tvFiveName.setText("收集时间");
                tvSixName.setText("医废类型");
                tvEngitName.setText("科室");
                tvSevenName.setText("胎盘数量");
                tvOneValue.setText(creator);
                // An empty operator hides the whole second row rather than showing a blank
                // handover value.
                if (operator.equals("")){
                    llTwo.setVisibility(View.GONE);
                }else{
                    tvTwoValue.setText(operator);
                }
                // A null device name hides the vehicle row; the "//" text is set but stays out of
                // sight while the row is hidden.
                if (item.getDeviceName() == null){
                    tvThressValue.setText("//");
                    llThress.setVisibility(View.GONE);
                }else{
                    tvThressValue.setText(item.getDeviceName());
                }
                tvFourValue.setText(weight+"KG");
                tvFiveValue.setText(timeValue);
                tvSixValue.setText(item.getWasteName());
                tvFiveName.setVisibility(View.VISIBLE);
                tvFiveValue.setVisibility(View.VISIBLE);
                tvSixName.setVisibility(View.VISIBLE);
                tvSixValue.setVisibility(View.VISIBLE);
                tvEngitName.setVisibility(View.VISIBLE);
                tvEngitValue.setVisibility(View.VISIBLE);
                // Falls back to the unit name when the department name is empty.
                if (deptRealName.equals("")){
                    tvEngitValue.setText(item.getUnitName());
                }else{
                    tvEngitValue.setText(deptRealName);
                }
                // The count is appended to an empty string to make text. It is set on every
                // collection row but shown only for placenta waste.
                tvSevenValue.setText(item.getWaste_count()+"");
                // 针对胎盘医废的定制
                if (item.getWasteName().equals("胎盘")){
                    tvSevenName.setVisibility(View.VISIBLE);
                    tvSevenValue.setVisibility(View.VISIBLE);
                }else{
                    tvSevenName.setVisibility(View.GONE);
                    tvSevenValue.setVisibility(View.GONE);
                }
            }else if (linkId.equals("3")){
                // Warehouse-in shows the storage place name and the checked or raw weight in five
                // pairs.
                tvTitle.setText("入库信息");
                tvOneName.setText("操作人");
                tvTwoName.setText("交接人");
                tvThreeName.setText("暂存地名称");
                tvFourName.setText("入库重量");
                tvFiveName.setText("入库时间");
                tvOneValue.setText(creator);
                tvTwoValue.setText(operator);
                tvThressValue.setText(storageName);
                tvFourValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
                tvFiveValue.setText(timeValue);
                tvFiveName.setVisibility(View.VISIBLE);
                tvFiveValue.setVisibility(View.VISIBLE);
                tvSixName.setVisibility(View.GONE);
                tvSixValue.setVisibility(View.GONE);
                tvSevenName.setVisibility(View.GONE);
                tvSevenValue.setVisibility(View.GONE);
                tvEngitName.setVisibility(View.GONE);
                tvEngitValue.setVisibility(View.GONE);
            }else if (linkId.equals("5")){
                // linkId "5" is also a box binding, but it shows boxId where the linkName branch
                // shows getBoxCode.
                tvTitle.setText("箱袋绑定信息");
                tvOneName.setText("操作人");
                tvTwoName.setText("医废箱识别码");
                tvThreeName.setText("箱袋绑定重量");
                tvFourName.setText("箱袋绑定时间");
                tvOneValue.setText(creator);
                tvTwoValue.setText(boxId);
                tvThressValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
                tvFourValue.setText(timeValue);
                tvFiveName.setVisibility(View.GONE);
                tvFiveValue.setVisibility(View.GONE);
                tvSixName.setVisibility(View.GONE);
                tvSixValue.setVisibility(View.GONE);
                tvSevenName.setVisibility(View.GONE);
                tvSevenValue.setVisibility(View.GONE);
                tvEngitName.setVisibility(View.GONE);
                tvEngitValue.setVisibility(View.GONE);
            }else if (linkId.equals("4")){
                // Warehouse-out uses four pairs and hides the handover row when the operator is
                // empty. A linkId outside 1 to 5 sets only the title colour, so the row keeps the
                // text from its previous binding.
                tvTitle.setText("出库信息");
                tvOneName.setText("操作人");
                tvTwoName.setText("交接人");
                tvThreeName.setText("出库重量");
                tvFourName.setText("出库时间");
                tvOneValue.setText(creator);
                if (operator.equals("")){
                    llTwo.setVisibility(View.GONE);
                }else{
                    tvTwoValue.setText(operator);
                }
                tvThressValue.setText(check_weight>0?check_weight+"KG":weight+"KG");
                tvFourValue.setText(timeValue);
                tvFiveName.setVisibility(View.GONE);
                tvFiveValue.setVisibility(View.GONE);
                tvSixName.setVisibility(View.GONE);
                tvSixValue.setVisibility(View.GONE);
                tvSevenName.setVisibility(View.GONE);
                tvSevenValue.setVisibility(View.GONE);
                tvEngitName.setVisibility(View.GONE);
                tvEngitValue.setVisibility(View.GONE);
            }
        }
    }
}
