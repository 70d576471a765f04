/*
 * Handles a tap on a layer row. In single mode the tapped layer becomes active, and if the active
 * layer has type 5 its opened state flips. In multi-select mode a type 5 layer has its opened
 * state flipped and any other layer is passed to nAddSelectedLayer. The list is refreshed in every
 * case.
 */
package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;

import app.api.state.LayerItem;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

/**
 * レイヤーパレットのレイヤーアイテムがクリックされたときの処理<br>
 * 
 */
public class LayerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final LayerPalette palette;

    public LayerItemClickListener(LayerPalette palette) {
        this.palette = palette;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // レイヤーリストが選択されたときの処理

        //palette.adapterからpositionのレイヤー情報を取得
        LayerItem item =
                this.palette.adapter
        .getItem(position);

        // The mode is read from the palette's multi toggle at tap time.
        if (!this.palette.mToggleButtonMulti.isChecked()) {

            // 選択したレイヤーがアクティブでなければアクティブ状態に設定
            if (PaintActivity.nGetActiveLayer() 
                    != item.layerId) {
                // Setting it only when it differs avoids a redundant native call.
                PaintActivity.nSetActiveLayer(item.layerId);
            }

            // 選択したレイヤーがレイヤーフォルダの場合、レイヤーリストの展開状態をトグルする
            int activeLayer = PaintActivity.nGetActiveLayer();
            // The type check uses the active layer read back from native code rather than
            // item.layerId.
            if (PaintActivity.nGetLayerType(
                    activeLayer) == 5) {
                PaintActivity.nSetLayerOpened(
                        activeLayer,
                        !PaintActivity.nGetLayerOpened(
                                activeLayer));
            }

        } else {

            // 選択したレイヤーがレイヤーフォルダの場合、レイヤーリストの展開状態をトグルする
            if (PaintActivity.nGetLayerType(
                    item.layerId) == 5) {
                // In multi mode a type 5 layer is opened or closed but never passed to
                // nAddSelectedLayer.
                PaintActivity.nSetLayerOpened(
                        item.layerId,
                        !PaintActivity.nGetLayerOpened(
                                item
                                .layerId));
            } else {
                // レイヤー選択のトグル
                PaintActivity.nAddSelectedLayer(item.layerId);
            }
        }

        // Refreshing lets the list show the new active, opened or selected state.
        this.palette.refreshLayers();
    }
    
    
    
}
