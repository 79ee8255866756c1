/*
 * Describes a plugin for native ad placement to its base class through fixed identity constants
 * handed over at construction; preparation always returns true and the enable and disable hooks
 * are empty.
 */
package com.pelvatix.ads.nativeplacement;

import android.content.Context;

import com.pelvatix.ads.Logger;
import com.pelvatix.ads.Plugin;

import java.net.URI;
import java.net.URL;

/**
 * The Verizon Ads Native Placement Plugin.
 * <p>
 */
public class NativePlacementPlugin extends Plugin {
    private final static Logger logger = Logger.getInstance(NativePlacementPlugin.class);

    private static final int PLUGIN_MIN_API_LEVEL = 1;
    private static final String PLUGIN_NAME = "Native Placement";
    private static final String PLUGIN_ID = "com.pelvatix.ads.nativeplacement";
    private static final String PLUGIN_AUTHOR = "Verizon";
    /**
     * No contact address or website is given; both are passed to the superclass as null.
     */
    private static final URI PLUGIN_EMAIL = null;
    private static final URL PLUGIN_WEBSITE = null;
    /**
     * Plugin version.
     **/
    private static final String PLUGIN_VERSION = "1.11.0-2afb772";

    /**
     * The caller's context is forwarded unchanged along with every identity constant, in the order
     * the superclass constructor expects.
     */
    public NativePlacementPlugin(final Context context) {
        super(context, PLUGIN_ID, PLUGIN_NAME, PLUGIN_VERSION, PLUGIN_AUTHOR,
                PLUGIN_EMAIL, PLUGIN_WEBSITE, PLUGIN_MIN_API_LEVEL);
    }

    @Override
    protected boolean prepare() {
        // Returns true with no checks or setup.
        return true;
    }

    @Override
    protected void onPluginEnabled() {
        //Not implemented
    }

    @Override
    protected void onPluginDisabled() {
        //Not implemented
    }
}
