// Stand-in for BGA QRCode's QR code encoder under the short name cn.bingoogolapple.qrcode.zxing.b_2
// that some callers use (the library is not served by any registry); it is QRCodeEncoder by another
// name.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;

public class b_2 {

    /** QRCodeEncoder.syncEncodeQRCode. */
    public static Bitmap a(String content, int size, int foregroundColor, Bitmap logo) {
        return QRCodeEncoder.syncEncodeQRCode(content, size, foregroundColor, logo);
    }
}
