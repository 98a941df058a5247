// Stand-in for BGA QRCode's QRCodeEncoder (cn.bingoogolapple.qrcode.zxing), which no registry serves.
// Written from its callers: encodes text into a square QR code bitmap with zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    /**
     * The QR code of {@code content}, {@code size} pixels square, its modules in {@code foregroundColor}
     * on white, with {@code logo} (if not null) in the middle; null when the text cannot be encoded.
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException ex) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // the logo covers a fifth of the width, which high error correction reads through
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int logoSize = size / 5;
            int start = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(start, start, start + logoSize, start + logoSize), null);
        }
        return bitmap;
    }
}
