package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's tab entry: a title and its two icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
