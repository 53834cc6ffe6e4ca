/*
 * Lets the user confirm payment for an order by choosing one of the banks loaded from the API and
 * attaching a photo of the proof, taken with the camera or picked from the gallery, then uploading
 * both. onCreate reads the order id and a JSON PaymentModel from the intent extras, asks for
 * camera and storage permission, fills BankAdapter from the bank call, and wires the image and
 * send buttons. The picker callbacks store the chosen path in outputPath and show a downsampled
 * preview, but they only run because onActivityResult hands each result to the picker that started
 * it. On send, fileUpload re-encodes the image into the cache directory, prepareFilePart wraps it
 * as a multipart part, and a status of "1" logs a purchase event and replaces this screen with
 * SuccessConfirmation.
 */
package id.norriria.gerebeksuroapps.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.bratedor.objectcache.CacheManager;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.PaymentConfirmationBinding;
import id.norriria.gerebeksuroapps.databinding.RadioBankBinding;
import id.norriria.gerebeksuroapps.helper.BitmapHelper;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.BankModel;
import id.norriria.gerebeksuroapps.model.ConfirmationResult;
import id.norriria.gerebeksuroapps.model.PaymentModel;
import id.norriria.gerebeksuroapps.viewmodel.PaymentConfirmationViewModel;
import id.norriria.gerebeksuroapps.viewmodel.RadioBankViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class PaymentConfirmation extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Holds the unrotated bitmap from the most recent decodeFile call, so it is overwritten by
     * every preview and again by fileUpload.
     */
    Bitmap photo;
    AlertDialog.Builder builder;
    BankAdapter adapter;
    CacheManager cacheManager;
    RetrofitApi api;
    PaymentConfirmationViewModel viewModel;
    PaymentConfirmationBinding binding;
    PaymentModel paymentModel;
    /**
     * Request code for both permission requests; EasyPermissions passes it back to the callbacks
     * below, which ignore it.
     */
    private static int RC_CAMERA_AND_WIFI = 5370;
    /**
     * Rotated preview shown in binding.image; the upload does not use it and decodes outputPath
     * again.
     */
    Bitmap pic;
    Long idOrder;
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Starts empty, which the send button reads as no image chosen; only the picker callbacks set
     * it.
     */
    String outputPath = "";
    /**
     * Both pickers are built once in onCreate, so onActivityResult submits results to the same
     * instances that hold the callbacks.
     */
    CameraImagePicker cameraPicker;
    ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.payment_confirmation);
        viewModel = new PaymentConfirmationViewModel();
        binding.setPayment(viewModel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        cacheManager = MainApplication.getCacheManager();
        api = RetrofitApiSingleton.getInstance().getApi();

        Bundle extra = getIntent().getExtras();

        // Bundle.getLong gives 0 when id_order is absent, and that id is sent as it stands with
        // the confirmation.
        idOrder = extra.getLong("id_order");
        // The payment arrives as JSON; its price, package name, quantity and date are read only
        // when logging a successful purchase.
        paymentModel = new Gson().fromJson(extra.getString("data"), PaymentModel.class);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Payment Confirmation");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        // Final because the image click listener checks the same two permissions again.
        final String[] perms = {android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asking at start lets the first tap on the image open the dialog; the answer arrives
        // through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "Aplikasi ini membutuhkan izin akses CAMERA",
                    RC_CAMERA_AND_WIFI, perms);
        }

        cameraPicker = new CameraImagePicker(this);
        imagePicker = new ImagePicker(this);


        // Loading stays on until the bank call ends, whether by response or by failure.
        viewModel.setLoading(true);
        Call<BankModel> call = api.getDataBank();
        call.enqueue(new CallbackWithRetry<BankModel>(call) {
            @Override
            public void onResponse(Call<BankModel> call, Response<BankModel> response) {
                viewModel.setLoading(false);
                BankModel bankModel = response.body();
                // An error status comes without a body: it ends as a failure does, without a retry.
                if (bankModel == null) {
                    return;
                }

                // Any status other than "1" shows the server message and leaves adapter null, so
                // the send button can never pass its bank check.
                if (bankModel.getStatus().equals("1")) {
                    // A new adapter starts with no bank selected, position -1.
                    adapter = new BankAdapter(PaymentConfirmation.this, bankModel.getData());
                    binding.recyclerBank.setLayoutManager(new LinearLayoutManager(PaymentConfirmation.this));
                    binding.recyclerBank.setAdapter(adapter);
                } else {
                    Toast.makeText(PaymentConfirmation.this, bankModel.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BankModel> call, Throwable t) {
                // The parent CallbackWithRetry handles the failure first; this override only logs
                // and turns loading off.
                super.onFailure(call, t);
                t.printStackTrace();
                viewModel.setLoading(false);

            }
        });

        // The source dialog opens only when both permissions are held; otherwise the tap asks
        // again, and because onPermissionsGranted does nothing the user must tap once more after
        // granting.
        binding.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String[] items = {"Ambil Foto", "Ambil dari Gallery"};
                builder = new AlertDialog.Builder(PaymentConfirmation.this);
                builder.setTitle("Pilih salah satu");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // item indexes into items: 0 is the camera, 1 is the gallery.
                        switch (item) {
                            case 0:
                                // The callback is set on every tap before pickImage, replacing the
                                // one set by an earlier tap.
                                cameraPicker.setImagePickerCallback(new ImagePickerCallback() {
                                    @Override
                                    public void onImagesChosen(List<ChosenImage> images) {
                                        // Only the taken photo is used, so a cancelled camera
                                        // leaves outputPath as it was.
                                        outputPath = images.get(0).getOriginalPath();
                                        // The preview goes through decodeFile, so a large photo is
                                        // shown at roughly 400 px or less per side.
                                        pic = decodeFile(outputPath);
                                        binding.image.setImageBitmap(pic);
                                    }

                                    // Errors are ignored, so outputPath and the preview keep the
                                    // values of the last successful pick.
                                    @Override
                                    public void onError(String message) {

                                    }
                                });
                                // outputPath is set only when the camera returns a photo.
                                cameraPicker.pickImage();
                                break;
                            case 1:
                                imagePicker.setImagePickerCallback(new ImagePickerCallback() {
                                    @Override
                                    public void onImagesChosen(List<ChosenImage> images) {
                                        // Same handling as the camera path: the first chosen image
                                        // becomes both the upload path and the preview.
                                        outputPath = images.get(0).getOriginalPath();
                                        pic = decodeFile(outputPath);
                                        binding.image.setImageBitmap(pic);
                                    }

                                    @Override
                                    public void onError(String message) {

                                    }
                                });
                                imagePicker.pickImage();
                                break;
                        }


                    }
                });
                // Checked again here because permission may have been refused or revoked since
                // onCreate.
                if (!EasyPermissions.hasPermissions(PaymentConfirmation.this, perms)) {
                    EasyPermissions.requestPermissions(PaymentConfirmation.this,
                            "Aplikasi ini membutuhkan izin akses KAMERA", RC_CAMERA_AND_WIFI, perms);
                } else {
                    builder.show();
                }
            }
        });

        binding.btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs both an image path and a selected bank (position above -1), so a
                // bank list that has not loaded counts as no bank. Otherwise the click does nothing
                // and shows no message.
                if (outputPath.length() > 0) {
                    if (adapter != null && adapter.getLastCheckedPosition() > -1) {
                        // The dialog cannot be cancelled, so it blocks further taps on send until
                        // the call answers and each tap sends at most one request.
                        final ProgressDialog dialog = new ProgressDialog(PaymentConfirmation.this);
                        dialog.setMessage("Sending . . . . ");
                        dialog.setCancelable(false);
                        dialog.show();
                        // fileUpload decodes and PNG-encodes the image on the main thread before
                        // the request is queued.
                        MultipartBody.Part file = prepareFilePart("file", fileUpload(outputPath));

                        // The server receives the order id, the id of the checked bank and the
                        // image part named "file".
                        Call<ConfirmationResult> call = api.confirm(idOrder, adapter.getBankChoosed(), file);
                        // A plain Retrofit callback, so a failed send goes straight to onFailure
                        // and a toast, and the user must tap send again.
                        call.enqueue(new retrofit2.Callback<ConfirmationResult>() {
                            @Override
                            public void onResponse(Call<ConfirmationResult> call, Response<ConfirmationResult> response) {
                                dialog.dismiss();

                                ConfirmationResult confirmationResult = response.body();
                                // An error status comes without a body: it ends as a failure
                                // does.
                                if (confirmationResult == null) {
                                    // HttpException's string carries the HTTP status code and
                                    // message of the error response.
                                    Toast.makeText(PaymentConfirmation.this, new HttpException(response).toString(), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Only status "1" counts as success; any other status keeps the
                                // user here with the server message.
                                if(confirmationResult.getStatus().equals("1")) {
                                    // The total goes through double into BigDecimal for the
                                    // purchase event, always in IDR.
                                    Answers.getInstance().logPurchase(new PurchaseEvent()
                                            .putItemPrice(BigDecimal.valueOf(paymentModel.getTotalHarga().doubleValue()))
                                            .putCurrency(Currency.getInstance("IDR"))
                                            .putItemName(paymentModel.getNamaPaket())
                                            .putSuccess(true)
                                            .putCustomAttribute("Quantity", Integer.valueOf(paymentModel.getQty()))
                                            .putCustomAttribute("Tanggal Nonton", paymentModel.getTanggalNonton())
                                    );
                                    startActivity(new Intent(PaymentConfirmation.this, SuccessConfirmation.class));
                                    // Finishing here means going back from SuccessConfirmation
                                    // skips this screen.
                                    finish();
                                } else {
                                    Toast.makeText(PaymentConfirmation.this, confirmationResult.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ConfirmationResult> call, Throwable t) {
                                dialog.dismiss();
                                t.printStackTrace();
                                Toast.makeText(PaymentConfirmation.this, t.toString(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves the
        // permissions missing until the next image tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * Decodes in two passes, first reading only the size and then decoding with a power-of-two
     * sample size, then passes the result and its EXIF orientation to BitmapHelper.rotateBitmap.
     * For a 3000x2000 photo the loop halves to 1500x1000, 750x500 and 375x250, so scale is 8 and
     * the bitmap is about 375x250.
     */
    public Bitmap decodeFile(String pathName) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(pathName, o);

        // Halve the dimensions until both fit, doubling the sample size each time
        final int REQUIRED_SIZE = 400;
        // If the file cannot be read, both sizes are -1, which already fit, so scale stays 1.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp <= REQUIRED_SIZE && height_tmp <= REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // A sample size of 8 keeps one pixel in eight along each side.
        o2.inSampleSize = scale;
        photo = BitmapFactory.decodeFile(pathName, o2);

        // When EXIF cannot be read, ei stays null and orientation is ORIENTATION_UNDEFINED.
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(pathName);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        int orientation;
        if (ei != null) {
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } else orientation = ExifInterface.ORIENTATION_UNDEFINED;
        return BitmapHelper.rotateBitmap(photo, orientation);
    }

    /**
     * Re-decodes path through decodeFile, so the image is downsampled and rotated, and writes it as
     * PNG into getCacheDir() under the same file name. Returns that processed copy. IOExceptions
     * are printed and swallowed.
     */
    private File fileUpload(String path) {
        File filesDir = getCacheDir();
        File imageFile = new File(path);
        // A cached file with the same name is overwritten, and it holds PNG bytes whatever the
        // original extension.
        File file = new File(filesDir, imageFile.getName());
        try {
            OutputStream os;
            file.createNewFile();
            Bitmap bitmap = decodeFile(imageFile.getPath());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value, so the file may be larger than a JPEG
            // original of the same size.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] bitmapData = outputStream.toByteArray();

            os = new FileOutputStream(file);
            os.write(bitmapData);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even after an IOException, so the upload goes ahead with whatever
        // was written, possibly nothing.
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are dropped, so neither picker callback fires.
        if (resultCode == RESULT_OK) {
            // The picker library's request codes tell which picker started the activity; any other
            // request code is ignored.
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, File file) {

        // The part body is the whole cached file, labelled with the multipart/form-data media
        // type.
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);

        // Prefixing the current time in milliseconds gives two uploads of the same image different
        // file names.
        return MultipartBody.Part.createFormData(partName, System.currentTimeMillis() + file.getName(), requestFile);
    }

    /**
     * Shows the banks as radio rows and keeps a single selection in lastCheckedPosition, where -1
     * means none.
     */
    private class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
        Context context;
        List<BankModel.Datum> data;
        private int lastCheckedPosition = -1;

        public BankAdapter(Context context, List<BankModel.Datum> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RadioBankBinding radioBankBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.radio_bank, parent, false);

            return new BankViewHolder(radioBankBinding.getRoot(), radioBankBinding);
        }

        public int getLastCheckedPosition() {
            return this.lastCheckedPosition;
        }

        public Long getBankChoosed() {
            // Valid only after a bank is checked; the send button tests getLastCheckedPosition
            // before calling it.
            return data.get(lastCheckedPosition).getId();
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, final int position) {
            RadioBankViewModel radioBankViewModel = new RadioBankViewModel();
            // The row label is the bank name, then " a.n. ", then the value of getAnRek.
            radioBankViewModel.setTitle(data.get(holder.getAdapterPosition()).getNamaBank()
                    + " a.n. " + data.get(holder.getAdapterPosition()).getAnRek());
            holder.binding.setRadio(radioBankViewModel);
            // Each bind sets the checked state from lastCheckedPosition, so a recycled row never
            // keeps a stale check.
            holder.binding.rdbChoice.setChecked(position == lastCheckedPosition);
        }

        @Override
        public int getItemCount() {

            return data.size();
        }


        class BankViewHolder extends RecyclerView.ViewHolder {
            RadioBankBinding binding;

            public BankViewHolder(View itemView, RadioBankBinding binding) {
                super(itemView);
                this.binding = binding;

                this.binding.rdbChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives -1 while the row has no position, which clears
                        // the selection.
                        lastCheckedPosition = BankViewHolder.this.getAdapterPosition();
                        // Rebinding every row unchecks the one chosen before, so only one radio
                        // stays checked.
                        notifyItemRangeChanged(0, data.size());
                    }
                });
            }
        }
    }
}
