package zj.health.patient.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.uitls.ParseUtil;

/**
 * A weekly article with the sub-articles listed under it. datas is never null.
 */
public class ArticleWeekDetailModel extends ArticleDetailModel {

    public List<ListItemActicleModel> datas;

    /**
     * The article fields come from "article" and the sub-articles from "list".
     */
    public ArticleWeekDetailModel(JSONObject article, JSONArray list) {
        super(article);
        this.datas = ParseUtil.parseList(new ArrayList<ListItemActicleModel>(), list, ListItemActicleModel.class);
    }
}
