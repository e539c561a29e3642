package com.example.medicalwastes_rest.mvp.view.helptool.line;

import com.example.medicalwastes_rest.mvp.view.helptool.locus.LocusStepModel;

/**
 * 收集路线的一个科室（描述、重量、状态），与轨迹步骤 LocusStepModel 相同。
 */
public class StepModel extends LocusStepModel {
}
