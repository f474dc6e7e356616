/*
 * Keeps one shared, insertion-ordered list of live BaseActivity screens so any code can find the
 * most recently added one, look screens up by exact class, or finish groups of them. The last
 * element is treated as the top screen. add is the only method here that appends, and nothing in
 * this class removes a single entry.
 */
package com.calvalix.dzonesign.util;

import com.calvalix.dzonesign.base.BaseActivity;

import java.util.ArrayList;

/**
 * 管理界面跳转
 */
public class ActivityUtility
{

    /**
     * 单例ActivityUtility
     */
    public volatile static ActivityUtility instance;

    /**
     * 记录当前正在执行的界面
     */
    public ArrayList<BaseActivity> activities = new ArrayList<BaseActivity>();


    /**
     * Double-checked lazy creation: the volatile field makes the second null check see a fully
     * built instance created by another thread.
     */
    public static ActivityUtility getInstance()
    {
        if (instance == null)
        {
            synchronized (ActivityUtility.class)
            {
                if (instance == null)
                {
                    instance = new ActivityUtility();
                }
            }
        }
        return instance;
    }

    /**
     * 加入到管理器
     *
     * @param activity
     */
    public void add(BaseActivity activity)
    {
        // Recreates the list if a caller has set the public field to null.
        if (activities == null)
        {
            activities = new ArrayList<BaseActivity>();
        }
        // Duplicates are ignored, so re-adding an activity keeps its original position.
        if (!activities.contains(activity))
        {
            activities.add(activity);
        }
    }

    /**
     * 关闭应用程序
     */
    public void finishAll()
    {
        if (activities != null)
        {
            // Calls finish on each activity in insertion order; the list itself is not emptied
            // here.
            for (int i = 0; i < activities.size(); i++)
            {
                activities.get(i).finish();
            }
        }
    }

    public BaseActivity getLastActivity(Class<?> clazz)
    {
        ArrayList<BaseActivity> mActivities = getActivities(clazz);
        // Returns the most recently added activity of exactly this class, or null when none is
        // tracked.
        return mActivities.size() != 0 ? mActivities.get(mActivities.size() - 1) : null;
    }

    public BaseActivity getTopActivity()
    {
        int size = activities == null ? 0 : activities.size();
        return size > 0 ? activities.get(size - 1) : null;
    }

    /**
     * 关闭除了 clazz 以外的界面
     *
     * @param clazz
     */
    public void finishAllExcept(Class<?> clazz)
    {
        if (activities != null)
        {
            // Iterates over a copy so the loop is unaffected if finish calls change the shared
            // list.
            ArrayList<BaseActivity> activitiesTemp = new ArrayList<>();
            activitiesTemp.addAll(activities);
            for (BaseActivity activity : activitiesTemp)
            {
                // Compares class names, so only activities of exactly that class are kept;
                // subclasses are finished.
                if (!(clazz.getName()).equals(activity.getClass().getName()))
                {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    public void finishActivity(Class<?> clazz)
    {
        BaseActivity mBaseActivity = getLastActivity(clazz);
        if (mBaseActivity != null)
        {
            mBaseActivity.finish();
        }
    }

    public void clear()
    {
        activities.clear();
    }

    public ArrayList<BaseActivity> getActivities(Class<?> clazz)
    {
        ArrayList<BaseActivity> temp = new ArrayList<BaseActivity>();

        // Uses exact class equality, not instanceof, so subclasses of clazz are not returned.
        for (BaseActivity activity : activities)
        {
            if (activity.getClass().equals(clazz))
            {
                temp.add(activity);
            }
        }
        return temp;
    }

}
