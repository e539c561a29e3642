package com.example.medicalwastes_rest.bean.resp;

/**
 * Request body of SaveDepartmentNoWasteArrive, despite its name. The app sets no field of it.
 */
public class RespGatherNull {
}
