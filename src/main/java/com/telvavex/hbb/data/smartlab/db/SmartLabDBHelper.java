/*
 * Caches smart lab device records in a local ActiveAndroid table, with one DeviceModel row per
 * device holding the device's raw JSON text in its data field. saveDevice writes rows from a
 * server list and tags each with the current GlobalConstants.userId. The read methods rebuild
 * DeviceWrapper objects from that JSON. updateDeviceInfo and unBind edit only the nested "device"
 * object inside the stored JSON, then save the row again. The write methods return false instead
 * of throwing when something fails.
 */
package com.telvavex.hbb.data.smartlab.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.smartlab.model.DeviceModel;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartLabDBHelper {
    public static boolean saveDevice(JSONArray deviceList) {
        try {
            // Rows are saved one at a time. If an element fails midway, false is returned but the
            // rows already saved stay. An empty array saves nothing and returns true.
            for (int i = 0; i < deviceList.length(); i++) {
                DeviceModel deviceModel = new DeviceModel();
                JSONObject device = deviceList.getJSONObject(i);
                deviceModel.set_id(device.getString("_id"));
                deviceModel.setUser_id(GlobalConstants.userId);
                // The whole device object is kept as text, so later reads and edits can reach any
                // of its fields.
                deviceModel.setData(device.toString());
                deviceModel.save();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static DeviceWrapper getDeviceWrapper(String _id) {
        // Looks up by the device's _id without filtering by user. If no row matches, reading data
        // throws inside the try and null is returned.
        DeviceModel deviceModel = new Select().from(DeviceModel.class).where("_id=?", _id).executeSingle();
        try {
            DeviceWrapper deviceWrapper = new DeviceWrapper();
            return new JsonConvertor().jsonToBean(new JSONObject(deviceModel.data), deviceWrapper);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 更新智能实验室设备绑定状态
     */
    public static boolean updateDeviceInfo(BindDeviceEntity bindDeviceEntity) {
        try {
            DeviceModel deviceModel = new Select().from(DeviceModel.class).where("_id=?", bindDeviceEntity.get_id()).executeSingle();
            JSONObject jsonObject = new JSONObject(deviceModel.data);
            // The stored "device" object is replaced whole by one holding only device_id and url,
            // so any other keys it had are dropped.
            JSONObject device = new JSONObject();
            device.put("device_id", bindDeviceEntity.getDevice_id());
            device.put("url", bindDeviceEntity.getUrl());
            jsonObject.put("device", device);
            deviceModel.setData(jsonObject.toString());
            deviceModel.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 获取设备数据
     */
    public static List<DeviceWrapper> getAllDeviceList() {
        // Only rows saved for the current user are returned; with none, the result is an empty
        // list rather than null.
        List<DeviceModel> deviceModels = new Select().from(DeviceModel.class).where("user_id=?", GlobalConstants.userId).execute();
        List<DeviceWrapper> deviceWrappers = new ArrayList<>();
        if (deviceModels != null && deviceModels.size() > 0) {
            for (DeviceModel model : deviceModels) {
                deviceWrappers.add(JsonParser.parse(model.data, DeviceWrapper.class));
            }
        }
        return deviceWrappers;
    }
    /**
     * 解绑智能实验室设备
     */
    public static boolean unBind(String id) {
        try {
            // This lookup matches the id column rather than _id, so the caller must pass that
            // column's value.
            DeviceModel deviceModel = new Select().from(DeviceModel.class).where("id=?", id).executeSingle();
            JSONObject jsonObject = new JSONObject(deviceModel.data);
            // Removing "device" leaves the rest of the record intact, and nothing changes if the
            // key is absent.
            jsonObject.remove("device");
            deviceModel.setData(jsonObject.toString());
            deviceModel.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
