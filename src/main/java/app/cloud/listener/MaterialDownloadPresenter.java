package app.cloud.listener;

/**
 * The material download screen's contract with its host activity.
 */
public class MaterialDownloadPresenter {

    /**
     * The host reloads the screen's material lists when asked.
     */
    public interface MaterialDownloadListener {
        void onRefreshRequested();
    }
}
