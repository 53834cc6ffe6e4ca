package id.norriria.gerebeksuroapps.viewmodel;

import android.databinding.BaseObservable;

/**
 * Article detail. Its views are filled directly, so it has no properties.
 */
public class DetailArticleViewModel extends BaseObservable {
}
