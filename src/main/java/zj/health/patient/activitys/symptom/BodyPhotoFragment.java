/*
 * Shows front and rear body images for the chosen sex, flips between them, picks an age from a
 * popup list, and turns a tap on a body region into a BodyEvent posted on the bus. onCreate builds
 * the age popup and onCreateView binds the views. onViewCreated attaches tap handling and restores
 * the saved sex and age. changeSex swaps both images and the polygon lists used for hit testing,
 * and onPhotoTap tests a tap against the list for the visible side.
 */
package zj.health.patient.activitys.symptom;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.imagemap.AnimationAply;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;
import com.pelvofen.widget.titlepup.ActionItem;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.event.BodyEvent;
import zj.health.patient.uitls.BitmapUtils;
import zj.health.patient.uitls.SharedPresUtils;

public class BodyPhotoFragment extends BaseFragment implements PhotoViewAttacher.OnPhotoTapListener, TitlePopup.OnItemOnClickListener {
    @InjectView(R.id.symptom_age)
    Button age;
    @InjectView(R.id.symptom_sex)
    RadioButton sex;
    @InjectView(R.id.symptom_photo_front)
    ImageView front;
    @InjectView(R.id.symptom_photo_rear)
    ImageView rear;
    /**
     * Region polygons for the front (u) and rear (d) images; changeSex replaces both, and
     * onPhotoTap reads the one matching the visible side.
     */
    private ArrayList<PolyArea> mAreaListu = null;
    private ArrayList<PolyArea> mAreaListd = null;
    /**
     * Drawables for each sex; changeSex recycles the other sex's pair after loading a new pair,
     * and onDestroyView recycles all four.
     */
    private BitmapDrawable mdown = null;
    private BitmapDrawable mup = null;
    private BitmapDrawable wdown = null;
    private BitmapDrawable wup = null;
    private PhotoViewAttacher mAttacherFront;
    private PhotoViewAttacher mAttacherRear;
    /**
     * True while the male images are shown; changeSex flips it each call.
     */
    private boolean isMan;
    private TitlePopup popup;
    private String ageText;
    private String[] ages;

    public static BodyPhotoFragment newIntance() {
        return new BodyPhotoFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ageText is a format string that receives the age value in onViewCreated and onItemClick.
        ageText = getActivity().getString(R.string.age);
        ages = getActivity().getResources().getStringArray(R.array.symptom_ages);
        popup = new TitlePopup(getActivity(), R.layout.layout_symptom_age);
        popup.setItemOnClickListener(this);
        popup.setDirection(4);
        popup.setListresId(R.id.list_view);
        popup.setItemLayoutId(R.layout.list_item_symptom_age);
        popup.setItemContentId(R.id.symptom_list_item_age);
        popup.addActions(ages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_symptom_body_photo, container, false);
        Views.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved value is inverted because changeSex flips isMan; the call below turns it back.
        // Example: saved true becomes false here, then changeSex sets true and loads the male
        // images.
        isMan = SharedPresUtils.getSymptomSex(getActivity());
        isMan = !isMan;
        // The attachers must exist before flip runs, since flip passes them to the rotation.
        mAttacherFront = new PhotoViewAttacher(front);
        mAttacherRear = new PhotoViewAttacher(rear);
        mAttacherFront.setOnPhotoTapListener(this);
        mAttacherRear.setOnPhotoTapListener(this);
        changeSex();
        age.setText(String.format(ageText, SharedPresUtils.getSymptomAge(getActivity())));
    }

    @OnClick(R.id.symptom_body_flip)
    public void flip() {
        // The visible side picks the direction: front visible rotates 0 to -90 from front to rear,
        // otherwise 0 to 90 from rear to front.
        if (front.getVisibility() == View.VISIBLE) {
            AnimationAply.applyRotation(mAttacherFront, mAttacherRear, 0, -90);
        } else {
            AnimationAply.applyRotation(mAttacherRear, mAttacherFront, 0, 90);

        }
    }

    @OnClick(R.id.symptom_age)
    public void changeAge(View view) {
        popup.show(view, view);
    }

    @OnClick(R.id.symptom_sex)
    public void changeSex() {
        if (!isMan) {
            isMan = true;
            sex.setChecked(true);
            mup = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.man_body_up);
            mdown = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.man_body_down);
            front.setImageDrawable(mup);
            rear.setImageDrawable(mdown);
            // The old pair is recycled only after the new drawables are set on both views, so
            // neither ImageView is left holding a recycled bitmap.
            BitmapUtils.recycle(wup);
            BitmapUtils.recycle(wdown);
            mAreaListu = ParseMap.parsePoly(getActivity(), R.xml.man_up);
            mAreaListd = ParseMap.parsePoly(getActivity(), R.xml.man_down);
        } else {
            isMan = false;
            sex.setChecked(false);
            wup = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.women_body_up);
            wdown = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.women_body_down);
            front.setImageDrawable(wup);
            rear.setImageDrawable(wdown);
            BitmapUtils.recycle(mup);
            BitmapUtils.recycle(mdown);
            mAreaListu = ParseMap.parsePoly(getActivity(), R.xml.women_up);
            mAreaListd = ParseMap.parsePoly(getActivity(), R.xml.women_down);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the value onViewCreated reads back the next time the view is built.
        SharedPresUtils.saveSymptomSex(getActivity(), isMan);
        // An open age popup is dismissed so it does not stay on screen after the fragment pauses.
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four drawables are recycled because either pair may still be loaded, depending on
        // how often the sex was changed.
        Views.reset(this);
        BitmapUtils.recycle(wup);
        BitmapUtils.recycle(wdown);
        BitmapUtils.recycle(mup);
        BitmapUtils.recycle(mdown);
        mAttacherFront = null;
        mAttacherRear = null;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // The tap arrives as a fraction of the image's width and height; scaling by 319 and 580
        // gives the values passed to isInArea. Example: a tap at x 0.5, y 0.25 tests 159.5 and
        // 145.
        float xPercentage = x * 319;
        float yPercentage = y * 580;
        boolean b = false;
        PolyArea tp = null;
        ArrayList<PolyArea> ml;
        if (front.getVisibility() == View.VISIBLE) {
            ml = mAreaListu;
        } else {
            ml = mAreaListd;
        }
        // The first polygon containing the point wins. If none matches, tp ends on the last one
        // examined, but b stays false so nothing is posted; an empty list also posts nothing.
        for (PolyArea p : ml) {
            b = p.isInArea(xPercentage, yPercentage);
            tp = p;
            if (b) {
                break;
            }
        }
        if (b) {
            BodyEvent departEvent = new BodyEvent(tp.id, tp.name);
            BusProvider.getInstance().post(departEvent);
        }
    }

    @Override
    public void onItemClick(ActionItem item, int position) {
        // The age is position plus 20: the first item gives 20, the sixth gives 25. The same
        // string is saved so onViewCreated shows it later.
        age.setText(String.format(ageText, String.valueOf(position + 20)));
        SharedPresUtils.saveSymptomAge(getActivity(), String.valueOf(position + 20));
    }
}
