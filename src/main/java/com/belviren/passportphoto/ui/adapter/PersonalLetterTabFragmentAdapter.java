/*
 * FragmentPagerAdapter that takes its page count from a titles array and its pages from a list of
 * MyFragment. A null titles array gives zero pages and empty titles; a null or empty fragment list
 * makes getItem return null.
 */
package com.belviren.passportphoto.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviren.passportphoto.ui.fragment.MyFragment;

import java.util.ArrayList;

public class PersonalLetterTabFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<MyFragment> fragments;
    private String[] titles;

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The count follows titles while the pages come from fragments, so the two must have the
        // same length and order.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && titles.length > position ? titles[position] : "";
    }

    protected PersonalLetterTabFragmentAdapter() {
        super(null);
    }
}
