/*
 * Shows one question of a multi-step symptom questionnaire: its title, its position as seq/count,
 * a checkable answer list, and previous and next buttons. The question and the total count arrive
 * through newInstance's arguments. onCreate reads them back and builds the check adapter,
 * onCreateView binds the views, and onViewCreated fills them. The buttons post a PositionEvent
 * carrying seq minus or plus one on the shared bus, leaving the page change to whoever listens.
 * Taps on list rows go to the adapter.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.adapter.ListItemCheckAdapter;
import zj.health.patient.event.PositionEvent;
import zj.health.patient.model.ListItemQuestion;

public class QuestionFragment extends BaseFragment {
    @InjectView(R.id.symptom_question_title)
    TextView title;
    @InjectView(R.id.last)
    Button last;
    @InjectView(R.id.next)
    Button next;
    @InjectView(R.id.symptom_question_current)
    TextView current;
    @InjectView(R.id.list_view)
    ListView listView;
    /**
     * Total number of questions in the series. It is compared with seq to choose the button labels
     * and is sent in every PositionEvent.
     */
    int count;
    ListItemQuestion listItemQuestion;
    private ListItemCheckAdapter adapter;

    /**
     * The keys "questions" and "count" used here are the ones onCreate reads back. The question
     * travels as a Parcelable.
     */
    public static QuestionFragment newInstance(ListItemQuestion questions, int count) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questions", questions);
        args.putInt("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the state comes from the arguments. After recreation, the fields are
        // read again from the arguments, which the system keeps.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args == null) return;
            count = args.getInt("count");
            listItemQuestion = args.getParcelable("questions");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            Bundle args = getArguments();
            if (args == null) return;
            count = args.getInt("count");
            listItemQuestion = args.getParcelable("questions");
        }
        // Built once per fragment instance over the question's items, so the same adapter is
        // reattached each time the view is recreated. This needs listItemQuestion to have been
        // read above.
        adapter = new ListItemCheckAdapter(getActivity(), listItemQuestion.items);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_symptom_question, container, false);
        Views.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(listItemQuestion.title);
        // Labels depend on position. For example, with count 5: seq 1 disables the previous
        // button, seq 5 shows submit on the next button, and seq 2 to 4 show previous and next.
        // With count 1 the first branch wins, so the only question shows next rather than submit.
        if (listItemQuestion.seq == 1) {
            last.setText(R.string.frist);
            last.setBackgroundResource(R.drawable.bg_frist_select);
            last.setEnabled(false);
            next.setText(R.string.next);
        } else if (listItemQuestion.seq == count) {
            last.setText(R.string.last);
            next.setText(R.string.submit);
        } else {
            last.setText(R.string.last);
            next.setText(R.string.next);
        }
        // With seq 3 and count 5 this reads "3/5".
        current.setText(String.valueOf(listItemQuestion.seq + "/" + count));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, QuestionFragment.class);
                // The adapter changes the check state of the tapped row, using both its position
                // and its row view.
                adapter.update(position, view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Views.reset(this);
    }

    @OnClick(R.id.next)
    public void next() {
        // On the last question this posts count + 1, which QuestionListActivity treats as the end
        // of the questionnaire.
        BusProvider.getInstance().post(new PositionEvent(listItemQuestion.seq + 1, count));
    }

    @OnClick(R.id.last)
    public void last() {
        // The previous button is disabled when seq is 1, so a click cannot post position 0.
        BusProvider.getInstance().post(new PositionEvent(listItemQuestion.seq - 1, count));
    }
}
