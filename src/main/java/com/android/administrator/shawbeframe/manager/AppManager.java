/*
 * Keeps one shared stack of weak references to activities, so other code can find the foreground
 * activity, finish chosen activities, or finish them all and exit the process. getInstance builds
 * the object lazily, and activities join the stack through addActivity, newest on top. Weak
 * references let a destroyed activity be collected while its entry stays behind, so most methods
 * first drop entries whose activity is already gone. No lock guards the stack.
 */
package com.android.administrator.shawbeframe.manager;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class AppManager extends Application {

    private static AppManager instance;
    /**
     * Bottom is the first activity registered and the top (lastElement) is the latest; an entry
     * stays as a cleared reference until a cleanup pass removes it.
     */
    private Stack<WeakReference<Activity>> activities;

    private AppManager(){
        if(activities == null)
            activities = new Stack<>();
    }

    /**
     * 以单例模式获取实例
     * @return   AppManager的实例
     */
    public static AppManager getInstance(){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if(instance == null)
            synchronized (AppManager.class){
                if(instance == null)
                    instance = new AppManager();
            }
        return instance;
    }

    /**
     * 添加activity到栈中
     * @param activity
     */
    public void addActivity(Activity activity){
        // There is no duplicate check, so registering the same activity twice leaves two entries,
        // and removeActivity later drops only the first of them.
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 移除已经被回收的activity
     */
    public void removeFinishedActivities(){
        if(activities == null) return;
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()){
            WeakReference<Activity> wr = it.next();
            Activity temp = wr.get();
            //移除activity
            if(temp == null)
                it.remove();
        }
    }

    /**
     * 将指定activity移除栈中，并finish掉
     * @param activity
     */
    public void removeActivity(Activity activity){
        if(activity ==null || activities == null) return;

        // Drops dead entries it meets on the way and stops at the first entry holding this exact
        // instance; finish() below runs whether or not a match was found.
        Iterator<WeakReference<Activity>> it = activities.iterator();

        while (it.hasNext()){
            WeakReference<Activity> wr = it.next();
            Activity temp = wr.get();

            if(temp == null){
                it.remove();
                continue;
            }

            if(temp == activity){
                it.remove();
                break;
            }
        }

        activity.finish();
    }

    /**
     * 返回栈顶（当前）activity
     * @return
     */
    public Activity getTopActivity(){
        // Cleans up first so that the top entry is not a reference whose activity was already
        // collected.
        removeFinishedActivities();
        if(activities == null || activities.isEmpty())
            return null;
        return activities.lastElement().get();
    }

    /**
     * 结束除指定activity之外的所有activity
     * @param exceptActivity
     */
    public void finishAllExcept(Activity exceptActivity){
        Iterator<WeakReference<Activity>> it = activities.iterator();

        while (it.hasNext()){
            WeakReference<Activity> wr = it.next();
            Activity temp = wr.get();

            if(temp == null){
                it.remove();
                continue;
            }

            // Uses equals, so a null exceptActivity matches nothing and every live activity is
            // finished and removed.
            if(temp.equals(exceptActivity))
                continue;
            it.remove();
            temp.finish();
        }
    }

    /**
     * 结束当前栈顶activity
     */
    public void finishCurrentActivity(){
        Activity activity =getTopActivity();
        if(activity != null)
            removeActivity(activity);
    }

    /**
     * 结束除了首个activity之外的所有activity
     */
    public void finishAllExceptRoot(){
        try {
            int size = activities.size();
            //移除掉除第一个activity之外的所有activity
            for(int i = 1; i < size; i++){
                // Always reads index 1 because each pass removes that element and the rest shift
                // down; with 4 entries, 3 passes remove what started at indexes 1, 2 and 3,
                // leaving only the root.
                WeakReference<Activity> wr = activities.get(1);
                Activity temp = wr.get();
                activities.remove(wr);
                if(temp != null){
                    temp.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取当前activity的个数
     * @return
     */
    public int getActivityCount(){
        return activities.size();
    }

    /**
     * 结束所有的activity
     */
    public void finishAllActivities(){
        if(activities != null){
            for(WeakReference<Activity> wr : activities){
                Activity temp = wr.get();
                if(temp != null)
                    temp.finish();
            }
            // Cleared only after the loop, because clearing during the for-each would break the
            // iteration.
            activities.clear();
        }

    }

    /**
     * 退出app
     */
    public void exitApp(){
        try {
            finishAllActivities();
            //结束进程，正常退出
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
