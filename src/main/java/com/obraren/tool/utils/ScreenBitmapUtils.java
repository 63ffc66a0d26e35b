package com.obraren.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavafen.template.StringCrypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/** 屏幕像素、bitmap、绘制相关工具 */
public class ScreenBitmapUtils {
    public static final int STROKE_LIGHT = 1;
    public static final int STROKE_MEDIUM = 2;
    public static float density = 1.0f;
    public static int densityDpi;
    public static float scaledDensity;
    public static int screenHeight;
    public static int screenWidth;
    private static int targetWidth = -1;
    private static int targetHeight = -1;
    public static int touchSlop = 15;
    private static int realWidth;
    private static int realHeight;
    private static int navBarWidth;
    private static int navBarHeight;
    public static int reservedFlag;
    public static int reservedCount;
    public static int orientation;
    private static int layoutWidth = -1;
    private static int layoutHeight = -1;
    private static boolean initialized = false;
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    private static Class displayClass;
    private static Method getSizeMethod;
    private static Method realSizeMethod;

    public static int dpToPx(float dp) {
        return (int)(dp * density + 0.5F);
    }

    public static int pxToDp(float px) {
        return (int) (px / density +0.5f);
    }
    public static int pxToDpRaw(float px) {
        return (int) (px / density);
    }

    public static float dpToPxExact(float dp) {
        return dp * density;
    }

