package app.cloud.listener;

import app.loader.MaterialLoader;

import java.util.List;

/**
 * Told by a material loader (TileLoader, ToneLoader, ItemLoader) when a page of the server's
 * materials arrived, with every material loaded since the last reset, or when loading failed.
 */
public interface MaterialListListener extends MaterialLoader.LoadCallback {
    void onLoaded(List items);

    void onError(String message);
}
