/*
 * Receives the cropped bitmap from the stream and shows it in the fragment's ivScanBgc view; a
 * null bitmap is skipped, leaving the current image unchanged.
 */
package app.ticket.fragment;

import android.graphics.Bitmap;

import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

import io.reactivex.functions.Consumer;

/**
 * TicketFragmentNew 设置ivScanBgc背景图的Consumer.
 */
public final class ScanBgcBitmapConsumer implements Consumer<Bitmap> {
	public final TicketFragmentNew fragment;

	public ScanBgcBitmapConsumer(TicketFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(Bitmap bitmap) {
		if (bitmap != null) {
			fragment.ivScanBgc.setImageBitmap(bitmap);
		}
	}
}
