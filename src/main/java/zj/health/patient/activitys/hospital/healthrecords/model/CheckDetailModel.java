/*
 * Holds a detailed check result: the constructor reads time, findings text and image URL from
 * JSON, while list, id and the tick flag keep their defaults for other code to set.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 体检详细结果
 */
public class CheckDetailModel {
    public String check_time;// 检查时间
    public String content;// 检查所见
    public String picture_url;// 影像报告图片
    public ArrayList<ListItemCheckDetail> list = new ArrayList<ListItemCheckDetail>();
    public long id;
    public int is_show = 0;// 是否显示对号


    public CheckDetailModel(JSONObject object) {
        check_time = object.optString("check_time");
        content = object.optString("content");
        picture_url = object.optString("picture_url");
    }
}
