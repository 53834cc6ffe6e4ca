// Replacement for the QrModule library (not served), written from this app's calls: builds a QR
// code bitmap. The encoding is done by ZXing's QRCodeWriter (com.google.zxing:core); this class
// colours the modules and draws an optional logo, overlaySize pixels square, in the middle.
package me.ydcool.lib.qrmodule.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrGenerator {

    public static class Builder {
        private String content;
        private int qrSize;
        private int margin;
        private int color = Color.BLACK;
        private int bgColor = Color.WHITE;
        private ErrorCorrectionLevel ecc = ErrorCorrectionLevel.L;
        private Bitmap overlay;
        private int overlaySize;
        private int overlayAlpha = 255;
        private PorterDuff.Mode overlayXfermode = PorterDuff.Mode.SRC_OVER;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /** Width and height of the code in pixels. */
        public Builder qrSize(int qrSize) {
            this.qrSize = qrSize;
            return this;
        }

        /** The quiet zone around the code, in modules, as ZXing takes it. */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder ecc(ErrorCorrectionLevel ecc) {
            this.ecc = ecc;
            return this;
        }

        /** The logo; a resource that does not decode to a bitmap gives none. */
        public Builder overlay(Context context, int resId) {
            this.overlay = BitmapFactory.decodeResource(context.getResources(), resId);
            return this;
        }

        /** Width and height of the logo in pixels. */
        public Builder overlaySize(int overlaySize) {
            this.overlaySize = overlaySize;
            return this;
        }

        public Builder overlayAlpha(int overlayAlpha) {
            this.overlayAlpha = overlayAlpha;
            return this;
        }

        public Builder overlayXfermode(PorterDuff.Mode overlayXfermode) {
            this.overlayXfermode = overlayXfermode;
            return this;
        }

        public Bitmap encode() throws WriterException {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ecc);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? color : bgColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (overlay != null && overlaySize > 0) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                paint.setAlpha(overlayAlpha);
                paint.setXfermode(new PorterDuffXfermode(overlayXfermode));
                int left = (width - overlaySize) / 2;
                int top = (height - overlaySize) / 2;
                new Canvas(bitmap).drawBitmap(overlay, null,
                        new Rect(left, top, left + overlaySize, top + overlaySize), paint);
            }
            return bitmap;
        }
    }
}
