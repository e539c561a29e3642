/*
 * Nests three levels. The response carries one Data summary with box and bag counts, a total
 * weight and a list of AppBoxBindDatas, and each of those lists its own BagList entries. Counts
 * and weights use wrapper types, so each is null until set, and unboxing an unset one into int or
 * double throws NullPointerException. The two inner levels implement Serializable and the outer
 * two do not. Nothing computes the counts or the total from the lists, so the numbers can disagree
 * with the lists' contents.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RespBoxTraceData extends BaseBean{

    /**
     * Package-private like every field in this file, so classes in the same package can read and
     * write it directly without the accessors. In this declaration the first Data is the nested
     * class type and the second is the field.
     */
    Data Data;

    public RespBoxTraceData.Data getData() {
        return Data;
    }

    public void setData(RespBoxTraceData.Data data) {
        // Used as an expression, Data names the field rather than the class, because a variable
        // obscures a type of the same name.
        Data = data;
    }

    public static class Data {

        /**
         * Integer rather than int, so an unset count is null, not 0.
         */
        Integer BoxCount;
        Integer BagCount;
        /**
         * Holds whatever the setter received; it is never summed from the weights in
         * appBoxBindDatas.
         */
        Double TotalWeight;
        List<RespBoxTraceData.Data.AppBoxBindDatas> appBoxBindDatas;

        public Integer getBoxCount() {
            return BoxCount;
        }

        public void setBoxCount(Integer boxCount) {
            BoxCount = boxCount;
        }

        public Integer getBagCount() {
            return BagCount;
        }

        public void setBagCount(Integer bagCount) {
            BagCount = bagCount;
        }

        public Double getTotalWeight() {
            return TotalWeight;
        }

        public void setTotalWeight(Double totalWeight) {
            TotalWeight = totalWeight;
        }

        public List<RespBoxTraceData.Data.AppBoxBindDatas> getAppBoxBindDatas() {
            return appBoxBindDatas;
        }

        public void setAppBoxBindDatas(List<RespBoxTraceData.Data.AppBoxBindDatas> appBoxBindDatas) {
            this.appBoxBindDatas = appBoxBindDatas;
        }

        /**
         * Static and Serializable, so serializing it writes no enclosing Data instance. The list
         * stored in BagList must itself be a serializable List implementation. With no
         * serialVersionUID declared, the runtime computes one from the class shape, so changing
         * fields prevents reading instances serialized before the change.
         */
        public static class AppBoxBindDatas implements Serializable {
            String Box_ID;
            String Box_Code;
            String Dept_ID;
            String Dept_Real_Name;
            String Waste_ID;
            String Waste_Name;
            String Operator_ID;
            String Operator;
            String CreateTime;
            /**
             * Per-entry Weight and BagCount are wrappers and may be null; BagCount is not derived
             * from the size of BagList.
             */
            Double Weight;
            Integer BagCount;
            /**
             * The field and its element type share the name BagList. Inside List<BagList> the name
             * is the nested type, while in the accessor bodies it names the field.
             */
            List<BagList> BagList;

            public String getBox_ID() {
                return Box_ID;
            }

            public void setBox_ID(String box_ID) {
                Box_ID = box_ID;
            }

            public String getBox_Code() {
                return Box_Code;
            }

            public void setBox_Code(String box_Code) {
                Box_Code = box_Code;
            }

            public String getDept_ID() {
                return Dept_ID;
            }

            public void setDept_ID(String dept_ID) {
                Dept_ID = dept_ID;
            }

            public String getDept_Real_Name() {
                return Dept_Real_Name;
            }

            public void setDept_Real_Name(String dept_Real_Name) {
                Dept_Real_Name = dept_Real_Name;
            }

            public String getWaste_ID() {
                return Waste_ID;
            }

            public void setWaste_ID(String waste_ID) {
                Waste_ID = waste_ID;
            }

            public String getWaste_Name() {
                return Waste_Name;
            }

            public void setWaste_Name(String waste_Name) {
                Waste_Name = waste_Name;
            }

            public String getOperator_ID() {
                return Operator_ID;
            }

            public void setOperator_ID(String operator_ID) {
                Operator_ID = operator_ID;
            }

            public String getOperator() {
                return Operator;
            }

            public void setOperator(String operator) {
                Operator = operator;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public Double getWeight() {
                return Weight;
            }

            public void setWeight(Double weight) {
                Weight = weight;
            }

            public Integer getBagCount() {
                return BagCount;
            }

            public void setBagCount(Integer bagCount) {
                BagCount = bagCount;
            }

            public List<BagList> getBagList() {
                return BagList;
            }

            public void setBagList(List<BagList> bagList) {
                BagList = bagList;
            }

            /**
             * Leaf entry of the trace; static and Serializable, and its fields are Strings and one
             * Double, all of which serialize as they are.
             */
            public static class BagList implements Serializable {

                String Bag_ID;
                String Bag_Code;
                String Dept_ID;
                String Dept_Real_Name;
                String Waste_ID;
                String Waste_Name;
                String Operator_ID;
                String Operator;
                /**
                 * Kept as a String, so no time parsing or validation happens here.
                 */
                String BindTime;
                /**
                 * Null when unset; unboxing it to double without a null check throws
                 * NullPointerException.
                 */
                Double Weight;

                public String getBag_ID() {
                    return Bag_ID;
                }

                public void setBag_ID(String bag_ID) {
                    Bag_ID = bag_ID;
                }

                public String getBag_Code() {
                    return Bag_Code;
                }

                public void setBag_Code(String bag_Code) {
                    Bag_Code = bag_Code;
                }

                public String getDept_ID() {
                    return Dept_ID;
                }

                public void setDept_ID(String dept_ID) {
                    Dept_ID = dept_ID;
                }

                public String getDept_Real_Name() {
                    return Dept_Real_Name;
                }

                public void setDept_Real_Name(String dept_Real_Name) {
                    Dept_Real_Name = dept_Real_Name;
                }

                public String getWaste_ID() {
                    return Waste_ID;
                }

                public void setWaste_ID(String waste_ID) {
                    Waste_ID = waste_ID;
                }

                public String getWaste_Name() {
                    return Waste_Name;
                }

                public void setWaste_Name(String waste_Name) {
                    Waste_Name = waste_Name;
                }

                public String getOperator_ID() {
                    return Operator_ID;
                }

                public void setOperator_ID(String operator_ID) {
                    Operator_ID = operator_ID;
                }

                public String getOperator() {
                    return Operator;
                }

                public void setOperator(String operator) {
                    Operator = operator;
                }

                public String getBindTime() {
                    return BindTime;
                }

                public void setBindTime(String bindTime) {
                    BindTime = bindTime;
                }

                public Double getWeight() {
                    return Weight;
                }

                public void setWeight(Double weight) {
                    Weight = weight;
                }
            }
        }
    }
}
