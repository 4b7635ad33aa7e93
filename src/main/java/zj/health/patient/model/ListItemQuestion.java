/*
 * Question with a title, a sort order seq and a list of items. It can be built from JSON with its
 * items parsed from list1, or from JSON plus a Context, which starts a QuestionListDetailTask
 * request by id. It can also be rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order. compareTo sorts questions by ascending seq.
 */
package zj.health.patient.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.activitys.symptom.task.QuestionListDetailTask;
import zj.health.patient.uitls.ParseUtil;

public class ListItemQuestion implements Parcelable, Comparable<ListItemQuestion> {

    public long id;

    public String title;
    public int seq;
    public ArrayList<ListItemQuestionItem> items;

    /**
     * Leaves seq at 0 and items null.
     */
    public ListItemQuestion(long id, String title){
        this.id = id;
        this.title = title;
    }

    public ListItemQuestion(JSONObject obj) {
        id = obj.optLong("id");
        title = obj.optString("title");
        seq = obj.optInt("seq");
        items = ParseUtil.parseList(items, obj.optJSONArray("list1"), ListItemQuestionItem.class);
    }

    /**
     * This constructor does not set items itself. The context must be an Activity, or the cast in
     * getQuestionDetailList throws ClassCastException.
     */
    public ListItemQuestion(JSONObject obj, Context context){
        id = obj.optLong("id");
        title = obj.optString("title");
        seq = obj.optInt("seq");
        getQuestionDetailList(context);
    }

    private void getQuestionDetailList(Context context) {
        new QuestionListDetailTask((Activity) context,this)
                .setParams(id)
                .requestIndex();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, title, seq, then the item list.
     */
    protected ListItemQuestion(Parcel in) {
        id = in.readLong();
        title = in.readString();
        seq = in.readInt();
        // A fresh list is needed because readList appends into an existing list, so items is
        // non-null after unparceling even if it was null when written.
        items = new ArrayList<ListItemQuestionItem>();
        in.readList(items,ListItemQuestionItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(seq);
        dest.writeList(items);
    }

    public static final Creator<ListItemQuestion> CREATOR = new Creator<ListItemQuestion>() {
        @Override
        public ListItemQuestion createFromParcel(Parcel in) {
            return new ListItemQuestion(in);
        }

        @Override
        public ListItemQuestion[] newArray(int size) {
            return new ListItemQuestion[size];
        }
    };

    @Override
    public int compareTo(ListItemQuestion another) {
        // A null argument compares as 1, so this question sorts after null. Otherwise seq 3
        // against seq 5 gives -1, and equal seq gives 0.
        int flag = 1;
        if (another != null){
            flag = (another.seq == seq) ? 0 : (another.seq < seq) ? 1 : -1;
        }

        return flag;
    }
}
