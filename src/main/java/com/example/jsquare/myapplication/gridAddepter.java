/*
 * Feeds a video grid or list from five parallel string lists, one entry per video at the same
 * index: path, display name, size in bytes, media id and duration in milliseconds. getView fills
 * each grid_item row with the name, a readable size, an m:ss duration and a MediaStore mini
 * thumbnail looked up by id.
 */
package com.example.jsquare.myapplication;

import android.content.Context;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class gridAddepter extends BaseAdapter {

    Context context;
    /**
     * getCount follows namelist, but getView reads every list at the same position, so each list
     * must be at least as long as namelist.
     */
    ArrayList<String> pathlist, namelist, sizelist, idlist, durationlist;

    public gridAddepter(Context context, ArrayList<String> pathlist, ArrayList<String> namelist, ArrayList<String> sizelist, ArrayList<String> idlist, ArrayList<String> durationlist) {
        filterList(context, pathlist, namelist, sizelist, idlist, durationlist);
    }

    /**
     * Stores the given list objects themselves, not copies; notifyDataSetChanged makes any
     * attached view re-read count and rows.
     */
    public void filterList(Context context, ArrayList<String> pathlist, ArrayList<String> namelist, ArrayList<String> sizelist, ArrayList<String> idlist, ArrayList<String> durationlist) {
        this.context = context;
        this.pathlist = pathlist;
        this.namelist = namelist;
        this.sizelist = sizelist;
        this.idlist = idlist;
        this.durationlist = durationlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return namelist.size();
    }

    @Override
    public Object getItem(int position) {
        return pathlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        // Milliseconds are cut to whole seconds: 125000 gives 125, shown as 2:05. Non-numeric text
        // in the duration, size or id lists throws NumberFormatException.
        long seconds = Long.parseLong(durationlist.get(position)) / 1000;
        ((TextView) convertView.findViewById(R.id.txtname)).setText(namelist.get(position));
        ((TextView) convertView.findViewById(R.id.txtsize)).setText(Formatter.formatFileSize(context, Long.parseLong(sizelist.get(position))));
        ((TextView) convertView.findViewById(R.id.txtduration)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        ((ImageView) convertView.findViewById(R.id.imgthumb)).setImageBitmap(MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(),
                Long.parseLong(idlist.get(position)), MediaStore.Video.Thumbnails.MINI_KIND, null));
        return convertView;
    }
}
