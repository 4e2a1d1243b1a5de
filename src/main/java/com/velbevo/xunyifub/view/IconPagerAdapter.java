package com.velbevo.xunyifub.view;

/**
 * Adapter for page indicators that show one icon per page.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
