package app.artwork.versions;

/**
 * Comic specific retry callback
 */
public class ComicRetryCallback implements VersionRepository.RetryCallback {

    public final ComicVersionRepository.ComicRetryContext task;

    /**
     * @param task version list request to repeat
     */
    public ComicRetryCallback(ComicVersionRepository.ComicRetryContext task) {
        this.task = task;
    }

    @Override
    public void onRetry() {
        // Sends the same url and json as the first request, so a retry repeats it exactly.
        ComicVersionRepository.retryVersionList(task.repository, task.context, task.url, task.json);
    }
}
