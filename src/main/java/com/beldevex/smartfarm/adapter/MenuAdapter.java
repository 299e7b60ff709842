/*
 * Builds a fixed menu of six rows, each with an icon and a label chosen by its position, and
 * reports taps to a MenuClickListener by position. The count in getItemCount and the cases in
 * onBindViewHolder must stay in step. The listener identifies entries only by index, so reordering
 * the cases changes which action a tap triggers.
 */
package com.beldevex.smartfarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sfie451.app.R;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MenuClickListener listener;

    public MenuAdapter(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at six, matching positions 0 to 5 below; a larger count would bind rows that keep
        // whatever icon and label the recycled view had.
        return 6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_menu, parent,false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // Each position sets its own icon and label, so position 5 always shows ic_logout_new with
        // nav_logout.
        switch (position){
            case 0:
                viewHolder.boardImage.setImageResource(R.drawable.ic_my_profile_new);
                viewHolder.boardName.setText(R.string.nav_myprofile);
                break;
            case 1:
                viewHolder.boardImage.setImageResource(R.drawable.ic_menu_video);
                viewHolder.boardName.setText(R.string.menu_video);
                break;
            case 2:
                viewHolder.boardImage.setImageResource(R.drawable.ic_news_new);
                viewHolder.boardName.setText(R.string.menu_news);
                break;
            case 3:
                viewHolder.boardImage.setImageResource(R.drawable.ic_wifi_new);
                viewHolder.boardName.setText(R.string.menu_wifi);
                break;
            case 4:
                viewHolder.boardImage.setImageResource(R.drawable.ic_contact_new);
                viewHolder.boardName.setText(R.string.nav_contact_us);
                break;
            case 5:
                viewHolder.boardImage.setImageResource(R.drawable.ic_logout_new);
                viewHolder.boardName.setText(R.string.nav_logout);
                break;
        }
        // The click goes on the board layout rather than the whole row, and reads the adapter
        // position at tap time so the index matches the row's current place.
        viewHolder.boardLayout.setOnClickListener(view -> {
            listener.onMenuClick(holder.getAdapterPosition());
        });
    }

    /**
     * Keeps the layout, icon and label views found once when the row is inflated.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView boardName;
        ConstraintLayout boardLayout;
        ImageView boardImage;

        MenuViewHolder(View view) {
            super(view);
            boardLayout = view.findViewById(R.id.layout_board);
            boardImage = view.findViewById(R.id.imv_board);
            TextView tvTemp = view.findViewById(R.id.tv_temp);
            TextView tvHydro = view.findViewById(R.id.tv_hydro);
            boardName = view.findViewById(R.id.tv_board_name);
            ImageView imvDelete = view.findViewById(R.id.imv_delete_board);
        }
    }

    public interface MenuClickListener {
        void onMenuClick(int position);
    }
}
