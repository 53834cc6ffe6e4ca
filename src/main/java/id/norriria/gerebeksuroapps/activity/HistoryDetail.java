/*
 * Shows one ticket order from the order history, rebuilt from a JSON "data" extra, and shapes the
 * screen by the order's status string. onCreate fills a HistoryDetailViewModel with the title, the
 * quantity and date, the total and one true status flag, colors the status card, and binds the
 * model at the end. A Pending order also gets a payment deadline, a bank account list fetched over
 * the API into the inner BankAdapter, and a button that moves on to PaymentConfirmation. A Paid
 * order gets a QR code of its token that opens BarcodeViewer when tapped, and the other statuses
 * only set a flag and a color.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.CardBankBinding;
import id.norriria.gerebeksuroapps.databinding.HistoryDetailBinding;
import id.norriria.gerebeksuroapps.helper.BarcodeViewer;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.MCrypt;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.BankModel;
import id.norriria.gerebeksuroapps.model.HistoryModel;
import id.norriria.gerebeksuroapps.model.PaymentModel;
import id.norriria.gerebeksuroapps.viewmodel.CardBankViewModel;
import id.norriria.gerebeksuroapps.viewmodel.HistoryDetailViewModel;
import id.norriria.gerebeksuroapps.viewmodel.HistoryViewModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import me.ydcool.lib.qrmodule.encoding.QrGenerator;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryDetail extends BaseActivity {

    HistoryDetailBinding binding;
    /**
     * The order parsed in onCreate; the click listeners read it later, so it must stay set for the
     * activity's whole life.
     */
    HistoryModel.Datum data;
    CacheManager cacheManager;
    RetrofitApi api;
    String encrypt;
    HistoryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound first because the toolbar, status card, list and QR views below are
        // all reached through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.history_detail);
        viewModel = new HistoryViewModel();

        // Coloring the status bar needs API 21 and the system-bar-background flag; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar; the custom back icon replaces the default up arrow, and
        // onOptionsItemSelected handles its tap.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        cacheManager = MainApplication.getCacheManager();
        api = RetrofitApiSingleton.getInstance().getApi();
        Bundle bundle = getIntent().getExtras();

        // The extra must hold a JSON HistoryModel.Datum; missing extras throw here, and every
        // later line assumes data is non-null.
        data = new Gson().fromJson(bundle.getString("data"), HistoryModel.Datum.class);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleAnalytic = new Bundle();
        bundleAnalytic.putString(FirebaseAnalytics.Param.ITEM_NAME, "History Detail");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundleAnalytic);

        final HistoryDetailViewModel detailModel = new HistoryDetailViewModel();

        detailModel.setTitle(data.getTiketNama());
        // Takes the part before the first space and splits it on hyphens, so a value shaped
        // yyyy-MM-dd HH:mm:ss is shown as dd/MM/yyyy; a value with fewer than two hyphens throws
        // ArrayIndexOutOfBoundsException.
        String[] date = data.getTanggalNonton().split(" ")[0].split("-");
        detailModel.setJmlDate("Jumlah : " + data.getQuantity() + " | " + date[2] + "/" + date[1] + "/" + date[0]);

        // Price times quantity in long arithmetic, for example 25000 × 3 = 75000, shown as "Rp
        // 75,000" when the device locale groups with commas.
        long amount = data.getTiketHarga().longValue() * data.getQuantity().longValue();
        detailModel.setAmount("Rp " + NumberFormat.getNumberInstance().format(amount));
        detailModel.setStatus(data.getStatus());

        // Each known status sets exactly one flag true so the layout shows one section; a status
        // outside these five sets no flag and no color, and a null status throws
        // NullPointerException.
        switch (data.getStatus()) {
            case "Pending":

                detailModel.setPending(true);
                detailModel.setPaid(false);
                detailModel.setOnProcess(false);
                detailModel.setCheckedIn(false);
                detailModel.setCancelled(false);

                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#de3c3c"));
                String tanggalPesan = data.getDatePost();
                // Parsing reads only the leading yyyy-MM-dd, so the order date is taken at
                // midnight; if parsing fails, the calendar keeps the current time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(format.parse(tanggalPesan));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Adding 24 hours moves to the next calendar day; digits are not pattern letters,
                // so "15:00" is printed as is after that day's weekday, month name, day and year.
                calendar.add(Calendar.HOUR_OF_DAY, 24);

                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy 'at' 15:00");
                String limitDate = sdf.format(calendar.getTime());
                detailModel.setDeadline(limitDate);

                String pending = "Anda belum membayar tagihan. Silahkan transfer ke rekening berikut, kemudian lakukan konfirmasi. Terakhir pembayaran pada " + limitDate + ","
                        + " jika melebihi waktu tersebut belum melakukan pembayaran, maka dianggap batal.";
                detailModel.setStrPending(pending);
                // The loading flag stays true until the bank request answers or fails; both
                // callbacks clear it.
                detailModel.setLoading(true);

                Call<BankModel> getData = api.getDataBank();
                getData.enqueue(new CallbackWithRetry<BankModel>(getData) {
                    @Override
                    public void onResponse(Call<BankModel> call, Response<BankModel> response) {
                        detailModel.setLoading(false);
                        BankModel bankModel = response.body();
                        // An error status comes without a body: it ends as a failure does,
                        // without a retry.
                        if (bankModel == null) {
                            return;
                        }
                        // Status "1" means the list is usable; any other status shows the server's
                        // message instead and leaves the list empty.
                        if (bankModel.getStatus().equals("1")) {
                            BankAdapter bankAdapter = new BankAdapter(HistoryDetail.this, bankModel.getData());
                            // The layout manager and adapter are attached only when the data
                            // arrives, so the list shows nothing while loading.
                            binding.recyclerBank.setLayoutManager(new LinearLayoutManager(HistoryDetail.this));
                            binding.recyclerBank.setAdapter(bankAdapter);
                        } else {
                            Toast.makeText(HistoryDetail.this, bankModel.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BankModel> call, Throwable t) {
                        // The parent callback's failure handling runs first; this override then
                        // logs the error and clears the loading flag.
                        super.onFailure(call, t);
                        t.printStackTrace();
                        detailModel.setLoading(false);
                    }
                });

                binding.btnKonfirmasi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The total is recomputed from price and quantity for the confirmation
                        // screen, which also receives the order id as "id_order".
                        PaymentModel model = new PaymentModel(data.getTiketNama(), data.getTanggalNonton(), data.getQuantity().intValue(), data.getTiketHarga() * data.getQuantity());
                        startActivity(new Intent(HistoryDetail.this, PaymentConfirmation.class).putExtra("id_order", data.getId()).putExtra("data", new Gson().toJson(model)));
                        // Finishing removes this screen, so leaving the confirmation screen
                        // returns to the screen before this one, not to this Pending view.
                        finish();
                    }
                });
                break;

            case "On Process":

                detailModel.setPending(false);
                detailModel.setPaid(false);
                detailModel.setOnProcess(true);
                detailModel.setCheckedIn(false);
                detailModel.setCancelled(false);

                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#e6b319"));
                break;

            case "Paid":

                detailModel.setPending(false);
                detailModel.setPaid(true);
                detailModel.setOnProcess(false);
                detailModel.setCheckedIn(false);
                detailModel.setCancelled(false);

                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#88b746"));

                new MCrypt();
                encrypt = "";

                try {
                    // The QR content is the order's token code; level H error correction keeps it
                    // scannable with the 100-pixel icon covering the center of the 400-pixel
                    // image, about 6 percent of its area.
                    Bitmap bitmap = new QrGenerator.Builder()
                            .content(data.getTokenCode())
                            .qrSize(400)  //dalam pixel
                            .margin(2)  //besar margin dalam pixel
                            .color(Color.BLACK)  // warna dari qr code
                            .bgColor(Color.WHITE)   //warna background dari qr code
                            .ecc(ErrorCorrectionLevel.H)    //error corection code level
                            .overlay(this,R.mipmap.ic_launcher)   //logo di tengah qr code
                            .overlaySize(100)       //besar dalam pixel
                            .overlayAlpha(255)      //transparansi dari logo
                            .overlayXfermode(PorterDuff.Mode.SRC_ATOP)  //mode penggabungan dari qrcode dan logonya
                            .encode();
                    binding.qrCode.setImageBitmap(bitmap);
                    binding.qrCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets the token string under "image", not this bitmap.
                            startActivity(new Intent(HistoryDetail.this, BarcodeViewer.class).putExtra("image", data.getTokenCode()));
                        }
                    });
                } catch (WriterException e) {
                    // If encoding fails, the QR view stays empty and gets no click listener,
                    // because both steps come after encode.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case "Checked In":

                detailModel.setPending(false);
                detailModel.setPaid(false);
                detailModel.setOnProcess(false);
                detailModel.setCheckedIn(true);
                detailModel.setCancelled(false);

                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#4591f0"));
                break;

            case "Cancelled":

                detailModel.setPending(false);
                detailModel.setPaid(false);
                detailModel.setOnProcess(false);
                detailModel.setCheckedIn(false);
                detailModel.setCancelled(true);

                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#aeaeae"));
                break;
        }
        // Binding happens after the switch, so the layout receives every field set above at once.
        binding.setDetail(detailModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key; the event still goes on to the superclass
        // afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the bank accounts returned by the API, one card_bank row each, with the holder name
     * prefixed by "a.n. ", the account number and a logo.
     */
    private class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
        Context context;
        List<BankModel.Datum> data;

        public BankAdapter(Context context, List<BankModel.Datum> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself.
            CardBankBinding cardBankBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_bank, parent, false);
            return new BankViewHolder(cardBankBinding.getRoot(), cardBankBinding);
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, int position) {
            // A fresh view model on each bind, so a recycled row never keeps another bank's name
            // or number.
            CardBankViewModel bankViewModel = new CardBankViewModel();
            bankViewModel.setNama("a.n. " + data.get(holder.getAdapterPosition()).getAnRek());
            bankViewModel.setRekening(data.get(holder.getAdapterPosition()).getNoRek());

            // Glide loads the logo asynchronously; a new load on a recycled row replaces the
            // earlier request for that image view.
            Glide.with(context).load(data.get(holder.getAdapterPosition()).getLogo()).into(holder.binding.image);
            holder.binding.setBank(bankViewModel);

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeping the row binding lets onBindViewHolder set the model and image without
             * looking views up again.
             */
            CardBankBinding binding;

            public BankViewHolder(View itemView, CardBankBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}
