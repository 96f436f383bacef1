/*
 * Lists PoiBeans to pick from, for choosing a home or company. Each row shows name and address
 * and, when a current location was given, the straight-line distance to the place. The button's
 * label depends on the type set with setType. A row tap calls onClickPoi with the row's current
 * position, the button calls onClickNavigation, and the listener must be set before rows are
 * tapped.
 */
package com.lz.byyjj.map.dialog;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lz.byyjj.map.model.PoiBean;
import com.yangge.earth.R;

import java.util.List;

/**
 * Places to pick from: a row shows name, address and the distance from the current location when
 * that is known; tapping the row shows the place, the row's button picks it.
 */
public class SelectHomeCompanyAdapter extends RecyclerView.Adapter<SelectHomeCompanyAdapter.ViewHolder> {

    public interface OnSelectSearchResultListener {
        void onClickPoi(int position, PoiBean poi);

        void onClickNavigation(PoiBean poi);
    }

    private final Context context;
    /**
     * May be null, and rows then hide the distance.
     */
    private final Location location;
    private List<PoiBean> data;
    private int type;
    private OnSelectSearchResultListener listener;

    public SelectHomeCompanyAdapter(Context context, List<PoiBean> data, Location location) {
        this.context = context;
        this.data = data;
        this.location = location;
    }

    /**
     * 3 picks home, 2 company.
     */
    public void setType(int type) {
        // Read at bind time, so rows already shown keep their old label until they are rebound.
        this.type = type;
    }

    public void setOnSelectSearchResultListener(OnSelectSearchResultListener listener) {
        this.listener = listener;
    }

    public void setData(List<PoiBean> data) {
        // Replaces the list only. The shown rows change on the next notify or rebind.
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean poi = data.get(position);
        holder.name.setText(poi.getName());
        holder.address.setText(poi.getAddress());
        if (location != null) {
            float[] meters = new float[1];
            // Writes the distance in metres into meters[0].
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), poi.getLatitude(), poi.getLongitude(), meters);
            // Below 1000 metres it shows whole metres, otherwise kilometres with one decimal. For
            // example, 850.4 m shows "850米" and 2345 m shows "2.3公里".
            holder.distance.setText(meters[0] < 1000 ? Math.round(meters[0]) + "米" : String.format("%.1f公里", meters[0] / 1000));
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }
        // Any type other than 3 or 2, including the default 0, gives the plain "选择" label.
        holder.select.setText(type == 3 ? "设为家" : type == 2 ? "设为公司" : "选择");
        // The position is read at click time, so it follows moves made since the bind.
        // RecyclerView gives NO_POSITION (-1) for a row being removed.
        holder.itemView.setOnClickListener(v -> listener.onClickPoi(holder.getAdapterPosition(), poi));
        holder.select.setOnClickListener(v -> listener.onClickNavigation(poi));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView distance;
        final Button select;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            distance = itemView.findViewById(R.id.tv_distance);
            select = itemView.findViewById(R.id.btn_select);
        }
    }
}
