package com.belviren.passportphoto.ui.tabhost;

/**
 * Marks a fragment hosted as a tab page. MyFragment implements it; nothing calls through it.
 */
public interface FragmentInterface {
}
