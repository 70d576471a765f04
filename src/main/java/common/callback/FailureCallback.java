package common.callback;

/**
 * What the pen connection reports to the paint screen: the connection status (2 and 3 mean the
 * pen was found) and the pen's button, which switches between pen and eraser.
 */
public interface FailureCallback {

    void onSonarPenStatus(int status);

    void onToolStateChanged();
}
