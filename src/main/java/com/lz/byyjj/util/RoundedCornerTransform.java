/*
 * A Glide transformation that first center-crops the image to the requested size through
 * CenterCrop, then redraws the crop as a rounded rectangle. The corner radius is given in dp at
 * construction and converted to pixels. Only the rounded shape is painted onto an ARGB_8888
 * bitmap, so the areas outside the corners are left undrawn.
 */
package com.lz.byyjj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lz.wl.util.PublicUtil;

public class RoundedCornerTransform extends CenterCrop {
    private float cornerRadius = 10.0f;

    public RoundedCornerTransform(Context context, int dp) {
        // This is the only constructor, so the 10.0f initializer is always replaced by the
        // converted dp value.
        cornerRadius = PublicUtil.dip2Px(context, dp);
    }

    private Bitmap applyRoundedCorners(@NonNull BitmapPool pool, @Nullable Bitmap bitmap) {
        if (bitmap == null) return null;

        // Reuses a pooled bitmap of the same size and config when one is available, otherwise
        // allocates a new one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the cropped pixels. CLAMP never takes effect because the rectangle
        // matches the bitmap bounds exactly.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        // Cropping comes first, so the corners are rounded at the final output size rather than on
        // the source image.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return applyRoundedCorners(pool, cropped);
    }
}
