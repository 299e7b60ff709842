/*
 * Shows one farm as a header row followed by one row per board in the project. Position 0 is
 * always the header and position n maps to board n-1; with no boards only the header appears. The
 * header switches between a read-only view and an edit form according to editMode and newFarm, and
 * its name field copies every change into the static farmName, which setFarmImage and buildProject
 * write into the farm. Board rows pick an image from the leading characters of the serial and take
 * their label from a stored per-serial value, then the board's name, then the serial's first eight
 * characters. Clicks and delete requests go to the listeners given to the constructor.
 */
package com.beldevex.smartfarm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.model.dataObject.AddFarmProject;
import com.beldevex.smartfarm.model.dataObject.BoardByProject;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.google.android.material.textfield.TextInputLayout;
import com.sfie451.app.R;

import java.util.ArrayList;

public class FarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FarmProjectList.FarmInfo farm;
    private BoardByProject boards;
    /**
     * Static, so one value is shared by every FarmAdapter and every header holder; it keeps the
     * last text put into any header name field.
     */
    private static String farmName = "";
    private Context context;
    private boolean editMode = false;
    /**
     * Set by setFarmImage and never cleared here; from then on the read-only header shows the
     * bitmap and skips loading farm.getImage().
     */
    private boolean hasLocalImage = false;
    private boolean newFarm = false;
    private FarmDeleteListener farmDeleteListener;
    private BoardDeleteListener boardDeleteListener;
    private BoardClickListener boardClickListener;
    private PhotoClickListener photoClickListener;
    private AddDeviceListener addDeviceListener;
    /**
     * Not set by the constructor; setRoleController must run before the header row is first
     * created, because the header holder uses the controller in its constructor.
     */
    private RoleController roleController;
    private Bitmap farmImage;
    /**
     * Looks up a user-stored display name for each board serial.
     */
    private PreferenceStore nameResolver;

    public FarmAdapter(FarmProjectList.FarmInfo farm,
                       BoardByProject boards, Context context,
                       BoardClickListener boardClickListener,
                       BoardDeleteListener boardDeleteListener,
                       PhotoClickListener photoClickListener,
                       FarmDeleteListener farmDeleteListener,
                       AddDeviceListener deviceListener) {
        this.farm = farm;
        this.context = context;
        this.boardDeleteListener = boardDeleteListener;
        this.boardClickListener = boardClickListener;
        this.photoClickListener = photoClickListener;
        this.farmDeleteListener = farmDeleteListener;
        this.boards = boards;
        nameResolver = new PreferenceStore(context);
        addDeviceListener = deviceListener;

    }

    public interface BoardDeleteListener {
        void onBoardDelete(int position, BoardByProject.DataBean board);
    }

    public interface BoardClickListener {
        void onBoardClick(int position, BoardByProject.DataBean board);
    }

    public interface FarmDeleteListener {
        void onDeleteFarmClick();
    }

    public interface PhotoClickListener {
        void onPhotoClick(ImageView imageView);
    }

    public interface AddDeviceListener {
        void onAddDeviceClick();
    }

    @Override
    public int getItemCount() {
        if (boards != null) {
            if (boards.getData() != null && !boards.getData().isEmpty()) {
                // Three boards give 4 rows: the header at 0 and the boards at 1 to 3.
                return boards.getData().size() + 1; //1 is for header layout
            } else {
                return 1;
            }
        } else {
            return 1;
        }

    }

    /**
     * Copies the current typed name into the farm before redrawing, so that the edit-mode rebind,
     * which sets the field from farm.getName(), keeps what the user typed.
     */
    public void setFarmImage(Bitmap bitmap) {
        farmImage = bitmap;
        hasLocalImage = true;
        farm.setName(farmName);
        notifyDataSetChanged();
    }

    public void setRoleController(RoleController controller) {
        roleController = controller;
    }

    /**
     * Does not redraw; the mode takes effect when rows are next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the header layout.
        if (viewType != 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_adapter_farm_detail, parent, false);
            return new FarmHeaderViewHolder(v, roleController);
        } else {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_adapter_farm_board, parent, false);
            return new BoardViewHolder(v);
        }

    }


    static class FarmHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        ImageView farmPicture;
        EditText nameEdit;
        TextInputLayout nameLayout;
        TextInputLayout typeLayout;
        TextView imageHeader;
        Button deleteFarmButton;
        Button addDeviceButton;
        TextView addPhotoText;
        ArrayList<View> buttonList;

        FarmHeaderViewHolder(View itemView, RoleController roleController) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_farm);
            subtitleText = itemView.findViewById(R.id.tv_sub_title_farm);
            farmPicture = itemView.findViewById(R.id.imv_picture_farm);
            nameEdit = itemView.findViewById(R.id.edittext_farm_name);
            EditText typeEdit = itemView.findViewById(R.id.edittext_farm_type);
            imageHeader = itemView.findViewById(R.id.tv_image_header);
            TextView yourBoardText = itemView.findViewById(R.id.tv_your_board);
            nameLayout = itemView.findViewById(R.id.input_farm_name);
            typeLayout = itemView.findViewById(R.id.input_farm_type);
            addPhotoText = itemView.findViewById(R.id.tv_add_photo);
            deleteFarmButton = itemView.findViewById(R.id.button_delete_farm);
            addDeviceButton = itemView.findViewById(R.id.buttonAddDevice);
            buttonList = new ArrayList<>();
            buttonList.add(addDeviceButton);

            // Runs once, when the holder is created, using the role current at that time;
            // rebinding the holder does not apply it again.
            roleController.setViewsVisibility(buttonList);


            // TextWatcher also fires on the setText calls in onBindViewHolder, so binding the
            // header copies farm.getName() into farmName as well.
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    farmName = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
    }

    static class BoardViewHolder extends RecyclerView.ViewHolder {
        TextView boardNameText;
        ConstraintLayout boardLayout;
        ImageView deleteIcon;
        ImageView boardImage;


        BoardViewHolder(View itemView) {
            super(itemView);
            boardLayout = itemView.findViewById(R.id.layout_board);
            boardImage = itemView.findViewById(R.id.imv_board);
            TextView boardTemperatureText = itemView.findViewById(R.id.tv_temp);
            TextView boardHumidityText = itemView.findViewById(R.id.tv_hydro);
            boardNameText = itemView.findViewById(R.id.tv_board_name);
            deleteIcon = itemView.findViewById(R.id.imv_delete_board);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String displayName;
        String boardName;
        // The two tests always agree, since getItemViewType returns 0 only at position 0.
        if (getItemViewType(position) == 0 && position == 0) {
            FarmHeaderViewHolder viewHolder = (FarmHeaderViewHolder) holder;
            if (editMode) {
                // INVISIBLE hides the add-device button for a new farm but keeps its space in the
                // layout.
                if (newFarm) {
                    viewHolder.titleText.setText(context.getString(R.string.add_myfram));
                    viewHolder.subtitleText.setText(context.getString(R.string.add_info_farm));
                    viewHolder.addDeviceButton.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.titleText.setText(context.getString(R.string.edit_farm));
                    viewHolder.subtitleText.setText(context.getString(R.string.info_farm));
                    viewHolder.deleteFarmButton.setVisibility(View.VISIBLE);
                }

                viewHolder.nameEdit.setText(farm.getName());
                viewHolder.imageHeader.setVisibility(View.VISIBLE);
                viewHolder.nameLayout.setVisibility(View.VISIBLE);
                viewHolder.typeLayout.setVisibility(View.VISIBLE);
                viewHolder.addPhotoText.setText(R.string.add_phoro_here);
                viewHolder.addPhotoText.setVisibility(View.VISIBLE);
                // View.setForeground is called only from API 23 (M) up; older versions recolour
                // the add-photo text instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    viewHolder.farmPicture.setForeground(context.getDrawable(R.color.blur_white));
                } else {
                    viewHolder.addPhotoText.setTextColor(context.getResources().getColor(R.color.textNormal));
                }
                viewHolder.typeLayout.setVisibility(View.GONE);


            } else {

                viewHolder.nameEdit.setText(farm.getName());
                viewHolder.deleteFarmButton.setVisibility(View.GONE);
                viewHolder.titleText.setText(farm.getName());
                viewHolder.imageHeader.setVisibility(View.GONE);
                viewHolder.nameLayout.setVisibility(View.GONE);
                viewHolder.typeLayout.setVisibility(View.GONE);
                viewHolder.addPhotoText.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    viewHolder.farmPicture.setForeground(context.getDrawable(R.color.colorTran));
                }
                // The remote image is loaded with Glide, centre-cropped, only when no local bitmap
                // was set and the farm has an image. Otherwise the bitmap from setFarmImage is
                // shown, and with neither the not-found text appears.
                if (!hasLocalImage && farm.getImage() != null) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop();
                    Glide.with(context).load(farm.getImage().getLink())
                            .apply(options)
                            .into(viewHolder.farmPicture);
                } else {
                    if (farmImage != null) {
                        viewHolder.farmPicture.setImageBitmap(farmImage);
                    } else {
                        viewHolder.addPhotoText.setVisibility(View.VISIBLE);
                        viewHolder.addPhotoText.setText(R.string.farm_image_not_found);
                    }
                }
            }

            // The header's click listeners are set again at every bind.
            viewHolder.deleteFarmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    farmDeleteListener.onDeleteFarmClick();
                }
            });

            viewHolder.farmPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoClickListener.onPhotoClick((ImageView) view);
                }
            });

            viewHolder.addDeviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDeviceListener.onAddDeviceClick();
                }
            });

        } else {
            // Board rows are offset by the header: position 1 maps to board index 0.
            final int index = position - 1;
            BoardByProject.DataBean board = boards.getData().get(index);

            BoardViewHolder viewHolder = (BoardViewHolder) holder;
            // An empty result means no stored name and falls through to the checks below.
            displayName = nameResolver.getUserValue(board.getSerial());
            // Takes the serial's first eight characters; a serial shorter than 8 characters makes
            // subSequence throw StringIndexOutOfBoundsException.
            boardName = board.getSerial().subSequence(0, 8).toString();
            // The serial's first character picks the board image; '4' and '5' share the large
            // board image, and any other character gets the delete drawable and the label
            // "unknown".
            switch (board.getSerial().charAt(0)) {
                case '1':
                    if(board.getSerial().charAt(3) == 51){//เช็คจำนวนSensorสำหรับรูปภาพ 51=3 Sensor
                        viewHolder.boardImage.setImageResource(R.mipmap.xs_3_new);
                    } else {
                        viewHolder.boardImage.setImageResource(R.mipmap.xs_new);
                    }
                    break;
                case '2':
                    // A serial starting "2053" gives "05" and "3", which selects the wireless
                    // image with padding; the break leaves the outer switch.
                    final String firstPart = board.getSerial().substring(1, 3);
                    String secondPart = board.getSerial().substring(3, 4);
                    if (firstPart.equals("05") && secondPart.equals("3")) {
                        // S/W wireless board
                        viewHolder.boardImage.setImageResource(R.mipmap.ic_board_sw_wireless);
                        // setPadding takes raw pixels.
                        viewHolder.boardImage.setPadding(23, 23, 23, 23);
                        break;
                    }
                    if(board.getSerial().charAt(3) == 51){//เช็คจำนวนSensorสำหรับรูปภาพ 51=3 Sensor
                        viewHolder.boardImage.setImageResource(R.mipmap.s_3_new);
                    } else {
                        // The third serial character picks the sensor image; a serial starting
                        // "2041" gives '4' and the pH image.
                        switch (board.getSerial().charAt(2)) {
                        case '2':
                            viewHolder.boardImage.setImageResource(R.mipmap.s_pm25);
                                break;
                        case '3':
                            viewHolder.boardImage.setImageResource(R.mipmap.s_sound_level);
                            break;
                        case '4':
                            viewHolder.boardImage.setImageResource(R.mipmap.s_ph_icon);
                                break;
                        case '5':
                            viewHolder.boardImage.setImageResource(R.mipmap.s_wireless_1);
                                break;
                        default:
                        viewHolder.boardImage.setImageResource(R.mipmap.s_new);
                        }
                    }
                    break;
                case '3':
                    viewHolder.boardImage.setImageResource(R.mipmap.medium_board);
                    break;
                case '4':
                case '5':
                    viewHolder.boardImage.setImageResource(R.mipmap.large_board);
                    break;
                default:
                    viewHolder.boardImage.setImageResource(R.drawable.ic_delete);
                    boardName = "unknown";
            }

            // The label comes from the stored value first, then the board's own name, then the
            // serial prefix or "unknown".
            if (displayName.isEmpty()) {
                if (board.getName() == null || board.getName().isEmpty()) {
                    displayName = boardName;
                } else {
                    displayName = board.getName();
                }
            }

            viewHolder.boardNameText.setText(displayName);
            // Writes the label back into the board object, so the listeners receive it with the
            // name that was shown.
            board.setName(displayName);
            // The icon shows in edit mode only; a recycled row hides it again.
            if (editMode) {
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteIcon.setVisibility(View.GONE);
            }

            //board delete button
            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // index and board are the values captured when the row was bound.
                    boardDeleteListener.onBoardDelete(index, board);
                }
            });
            //board click button
            viewHolder.boardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boardClickListener.onBoardClick(index, board);
                }
            });


        }

    }

    /**
     * Affects only the header's next bind in edit mode.
     */
    public void setNewFarm(boolean b) {
        newFarm = b;
    }


    /**
     * Uses the static farmName, which holds the last text typed into or bound to the header field,
     * and writes it into the farm as well.
     */
    public AddFarmProject buildProject() {
        AddFarmProject project = new AddFarmProject();
        project.setName(farmName);
        farm.setName(farmName);
        return project;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
