/*
 * Turns an inflated view into the binding object for its layout, and translates between layout tag
 * strings, layout resource ids and binding property names. getDataBinder takes a layout id, checks
 * that the root view's tag is the matching string of the form layout/<name>_0, and constructs the
 * binding class for that layout. getLayoutId runs the same pairing backwards, from a tag to an id.
 * convertBrIdToString reads a fixed, ordered name table held in a nested class. The two switch
 * statements must list the same layouts and tags, and the table's positions must stay in step with
 * the integer ids it is asked about.
 */
package android.databinding;

import android.view.View;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.ActivityMainBinding;
import id.norriria.gerebeksuroapps.databinding.ActivityMapsBinding;
import id.norriria.gerebeksuroapps.databinding.ArticleBinding;
import id.norriria.gerebeksuroapps.databinding.CardArticleBinding;
import id.norriria.gerebeksuroapps.databinding.CardBankBinding;
import id.norriria.gerebeksuroapps.databinding.CardDestinationCityTourBinding;
import id.norriria.gerebeksuroapps.databinding.CardHistoryBinding;
import id.norriria.gerebeksuroapps.databinding.CardKaosBinding;
import id.norriria.gerebeksuroapps.databinding.CardLatestPostBinding;
import id.norriria.gerebeksuroapps.databinding.CardOtherVideoBinding;
import id.norriria.gerebeksuroapps.databinding.CardPhotosBinding;
import id.norriria.gerebeksuroapps.databinding.CardPopularVideoBinding;
import id.norriria.gerebeksuroapps.databinding.CheckoutBinding;
import id.norriria.gerebeksuroapps.databinding.CityTourBinding;
import id.norriria.gerebeksuroapps.databinding.CityTourCardBinding;
import id.norriria.gerebeksuroapps.databinding.CityTourPackageBinding;
import id.norriria.gerebeksuroapps.databinding.CustomSliderBinding;
import id.norriria.gerebeksuroapps.databinding.CustomTabBinding;
import id.norriria.gerebeksuroapps.databinding.DetailArticleBinding;
import id.norriria.gerebeksuroapps.databinding.DetailCityTourBinding;
import id.norriria.gerebeksuroapps.databinding.DetailEventBinding;
import id.norriria.gerebeksuroapps.databinding.DetailProductBinding;
import id.norriria.gerebeksuroapps.databinding.DetailTicketBinding;
import id.norriria.gerebeksuroapps.databinding.DeveloperPageBinding;
import id.norriria.gerebeksuroapps.databinding.EventLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.EventsBinding;
import id.norriria.gerebeksuroapps.databinding.HistoryBinding;
import id.norriria.gerebeksuroapps.databinding.HistoryDetailBinding;
import id.norriria.gerebeksuroapps.databinding.HomeBinding;
import id.norriria.gerebeksuroapps.databinding.LayoutImageSliderBinding;
import id.norriria.gerebeksuroapps.databinding.LayoutNoHpBinding;
import id.norriria.gerebeksuroapps.databinding.PaymentConfirmationBinding;
import id.norriria.gerebeksuroapps.databinding.PhotosBinding;
import id.norriria.gerebeksuroapps.databinding.PhotosLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.ProductCardBinding;
import id.norriria.gerebeksuroapps.databinding.ProductLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.ProductSliderBinding;
import id.norriria.gerebeksuroapps.databinding.ProductsBinding;
import id.norriria.gerebeksuroapps.databinding.RadioBankBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerItemBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerPerformerBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerPerformerTicketBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerRelatedBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerScheduleBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerScheduleTicketBinding;
import id.norriria.gerebeksuroapps.databinding.SplashscreenBinding;
import id.norriria.gerebeksuroapps.databinding.SuksesBinding;
import id.norriria.gerebeksuroapps.databinding.TabCityTourLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.TicketBinding;
import id.norriria.gerebeksuroapps.databinding.TicketCardBinding;
import id.norriria.gerebeksuroapps.databinding.UpcomingEventLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.VideoLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.VideosBinding;
import id.norriria.gerebeksuroapps.databinding.YoutubeBinding;

