/*
 * Supplies the rows of the permission explanation list, one permission key per position. Each row
 * shows that key's title and icon, plus a description outside settings mode, all looked up in two
 * static resource tables. Settings mode also picks a different row layout, so the isSetting flag
 * must match the dialog hosting the adapter. Rows are recycled through a view holder stored as the
 * row's tag.
 */
package com.misarel.android.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExplainDialogAdapter extends BaseAdapter {
    private Context context = null;
    private Boolean isSetting = false;
    private ArrayList<String> permissionKeyList = null;
    /**
     * Captured from the list size at construction, so later changes to the list are not reflected
     * in getCount.
     */
    private int count = 0;
    private LayoutInflater layoutInflater = null;
    private int index = 0;

    /**
     * Holds, per key and in this order, the title string, the description string and the icon
     * drawable; getView reads indices 0, 1 and 2.
     */
    private static final HashMap<String, ArrayList<Integer>> mPermissionResArrays = new HashMap<>();
    /**
     * Settings-mode table without a description: index 0 is the title and index 1 the icon.
     */
    private static final HashMap<String, ArrayList<Integer>> mPermissionSettingResArrays = new HashMap<>();

    static {
        // Only READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE have entries, so every non-null key in
        // the list must be one of these two.
        mPermissionResArrays.put( PermissionConfig.READ_PHONE_STATE, new ArrayList<Integer>() {
            {
                add(R.string.permission_title_phone);
                add(R.string.permission_desc_phone);
                add(R.drawable.permission_icon_phone);
            }
        });

        mPermissionResArrays.put( PermissionConfig.WRITE_EXTERNAL_STORAGE, new ArrayList<Integer>() {
            {
                add(R.string.permission_title_storage);
                add(R.string.permission_desc_storage);
                add(R.drawable.permission_icon_storage);
            }
        });

        mPermissionSettingResArrays.put( PermissionConfig.READ_PHONE_STATE, new ArrayList<Integer>() {
            {
                add(R.string.permission_title_phone);
                add(R.drawable.permission_icon_phone);
            }
        });

        mPermissionSettingResArrays.put( PermissionConfig.WRITE_EXTERNAL_STORAGE, new ArrayList<Integer>() {
            {
                add(R.string.permission_title_storage);
                add(R.drawable.permission_icon_storage);
            }
        });
    }

    public ExplainDialogAdapter(Context context, Boolean isSetting, ArrayList<String> permissionKeyList) {
        this.context = context;
        this.isSetting = isSetting;
        this.permissionKeyList = permissionKeyList;
        // permissionKeyList must be non-null, because its size is read right away.
        this.count = this.permissionKeyList.size();
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself, not the permission key; callers who need the key must read
        // it from the list.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolderData viewHolderData = null;
        // A row is inflated only when there is no view to recycle. A recycled view keeps the
        // layout it was made with, which holds because isSetting never changes after construction.
        if (view == null) {
            if (this.isSetting) {
                view = this.layoutInflater.inflate( R.layout.permission_list_item_2, parent,false);
            } else {
                view = this.layoutInflater.inflate( R.layout.permission_list_item_1, parent,false);
            }
            TextView text = (TextView)view.findViewById( R.id.text_view_title );
            ImageView inamgeView = (ImageView)view.findViewById( R.id.image_view );
            TextView textExt = (TextView)view.findViewById( R.id.text_view_content );
            viewHolderData = new ViewHolderData(text, inamgeView, textExt);
            view.setTag( viewHolderData );
        } else {
            viewHolderData = (ViewHolderData)view.getTag();
        }
        String key = this.permissionKeyList.get( pos );
        // A null key leaves a recycled row showing whatever it displayed before.
        if (key != null) {
            ArrayList<Integer> idArrays = null;
            if (this.isSetting) {
                idArrays = mPermissionSettingResArrays.get( key );
                // setText with an int treats it as a string resource id, so index 0 must be a
                // string id and index 1 a drawable id.
                viewHolderData.textView.setText( idArrays.get( 0 ) );
                viewHolderData.inamgeView.setImageResource( idArrays.get( 1 ) );
            } else {
                idArrays = mPermissionResArrays.get( key );
                viewHolderData.textView.setText( idArrays.get( 0 ) );
                viewHolderData.textViewExt.setText( idArrays.get( 1 ) );
                viewHolderData.inamgeView.setImageResource( idArrays.get( 2 ) );
            }
        }
        return view;
    }

    private class ViewHolderData {
        public TextView textView = null;
        public ImageView inamgeView = null;
        public TextView textViewExt = null;

        public ViewHolderData(TextView textView, ImageView inamgeView, TextView textViewExt) {
            this.textView = textView;
            this.inamgeView = inamgeView;
            this.textViewExt = textViewExt;
        }
    }
}
