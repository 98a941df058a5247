package com.android.administrator.learningdrops.act.agency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Opens the area's screens as the app does and reads what they show, for the agency area's job tests. */
public class AgencyScreens {

    /** A scan of the code as drawn: no quiet zone around it, which the pure-barcode mode reads. */
    private static final Map<DecodeHintType, Object> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, (Object) Boolean.TRUE);

    /** Starts activityClass with the fragment named by the intent (as startPageWithTag does) and waits for view id and its data. */
    public static <T extends Activity> T open(Class<T> activityClass, Class<?> fragment, Bundle bundle, final int id)
            throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        if (fragment != null) {
            intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        }
        final T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        MainLooper.idleUntil(() -> activity.findViewById(id) != null);
        MainLooper.idleUntilAnswered();
        return activity;
    }

    /**
     * Clicks view and runs what the click posted: butterknife's click listeners ignore clicks until
     * their posted re-enable has run, for every view at once.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the content of a refresh layout up from its bottom, as a user asks for the next page. */
    public static void pullUp(View layout) {
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        long time = SystemClock.uptimeMillis();
        float[] ys = {3000, 1500, 0, 0};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i, actions[i], 10, ys[i], 0));
        }
    }

    public static Bundle bundle(String key, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong(key, value);
        return bundle;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar (DialogUtils) shown last on the activity, or null. */
    public static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Scans the QR code dialog a share button shows and fetches the page it names. */
    public static String scannedPage(FragmentActivity activity) throws Exception {
        MainLooper.idleUntil(() -> activity.getWindow().getDecorView().getRootView() != null
                && findQr(activity) != null);
        Bitmap bitmap = ((BitmapDrawable) findQr(activity).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                PURE).getText();
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static ImageView findQr(FragmentActivity activity) {
        android.support.v4.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(
                com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment.class.getName());
        return dialog == null || dialog.getView() == null ? null : (ImageView) dialog.getView().findViewById(R.id.imv_qr_code);
    }
}
