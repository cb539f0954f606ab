/*
 * Stores device records as raw JSON strings in a local ActiveAndroid table and turns them back
 * into DeviceWrapper objects. Rows are keyed by the JSON's _id and tagged with
 * GlobalConstants.userId when saved. The list query filters on that same user id, so it must be
 * set before saving or listing. Updates rewrite the stored JSON in place: binding sets its device
 * object and unbinding removes it. Failures are caught, so write methods report them as false and
 * single reads as null.
 */
package com.app.data.smartlab.db;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.smartlab.model.DeviceModel;
import com.app.domain.smartlab.reponseentity.BindDeviceEntity;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartLabDBHelper {


    /**
     * Each array element becomes its own row; a failure on any element ends the loop with false,
     * while rows saved before it stay stored.
     */
    public static boolean saveDevice(JSONArray data) {
        boolean success = false;
        try {
            for (int i = 0; i < data.length(); i++) {
                DeviceModel model = new DeviceModel();
                JSONObject json=data.getJSONObject(i);
                model.set_id(json.getString("_id"));
                model.setUser_id(GlobalConstants.userId);
                model.setData(json.toString());
                model.save();
            }
            success = true;

        } catch (Exception e) {

        }
        return success;
    }

    public static DeviceWrapper getDeviceWrapper(String id) {
        DeviceWrapper wrapper = null;
        DeviceModel model = new Select().from(DeviceModel.class).where("_id=?", id)
                .executeSingle();
        // A missing row leaves model null, so reading its data inside the try throws and the
        // method returns null, the same as for data that fails to convert.
        try {
            DeviceWrapper wrapper1 = new DeviceWrapper();
            wrapper = new JsonConvertor().jsonToBean(new JSONObject(model.data), wrapper1);
        } catch (Exception e) {

        }
        return wrapper;
    }


    public static boolean updateDeviceInfo(BindDeviceEntity bindDeviceEntity) {
        boolean success = true;
        try {

            DeviceModel model = new Select().from(DeviceModel.class).where("_id=?", bindDeviceEntity.get_id())
                    .executeSingle();
            // Every other key of the stored JSON is kept, and any previous device object is
            // replaced with one holding only device_id and url.
            JSONObject data = new JSONObject(model.data);
            JSONObject device = new JSONObject();
            device.put("device_id", bindDeviceEntity.getDevice_id());
            device.put("url", bindDeviceEntity.getUrl());
            data.put("device", device);
            model.setData(data.toString());
            model.save();
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }


    public static List<DeviceWrapper> getAllDeviceList() {
        List<DeviceModel> models = new Select().from(DeviceModel.class).where("user_id=?",  GlobalConstants.userId)
                .execute();
        List<DeviceWrapper> list = new ArrayList<>();
        // No stored rows for the user gives an empty list, not null.
        if (models != null && models.size() > 0) {
            for (DeviceModel model : models) {
                DeviceWrapper wrapper = JsonParser.parse(model.data, DeviceWrapper.class);
                list.add(wrapper);
            }
        }
        return list;
    }

    public static boolean unBind(String id) {
        boolean success=true;
        try {
            // Selects the row whose id column equals the argument, then drops its device object
            // and saves the rewritten JSON.
            DeviceModel model = new Select().from(DeviceModel.class).where("id=?", id).executeSingle();
            String data = model.getData();
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.remove("device");
            model.setData(jsonObject.toString());
            model.save();
        } catch (Exception e) {
            success=false;
            e.printStackTrace();
        }
        return success;
    }

}
