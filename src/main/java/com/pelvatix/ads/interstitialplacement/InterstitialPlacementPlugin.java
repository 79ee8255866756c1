package com.pelvatix.ads.interstitialplacement;

import android.content.Context;

import com.pelvatix.ads.Logger;
import com.pelvatix.ads.Plugin;

import java.net.URI;
import java.net.URL;

/**
 * The Interstitial Placement Plugin.
 */
public class InterstitialPlacementPlugin extends Plugin {
    /**
     * The plugin id for the InterstitialPlacementPlugin.
     */
    private static final String PLUGIN_ID = "com.pelvatix.ads.interstitialplacement";

    /**
     * The name of the plugin.
     */
    private static final String PLUGIN_NAME = "Interstitial Placement";

    /**
     * The version of the plugin.
     */
    private static final String PLUGIN_VERSION = "1.6.0-cb84604";

    /**
     * The author of the plugin.
     */
    private static final String PLUGIN_AUTHOR = "Example Ads Vendor";

    /**
     * The email address of the plugin author.
     */
    private static final URI PLUGIN_EMAIL = null;

    /**
     * The website for the plugin.
     */
    private static final URL PLUGIN_WEBSITE = null;

    /**
     * The plugin's minimum api level.
     */
    private static final int PLUGIN_MIN_API_LEVEL = 1;

    /**
     * The plugin's logger.
     */
    private static final Logger logger = Logger.getInstance(InterstitialPlacementPlugin.class);

    /**
     * Constructs the plugin for creating interstitial placements.
     */
    public InterstitialPlacementPlugin(Context context) {
        // Every instance passes the same fixed constants here, so the id, version and minimum API
        // level 1 never vary per context; the email and website are passed as null.
        super(context, PLUGIN_ID, PLUGIN_NAME, PLUGIN_VERSION, PLUGIN_AUTHOR, PLUGIN_EMAIL,
                PLUGIN_WEBSITE, PLUGIN_MIN_API_LEVEL);
    }

    @Override
    protected boolean prepare() {
        // Always returns true; this plugin has no preparation work of its own that could fail.
        return true;
    }

    /**
     * No state is acquired on enable, so there is nothing to release on disable.
     */
    @Override
    protected void onPluginEnabled() {

    }

    @Override
    protected void onPluginDisabled() {

    }
}
