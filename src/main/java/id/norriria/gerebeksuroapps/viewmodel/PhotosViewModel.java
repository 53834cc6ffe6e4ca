package id.norriria.gerebeksuroapps.viewmodel;

/**
 * Photos screen: only the loading state.
 */
public class PhotosViewModel extends BaseViewModel {
}
