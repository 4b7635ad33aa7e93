/*
 * Shows one check-history record passed in through the launching Intent. The name becomes the
 * header title. The image is loaded into the photo view only when a detail list was passed. type
 * selects between a list of detail rows for type 1 and a plain result text showing the name. init
 * must fill the fields before the title is set and initdata runs, since both read them; tapping
 * the photo opens ImagesActivity with the image URL.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemPatientCheckHistoryDetailItemListAdapter;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.ImagesActivity;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckDetail;

@Instrumented
public class CheckHistoryDetailMainActivity extends BaseActivity {
    @InjectView(R.id.result_layout)
    LinearLayout result_layout;
    @InjectView(R.id.result)
    TextView result;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    @InjectView(R.id.photo_layout)
    LinearLayout photo_layout;
    @InjectView(R.id.listview)
    ScrollListView listview;
    private String name;
    private String image;
    private ArrayList<ListItemCheckDetail> checkDetails;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_working_patient_manage_my_patient_check_detail);
        // Injection precedes init and initdata because initdata touches the injected views.
        Views.inject(this);
        init(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(name);

        initdata();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        // type defaults to 0 when the extra is absent, which sends initdata to the result-text
        // branch.
        type = getIntent().getIntExtra("type", 0);
        checkDetails = getIntent().getParcelableArrayListExtra("list");

        // This runs after the Intent reads, so restored state takes precedence over Intent values
        // for any fields it covers.
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public void initdata() {

        // The photo section is shown only when a detail list was passed, and the URL is read again
        // from the Intent rather than from the image field.
        if (checkDetails != null) {
            ViewUtils.setGone(photo_layout, false);

            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.placeholder(R.drawable.ico_image_default).error(R.drawable.ico_image_error);
            photo.loadImage(getIntent().getStringExtra("image"), options, null);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CheckHistoryDetailMainActivity.class);
                    Intent intent = new Intent(CheckHistoryDetailMainActivity.this, ImagesActivity.class);
                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.add(getIntent().getStringExtra("image"));
                    // Passing a one-element array lets toArray fill it directly, so the viewer
                    // gets exactly the one URL.
                    intent.putExtra("urls", arrayList.toArray(new String[1]));
                    startActivity(intent);
                }
            });
        }


        // Type 1 shows the filtered detail rows; any other type shows the name as the result text.
        if (1 == type) {
            ViewUtils.setGone(listview, false);
            // drop entries without detail data
            for (int i = 0, len = checkDetails.size(); i < len; i++) {
                // Removing at i shifts later items left, so i and len both drop by one and the
                // same index is checked again. For detail_data "a", "", "b": index 1 is removed, i
                // returns to 1, and "b" is checked next with len 2.
                if ("".equals(checkDetails.get(i).detail_data) || null == checkDetails.get(i).detail_data) {
                    checkDetails.remove(i);
                    i--;
                    len--;
                }
            }
            ListItemPatientCheckHistoryDetailItemListAdapter adapter = new ListItemPatientCheckHistoryDetailItemListAdapter(CheckHistoryDetailMainActivity.this, checkDetails);
            listview.setAdapter(adapter);

        } else {
            ViewUtils.setGone(result_layout, false);
            result.setText(name);
        }

    }


}
