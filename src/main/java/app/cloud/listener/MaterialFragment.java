/*
 * Shows the locally stored materials of one type in a grid and acts on taps. The type lives in the
 * fragment arguments, so it survives recreation. Both refresh() and deleteMaterial read the stored
 * list through FileUtils. deleteMaterial writes the reduced list back as JSON under the
 * "material_map" preference and then refreshes the grid. MaterialAdapter.deleteMode decides
 * whether a tap uses or deletes a material.
 */
package app.cloud.listener;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.google.gson.Gson;
import com.simpledraw.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the material palette: the materials of one type (tile, tone or item) the app holds
 * in files/material. A tap hands the material to the engine (an item as a new material layer, a
 * tone or tile as what the fill tool paints with) and tells the palette its type; in delete mode
 * a tap deletes the material.
 */
public class MaterialFragment extends Fragment {

    /**
     * Optional listener, told the type of each material actually applied.
     */
    public interface MaterialTypeListener {
        void notifyMaterialType(MaterialType materialType);
    }

    public MaterialTypeListener materialTypeListener;
    public MaterialAdapter materialAdapter;
    public GridView gridView;

    /**
     * The type is stored as its string value and read back through MaterialType.fromValue, so the
     * two must round-trip.
     */
    public static MaterialFragment newInstance(MaterialType materialType) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        args.putString("material_type", materialType.value);
        fragment.setArguments(args);
        return fragment;
    }

    public MaterialType getMaterialType() {
        return MaterialType.fromValue(getArguments().getString("material_type"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material, container, false);
        materialAdapter = new MaterialAdapter(getActivity());
        gridView = (GridView) view.findViewById(R.id.grid_material);
        gridView.setEmptyView(view.findViewById(R.id.text_material_empty));
        gridView.setAdapter(materialAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                MaterialItem item = materialAdapter.getItem(position);
                // deleteMode is set from outside this fragment and is read at the moment of each
                // tap.
                if (materialAdapter.deleteMode) {
                    deleteMaterial(item);
                } else {
                    useMaterial(item);
                }
            }
        });
        // The grid is filled once the view exists; the empty view shows when no stored material
        // matches this type.
        refresh();
        return view;
    }

    /**
     * Reads this page's materials again from the stored list.
     */
    public void refresh() {
        // refresh() may be called before onCreateView has created the adapter; in that case there
        // is nothing to fill.
        if (materialAdapter == null) {
            return;
        }
        MaterialType type = getMaterialType();
        materialAdapter.clear();
        // The stored list holds every type, so only entries matching this page's type are kept.
        for (MaterialItem item : FileUtils.loadMaterialItems(getActivity().getApplicationContext())) {
            if (item.materialType == type) {
                materialAdapter.add(item);
            }
        }
        materialAdapter.notifyDataSetChanged();
    }

    public final void useMaterial(MaterialItem item) {
        Context context = getActivity().getApplicationContext();
        String path = FileUtils.getMaterialDir(context) + "/" + item.fileName;
        // The full-size file is decoded here. A null result, for example from a missing or
        // unreadable file, shows a toast and changes nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(context, R.string.message_cannot_get_data, Toast.LENGTH_LONG).show();
            return;
        }
        MaterialType type = getMaterialType();
        // ITEM becomes a new material layer. Any other type becomes the fill material, with the
        // last argument true only for TONE.
        if (type == MaterialType.ITEM) {
            PaintActivity.nAddMaterialLayer(bitmap, path);
        } else {
            PaintActivity.nSetFillMaterial(bitmap, path, type == MaterialType.TONE);
        }
        // The bitmap is recycled right after the engine call, so it cannot be used again here.
        bitmap.recycle();
        // The listener is told only after the material has been applied; a failed decode returns
        // before this point.
        if (materialTypeListener != null) {
            materialTypeListener.notifyMaterialType(type);
        }
    }

    /**
     * Removes the material from the stored list and its file from files/material.
     */
    public final void deleteMaterial(MaterialItem item) {
        Context context = getActivity().getApplicationContext();
        List<MaterialItem> kept = new ArrayList<>();
        for (MaterialItem stored : FileUtils.loadMaterialItems(context)) {
            // Matching is by file name, so every stored entry with the same file name is dropped,
            // not just the tapped one.
            if (!item.fileName.equals(stored.fileName)) {
                kept.add(stored);
            }
        }
        // The stored list is rewritten before the file is deleted, and refresh() then reads the
        // reduced list.
        FileUtils.putStringPref(context, "material_map", new Gson().toJson(kept));
        new File(FileUtils.getMaterialDir(context) + "/" + item.fileName).delete();
        refresh();
    }

    /**
     * The material thumbnails of a page. In delete mode each shows a delete mark.
     */
    public static class MaterialAdapter extends ArrayAdapter<MaterialItem> {

        /**
         * Applied at bind time in getView, so a change shows only when the grid rebinds its views.
         */
        public boolean deleteMode = false;
        public LayoutInflater inflater;

        public MaterialAdapter(Context context) {
            super(context, R.layout.list_item_material);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused; only a fresh row is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_material, parent, false);
            }
            MaterialItem item = getItem(position);
            String path = FileUtils.getMaterialDir(getContext()) + "/" + item.fileName;
            // Thumbnails are read at a quarter of the size in each direction.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            ImageView image = (ImageView) convertView.findViewById(R.id.image_material);
            // If the file cannot be decoded, decodeFile returns null and the row shows no image.
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            convertView.findViewById(R.id.image_material_delete)
                    .setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
