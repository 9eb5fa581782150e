/*
 * Feeds a RecyclerView with one image page per URL. The caller fills the public urls list, and
 * getItemCount reports its size. onCreateViewHolder inflates item_viewpage_layout with the
 * constructor's context. onBindViewHolder then loads the URL at the bound position into the
 * holder's ImageView through Glide.
 */
package com.seldevex.app.mood.video;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.mood.R;

import java.util.ArrayList;

public class TikTokRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Callers edit this list directly; nothing here tells the RecyclerView that it changed.
     */
    public final ArrayList<String> urls = new ArrayList<>();
    public final Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // The inflated layout needs a view with id iv, otherwise imageView is null.
            this.imageView = view.findViewById(R.id.iv);
        }
    }

    public TikTokRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        String str = this.urls.get(i);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder2 = (MyViewHolder) viewHolder;
        // Glide is scoped to the item view's context rather than the stored adapter context.
        Glide.with(viewHolder2.itemView.getContext()).load(str).into(viewHolder2.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_viewpage_layout, viewGroup, false));
    }
}
