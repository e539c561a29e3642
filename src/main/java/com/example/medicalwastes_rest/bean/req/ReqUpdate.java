package com.example.medicalwastes_rest.bean.req;

//更新
public class ReqUpdate {
}
