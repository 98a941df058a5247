/*
 * Robolectric test that signs the seed user into a freshly started local backend, opens the share
 * page, and reads the drawn QR code back into text with ZXing. It then fetches that text as a URL
 * from the same backend and taps the WeChat share button. The backend is started before the test
 * and stopped after it, and Debounce is reset once the test ends.
 */
package com.android.administrator.learningdrops.act.mall.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import backend.Backend;

import static com.android.administrator.learningdrops.act.mall.MallScreens.click;
import static com.android.administrator.learningdrops.act.mall.MallScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gift package share page: the user's recommendation content (111) as a QR code; WeChat is missing here. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackageShareJobsTest {

    /** A scan of the code as drawn: no quiet zone around it, which the pure-barcode mode reads. */
    private static final Map<DecodeHintType, Object> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, (Object) Boolean.TRUE);

    /**
     * Local server for this test, started fresh in setUp and stopped in tearDown, so each test
     * sees its own state.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Reset before the backend stops, so the click state does not carry into the next test
        // class.
        Debounce.reset();
        backend.stop();
    }

    @Test
    public void showsTheRecommendationAsAQrCodeAndSaysWeChatIsMissing() throws Exception {
        // The signed-in user's id is what the code must carry as sourceId further down.
        long userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        final GiftPackageShareActivity share = open(GiftPackageShareActivity.class, null, null);
        final ImageView qr = (ImageView) share.findViewById(R.id.imv_qr_code);
        // The code bitmap is set after the page is shown, so the main looper is run until the
        // drawable is a BitmapDrawable; the cast below would fail on an empty or other drawable.
        MainLooper.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel, filled row by row with the width as stride; a 300×300 code gives
        // 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the colours into black and white before the reader looks for the
        // code.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                PURE).getText();
        // For user 1 this is the host followed by /m/qrCodeSpread.jsp?sourceId=1.
        assertEquals(backend.host() + "/m/qrCodeSpread.jsp?sourceId=" + userId, url);
        // The "\A" delimiter makes the Scanner return the whole response body as one token;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("体验用户"));
        }

        click(share, R.id.txv_share_we_chat);
        // ShadowToast reports the text of the most recent toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
