/*
 * Shows a fixed list of prebuilt views as ViewPager pages, using each view itself as the page key.
 */
package com.calvalix.dzonesign.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BaseVPLayoutAdapter extends PagerAdapter
{
    public ArrayList<View> views;

    /**
     * Keeps the given list rather than a copy, so after changing it the pager needs
     * notifyDataSetChanged.
     */
    public BaseVPLayoutAdapter(ArrayList<View> views)
    {
        this.views=views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(views.get(position));
    }

    @Override
    public void startUpdate(ViewGroup container)
    {
        super.startUpdate(container);
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Index 0 puts the page first among the container's children. The returned view is the key
        // that isViewFromObject compares by identity and that destroyItem later removes.
        container.addView(views.get(position),0);
        return views.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
        super.restoreState(state, loader);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view==object;
    }

    @Override
    public Parcelable saveState()
    {
        // No adapter state is saved, so restoreState has nothing of its own to restore.
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
    }
}
