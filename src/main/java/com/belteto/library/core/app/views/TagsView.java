/*
 * Shows a list of items as one horizontal row of rounded chips, each with its text and a cancel
 * icon. The constructor reads chip colors and max width from XML attributes, then installs a
 * horizontal layout manager, spacing and the inner adapter. setTags hands the adapter the caller's
 * list. Tapping a chip's text reports its item. Tapping its cancel icon removes the item from that
 * same list and then reports it.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.AppLayouts;
import app.library.core.common.Dimens;
import app.library.core.common.Styleables;
import app.resource.ViewIds;

import java.util.List;

public class TagsView<T> extends RecyclerView {

    /**
     * Held by reference from setTags, so removals by the cancel icon change the caller's own list;
     * while null, no chips are shown.
     */
    List<T> tags;
    TagsAdapter adapter;
    /**
     * A max width of 0 leaves chip text unbounded. Each color stays 0 when its attribute is
     * absent, and text and cancel colors of 0 are skipped when styling a chip.
     */
    float tagMaxWidth = 0.0f;
    int tagBorderColor, tagBackgroundColor, tagTextColor, tagCancelColor;
    boolean cancelVisible = true;
    private GradientDrawable tagBackground;
    OnTagClickListener onTagClickListener;
    OnTagCancelClickListener onTagCancelClickListener;

    public TagsView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView (Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes (Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.TagsView, 0, 0);

        if(a.hasValue(Styleables.TagsView_tag_border_color))
            tagBorderColor = a.getColor(Styleables.TagsView_tag_border_color, 0);
        if(a.hasValue(Styleables.TagsView_tag_background_color))
            tagBackgroundColor = a.getColor(Styleables.TagsView_tag_background_color, 0);
        if(a.hasValue(Styleables.TagsView_tag_max_width))
            tagMaxWidth = a.getDimension(Styleables.TagsView_tag_max_width, 0);
        if(a.hasValue(Styleables.TagsView_tag_cancel_color))
            tagCancelColor = a.getColor(Styleables.TagsView_tag_cancel_color, 0);
        if(a.hasValue(Styleables.TagsView_tag_text_color))
            tagTextColor = a.getColor(Styleables.TagsView_tag_text_color, 0);
        a.recycle();

        tagBackground = new GradientDrawable();
        tagBackground.setShape(GradientDrawable.RECTANGLE);
        tagBackground.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        tagBackground.setColor(tagBackgroundColor == 0 ? ColorUtils.setAlphaComponent(tagBorderColor,125) : tagBackgroundColor);
        tagBackground.setStroke(3, tagBorderColor);

        // Chips run left to right in one scrolling row, each inset by margin1 on all four sides.
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(llm);
        int marginSmall = (int) getResources().getDimension(Dimens.margin1);
        addItemDecoration(new SpacingItemDecoration(marginSmall));
        adapter = new TagsAdapter();
        setAdapter(adapter);
    }

    public OnTagCancelClickListener getOnTagCancelClickListener() {
        return onTagCancelClickListener;
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public List<T> getTags() {
        return tags;
    }

    public void setOnTagCancelClickListener(OnTagCancelClickListener onTagCancelClickListener) {
        this.onTagCancelClickListener = onTagCancelClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTags(List<T> tags) {
        this.tags = tags;
        notifyTagsChanged();
    }

    /**
     * Only read when a chip holder is created, so changing it later affects only holders made
     * afterwards.
     */
    public void setCancelVisibility(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    private void notifyTagsChanged () {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the first equal item, if any, and rebinds the whole list; with no list set it does
     * nothing.
     */
    public void removeTag (T tag) {
        if(tags == null)
            return;
        tags.remove(tag);
        notifyTagsChanged();
    }

    public interface OnTagClickListener<T> {
        void onTagClick(T tag);
    }

    public interface OnTagCancelClickListener<T> {
        void onTagCancel(T tag);
    }

    /**
     * Reads the outer view's list and style fields directly, so the item count always follows the
     * current list.
     */
    public class TagsAdapter extends RecyclerView.Adapter<TagViewHolder> {

        @Override
        public int getItemCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            // The chip text comes from the item's toString. The item is stored as the tag of both
            // the text and cancel views so the shared click listener can recover it.
            T tag = tags.get(position);
            holder.tagText.setText(tag.toString());
            holder.tagText.setTag(tag);
            holder.cancelIcon.setTag(tag);
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Styling is applied once per holder rather than on each bind, since it is the same
            // for every chip. Each holder gets its own new background drawable.
            View view = LayoutInflater.from(getContext()).inflate(AppLayouts.item_tag, parent, false);
            TagViewHolder holder = new TagViewHolder(view);

            holder.tagText.setOnClickListener(clickListener);
            if(tagMaxWidth > 0)
                holder.tagText.setMaxWidth((int) tagMaxWidth);

            if(tagTextColor != 0)
                holder.tagText.setTextColor(tagTextColor);
            holder.itemView.setBackground(getTagBackground());

            if(tagCancelColor != 0) {
                // MULTIPLY tints the icon by multiplying its pixels with the cancel color.
                holder.cancelIcon.setColorFilter(tagCancelColor, PorterDuff.Mode.MULTIPLY);
            }
            // With cancel hidden the icon also gets no click listener, so items can't be removed
            // by tapping.
            if(!cancelVisible)
                holder.cancelIcon.setVisibility(GONE);
            else
                holder.cancelIcon.setOnClickListener(clickListener);

            return holder;
        }

        /**
         * One listener is shared by every chip; the view's id decides whether a tap is a select or
         * a cancel.
         */
        private OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick (View view) {
                T tag = (T) view.getTag();
                if(view.getId() == ViewIds.tvTag) {
                    if(onTagClickListener != null)
                        onTagClickListener.onTagClick(tag);
                }
                else if(view.getId() == ViewIds.vCancel) {
                    // The item leaves the list before the cancel listener runs, so the listener
                    // already sees the list without it.
                    removeTag(tag);
                    if(onTagCancelClickListener != null)
                        onTagCancelClickListener.onTagCancel(tag);
                }
            }
        };
    }

    /**
     * Builds a fresh drawable on each call, a rectangle with 20 px radius on all corners. The
     * eight values are one x and y pair per corner.
     */
    private GradientDrawable getTagBackground () {
        GradientDrawable tagBack = new GradientDrawable();
        tagBack.setShape(GradientDrawable.RECTANGLE);
        tagBack.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        // The fill is the background color, or with none set the border color at alpha 125, for
        // example 0xFF336699 becomes 0x7D336699. The stroke is 3 px.
        tagBack.setColor(tagBackgroundColor == 0 ? ColorUtils.setAlphaComponent(tagBorderColor,125) : tagBackgroundColor);
        tagBack.setStroke(3, tagBorderColor);
        return tagBack;
    }

    /**
     * Looks up the text and cancel views by id once, so the item layout must contain both.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;
        ImageView cancelIcon;

        TagViewHolder(View view)
        {
            super(view);
            tagText = view.findViewById(ViewIds.tvTag);
            cancelIcon = view.findViewById(ViewIds.vCancel);
        }
    }
}
