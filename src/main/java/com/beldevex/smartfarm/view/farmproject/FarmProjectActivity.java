/*
 * Shows one farm through a FarmAdapter that showFarm rebuilds for view or edit mode, with the
 * floating button switching to edit mode or saving. The farm is rebuilt from intent extras.
 * AddBoardToProjectPresenter loads the boards, saves the farm and adds boards; its onProjectAdded
 * answers both a save and an add, and savingFarm tells them apart. A picked photo is copied to a
 * cache file, shown and uploaded once the farm has an id. Board deletes reload the boards, while
 * deleting the farm closes the screen.
 */
package com.beldevex.smartfarm.view.farmproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseActivity;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.adapter.FarmAdapter;
import com.beldevex.smartfarm.board.api.AddBoardCallback;
import com.beldevex.smartfarm.board.api.AddBoardToProjectPresenter;
import com.beldevex.smartfarm.board.api.DeleteBoardCallback;
import com.beldevex.smartfarm.board.api.DeleteBoardPresenter;
import com.beldevex.smartfarm.board.api.SetBoardNamePresenter;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.dialogs.ErrorMessageDialogFragment;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.imageupload.ImageUploadListener;
import com.beldevex.smartfarm.imageupload.ImageUploader;
import com.beldevex.smartfarm.model.dataObject.AddBoardProject;
import com.beldevex.smartfarm.model.dataObject.BoardByProject;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.beldevex.smartfarm.model.dataObject.NewFarmDataResponse;
import com.beldevex.smartfarm.scanbarcode.ScanBarcodeActivity;
import com.beldevex.smartfarm.view.boardReport.BoardReportListActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sfie451.app.R;

import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One farm: its photo, name and boards. It views, edits or creates the farm, deletes it, and
 * adds (by typed serial or QR scan), renames and deletes its boards.
 */
