package app.net.task;

import com.brivoro.android.paint.tablet.model.indevice.Tag;

import java.util.List;

/**
 * One load of the illustration tag list: the running task and whom to tell.
 */
public class IllustrationTagsLoader {

    public interface Callback {
        void onSuccess(List<Tag> items);

        void onFailure(ErrorInfo info);
    }

    public Callback callback;
    public ApiRequestTask3 task;
}
