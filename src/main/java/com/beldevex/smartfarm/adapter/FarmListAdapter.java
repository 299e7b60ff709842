/*
 * Shows a list of farms in a RecyclerView, one row per entry of a caller-supplied list, each with
 * the farm's name and, when it has one, its image loaded by Glide. The adapter keeps the caller's
 * list reference rather than a copy, and setFarms swaps that reference and forces a full rebind.
 * Each row reports taps through FarmClickListener with the row's current position and the farm at
 * that position.
 */
package com.beldevex.smartfarm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.sfie451.app.R;

import java.util.List;

public class FarmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FarmClickListener listener;
    /**
     * Held by reference, so changes the caller makes to this list appear only after a notify call
     * such as the one in setFarms.
     */
    private List<FarmProjectList.FarmInfo> farms;
    private Context context;

    public FarmListAdapter(Context context, List<FarmProjectList.FarmInfo> farms, FarmClickListener listener) {
        this.listener = listener;
        this.farms = farms;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return farms.size();
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row is rebound
     * and no move or change animations run.
     */
    public void setFarms(List<FarmProjectList.FarmInfo> farms) {
        this.farms = farms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is picked only for position 0 while the list is empty; every other case, for
        // example position 0 with three farms, gives type 1.
        if (position == 0 && farms.size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_addfram_main, parent, false);
            return new NewFarmViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_existfarm_board, parent, false);
            return new ExistFarmViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only existing-farm rows get data; a type 0 row keeps its layout as inflated.
        if (getItemViewType(position) == 1) {
            ExistFarmViewHolder existFarmViewHolder = (ExistFarmViewHolder) holder;
            existFarmViewHolder.existName.setText(farms.get(position).getName());
            if (farms.get(position).getImage()!= null) {
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(context)
                        .load(farms.get(position).getImage().getLink())
                        .apply(options)
                        .into(existFarmViewHolder.existImage);
                Log.d("MyFarmItemAdapter", farms.get(position).getImage().getLink());
            } else {
                // A farm without an image shows none, not the recycled row's picture.
                Glide.with(context).clear(existFarmViewHolder.existImage);
            }
        }
        // The listener is set on each bind, replacing the one from the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time, so after
                // an insert above this row the listener still gets the farm now shown here.
                int pos = holder.getAdapterPosition();
                listener.onFarmClick(pos, farms.get(pos));
            }
        });
    }

    static class NewFarmViewHolder extends RecyclerView.ViewHolder {

        NewFarmViewHolder(View view) {
            super(view);
            LinearLayout layout = view.findViewById(R.id.layout_item_new_list);
        }
    }

    /**
     * Caches the name and image views once per inflated row so each bind does not search the
     * layout again.
     */
    static class ExistFarmViewHolder extends RecyclerView.ViewHolder {

        TextView existName;
        ImageView existImage;

        ExistFarmViewHolder(View view) {
            super(view);
            LinearLayout layout = view.findViewById(R.id.layout_item_exist_list);
            existName = view.findViewById(R.id.tv_exist);
            existImage = view.findViewById(R.id.imv_exist);
        }
    }

    /**
     * Called with the adapter position at tap time and the farm found at that index in the current
     * list.
     */
    public interface FarmClickListener {
        void onFarmClick(int position, FarmProjectList.FarmInfo farm);
    }
}
