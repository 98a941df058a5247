/*
 * Receives an ActionMenu to prepare, then a chosen action's text and tag.
 */
package com.android.administrator.learningdrops.controls;

public interface MenuCallback {

    public boolean onActionMenuPrepared(ActionMenu actionMenu);

    public void onActionSelected(String text, String tag);
}