/**
 * Holds no state: every method works only from its arguments, the R.layout constants and literal
 * strings, so one instance can answer any number of lookups. Adding a layout needs three edits
 * that agree with each other: a case in the single-view getDataBinder, a case in getLayoutId with
 * the identical tag string, and the import of the binding class.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up because the mapper has no fields; the static name table lives in
   * InnerBrLookup and is not touched here.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Dispatches on layoutId first and only then reads the tag, so a view's tag can never pick a
   * different layout than the one asked for. A known layout has three outcomes: a new binding
   * wrapping the view, a RuntimeException when the view has no tag, or an IllegalArgumentException
   * when it has some other tag. For example, R.layout.checkout with tag "layout/checkout_0"
   * returns a CheckoutBinding, while the same id with tag "layout/home_0" throws
   * IllegalArgumentException naming "layout/home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is only validated for known layouts; unknown layouts yield null.
    Object tag = view.getTag();
    // Case labels in a Java switch must be distinct constant values, so each layout id can appear
    // once. The order of the cases has no effect on the result, and it differs from the order used
    // in getLayoutId.
    switch(layoutId) {
      case R.layout.article: {
        // A missing tag is reported apart from a wrong one and as a plain RuntimeException. A
        // caller that catches only IllegalArgumentException still sees this case propagate,
        // because RuntimeException is the parent type, not a subtype.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The constant sits on the left of equals, so a tag of any type is compared without a
        // cast. A non-String tag such as an Integer compares unequal and falls through to the
        // throw below.
        if ("layout/article_0".equals(tag)) {
          // bindingComponent is handed to the constructor unchanged; this method neither checks
          // nor keeps it.
          return new ArticleBinding(bindingComponent, view);
        }
        // String concatenation calls toString on the tag, which cannot be null here after the
        // check above, so the message shows the value received. For example, a card_article root
        // bound as article gives "The tag for article is invalid. Received:
        // layout/card_article_0".
        throw new IllegalArgumentException("The tag for article is invalid. Received: " + tag);
      }
      // Each case block ends in a return or a throw, so control never falls through into the next
      // layout's case, even without break statements.
      case R.layout.card_article: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_article_0".equals(tag)) {
          return new CardArticleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_article is invalid. Received: " + tag);
      }
      case R.layout.card_history: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_history_0".equals(tag)) {
          return new CardHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_history is invalid. Received: " + tag);
      }
      case R.layout.card_latest_post: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_latest_post_0".equals(tag)) {
          return new CardLatestPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_latest_post is invalid. Received: " + tag);
      }
      case R.layout.card_other_video: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_other_video_0".equals(tag)) {
          return new CardOtherVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_other_video is invalid. Received: " + tag);
      }
      case R.layout.card_photos: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_photos_0".equals(tag)) {
          return new CardPhotosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_photos is invalid. Received: " + tag);
      }
      case R.layout.card_popular_video: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_popular_video_0".equals(tag)) {
          return new CardPopularVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_popular_video is invalid. Received: " + tag);
      }
      case R.layout.checkout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The trailing _0 is part of the exact string: a tag of "layout/checkout_1" or just
        // "layout/checkout" fails this test and reaches the throw.
        if ("layout/checkout_0".equals(tag)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout is invalid. Received: " + tag);
      }
      // Three layouts share the city_tour stem: city_tour, city_tour_package and city_tour_card.
      // The comparison is whole-string equality, so a view tagged for either of the other two
      // reaches the throw here rather than being bound as city_tour.
      case R.layout.city_tour: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/city_tour_0".equals(tag)) {
          return new CityTourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_tour is invalid. Received: " + tag);
      }
      case R.layout.city_tour_package: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/city_tour_package_0".equals(tag)) {
          return new CityTourPackageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_tour_package is invalid. Received: " + tag);
      }
      case R.layout.custom_tab: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_tab_0".equals(tag)) {
          return new CustomTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
      }
      case R.layout.detail_article: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_article_0".equals(tag)) {
          return new DetailArticleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_article is invalid. Received: " + tag);
      }
      case R.layout.detail_city_tour: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_city_tour_0".equals(tag)) {
          return new DetailCityTourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_city_tour is invalid. Received: " + tag);
      }
      case R.layout.detail_event: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_event_0".equals(tag)) {
          return new DetailEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_event is invalid. Received: " + tag);
      }
      case R.layout.detail_product: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_product_0".equals(tag)) {
          return new DetailProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_product is invalid. Received: " + tag);
      }
      case R.layout.detail_ticket: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/detail_ticket_0".equals(tag)) {
          return new DetailTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detail_ticket is invalid. Received: " + tag);
      }
      // Tags are compared whole, so "layout/history_detail_0" does not match here even though it
      // begins with "layout/history". It succeeds only under the history_detail case.
      case R.layout.history: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/history_0".equals(tag)) {
          return new HistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history is invalid. Received: " + tag);
      }
      case R.layout.history_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/history_detail_0".equals(tag)) {
          return new HistoryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_detail is invalid. Received: " + tag);
      }
      case R.layout.home: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
      }
      case R.layout.layout_image_slider: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_image_slider_0".equals(tag)) {
          return new LayoutImageSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_slider is invalid. Received: " + tag);
      }
      // Every tag is the fixed prefix "layout/", then the layout name, then "_0". For a layout
      // whose own name starts with layout_, the word appears twice, as in "layout/layout_no_hp_0",
      // and the full string must match exactly.
      case R.layout.layout_no_hp: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_no_hp_0".equals(tag)) {
          return new LayoutNoHpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_hp is invalid. Received: " + tag);
      }
      case R.layout.payment_confirmation: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/payment_confirmation_0".equals(tag)) {
          return new PaymentConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_confirmation is invalid. Received: " + tag);
      }
      case R.layout.photos: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/photos_0".equals(tag)) {
          return new PhotosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photos is invalid. Received: " + tag);
      }
      case R.layout.product_card: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_card_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_card is invalid. Received: " + tag);
      }
      case R.layout.products: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/products_0".equals(tag)) {
          return new ProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for products is invalid. Received: " + tag);
      }
      case R.layout.radio_bank: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/radio_bank_0".equals(tag)) {
          return new RadioBankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_bank is invalid. Received: " + tag);
      }
      case R.layout.recycler_item: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_0".equals(tag)) {
          return new RecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item is invalid. Received: " + tag);
      }
      case R.layout.recycler_performer: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_performer_0".equals(tag)) {
          return new RecyclerPerformerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_performer is invalid. Received: " + tag);
      }
      // recycler_performer_ticket and recycler_performer are separate cases with separate tags. A
      // view tagged "layout/recycler_performer_0" arriving with this id is rejected, not treated
      // as the shorter layout.
      case R.layout.recycler_performer_ticket: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_performer_ticket_0".equals(tag)) {
          return new RecyclerPerformerTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_performer_ticket is invalid. Received: " + tag);
      }
      case R.layout.recycler_related: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_related_0".equals(tag)) {
          return new RecyclerRelatedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_related is invalid. Received: " + tag);
      }
      case R.layout.recycler_schedule: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_schedule_0".equals(tag)) {
          return new RecyclerScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_schedule is invalid. Received: " + tag);
      }
      case R.layout.recycler_schedule_ticket: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_schedule_ticket_0".equals(tag)) {
          return new RecyclerScheduleTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_schedule_ticket is invalid. Received: " + tag);
      }
      case R.layout.splashscreen: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/splashscreen_0".equals(tag)) {
          return new SplashscreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splashscreen is invalid. Received: " + tag);
      }
      case R.layout.sukses: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sukses_0".equals(tag)) {
          return new SuksesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sukses is invalid. Received: " + tag);
      }
      case R.layout.ticket: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ticket_0".equals(tag)) {
          return new TicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ticket is invalid. Received: " + tag);
      }
      case R.layout.ticket_card: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/ticket_card_0".equals(tag)) {
          return new TicketCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ticket_card is invalid. Received: " + tag);
      }
      case R.layout.video_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/video_layout_0".equals(tag)) {
          return new VideoLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_layout is invalid. Received: " + tag);
      }
      case R.layout.videos: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/videos_0".equals(tag)) {
          return new VideosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for videos is invalid. Received: " + tag);
      }
      case R.layout.youtube: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/youtube_0".equals(tag)) {
          return new YoutubeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube is invalid. Received: " + tag);
      }
      case R.layout.activity_main: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case R.layout.activity_maps: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_maps_0".equals(tag)) {
          return new ActivityMapsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
      }
      case R.layout.card_bank: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_bank_0".equals(tag)) {
          return new CardBankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_bank is invalid. Received: " + tag);
      }
      case R.layout.card_destination_city_tour: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_destination_city_tour_0".equals(tag)) {
          return new CardDestinationCityTourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_destination_city_tour is invalid. Received: " + tag);
      }
      case R.layout.card_kaos: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_kaos_0".equals(tag)) {
          return new CardKaosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_kaos is invalid. Received: " + tag);
      }
      case R.layout.city_tour_card: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/city_tour_card_0".equals(tag)) {
          return new CityTourCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_tour_card is invalid. Received: " + tag);
      }
      case R.layout.custom_slider: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_slider_0".equals(tag)) {
          return new CustomSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_slider is invalid. Received: " + tag);
      }
      case R.layout.developer_page: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/developer_page_0".equals(tag)) {
          return new DeveloperPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for developer_page is invalid. Received: " + tag);
      }
      // event_layout, events and upcoming_event_layout each have their own case and tag. A tag
      // that names one of them is rejected under either of the other two ids.
      case R.layout.event_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/event_layout_0".equals(tag)) {
          return new EventLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_layout is invalid. Received: " + tag);
      }
      case R.layout.events: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/events_0".equals(tag)) {
          return new EventsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for events is invalid. Received: " + tag);
      }
      case R.layout.product_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_layout_0".equals(tag)) {
          return new ProductLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_layout is invalid. Received: " + tag);
      }
      case R.layout.photos_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/photos_layout_0".equals(tag)) {
          return new PhotosLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photos_layout is invalid. Received: " + tag);
      }
      case R.layout.product_slider: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_slider_0".equals(tag)) {
          return new ProductSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_slider is invalid. Received: " + tag);
      }
      case R.layout.tab_city_tour_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/tab_city_tour_layout_0".equals(tag)) {
          return new TabCityTourLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_city_tour_layout is invalid. Received: " + tag);
      }
      case R.layout.upcoming_event_layout: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/upcoming_event_layout_0".equals(tag)) {
          return new UpcomingEventLayoutBinding(bindingComponent, view);
        }
        // As with every throw in this switch, this ends the method before the final return, so a
        // wrong tag for a known layout is never turned into null.
        throw new IllegalArgumentException("The tag for upcoming_event_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, since every case block exits by return or throw. The tag
    // read above goes unused on this path.
    return null;
  }

  /**
   * Returns null whatever the layout id or the number of views, so no layout is bound from an
   * array of root views here. Only the single-view overload ever builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Works the reverse way from the tag check in getDataBinder: for each tag accepted there, it
   * returns the layout id of that case. For example, "layout/sukses_0" gives R.layout.sukses. Any
   * other string, including one that differs only in its suffix such as "layout/sukses_1", gives
   * 0, the single no-match value of this method.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into the same 0 as
    // an unknown tag before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, because a String switch compares labels as
    // String.equals does. The order of the labels has no bearing on which one matches.
    switch(tag) {
      // Each label pairs a tag with the id of the same layout name. The result can therefore be
      // passed back to getDataBinder as its layoutId, and that case's tag check then passes for
      // the same tag.
      case "layout/card_other_video_0":
        return R.layout.card_other_video;
      case "layout/card_latest_post_0":
        return R.layout.card_latest_post;
      case "layout/custom_tab_0":
        return R.layout.custom_tab;
      case "layout/event_layout_0":
        return R.layout.event_layout;
      case "layout/detail_article_0":
        return R.layout.detail_article;
      case "layout/recycler_schedule_ticket_0":
        return R.layout.recycler_schedule_ticket;
      case "layout/events_0":
        return R.layout.events;
      case "layout/detail_city_tour_0":
        return R.layout.detail_city_tour;
      case "layout/ticket_card_0":
        return R.layout.ticket_card;
      case "layout/checkout_0":
        return R.layout.checkout;
      case "layout/history_0":
        return R.layout.history;
      case "layout/recycler_item_0":
        return R.layout.recycler_item;
      case "layout/detail_ticket_0":
        return R.layout.detail_ticket;
      case "layout/videos_0":
        return R.layout.videos;
      case "layout/radio_bank_0":
        return R.layout.radio_bank;
      case "layout/layout_no_hp_0":
        return R.layout.layout_no_hp;
      case "layout/card_bank_0":
        return R.layout.card_bank;
      case "layout/product_layout_0":
        return R.layout.product_layout;
      case "layout/product_slider_0":
        return R.layout.product_slider;
      case "layout/custom_slider_0":
        return R.layout.custom_slider;
      case "layout/card_kaos_0":
        return R.layout.card_kaos;
      case "layout/payment_confirmation_0":
        return R.layout.payment_confirmation;
      case "layout/history_detail_0":
        return R.layout.history_detail;
      case "layout/ticket_0":
        return R.layout.ticket;
      case "layout/photos_layout_0":
        return R.layout.photos_layout;
      case "layout/product_card_0":
        return R.layout.product_card;
      case "layout/recycler_performer_ticket_0":
        return R.layout.recycler_performer_ticket;
      case "layout/layout_image_slider_0":
        return R.layout.layout_image_slider;
      case "layout/tab_city_tour_layout_0":
        return R.layout.tab_city_tour_layout;
      case "layout/home_0":
        return R.layout.home;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_maps_0":
        return R.layout.activity_maps;
      case "layout/sukses_0":
        return R.layout.sukses;
      case "layout/upcoming_event_layout_0":
        return R.layout.upcoming_event_layout;
      case "layout/products_0":
        return R.layout.products;
      case "layout/developer_page_0":
        return R.layout.developer_page;
      case "layout/recycler_related_0":
        return R.layout.recycler_related;
      case "layout/card_article_0":
        return R.layout.card_article;
      case "layout/city_tour_package_0":
        return R.layout.city_tour_package;
      case "layout/detail_product_0":
        return R.layout.detail_product;
      case "layout/recycler_performer_0":
        return R.layout.recycler_performer;
      case "layout/photos_0":
        return R.layout.photos;
      case "layout/card_popular_video_0":
        return R.layout.card_popular_video;
      case "layout/card_destination_city_tour_0":
        return R.layout.card_destination_city_tour;
      case "layout/city_tour_0":
        return R.layout.city_tour;
      case "layout/city_tour_card_0":
        return R.layout.city_tour_card;
      case "layout/detail_event_0":
        return R.layout.detail_event;
      case "layout/youtube_0":
        return R.layout.youtube;
      case "layout/article_0":
        return R.layout.article;
      case "layout/card_photos_0":
        return R.layout.card_photos;
      case "layout/video_layout_0":
        return R.layout.video_layout;
      case "layout/splashscreen_0":
        return R.layout.splashscreen;
      case "layout/card_history_0":
        return R.layout.card_history;
      case "layout/recycler_schedule_0":
        return R.layout.recycler_schedule;
      default:
        break;
    }
    // Reached only for a non-null tag that no label lists, and it returns the same 0 as the null
    // check, so callers test a single value for no match.
    return 0;
  }

  /**
   * Looks the id up as an array position in InnerBrLookup.sKeys. The range check turns negative
   * ids, and ids at or past the array length, into null instead of letting the array access throw
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 0 gives "_all" and 1 gives "address". The last entry, "viewmodel", is at 74, so
    // 75 and -1 both fail this test.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // null rather than an empty string, so an unknown id stays distinguishable from a name.
    return null;
  }

  /**
   * Keeps the table in its own nested class, so the array is created when convertBrIdToString
   * first reads sKeys, not when the mapper class itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Position is meaning: a name's index is its id, so inserting, removing or reordering an entry
     * shifts every id after it. After "_all" at index 0, the names run in ascending String order.
     * "noHP" and "noHp" are separate entries at 39 and 40 because the order, like any lookup by
     * these names, is case-sensitive.
     */
    static String[] sKeys = {
      "_all",
      "address",
      "amount",
      "article",
      "author",
      "bank",
      "cancelled",
      "category",
      "checkedIn",
      "checkout",
      "count",
      "countDown",
      "countEnd",
      "date",
      "dateArticle",
      "day",
      "deadline",
      "description",
      "deskripsi",
      "detail",
      "email",
      "event",
      "history",
      "home",
      "hour",
      "jmlDate",
      "judul",
      "judulArticle",
      "kaos",
      "live",
      "liveCountdown",
      "liveText",
      "loading",
      "login",
      "lokasi",
      "minute",
      "more",
      "nama",
      "name",
      "noHP",
      "noHp",
      "note",
      "onProcess",
      "packageName",
      "paid",
      "paket",
      "payment",
      "pending",
      "performer",
      "pesan",
      "photo",
      "popUp",
      "price",
      "product",
      "produser",
      "qty",
      "radio",
      "rekening",
      "schedule",
      "second",
      "seller",
      "sisaTiket",
      "status",
      "strDay",
      "strHour",
      "strMinute",
      "strPending",
      "strSecond",
      "ticket",
      "time",
      "title",
      "type",
      "upcoming",
      "video",
      "viewmodel"
    };
  }
}
