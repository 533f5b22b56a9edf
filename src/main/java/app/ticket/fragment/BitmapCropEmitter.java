/*
 * Emits one bitmap fitted to an ImageView. A source narrower than the view is rescaled by the
 * smaller of its width and height ratios, and the result is then cut to the view's height, keeping
 * its bottom rows. The view must already be laid out, because its size is read when subscribed,
 * and the emitter sends a single onNext with no completion signal.
 */
package app.ticket.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.app.shanghai.metro.utils.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 按ImageView尺寸缩放并截取Bitmap底部后发出.
 */
public final class BitmapCropEmitter implements ObservableOnSubscribe<Bitmap> {
	public final Bitmap bitmap;
	public final ImageView imageView;

	public BitmapCropEmitter(Bitmap bitmap, ImageView imageView) {
		this.bitmap = bitmap;
		this.imageView = imageView;
	}

	@Override
	public void subscribe(ObservableEmitter<Bitmap> emitter) {
		Bitmap source = bitmap;
		float bitmapWidth = source.getWidth();
		float bitmapHeight = source.getHeight();
		float viewWidth = imageView.getWidth();
		float viewHeight = imageView.getHeight();
		// Only a narrower bitmap is rescaled. E.g. a 500x1000 bitmap in a 1000x800 view gives
		// ratios 2.0 and 0.8; the smaller, 0.8, is used, giving 400x800.
		if (bitmapWidth < viewWidth) {
			float widthPercent = viewWidth / bitmapWidth;
			float heightPercent = viewHeight / bitmapHeight;
			LogUtil.d("widthPercent = " + widthPercent + " --- heightPercent = " + heightPercent);
			float finalPercent = Math.min(widthPercent, heightPercent);
			LogUtil.d("finalPercent = " + finalPercent);
			Matrix matrix = new Matrix();
			matrix.postScale(finalPercent, finalPercent);
			// The matrix applies the scale to the full source area, with filtering turned on.
			source = Bitmap.createBitmap(source, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
		}
		float scaledWidth = source.getWidth();
		float scaledHeight = source.getHeight();
		// A result shorter than the view is emitted whole; otherwise the top is cut away, e.g.
		// height 1200 in an 800-high view starts the crop at y=400 and keeps 800 rows.
		if (scaledHeight < viewHeight) {
			emitter.onNext(source);
		} else {
			emitter.onNext(Bitmap.createBitmap(source, 0, (int) (scaledHeight - viewHeight), (int) scaledWidth, (int) viewHeight));
		}
	}
}
