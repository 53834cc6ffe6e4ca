/*
 * Shows the amount to pay, a payment deadline and a list of bank accounts for an order passed in
 * through the Intent extras. onCreate formats the amount and the deadline into CheckoutViewModel,
 * then fetches the bank accounts with a CallbackWithRetry and sets the view model's loading flag
 * before the request and clears it in both callbacks. A response with status "1" fills the list
 * through BankAdapter; any other status shows the server message. The confirm button forwards the
 * order id and data to PaymentConfirmation and closes this screen.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.CardBankBinding;
import id.norriria.gerebeksuroapps.databinding.CheckoutBinding;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.BankModel;
import id.norriria.gerebeksuroapps.viewmodel.CardBankViewModel;
import id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Checkout extends BaseActivity {

    RetrofitApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final CheckoutBinding binding = DataBindingUtil.setContentView(this, R.layout.checkout);
        final CheckoutViewModel viewModel = new CheckoutViewModel();
        binding.setCheckout(viewModel);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Checkout");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // amount, tanggal, id_order and data are all read from this bundle with no null check, so
        // the extras must be present; a missing amount or id_order reads as 0.
        final Bundle extras = getIntent().getExtras();

        // Grouping follows the device locale: 150000 becomes "Rp 150,000" in an English locale and
        // "Rp 150.000" in an Indonesian one.
        viewModel.setAmount("Rp "+ NumberFormat.getNumberInstance().format(extras.getLong("amount")));

        String tanggal = extras.getString("tanggal");

        // tanggal is expected as yyyy-MM-dd; parsing yields midnight of that day in the default
        // time zone.
        SimpleDateFormat orderDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(orderDateFormat.parse(tanggal));

        } catch (ParseException e) {
            // If parsing fails, the calendar keeps the current time, so the deadline becomes 24
            // hours from now.
            e.printStackTrace();
        }
        // Adds 24 hours to midnight, so an order dated day D gets a deadline of 0:00 on day D+1.
        calendar.add(Calendar.HOUR_OF_DAY,24);

        // Day and month names come from the default locale, and H:mm prints the hour without
        // padding, so midnight reads 0:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy 'at' H:mm");
        String dateDeadline = dateFormat.format(calendar.getTime());

        viewModel.setDeadline(dateDeadline);

        api = RetrofitApiSingleton.getInstance().getApi();

        // Set before enqueue so that the loading state shows while the bank list is fetched.
        viewModel.setLoading(true);

        Call<BankModel> dataBank = api.getDataBank();
        dataBank.enqueue(new CallbackWithRetry<BankModel>(dataBank) {
            @Override
            public void onResponse(Call<BankModel> call, Response<BankModel> response) {
                viewModel.setLoading(false);
                BankModel model = response.body();
                // An error status comes without a body: it ends as a failure does, without a retry.
                if (model == null) {
                    return;
                }
                // The status is compared as a string and only "1" counts as success; getStatus
                // must not be null.
                if (model.getStatus().equals("1")){
                    BankAdapter bankAdapter = new BankAdapter(Checkout.this,model.getData());
                    binding.recyclerBank.setLayoutManager(new LinearLayoutManager(Checkout.this));
                    binding.recyclerBank.setAdapter(bankAdapter);
                }else{
                    // Any other status leaves the list empty and shows the server's message.
                    Toast.makeText(Checkout.this, model.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BankModel> call, Throwable t) {
                // The failure goes to the base callback first; the loading flag is cleared after
                // that.
                super.onFailure(call, t);
                t.printStackTrace();
                viewModel.setLoading(false);
            }
        });

        binding.btnKonfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // id_order and data are passed on unchanged; finish() removes Checkout from the
                // back stack, so Back from the confirmation screen does not return here.
                startActivity(new Intent(Checkout.this, PaymentConfirmation.class)
                        .putExtra("id_order",extras.getLong("id_order"))
                        .putExtra("data",extras.getString("data")));
                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the bank list from the response; context is the activity, which is used both for
     * inflating the cards and for Glide.
     */
    private class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder>{
        Context context;
        List<BankModel.Datum> data;
        public BankAdapter(Context context,List<BankModel.Datum> data) {
            this.context = context;
            this.data = data;
        }
        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardBankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.card_bank,parent,false);
            return new BankViewHolder(binding.getRoot(),binding);
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, int position) {
            CardBankViewModel viewModel = new CardBankViewModel();
            // Every lookup uses holder.getAdapterPosition() rather than position, and each account
            // holder name is prefixed with "a.n. ".
            viewModel.setNama("a.n. "+data.get(holder.getAdapterPosition()).getAnRek());
            viewModel.setRekening(data.get(holder.getAdapterPosition()).getNoRek());
            // The bank logo is loaded by URL into the card image.
            Glide.with(context).load(data.get(holder.getAdapterPosition()).getLogo()).into(holder.binding.image);
            holder.binding.setBank(viewModel);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class BankViewHolder extends RecyclerView.ViewHolder{
            CardBankBinding binding;
            public BankViewHolder(View itemView,CardBankBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}
