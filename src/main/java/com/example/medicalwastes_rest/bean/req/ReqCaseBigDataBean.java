/*
 * Mirrors a result envelope with ErrorCode, Msg, Success, SumVal, Total and a Data list of records
 * covering weight, QR code, unit, department, waste type, operator, link, storage and collector.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

/**
 * No constructors or accessors are declared, so other classes cannot reach these private fields
 * through ordinary method calls.
 */
public class ReqCaseBigDataBean {

    private int ErrorCode;
    private Object Msg;
    private boolean Success;
    private String SumVal;
    private int Total;
    private List<DataBean> Data;


    public static class DataBean {

        private int AbnormalId;
        private Object AbnormalName;
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        private String Deleted;
        private Object BoxId;
        private Object BoxBatch;
        private String Color;
        private String Code;
        private double Weight;
        private String QrCode;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String WasteId;
        private String WasteName;
        private String OperatorId;
        private String Operator;
        private String LinkId;
        private String LinkName;
        /**
         * CheckWeight is an int here, unlike Weight, which is a double.
         */
        private int CheckWeight;
        private String StorageId;
        private Object StorageName;
        private String CollectorID;
        private String CollectorName;
    }
}
