/*
 * Gets a photo for the request type passed as req_type (default 1) and hands its file Uri to the
 * matching result screen. Taking a photo asks the camera to write straight into a new file shared
 * through the FileProvider. Picking one copies the chosen content into a new file in
 * onActivityResult. Either way the file lies in the app's external files folder named after the
 * type, and this activity finishes once the result screen has started.
 */
package com.priterex.shouti.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.priterex.common.ToastUtil;
import com.priterex.shouti.R;
import com.priterex.shouti.databinding.ActivityTakePhotoBinding;
import com.priterex.shouti.shouti.ShoutiResultActivity;
import com.priterex.shouti.utils.Utils;
import com.priterex.shouti.zhouwen.ZhouWenResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes (request 1) or picks (request 2) the photo of req_type, keeps it in the folder of that
 * type and opens its result screen.
 */
public class PhotoActivity extends AppCompatActivity {
    private int reqType;
    /**
     * Set before the camera starts, so that onActivityResult knows which file the camera wrote.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTakePhotoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_take_photo);
        reqType = getIntent().getIntExtra("req_type", 1);
        binding.back.setOnClickListener(v -> finish());
        binding.takePhoto.setOnClickListener(v -> {
            photoFile = newPhotoFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes through a content Uri from the <package>.fileprovider
            // authority, and the write grant flag lets it do so.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 1);
        });
        binding.pickPhoto.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed shot or pick does nothing, and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For request 1 the camera has already written photoFile. For request 2 the picked content
        // is copied into a new file, so both paths end with photoFile set.
        if (requestCode == 2) {
            photoFile = newPhotoFile();
            try (OutputStream out = new FileOutputStream(photoFile)) {
                out.write(Utils.getBytes(getContentResolver().openInputStream(data.getData())));
            } catch (IOException e) {
                // After a copy error the toast shows and the screen stays open.
                ToastUtil.showToast("图片读取失败");
                return;
            }
        }
        startActivity(resultIntent(this, reqType, Uri.fromFile(photoFile).toString()));
        finish();
    }

    private File newPhotoFile() {
        // Each type has its own subfolder named by its number, created by getExternalFilesDir.
        // Example: type 2 gives a file in folder 2 named <current millis>.jpg.
        return new File(getExternalFilesDir(String.valueOf(reqType)), System.currentTimeMillis() + ".jpg");
    }

    /**
     * The result screen of the type: 2 essay correction, else question search.
     */
    public static Intent resultIntent(Context context, int type, String uriPath) {
        // Any type other than 2, including the default 1, opens the question search screen.
        Intent intent = new Intent(context, type == 2 ? ZhouWenResultActivity.class : ShoutiResultActivity.class);
        intent.putExtra("uri_path", uriPath);
        return intent;
    }
}