public class FarmProjectActivity extends BaseActivity implements
        FarmAdapter.BoardClickListener,
        FarmAdapter.BoardDeleteListener,
        FarmAdapter.PhotoClickListener,
        FarmAdapter.FarmDeleteListener,
        FarmAdapter.AddDeviceListener,
        AddBoardCallback,
        DeleteBoardCallback,
        ImageUploadListener {

    /**
     * The request codes tell the photo pick and the QR scan apart in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1002;
    private static final int REQUEST_QR = 1003;

    private kotlin.Lazy<RoleController> roleController = KoinJavaComponent.inject(RoleController.class);
    private FarmProjectList.FarmInfo farm;
    /**
     * The same object is given to every adapter, and onBoardsLoaded refills its data list in
     * place.
     */
    private BoardByProject boards = new BoardByProject();
    private FarmAdapter adapter;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private AddBoardToProjectPresenter boardPresenter;
    private DeleteBoardPresenter deletePresenter;
    private SetBoardNamePresenter namePresenter;
    private ImageUploader imageUploader;
    private PreferenceStore preferenceStore;
    /**
     * Stays true until the save answer brings the new farm's id.
     */
    private boolean newFarm;
    /**
     * Set only while a farm save is pending, so the next onProjectAdded is read as that save
     * rather than a board add.
     */
    private boolean savingFarm;
    /**
     * The bitmap is kept so that a rebuilt adapter still shows the picked photo, and the file is
     * kept for an upload that waits for an id.
     */
    private Bitmap farmImage;
    private File farmImageFile;

    public static void start(Context context, FarmProjectList.FarmInfo farm, boolean editMode, boolean newFarm) {
        Intent intent = new Intent(context, FarmProjectActivity.class);
        // The id is read back with getIntExtra, which gives 0 when it is missing.
        intent.putExtra("farmId", farm.getId());
        intent.putExtra("farmName", farm.getName());
        // With no image, the extra is null and onCreate makes no image bean.
        intent.putExtra("farmImage", farm.getImage() != null ? farm.getImage().getLink() : null);
        intent.putExtra("editMode", editMode);
        intent.putExtra("newFarm", newFarm);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_project);

        farm = new FarmProjectList.FarmInfo();
        farm.setId(getIntent().getIntExtra("farmId", 0));
        farm.setName(getIntent().getStringExtra("farmName"));
        if (getIntent().getStringExtra("farmImage") != null) {
            FarmProjectList.FarmInfo.ImageBean image = new FarmProjectList.FarmInfo.ImageBean();
            image.setLink(getIntent().getStringExtra("farmImage"));
            farm.setImage(image);
        }
        newFarm = getIntent().getBooleanExtra("newFarm", false);

        preferenceStore = new PreferenceStore(this);
        boardPresenter = new AddBoardToProjectPresenter(this, this);
        deletePresenter = new DeleteBoardPresenter(this, this);
        namePresenter = new SetBoardNamePresenter(this);
        imageUploader = new ImageUploader(this, this);

        recyclerView = findViewById(ViewIds.rcv_farm_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fab = findViewById(ViewIds.fab);
        fab.setOnClickListener(v -> {
            // In edit mode the button saves; otherwise it only switches to edit mode.
            if (adapter.isEditMode()) {
                saveFarm();
            } else {
                showFarm(true);
            }
        });
        showFarm(getIntent().getBooleanExtra("editMode", false));

        // A new farm has no id yet, so there are no boards to load.
        if (!newFarm) {
            boardPresenter.loadBoards((long) farm.getId());
        }
    }

    /**
     * A new adapter for each mode, so no row keeps the views of the mode before.
     */
    private void showFarm(boolean editMode) {
        // Every adapter shares the activity's farm and boards, and the activity is all of its
        // listeners.
        adapter = new FarmAdapter(farm, boards, this, this, this, this, this, this);
        adapter.setRoleController(roleController.getValue());
        adapter.setEditMode(editMode);
        adapter.setNewFarm(newFarm);
        // A picked photo is passed on, since the farm may not have its uploaded link yet.
        if (farmImage != null) {
            adapter.setFarmImage(farmImage);
        }
        recyclerView.setAdapter(adapter);
        fab.setImageResource(editMode ? R.drawable.ic_baseline_save_24px : R.drawable.ic_baseline_edit_24px_black);
    }

    /**
     * A new farm is created, an existing one saved, with the name typed in the header.
     */
    private void saveFarm() {
        savingFarm = true;
        // A null id asks for a new farm; otherwise the existing id is saved.
        boardPresenter.saveProject(adapter.buildProject(), newFarm ? null : Long.valueOf(farm.getId()));
    }

    private void addBoard(String serial) {
        AddBoardProject boardProject = new AddBoardProject();
        boardProject.setSerial(serial);
        // The answer arrives in onProjectAdded with savingFarm false, which reloads the boards.
        boardPresenter.addBoardToProject(boardProject, (long) farm.getId());
    }

    private void uploadFarmImage() {
        // With no id (0 for a new farm) the upload waits; onProjectAdded calls this again once the
        // id is known.
        if (farmImageFile != null && farm.getId() > 0) {
            imageUploader.uploadImage((long) farm.getId(), farmImageFile);
        }
    }

    private void showMessage(String message) {
        ErrorMessageDialogFragment.factory.newInstance(message).show(getSupportFragmentManager(), "message");
    }

    @Override
    public void onBoardClick(int position, BoardByProject.DataBean board) {
        // In edit mode a tap renames the board; otherwise it opens the board's report list.
        if (adapter.isEditMode()) {
            showRenameDialog(position, board);
        } else {
            BoardReportListActivity.start(this, farm.getId(), board.getSerial(), board.getName(), board.getId());
        }
    }

    @Override
    public void onBoardDelete(int position, BoardByProject.DataBean board) {
        // A success arrives in onDeleteSucceeded, which reloads the boards.
        deletePresenter.deleteBoardNamed(farm.getId(), board.getSerial());
    }

    @Override
    public void onDeleteFarmClick() {
        // The farm's id is passed here; onDeleteSucceededById closes the screen.
        deletePresenter.deleteBoard(farm.getId());
    }

    @Override
    public void onPhotoClick(ImageView imageView) {
        // Any content with an image type can be picked, and its result comes back under
        // REQUEST_PHOTO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Asks whether the board's serial is typed or scanned.
     */
    @Override
    public void onAddDeviceClick() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_menu_sensor, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(ViewIds.menuSensorDialogSerialBt).setOnClickListener(v -> {
            dialog.dismiss();
            showSerialDialog();
        });
        view.findViewById(ViewIds.menuSensorDialogScannerQrBt).setOnClickListener(v -> {
            dialog.dismiss();
            // The scanned text comes back in the "qr" extra.
            startActivityForResult(new Intent(this, ScanBarcodeActivity.class), REQUEST_QR);
        });
        view.findViewById(ViewIds.menuSensorDialogDismissBt).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showSerialDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_serial, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        EditText serialEdit = view.findViewById(ViewIds.addSerialEdSerial);
        view.findViewById(ViewIds.addSerialCancelBt).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(ViewIds.addSerialConfirmBt).setOnClickListener(v -> {
            dialog.dismiss();
            // The serial is sent as typed, with no trimming or empty check.
            addBoard(serialEdit.getText().toString());
        });
        dialog.show();
    }

    /**
     * The serial dialog in its editable mode: the serial is shown, the name typed. The name is
     * kept under the serial, where the board list reads it, and sent to the server.
     */
    private void showRenameDialog(int position, BoardByProject.DataBean board) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_serial, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((android.widget.TextView) view.findViewById(ViewIds.addSerialDialogTitle)).setText(R.string.rename_board);
        EditText serialEdit = view.findViewById(ViewIds.addSerialEdSerial);
        serialEdit.setText(board.getSerial());
        // The serial is shown but locked, so only the name can change.
        serialEdit.setEnabled(false);
        EditText nameEdit = view.findViewById(ViewIds.addSerialTitleEd);
        nameEdit.setVisibility(View.VISIBLE);
        nameEdit.setText(board.getName());
        view.findViewById(ViewIds.addSerialCancelBt).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(ViewIds.addSerialConfirmBt).setOnClickListener(v -> {
            dialog.dismiss();
            String name = nameEdit.getText().toString();
            // The local value, the row and the board object change at once, without waiting for
            // the server's answer.
            preferenceStore.putUserValue(board.getSerial(), name);
            namePresenter.setBoardName(farm.getId(), board.getSerial(), name);
            board.setName(name);
            // Adapter rows sit one after the board's index, so board 0 is refreshed at row 1.
            adapter.notifyItemChanged(position + 1);
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_QR) {
            // A missing "qr" extra passes null as the serial.
            addBoard(data.getStringExtra("qr"));
        } else if (requestCode == REQUEST_PHOTO && data.getData() != null) {
            // One fixed cache file name, so each pick overwrites the last.
            File file = new File(getCacheDir(), "farm_image.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB blocks until read returns -1, and try-with-resources closes both
                // streams.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a copy failure the earlier file and photo stay in use.
                return;
            }
            farmImageFile = file;
            farmImage = BitmapFactory.decodeFile(file.getAbsolutePath());
            adapter.setFarmImage(farmImage);
            // Uploads now only if the farm already has an id.
            uploadFarmImage();
        }
    }

    /**
     * A farm created or saved goes back to viewing (a new farm with its new id, and its chosen
     * photo uploaded); a board added reloads the boards.
     */
    @Override
    public void onProjectAdded(NewFarmDataResponse farmData) {
        // A farm save answered, so the board list is not reloaded here.
        if (savingFarm) {
            savingFarm = false;
            if (newFarm) {
                // The new id lets the delayed photo upload go ahead, and newFarm false makes later
                // saves update this farm.
                farm.setId(farmData.getData().getId());
                newFarm = false;
                uploadFarmImage();
            }
            showFarm(false);
        } else {
            // Any other answer is a board add, so the boards are fetched again.
            boardPresenter.loadBoards((long) farm.getId());
        }
    }

    @Override
    public void onProjectError(String msg, int errorCode) {
        // Cleared so that a later board add is not taken for a save.
        savingFarm = false;
        showMessage(msg);
    }

    @Override
    public void onBoardsLoaded(BoardByProject loaded) {
        // Refilled in place because every adapter holds this same object; a null list leaves no
        // boards.
        boards.getData().clear();
        if (loaded.getData() != null) {
            boards.getData().addAll(loaded.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg, int errorCode) {
        showMessage(msg);
    }

    @Override
    public void onDeleteSucceeded() {
        boardPresenter.loadBoards((long) farm.getId());
    }

    @Override
    public void onDeleteSucceededById() {
        // Deleting the farm leaves nothing to show, so the screen closes.
        finish();
    }

    @Override
    public void onUploadSuccess(String data) {
        FarmProjectList.FarmInfo.ImageBean image = new FarmProjectList.FarmInfo.ImageBean();
        image.setLink(data);
        // The returned link becomes the farm's image, replacing any earlier one.
        farm.setImage(image);
    }

    @Override
    public void onUploadError(String err, int code) {
        showMessage(err);
    }
}
