/*
 * Holds fixed analytics event text as compile-time string constants arranged in a three-level
 * tree. Each outer object stands for a screen and carries a NAME. Inner objects stand for actions,
 * each with its own NAME, and some add LABEL constants that name a variant of that action. A value
 * is reached by its full path, such as
 * GAEvents.CATEGORY_MAIN_SCREEN.ACTION_OPEN_LOGIN_SCREEN.LABEL_SOURCE_MANUAL. There is no state or
 * logic, and each const val is inlined into every use site at compile time.
 */
package lt.bratero.fieldsareameasure.analytics

/**
 * Changing a string here changes the text that gets recorded, so records made before and after the
 * change carry different values for the same event.
 */
object GAEvents {

    object CATEGORY_ACCOUNT_SCREEN {
        const val NAME = "Account Screen"

        /**
         * The text "Open" is the action NAME in five categories: account, group, list, login and
         * save. On its own it does not tell these apart; only the pair of category NAME and action
         * NAME does.
         */
        object ACTION_OPEN {
            const val NAME = "Open"
        }

        object ACTION_LOGOUT {
            const val NAME = "Logged Out"
        }

        object ACTION_SHOW_PREMIUM {
            const val NAME = "Show Premium"
        }

        object ACTION_CLICK_BUY_PREMIUM {
            const val NAME = "Click Buy Premium"
        }

        object ACTION_BOUGHT_PREMIUM {
            const val NAME = "Bought Premium"
        }
    }

    object CATEGORY_GROUP_SCREEN {
        const val NAME = "Group Screen"

        object ACTION_OPEN {
            const val NAME = "Open"
        }

        /**
         * One action with two labels, so creating and editing report the same action NAME and
         * differ only in the label.
         */
        object ACTION_SHOW_GROUP_DIALOG {
            const val NAME = "Show Group Dialog"
            const val LABEL_CREATE = "Create"
            const val LABEL_EDIT = "Edit"
        }

        object ACTION_GROUP_VISIBILITY {
            const val NAME = "Group visibility change"
        }

        /**
         * Each colour upsell step is its own action object with a single NAME, not a label on a
         * shared action. Save screen repeats two of these texts ("Open Color PRO", "Show Color Pro
         * Ad Dialog"), so only the category separates them.
         */
        object ACTION_GROUP_COLOR_PRO_OPEN {
            const val NAME = "Open Color PRO"
        }

        object ACTION_GROUP_COLOR_LOGIN_PRO_OPEN {
            const val NAME = "Open Color Login PRO"
        }

        object ACTION_GROUP_COLOR_PRO_DIALOG {
            const val NAME = "Show Color Pro Ad Dialog"
        }

        object ACTION_GROUP_COLOR_BUY_PRO {
            const val NAME = "Buy Color PRO"
        }
    }

    /**
     * The four share objects below use the same texts as the share objects under
     * CATEGORY_MAP_SCREEN. The category NAME is what tells list-screen shares from map-screen
     * shares.
     */
    object CATEGORY_LIST_SCREEN {
        const val NAME = "List Screen"

        object ACTION_OPEN {
            const val NAME = "Open"
        }

        object ACTION_MULTI_SELECT_PRO_OPEN {
            const val NAME = "Pro Multi Select Ad Opened"
        }

        object ACTION_MULTI_SELECT_LOGIN_PRO {
            const val NAME = "Login Pro Multi Select"
        }

        object ACTION_MULTI_SELECT_BUY_PRO_OPEN {
            const val NAME = "Buy Pro Multi Select"
        }

        object ACTION_SHARE_PRO_OPEN {
            const val NAME = "Pro Share Open"
        }

        object ACTION_SHARE_LOGIN_PRO_OPEN {
            const val NAME = "Login Pro Share Open"
        }

        object ACTION_SHARE_BUY_PRO_OPEN {
            const val NAME = "Buy Pro Share"
        }

        object ACTION_SHARE_PRO_DIALOG {
            const val NAME = "Show Share Pro Ad Dialog"
        }
    }

    object CATEGORY_LOGIN_SCREEN {
        const val NAME = "Login Screen"

        object ACTION_OPEN {
            const val NAME = "Open"
        }

        object ACTION_CLICK_GOOGLE {
            const val NAME = "Click Google"
        }

        object ACTION_CLICK_FACEBOOK {
            const val NAME = "Click Facebook"
        }

        /**
         * NAME here is "Login Screen", the same text as the category NAME. The login provider is
         * carried only in the label.
         */
        object ACTION_LOGGED_IN {
            const val NAME = "Login Screen"
            const val LABEL_FACEBOOK = "Facebook Logged In"
            const val LABEL_GOOGLE = "Google Logged In"
        }
    }

    object CATEGORY_MAIN_SCREEN {
        const val NAME = "Main Screen"

