package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a text view's typeface from the font asset fonts/&lt;name&gt;.ttf, e.g. "sigsem" or
 * "sigreg". Each font is loaded once and then reused.
 */
public class FontBinding {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    @BindingAdapter("font")
    public static void setFont(TextView view, String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + name + ".ttf");
            fonts.put(name, typeface);
        }
        view.setTypeface(typeface);
    }
}
