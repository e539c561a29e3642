/*
 * Scans for BLE advertisements, picks out iBeacon frames, and turns the strongest beacon's minor
 * value into an equipment lookup through EquipMsgPresenter. startBleIBeancon starts a BleUtil scan
 * and installs a listener that parses each device into an IBeaconRecord in the shared static list.
 * The static isStop flag, set through setStop, decides whether devices are parsed and whether a
 * finished scan restarts or stops. Lookups are limited to one per second by isFastDoubleClick.
 */
package com.example.medicalwastes_rest.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.ble.IBeaconRecord;
import com.example.medicalwastes_rest.mvp.presenter.qrcode.EquipMsgPresenter;
import com.example.medicalwastes_rest.utils.ble.BleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ScanIbeanconUtils {
    static boolean isStop;
    /**
     * Holds the records of the current scan round for all listener callbacks. It is cleared when a
     * scan starts and after each scan finishes, so the strongest-beacon choice covers one round
     * only.
     */
    static List<IBeaconRecord> list = new ArrayList<>();
    static Handler handler = new Handler();

    static long lastClickTimes = 0;   //防止扫描一次发送两次网络
    static int countScan = 0;
    static int scanCount;
    /**
     * Only closeStatus 0 starts scanning; any other value returns at once, so scanCount is always
     * reset to 0 here. Calling this again replaces the listener and clears earlier records.
     */
    public static void startBleIBeancon(final Activity context, int closeStatus, final int link, final boolean isDecont, final TextView tvStore,
                                        final TextView tvTips, final EquipMsgPresenter equipMsgPresenter) {
     if (closeStatus!=0){
         return;
     }
        scanCount=closeStatus;
        BleUtil.getInstance(context);
        list.clear();
        BleUtil.getInstance(context).startBle();
        //蓝牙扫描监听
        BleUtil.getInstance(context).setOnBleListener(new BleUtil.OnBleListener() {
            @Override
            public void onScaningBle(BleDevice bleDevice) {
                Log.e("-----------44--------", "onScaningBle: "+isStop() );
                //先查找设备的iBeacon标识
                if(isStop()) {
                    boolean isIbeancon = false;
                    byte[] data = bleDevice.getScanRecord();
                    int startByte;
                    // Tries offsets 2 to 5 for type byte 0x02 followed by length 0x15 (21), which
                    // covers the 16-byte UUID, 2-byte major, 2-byte minor and 1-byte tx power read
                    // by parseBLEData. Index 8 is the highest read, so the record needs at least 9
                    // bytes.
                    for(startByte = 2; startByte <= 5; ++startByte) {
                        if((data[startByte + 2] & 255) == 2 && (data[startByte + 3] & 255) == 21) {
                            isIbeancon = true;
                            break;
                        }
                    }

                    if(isIbeancon) {
                        IBeaconRecord iBeaconRecord = new IBeaconRecord();
                        String device_name = bleDevice.getDevice().getName();
                        String device_address = bleDevice.getDevice().getAddress();
                        // Must run before the setters below: it returns only a display string and
                        // leaves the UUID, major, minor and tx power in the static fields they
                        // read.
                        String beaconData = parseBLEData(data, startByte);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Beacon设备名称：").append(device_name).append("  MAC：").append(device_address).append("\n");
                        String disTatanc = String.format(Locale.US, "%.2f", rssi2distance(bleDevice.getRssi()));
                        int testRssi = bleDevice.getRssi();
                        iBeaconRecord.setAddress(device_address);
                        iBeaconRecord.setRssi(bleDevice.getRssi());
                        iBeaconRecord.setUuid(uuidData);
                        iBeaconRecord.setMajor(majorData);
                        iBeaconRecord.setMinor(minorData);
                        iBeaconRecord.setTxPower(txPowerDate);
                        iBeaconRecord.setDistance("" + disTatanc);
                        iBeaconRecord.setName(device_name);

                        list.add(iBeaconRecord);
                    }
                }
                // With no records yet, a true isStop restarts the scan and a false one stops it.
                if (list == null ||  list.size() == 0) {
                    Log.e("------102-------------", "onScaningBle: "+isStop() );
                    if (isStop()){
                        BleUtil.getInstance(context).startBle();
                    }else {
                        BleUtil.getInstance(context).stopScan();
                    }
                } else {
                    // Sorts by absolute RSSI ascending, so the strongest signal comes first; e.g.
                    // -45 sorts before -70.
                    Collections.sort(list, new Comparator<IBeaconRecord>() {
                        @Override
                        public int compare(IBeaconRecord lhs, IBeaconRecord rhs) {
                            int result = Math.abs(lhs.getRssi()) - Math.abs(rhs.getRssi());
                            if (result == 0) {
                                return (int) (Double.parseDouble(lhs.getDistance())-Double.parseDouble(rhs.getDistance()));
                            }
                            return result;
                        }
                    });
                    List<Integer> intList = new ArrayList();
                    for (int s = 0; s < list.size(); s++) {
                        intList.add(list.get(s).rssi);
                    }
                    int maxNumber, minNumber;
                    // RSSI values are negative, so the maximum is the strongest beacon; when
                    // several records share it, the loop keeps the last one's minor.
                    maxNumber = Collections.max(intList);
                    int minor = 0;
                    for (int d = 0; d < list.size(); d++) {
                        if (maxNumber == list.get(d).getRssi()) {
                            minor = list.get(d).getMinor();
                        }
                    }
                    minNumber = Collections.min(intList);
                    Log.e("minor", "onScanFinish: " + minor);
                    // A lookup within one second of the last accepted one is dropped.
                    try {
                        if (isFastDoubleClick()) {
                            return;
                        } else {
                          scaingTipsSet(minor, link, tvStore, equipMsgPresenter, context);

                        }
                    } catch (NullPointerException e) {
                    }
                }
            }
            @Override
            public void onConnected(BleDevice obj) {
                String bleName = obj.getName();
            }

            @Override
            public void onScanFinish() {
                scanCount++;
                Log.e("----------139---------", "onScaningBle: "+isStop() );
                //isStop()为true时3秒后重新开始扫描
                if (isStop()) {
                    Log.e("------------180" , "onScanFinish: "+link );

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BleUtil.getInstance(context).startBle();
                        }
                    },3000);
                } else {
                    //否则执行停止
                    BleUtil.getInstance(context).stopScan();
                    Log.e("------------194" , "onScanFinish: "+link );
                }

                list.clear();
            }

            @Override
            public void onTimeOutReturn() {

            }

            @Override
            public void onReceiveData(String obj) {

            }

            @Override
            public void onDisConnected() {

            }

            @Override
            public void onResetConnect() {

            }
        });

    }

    /**
     * Returns true when the last accepted call was less than 1000 ms ago, and only accepted calls
     * move lastClickTimes. E.g. after an accepted call at 5000, a call at 5400 is rejected, and
     * one at 6200 is accepted and becomes the new reference.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTimes;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTimes = time;
        return false;
    }
    public static boolean isStop() {
        return isStop;
    }

    public static void setStop(boolean stop) {
        isStop = stop;
    }
    /**
     * For link 1 to 3, requests equipment data for the minor only while tvStore shows exactly the
     * literal checked; any other text stops the scan. Other link values do nothing.
     */
    private static void scaingTipsSet(int minor, int link, TextView tvStore, EquipMsgPresenter equipMsgPresenter, Activity scanActyivity) {
        switch (link) {
            case 1:
            case 2:
            case 3:
              if ("请点击扫描".equals(tvStore.getText().toString().trim())){
                  equipMsgPresenter.getEquipDataMsg(scanActyivity,"" + minor);
              }else {
                  BleUtil.getInstance(scanActyivity).stopScan();
              }
                break;
        }

    }
    /**
     * For link 1 to 3, always stops the scan, then prompts for the store code when tvStore is
     * blank, else for staff (1), manager (2) or deal (3) code.
     */
    private static void tipsSet(int link,TextView tvStore,Activity scanActyivity,TextView tvTips,boolean isDecont) {
        switch (link) {
            case 1:
                if ("".equals(tvStore.getText().toString().trim())) {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_store_code));
                } else {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_staff_code));
                }
                break;
            case 2:
                if ("".equals(tvStore.getText().toString().trim())) {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_store_code));
                } else {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_manager_code));
                }
                break;
            case 3:
                if ("".equals(tvStore.getText().toString().trim())) {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_store_code));
                } else {
                    BleUtil.getInstance(scanActyivity).stopScan();
                    tvTips.setText(scanActyivity.getString(R.string.scan_deal_code));

                }
                break;
        }
    }
    /**
     * Written by parseBLEData and read by onScaningBle right after it; they hold only the latest
     * parsed frame.
     */
    static int majorData;
    static int minorData;
    static int txPowerDate;
    static String uuidData;



    /**
     * begin+2 and begin+3 hold the 0x02 0x15 prefix, so the UUID starts at begin+4. Major and
     * minor are big-endian, e.g. 0x01 0x2C gives 300, and txPower keeps its sign, so 0xC5 gives
     * -59.
     */
    private static String parseBLEData(byte[] data, int begin) {

        byte[] uuidBytes = new byte[16];
        System.arraycopy(data, begin + 4, uuidBytes, 0, 16);
        String uuidStr = bytesToHex(uuidBytes);
        uuidStr = parseUUID(uuidStr);

        int major = (data[begin + 20] & 0xff) * 0x100 + (data[begin + 21] & 0xff);
        int minor = (data[begin + 22] & 0xff) * 0x100 + (data[begin + 23] & 0xff);
        int txPower = (data[begin + 24]);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UUID：").append(uuidStr).append("\n").append("major：").append(major).append("    ").append("minor：").append(minor).append("\n").append("txPower：").append(txPower);
        uuidData =  uuidStr;
        majorData=major;
        minorData=minor;
        txPowerDate=txPower;
        return stringBuilder.toString();
    }

    /**
     * Pads single digits, e.g. 0x0A gives "0a", so 16 bytes give the 32 characters parseUUID
     * needs.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Groups 32 hex digits as 8-4-4-4-12; any other length gives an empty string.
     */
    private static String parseUUID(String uuid) {
        if(uuid.length() != 32) {
            return "";
        } else {
            String str = uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-" + uuid.substring(16, 20) + "-" + uuid.substring(20);
            return str;
        }
    }

    /**
     * Uses a fixed 59 offset and divisor 20: -71 gives 10^(12/20) ≈ 3.98, -59 gives 1.0, and -50
     * gives about 0.35.
     */
    private static double rssi2distance(int rssi) {
        rssi = Math.abs(rssi);
        int mPower = 59;
        int evlevel = rssi - mPower;
        return Math.pow(10, evlevel / 20.0);
    }
}