        /**
         * The permission outcome is a label on one action, so allow and deny fall under a single
         * action NAME.
         */
        object ACTION_LOCATION_PERMISSIONS {
            const val NAME = "Show Location Permissions"
            const val LABEL_LOCATION_PERMISSIONS_ALLOW = "Allow"
            const val LABEL_LOCATION_PERMISSIONS_DENY = "Deny"
        }

        object ACTION_OPEN_LIST_SCREEN {
            const val NAME = "Open List Screen"
        }

        /**
         * The three labels record what led to the login screen: a manual open, or a login dialog
         * shown after the first shape or after every x shapes.
         */
        object ACTION_OPEN_LOGIN_SCREEN {
            const val NAME = "Open Login Screen"
            const val LABEL_SOURCE_MANUAL = "Source Manual"
            const val LABEL_SOURCE_LOGIN_AD_DIALOG_FIRST = "Source Dialog First Shape"
            const val LABEL_SOURCE_LOGIN_AD_DIALOG_EVERY = "Source Dialog Every x Shapes"
        }

        object ACTION_OPEN_SETTINGS_SCREEN {
            const val NAME = "Open Settings Screen"
        }

        object ACTION_OPEN_MAP_SCREEN {
            const val NAME = "Open Map"
        }

        object ACTION_OPEN_GROUP_SCREEN {
            const val NAME = "Open Group Screen"
        }

        object ACTION_OPEN_ACCOUNT_SCREEN {
            const val NAME = "Open Account"
        }

        object ACTION_CONTACT_US_CLICK {
            const val NAME = "Click Contact Us"
        }

        object ACTION_IMPORT_CLICK {
            const val NAME = "Click Import"
        }

        /**
         * The import upsell steps are labels on one action here, while the list screen gives each
         * upsell step its own action object. Queries for these two screens have to match different
         * fields.
         */
        object ACTION_IMPORT_DIALOG {
            const val NAME = "Import Dialog"
            const val LABEL_IMPORT_BUY_PRO = "Buy Import Opened"
            const val LABEL_IMPORT_PRO_OPENED = "Pro Import Opened"
            const val LABEL_IMPORT_LOGIN_PRO_OPENED = "Login Pro Import Opened"
            const val LABEL_IMPORT_PRO_DIALOG = "Show Import Pro Ad Dialog"
        }

        /**
         * These label texts differ from the matching source labels in ACTION_OPEN_LOGIN_SCREEN
         * ("Dialog After The First Shape" vs "Source Dialog First Shape"). Relating a shown dialog
         * to the login open it caused needs both strings.
         */
        object ACTION_LOGIN_DIALOG_SHOW {
            const val NAME = "Show Login Dialog"
            const val LABEL_TYPE_FIRST = "Dialog After The First Shape"
            const val LABEL_TYPE_EVERY = "Dialog Every x Shapes"
        }

        object ACTION_PREMIUM_DIALOG_SHOW {
            const val NAME = "Show Premium Dialog"
            const val LABEL_SOURCE_PREMIUM_DIALOG_PROMPT = "Source Prompt View"
            const val LABEL_SOURCE_PREMIUM_DIALOG_AFTER_LOGIN = "Source Dialog After Login"
        }

        object ACTION_PREMIUM_DIALOG_BOUGHT {
            const val NAME = "Premium Dialog Bought"
        }

        object ACTION_PREMIUM_DIALOG_CLICK_BUY {
            const val NAME = "Premium Dialog Click Buy"
        }

        object ACTION_PREMIUM_PROMPT_SHOW {
            const val NAME = "Show Premium Prompt"
        }

        object ACTION_PREMIUM_PROMPT_CLICK_BUY {
            const val NAME = "Premium Prompt Click Buy"
        }

        /**
         * This object and ACTION_UPGRADE_AUTO_SHOW use the same label constant names. The action
         * NAME separates a user click from an automatic show.
         */
        object ACTION_UPGRADE_CLICK {
            const val NAME = "Click Upgrade"
            const val LABEL_UPGRADE_SHOW = "Show dialog"
            const val LABEL_UPGRADE_OPEN = "Open "
        }

        object ACTION_UPGRADE_AUTO_SHOW {
            const val NAME = "Auto Show Upgrade"
            const val LABEL_UPGRADE_SHOW = "Show dialog"
            const val LABEL_UPGRADE_OPEN = "Open"
        }
    }

    object CATEGORY_MAP_SCREEN {
        const val NAME = "Map Screen"

