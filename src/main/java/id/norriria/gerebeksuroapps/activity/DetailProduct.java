/*
 * Shows a swipeable pager of products passed in the intent as a JSON list, with the name, price
 * and seller of the selected card and a button that opens a wa.me chat to order it. onCreate
 * parses the list into DetailProductModel items and builds the pager. onActiveCardChange refreshes
 * the text, view model, analytics bundle and call button whenever the selected page changes.
 * currentPosition is shared state that decides which way the text animations slide. initSwitcher
 * must run before the first text change so the title and price switchers have view factories.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.DetailProductBinding;
import id.norriria.gerebeksuroapps.fragment.ProductSlider;
import id.norriria.gerebeksuroapps.model.DetailProductModel;
import id.norriria.gerebeksuroapps.model.ProductModel;
import id.norriria.gerebeksuroapps.viewmodel.DetailProductViewModel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class DetailProduct extends BaseActivity {

    DetailProductBinding binding;
    DetailProductViewModel viewModel;
    /**
     * One list built from either sponsored or regular products; its indices match the pager's
     * pages.
     */
    List<DetailProductModel> detailProductModels;
    /**
     * Index of the selected page; onActiveCardChange reads it before onPageSelected updates it, so
     * during a change it still holds the previous page.
     */
    int currentPosition;
    /**
     * Analytics parameters rewritten on each card change; this file sends them only once, at the
     * end of onCreate, when they hold the starting card's id.
     */
    Bundle log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.detail_product);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        Bundle mbundle = getIntent().getExtras();
        viewModel = new DetailProductViewModel();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        log = new Bundle();
        detailProductModels = new ArrayList<>();
        currentPosition = mbundle.getInt("position");
        // Expects the extras "position", "type" and "data". A type of "promoted" reads data as
        // sponsored items, and any other type reads it as regular items.
        if (mbundle.getString("type").equals("promoted")) {
            Type type = new TypeToken<List<ProductModel.Data.Sponsored>>(){}.getType();
            List<ProductModel.Data.Sponsored> data = new Gson().fromJson(mbundle.getString("data"), type);
            for (int i = 0; i < data.size(); i++) {
                // Both branches copy the same six fields, so the rest of the screen doesn't depend
                // on which kind of product it got.
                detailProductModels.add(new DetailProductModel(data.get(i).getId(), data.get(i).getNama(), data.get(i).getNamaToko(), data.get(i).getFoto(), data.get(i).getNoTelfon(), data.get(i).getHarga()));
            }
        }else{
            Type type = new TypeToken<List<ProductModel.Data.Reguler>>(){}.getType();
            List<ProductModel.Data.Reguler> data = new Gson().fromJson(mbundle.getString("data"), type);
            for (int i = 0; i < data.size(); i++) {
                detailProductModels.add(new DetailProductModel(data.get(i).getId(), data.get(i).getNama(), data.get(i).getNamaToko(), data.get(i).getFoto(), data.get(i).getNoTelfon(), data.get(i).getHarga()));
            }
        }
        // The switchers get their factories and first text from item 0, even when the pager opens
        // at another position; onActiveCardChange then sets the view model for currentPosition.
        if(detailProductModels.size() > 0){
            initSwitcher(detailProductModels.get(0));
        }
        // Runs while currentPosition still equals pos, so pos <= currentPosition holds and the
        // first change uses the left-to-right animations.
        onActiveCardChange(currentPosition);
        FragmentAdapter mCardAdapter = new FragmentAdapter(getSupportFragmentManager(), detailProductModels);
        binding.viewpager.setAdapter(mCardAdapter);
        binding.viewpager.setCurrentItem(currentPosition);
        binding.viewpager.setAnimationEnabled(true);
        binding.viewpager.setFadeEnabled(true);
        binding.viewpager.setFadeFactor(0.3f);
        // Padding on every side leaves room around the centred card; dp2px turns 60 dp and 40 dp
        // into pixels for the screen's density.
        binding.viewpager.setPadding(
                dp2px(getResources(), 60),
                dp2px(getResources(), 40),
                dp2px(getResources(), 60),
                dp2px(getResources(), 40)
        );
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires once per new page, not on every frame of a drag.
                // currentPosition is updated only after the call, so the animation direction is
                // decided against the previous position.
                if(position <= detailProductModels.size()-1 && position >= 0) {
                    onActiveCardChange(position);
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.setDetail(viewModel);
        // Sent once, after onActiveCardChange has filled log with the starting card's id.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, log);
    }

    /**
     * Installs a TextViewFactory on the title and price switchers and shows the given item without
     * animation; setCurrentText needs a factory, so the factory goes first. The price uses the
     * device locale's grouping, so 15000 becomes "Rp 15,000" in an English locale.
     */
    private void initSwitcher(DetailProductModel data)
    {
        binding.title.setFactory(new TextViewFactory(R.style.TitleTextView, false));
        binding.title.setCurrentText(data.getNama());
        NumberFormat nf = NumberFormat.getNumberInstance();
        binding.price.setFactory(new TextViewFactory(R.style.PriceTextView, false));
        binding.price.setCurrentText("Rp " + nf.format(data.getHarga()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes a new ProductSlider for each page and passes it only the photo;
     * FragmentStatePagerAdapter may destroy pages far from the current one and recreate them
     * through getItem.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        List<DetailProductModel> data;

        public FragmentAdapter(FragmentManager fm, List<DetailProductModel> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("image", data.get(position).getPhoto());
            ProductSlider fragment = new ProductSlider();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }

    }

    /**
     * Updates everything tied to the selected card. The direction comes from comparing pos with
     * the previous currentPosition: moving from 3 to 2 gives 2 <= 3, so the text slides in from
     * the left. Moving from 2 to 3 keeps the default and slides in from the right. Equal positions
     * also count as left to right.
     */
    private void onActiveCardChange(int pos) {
        int[] animH = new int[] {R.anim.slide_in_right, R.anim.slide_out_left};

        boolean left2right = pos <= currentPosition;

        if(left2right) {
            animH[0] = R.anim.slide_in_left;
            animH[1] = R.anim.slide_out_right;
        }
        // pos % size maps pos into the list; an in-range pos is left unchanged.
        final DetailProductModel data = detailProductModels.get(pos % detailProductModels.size());
        binding.title.setInAnimation(this, animH[0]);
        binding.title.setOutAnimation(this, animH[1]);
        viewModel.setTitle(data.getNama());
        binding.judul.setText(data.getNama());
        binding.price.setInAnimation(this, animH[0]);
        binding.price.setOutAnimation(this, animH[1]);
        NumberFormat nf = NumberFormat.getNumberInstance();
        viewModel.setPrice("Rp " + nf.format(data.getHarga()));
        // Overwrites the id and name in the shared log bundle for the new card.
        log.putLong(FirebaseAnalytics.Param.ITEM_ID,detailProductModels.get(pos % detailProductModels.size()).getId());
        log.putString(FirebaseAnalytics.Param.ITEM_NAME, "Detail Product");
        viewModel.setSeller(detailProductModels.get(pos % detailProductModels.size()).getNamaToko());
        // The listener is replaced on every change, so the button always orders the card that is
        // selected now; the anonymous class captures pos.
        binding.btnCall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    // The message is URL-encoded as UTF-8 so spaces and symbols survive in the
                    // query string.
                    String text = URLEncoder.encode("GREBEG SURO APPS - Saya mau memesan " + detailProductModels.get(pos % detailProductModels.size()).getNama(), "utf-8");
                    // Drops the first character of the stored phone number and puts "62" in front,
                    // so a number stored as 0XXXXXXXX becomes wa.me/62XXXXXXXX.
                    String url = "https://wa.me/62"+detailProductModels.get(pos % detailProductModels.size()).getNoTelfon().substring(1,detailProductModels.get(pos % detailProductModels.size()).getNoTelfon().length())+"?text="+text;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    // The order tap is logged as an add-to-cart event priced in IDR, with the shop
                    // name as a custom attribute, after the chat intent has started.
                    Answers.getInstance().logAddToCart(new AddToCartEvent()
                            .putItemPrice(BigDecimal.valueOf(detailProductModels.get(pos % detailProductModels.size()).getHarga().doubleValue()))
                            .putCurrency(Currency.getInstance("IDR"))
                            .putItemName(detailProductModels.get(pos % detailProductModels.size()).getNama())
                            .putItemId(String.valueOf(detailProductModels.get(pos % detailProductModels.size()).getId()))
                            .putCustomAttribute("Nama Toko",detailProductModels.get(pos % detailProductModels.size()).getNamaToko()));
                } catch (UnsupportedEncodingException e) {
                    // Java requires every platform to support UTF-8, so this catch only satisfies
                    // the checked exception.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Makes the TextViews that the title and price switchers swap between, each styled with the
     * given style resource and centred only if asked.
     */
    private class TextViewFactory implements ViewSwitcher.ViewFactory {

        final boolean center;
        final @StyleRes
        int styleId;

        TextViewFactory(@StyleRes int styleId, boolean center) {
            this.styleId = styleId;
            this.center = center;
        }

        @SuppressWarnings("deprecation")
        @Override public View makeView() {
            final TextView textView = new TextView(DetailProduct.this);

            if(center) {
                textView.setGravity(Gravity.CENTER);
            }

            // Before API 23 only the Context overload of setTextAppearance exists, which is why
            // the deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textView.setTextAppearance(DetailProduct.this, styleId);
            } else {
                textView.setTextAppearance(styleId);
            }

            return textView;
        }

    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 60 dp gives 120 at
     * density 2.0 and 90 at density 1.5.
     */
    public int dp2px(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }
}
