package com.android.administrator.learningdrops.controls;

/**
 * The menu of actions that a MenuCallback prepares; a chosen action reaches onActionSelected.
 */
public class ActionMenu {
}