        /**
         * Eleven labels on one action. Seven name a shape kind (distance or area by GPS or by
         * hand, and POIs by input, by hand or by GPS). Four name POI upsell steps.
         */
        object ACTION_DRAWING_START {
            const val NAME = "Start Drawing"
            const val LABEL_DRAWING_DISTANCE_GPS = "Distance GPS Shape"
            const val LABEL_DRAWING_AREA_GPS = "Area GPS Shape"
            const val LABEL_DRAWING_DISTANCE_MANUAL = "Distance Manual Shape"
            const val LABEL_DRAWING_AREA_MANUAL = "Area Manual Shape"
            const val LABEL_DRAWING_POIS_INPUT = "POIs Input Shape"
            const val LABEL_DRAWING_POIS_MANUAL = "POIs Manual Shape"
            const val LABEL_DRAWING_POIS_GPS = "POIs GPS Shape"
            const val LABEL_DRAWING_POIS_BUY_PRO_OPENED = "Buy Pro POIs Opened"
            const val LABEL_DRAWING_POIS_PRO_OPENED = "Pro POIs Opened"
            const val LABEL_DRAWING_POIS_LOGIN_PRO_OPENED = "Login Pro POIs Opened"
            const val LABEL_DRAWING_POIS_PRO_DIALOG = "Show POIs Pro Ad Dialog"
        }

        object ACTION_TUTORIAL_DISMISS {
            const val NAME = "Dismiss Tutorial"
        }

        object ACTION_TUTORIAL_SHOW {
            const val NAME = "Show Tutorial"
        }

        object ACTION_SHARE_CLICK {
            const val NAME = "Share Click"
        }

        object ACTION_SHARE_PRO_OPEN {
            const val NAME = "Pro Share Open"
        }

        object ACTION_SHARE_LOGIN_PRO_OPEN {
            const val NAME = "Login Pro Share Open"
        }

        object ACTION_SHARE_BUY_PRO {
            const val NAME = "Buy Pro Share"
        }

        object ACTION_SHARE_PRO_DIALOG {
            const val NAME = "Show Share Pro Ad Dialog"
        }

        /**
         * The search flow and its upsell steps are labels under one action NAME, unlike the map
         * share upsell, which uses separate action objects.
         */
        object ACTION_SEARCH_CLICK {
            const val NAME = "Click Search Address"
            const val LABEL_SEARCH_CLICK = "Click Search"
            const val LABEL_SEARCH_OPEN = "Open Search"
            const val LABEL_SEARCH_PRO_OPENED = "Pro Search Opened"
            const val LABEL_SEARCH_LOGIN_PRO_OPENED = "Login Pro Search"
            const val LABEL_SEARCH_BUY_PRO = "Buy Pro Search"
            const val LABEL_SEARCH_PRO_DIALOG = "Show Search Pro Ad Dialog"
        }
    }

    object CATEGORY_SAVE_SCREEN {
        const val NAME = "Save Screen"

        object ACTION_OPEN {
            const val NAME = "Open"
        }

        /**
         * LABEL_SAVE_EDIT has the text "Edit", the same as LABEL_EDIT in the group dialog. The
         * category keeps the two apart.
         */
        object ACTION_SAVE {
            const val NAME = "Save"
            const val LABEL_SAVE_NEW = "Save New"
            const val LABEL_SAVE_EDIT = "Edit"
        }

        object ACTION_SAVE_COLOR_PRO_OPEN {
            const val NAME = "Open Color PRO"
        }

        object ACTION_SAVE_COLOR_LOGIN_PRO_OPEN {
            const val NAME = "Open Login PRO Color "
        }

        object ACTION_SAVE_COLOR_BUY_PRO_OPEN {
            const val NAME = "Buy PRO Color"
        }

        object ACTION_SAVE_COLOR_PRO_DIALOG {
            const val NAME = "Show Color Pro Ad Dialog"
        }

        object ACTION_CREATE_A_GROUP {
            const val NAME = "Create a group"
        }
    }

    /**
     * This object has the same shape as the CATEGORY_ objects but has no CATEGORY_ prefix, so code
     * must refer to it by this exact name.
     */
    object PDF_GENERATOR_SCREEN {
        const val NAME = "PDF generator screen"

        object ACTION_CLICK_SAVE {
            const val NAME = "Click save PDF"
        }

        object ACTION_BACK_PRESS {
            const val NAME = "Back pressed"
        }

        /**
         * One label for each map layer the user can switch to, all under a single action NAME.
         */
        object ACTION_LAYER_CHANGE {
            const val NAME = "Map layer change"
            const val LABEL_NORMAL = "Normal map layer"
            const val LABEL_TERRAIN = "Terrain map layer"
            const val LABEL_SATELLITE = "Satellite map layer"
        }

        /**
         * Direction of page movement is the label, so previous and next share one action NAME.
         */
        object ACTION_PAGE_NAVIGATION {
            const val NAME = "Page Navigation"
            const val LABEL_PREVIOUS_PAGE = "Previous page"
            const val LABEL_NEXT_PAGE = "Next page"
        }
    }
}
