/*
 * Pages through a list of questions, one QuestionFragment per page. Adds and removes from one
 * pager update are collected in one fragment transaction, which finishUpdate commits and runs at
 * once. Pages are matched to their views by comparing each fragment's view with the page view.
 */
package zj.health.patient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import zj.health.patient.activitys.symptom.QuestionFragment;
import zj.health.patient.model.ListItemQuestion;

/**
 * One page per question. Each page is a new QuestionFragment made from the question as it is now,
 * so setting the adapter again after the options came shows them.
 */
public class QuestionFragmentStateAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    /**
     * Shared by instantiateItem and destroyItem during one update and cleared after commit in
     * finishUpdate.
     */
    private FragmentTransaction transaction;

    private ArrayList<ListItemQuestion> items = new ArrayList<ListItemQuestion>();

    public QuestionFragmentStateAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The list is stored by reference, not copied, and the pager is told that the data changed.
     */
    public void setItems(ArrayList<ListItemQuestion> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Always a new fragment built from the question as it is now and from the total count;
        // nothing is reused between calls.
        Fragment fragment = QuestionFragment.newInstance(items.get(position), items.size());
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Only queued; the removal happens when finishUpdate commits.
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits with possible state loss and then runs the pending transactions, so the
            // fragments have views before isViewFromObject compares them.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches when the fragment's view is the given view; before the transaction runs
        // the fragment has no view yet.
        return ((Fragment) object).getView() == view;
    }
}
