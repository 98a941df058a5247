/*
 * Binds the five view fields of a NewsAdapter row holder to the children of its inflated row by
 * id, and clears them again on unbind. Each lookup is required, so a row layout missing one of
 * these ids fails when the holder is built, with an error that names the field.
 */
package com.android.administrator.learningdrops.act.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    // The target is kept so that unbind can reach the same holder's fields later.
    this.target = target;

    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.imvNewsIcon = Utils.findRequiredViewAsType(source, R.id.imv_news_icon, "field 'imvNewsIcon'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // The target reference is nulled on the first unbind, so a second call lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTime = null;
    target.imvNewsIcon = null;
    target.txvTitle = null;
    target.txvContent = null;
    target.imvChecked = null;
  }
}
