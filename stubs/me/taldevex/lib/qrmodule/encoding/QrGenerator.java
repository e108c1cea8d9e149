/*
 * Stand-in for the unserved QR module's QrGenerator (me.taldevex.lib.qrmodule): a builder that encodes
 * its content with zxing into a square Bitmap in the given colours, with an optional overlay image in
 * its centre.
 */
package me.taldevex.lib.qrmodule.encoding;

import android.graphics.Bitmap;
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

/**
 * The builder passes its error-correction level and margin to zxing's QRCodeWriter as hints, then
 * copies the BitMatrix into an ARGB_8888 Bitmap, with set modules in color and the rest in
 * bgColor. A set overlay is scaled into a centred overlaySize square, drawn with the chosen alpha
 * and Porter-Duff mode.
 */
public class QrGenerator {

    public static class Builder {
        private String content = "";
        private int qrSize = 400, margin = 2, color = Color.BLACK, bgColor = Color.WHITE, overlaySize = 100,
                overlayAlpha = 255;
        private ErrorCorrectionLevel ecc = ErrorCorrectionLevel.L;
        private Bitmap overlay;
        private PorterDuff.Mode overlayXfermode = PorterDuff.Mode.SRC_OVER;

        public Builder content(String v) { content = v; return this; }
        public Builder qrSize(int v) { qrSize = v; return this; }
        public Builder margin(int v) { margin = v; return this; }
        public Builder color(int v) { color = v; return this; }
        public Builder bgColor(int v) { bgColor = v; return this; }
        public Builder ecc(ErrorCorrectionLevel v) { ecc = v; return this; }
        public Builder overlay(Bitmap v) { overlay = v; return this; }
        public Builder overlaySize(int v) { overlaySize = v; return this; }
        public Builder overlayAlpha(int v) { overlayAlpha = v; return this; }
        public Builder overlayXfermode(PorterDuff.Mode v) { overlayXfermode = v; return this; }
        public Builder footNote(String v) { return this; }

        public Bitmap encode() throws WriterException {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ecc);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    pixels[y * m.getWidth() + x] = m.get(x, y) ? color : bgColor;
                }
            }
            Bitmap qr = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            qr.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
            Canvas canvas = new Canvas(qr);
            if (overlay != null) {
                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                p.setAlpha(overlayAlpha);
                p.setXfermode(new PorterDuffXfermode(overlayXfermode));
                int l = (m.getWidth() - overlaySize) / 2, t = (m.getHeight() - overlaySize) / 2;
                canvas.drawBitmap(overlay, null, new Rect(l, t, l + overlaySize, t + overlaySize), p);
            }
            return qr;
        }
    }
}
