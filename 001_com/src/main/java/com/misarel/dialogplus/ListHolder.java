package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A holder that shows the items of a {@link BaseAdapter} in a {@link ListView}. A header or
 * footer added with autoAdd becomes a header or footer view of the list.
 */
public class ListHolder extends BaseHolder implements HolderAdapter {

  private BaseAdapter adapter;
  private OnHolderListener onHolderListener;
  private ListView listView;

  public ListHolder() {
  }

  @Override
  public View getView(LayoutInflater inflater, ViewGroup parent) {
    listView = new ListView(inflater.getContext());
    if (autoAddHeader && header != null) {
      listView.addHeaderView(header);
    }
    if (autoAddFooter && footer != null) {
      listView.addFooterView(footer);
    }
    if (adapter != null) {
      listView.setAdapter(adapter);
    }
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onHolderListener == null || adapter == null) {
          return;
        }
        // Positions of the list count its header views; the listener gets adapter positions.
        int adapterPosition = position - listView.getHeaderViewsCount();
        if (adapterPosition < 0 || adapterPosition >= adapter.getCount()) {
          return;
        }
        onHolderListener.onItemClick(adapter.getItem(adapterPosition), view, adapterPosition);
      }
    });
    return inflated(listView);
  }

  @Override
  public void setAdapter(BaseAdapter adapter) {
    this.adapter = adapter;
    if (listView != null) {
      listView.setAdapter(adapter);
    }
  }

  @Override
  public void setOnItemClickListener(OnHolderListener itemClickListener) {
    this.onHolderListener = itemClickListener;
  }

}
