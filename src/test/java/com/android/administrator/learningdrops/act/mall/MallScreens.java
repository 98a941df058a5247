package com.android.administrator.learningdrops.act.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.shawbeframe.util.BundleKeys;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the shop order screens as the app does, taps them as a user and reads what they show. */
public class MallScreens {

    /** Starts type with the extras bundle and, when given, the fragment that the intent names (startPageWithTag). */
    public static <T extends Activity> T open(Class<T> type, Class<?> fragment, Bundle bundle) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(BundleKeys.getKeyName(0), bundle);
        if (fragment != null) {
            intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        }
        return start(intent);
    }

    /** Starts the activity that from started last, as the system would. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that intent names, as the system would, and lets it load what it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        MainLooper.idleUntilAnswered();
        return activity;
    }

    /** A tap; the looper then runs, as between two taps of a user (butterknife drops a tap in the same frame). */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    public static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view id in the list's rows, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = text(list.getChildAt(i), id);
            if (text != null) {
                texts.add(text);
            }
        }
        return texts;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The view of the fragment (page or dialog) shown under tag, or null. */
    public static View fragment(FragmentActivity activity, Class<?> tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag.getName());
        return fragment == null ? null : fragment.getView();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
