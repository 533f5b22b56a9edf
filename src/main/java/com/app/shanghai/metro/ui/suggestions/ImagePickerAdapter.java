/*
 * Feeds a RecyclerView with the picked images and, while fewer than maxImgCount are held, one
 * trailing add tile. The adapter keeps its own copy of the list it is given. getImages returns
 * that copy, so changing it directly does not refresh the rows; setImages does.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a suggestion being written, followed by an "add" tile while fewer than
 * maxImgCount are picked. A click reports the picture's position, or
 * SuggestionEditorAct.IMAGE_ITEM_ADD (-1) for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final int maxImgCount;
    private List<ImageItem> mImages = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(List<ImageItem> images) {
        // Copying keeps later changes to the caller's list from reaching the adapter; a null list
        // throws here.
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mImages;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private boolean showsAdd() {
        // With maxImgCount 3, two images give 3 items, the last being the add tile. Three images
        // give 3 items and no tile.
        return mImages.size() < maxImgCount;
    }

    @Override
    public int getItemCount() {
        return mImages.size() + (showsAdd() ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int clicked;
        // Positions past the image list can only be the single add tile, because getItemCount adds
        // at most one.
        if (position < mImages.size()) {
            ImageLoaderUtils.display(mContext, holder.image, mImages.get(position).path);
            clicked = position;
        } else {
            holder.image.setImageResource(R.drawable.services_add_picture);
            // The add tile reports IMAGE_ITEM_ADD rather than its position, so the listener can
            // tell it from a picture.
            clicked = SuggestionEditorAct.IMAGE_ITEM_ADD;
        }
        // The position is captured when the row is bound; setImages notifies a full change, so
        // rows are rebound with fresh positions.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives clicks.
            if (listener != null) {
                listener.onItemClick(v, clicked);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
        }
    }
}