    public static void initScreenMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;
        boolean landscape = screenWidth > screenHeight;
        int dstHeight = landscape ? 480 : 800;
        // scale against the 800x480 reference size
        widthScale = (float) screenWidth / (landscape ? 800 : 480);
        heightScale = (float) screenHeight / dstHeight;
        try {
            ViewConfiguration vc = ViewConfiguration.get(context);
            if (vc != null) {
                touchSlop = vc.getScaledTouchSlop();
            }
        } catch (Error error) {
        }
        updateRealScreenSize(context);
    }

    private static void updateRealScreenSize(Context context) {
        if (context != null) {
            Display display = ((WindowManager) context.getSystemService(StringCrypto.encrypt(""))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringCrypto.encrypt(""));
                }

                Point point = new Point();
                displayClass.getMethod(StringCrypto.encrypt(""), Point.class).invoke(display, point);

                realWidth = point.x;
                realHeight = point.y;
                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;
            } catch (Exception e) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        orientation = getOrientation();
    }

    public static void setTargetSize(int width, int height) {
        targetHeight = height;
        targetWidth = width;
    }

    public static int getTargetWidth() {
        return targetWidth;
    }

    public static int getTargetHeight() {
        return targetHeight;
    }

    public static void setLayoutSize(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
    }

    public static int getLayoutWidth() {
        return layoutWidth;
    }

    public static int getLayoutHeight() {
        return layoutHeight;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static int scaleWidthPx(int px) {
        return widthScale == 0.0f || widthScale == 1.0f ? px : (int)(px * widthScale);
    }

    public static int scaleHeightPx(int px) {
        return heightScale == 0.0f || heightScale == 1.0f ? px : (int)(px * heightScale);
    }

    public static int dpToLayoutWidth(float dp) {
        return (int)(layoutWidth * dp);
    }

    public static int dpToLayoutHeight(float dp) {
        return (int)(layoutHeight * dp);
    }

    public static boolean isNarrowLayout() {
        return layoutWidth < layoutHeight;
    }

    public static int dpToPixelsTruncated(float dp) {
        return (int)(density * dp);
    }

    public static float easeOutInterpolate(float from, float to, float progress) {
        progress = 1.0F - progress;
        progress = 1.0F - progress * progress * progress;
        return (to - from) * progress + from;
    }

    public static int proportionalScale(float front, float oldWidth, float newWidth) {
        return (int)(front * (newWidth / oldWidth));
    }

    public static void applyLightStroke(TextView textView) {
        applyStroke(textView, STROKE_LIGHT);
    }

    public static void applyMediumStroke(TextView textView) {
        applyStroke(textView, STROKE_MEDIUM);
    }

    public static void applyBoldStroke(TextView textView) {
        applyStroke(textView, 3);
    }

    public static void applyHeavyStroke(TextView textView) {
        applyStroke(textView, 4);
    }

    public static void applyStroke(TextView textView, int strokeSize) {
        if (strokeSize < 0) {
            strokeSize = 0;
        }

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeSize);
    }

    public static void initIfNeeded(Context context) {
        if (!initialized) {
            initScreenMetrics(context);
        }
    }

    /** 1 when the real display is wider than the visible area, otherwise 2 */
    public static int getOrientation() {
        return realWidth > screenWidth ? 1 : 2;
    }

    /** 遮罩，将srcBitmap显示在maskBitmap作为遮罩之后的内容 */
    public static BitmapDrawable createMaskedBitmapDrawable(Context context, Bitmap srcBitmap, Bitmap maskBitmap) {
        if (maskBitmap == null) {
            return null;
        }

        Paint paint;
        try {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();

            Bitmap resultBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);

            if (srcBitmap != null) {
                Bitmap scaledBitmap;
                int w = srcBitmap.getWidth();
                int h = srcBitmap.getHeight();
                int startX = 0, startY = 0;
                float scale;
                if (w == 0 || h == 0) {
                    return null;
                }
                if (w > h) {
                    startX = (w - h) / 2;
                    scale = (float) maskHeight / h;
                } else {
                    startY = (h - w) / 2;
                    scale = (float) maskWidth / w;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                scaledBitmap = Bitmap.createBitmap(srcBitmap, startX, startY, w - 2 * startX, h - 2 * startY, matrix, true);
                int startYScaled = Math.max(0, maskHeight - scaledBitmap.getHeight());
                int startXScaled = Math.max(0, (maskWidth - scaledBitmap.getWidth()) / 2);
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, startXScaled, startYScaled, null);
                }
            }

            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0, 0, paint);
            }

            return new BitmapDrawable(context.getResources(), resultBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /** 遮罩，将srcBitmap显示在maskDrawable作为遮罩之后的内容 */
    public static BitmapDrawable createMaskedDrawableFromBitmap(Context context, Bitmap srcBitmap, Drawable maskDrawable) {
        Bitmap maskBitmap = null;
        try {
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(maskDrawable);
                }
            }

            return createMaskedBitmapDrawable(context, srcBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /** 遮罩，将srcDrawable显示在maskDrawable作为遮罩之后的内容  */
    public static BitmapDrawable createMaskedDrawable(Context context, Drawable srcDrawable, Drawable maskDrawable) {
        Bitmap srcBitmap = null, maskBitmap = null;
        try {
            if (srcDrawable != null) {
                if (srcDrawable instanceof BitmapDrawable) {
                    srcBitmap = ((BitmapDrawable) srcDrawable).getBitmap();
                } else {
                    srcBitmap = drawableToBitmap(srcDrawable);
                }
            }
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(maskDrawable);
                }
            }

            return createMaskedBitmapDrawable(context, srcBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float rec_x = 0, rec_y = 0, rec_right, rec_height, cir_r;
        if (width <= height) {
            cir_r = width / 2;
            rec_height = rec_right = width;
        } else {
            cir_r = height / 2;
            rec_x = (width - height) / 2;
            rec_height = height;
            rec_right = width - rec_x;
        }

        Bitmap output = Bitmap.createBitmap((int) rec_height, (int) rec_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) rec_x, (int) rec_y, (int) rec_right, (int) rec_height);
        Rect dstRect = new Rect(0, 0, (int) rec_height, (int) rec_height);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(cir_r, cir_r, cir_r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    public static Bitmap decodeBase64Bitmap(String encodeString) {
        byte[] bitmapArray = Base64.decode(encodeString, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
