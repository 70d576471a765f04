package app.api.state;

import app.net.task.SingleImageSaveTask;

/**
 * The callback of a SingleImageSaveTask: names the export state whose open dialog hears how the
 * save went and which keeps the saved image's URI.
 */
public class ExportSaveHandler implements SingleImageSaveTask.SingleSaveCallback {

    public final ExportState host;

    public ExportSaveHandler(ExportState host) {
        this.host = host;
    }
}
