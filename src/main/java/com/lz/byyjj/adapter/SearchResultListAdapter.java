/*
 * Shows LocationInfo search results in a RecyclerView, one row per place, inflated from
 * item_search_result with the place's name and address. setData swaps the whole list and redraws
 * every row. A tap on a row passes that row's LocationInfo to the listener given at construction.
 */
package com.lz.byyjj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lz.wl.common.vo.LocationInfo;
import com.yangge.earth.R;

import java.util.Collections;
import java.util.List;

/**
 * Search results, a row each with name and address; a tap hands the place to the listener.
 */
public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onLocationSelected(LocationInfo locationInfo);
    }

    private final OnItemClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<LocationInfo> data = Collections.emptyList();

    public SearchResultListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<LocationInfo> list) {
        // A null list becomes the empty list. Any other list is kept by reference, so later edits
        // to it show only after another notify.
        data = list == null ? Collections.emptyList() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocationInfo info = data.get(position);
        holder.name.setText(info.name);
        holder.address.setText(info.address);
        // The click listener is set anew at each bind, so a recycled row reports the place it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onLocationSelected(info));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
