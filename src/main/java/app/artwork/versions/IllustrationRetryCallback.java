/*
 * Resends an illustration version-list request when the retry policy fires, handing the
 * repository, context, URL and JSON kept in the IllustrationRetryContext back to retryVersionList
 * so the repeat is identical.
 */
package app.artwork.versions;

/**
 * Illustration specific retry callback
 */
public class IllustrationRetryCallback implements VersionRepository.RetryCallback {

    public final IllustrationVersionRepository.IllustrationRetryContext task;

    /**
     * @param task version list request to repeat
     */
    public IllustrationRetryCallback(IllustrationVersionRepository.IllustrationRetryContext task) {
        this.task = task;
    }

    @Override
    public void onRetry() {
        IllustrationVersionRepository.retryVersionList(
                task.repository,
                task.context,
                task.url,
                task.json);
    }
}
