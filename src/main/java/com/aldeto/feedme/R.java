package com.aldeto.feedme;

public final class R {

    private R() {}

    public static final class color {
        public static final int mainColor = 2131100804;

        public static final int feedme_dialog_text_primary = 2131099911;

        public static final int feedme_black_disabled = 2131099908;

        public static final int feedme_dialog_text_secondary = 2131099912;

        public static final int feedme_white_primary = 2131099916;

        public static final int feedme_white_secondary = 2131099917;

        public static final int feedme_facebook_brand = 2131099913;

        public static final int feedme_white_disabled = 2131099915;

        public static final int feedme_twitter_brand = 2131099914;

        public static final int feedme_black_primary = 2131099909;

        public static final int feedme_black_secondary = 2131099910;

        private color() {}
    }

    public static final class drawable {
        public static final int rateme_button_simple = 2131231497;

        public static final int rateme_cursor = 2131231498;

        public static final int ic_feedback = 2131231087;

        public static final int rateme_sad_faced = 2131231499;

        private drawable() {}
    }

    public static final class id {
        public static final int mainImage = 2131427776;

        public static final int followButton = 2131427677;

        public static final int titleText = 2131428183;

        public static final int question = 2131428017;

        public static final int buttonsLayout = 2131427517;

        public static final int feedbackTextView = 2131427664;

        public static final int skipButton = 2131428100;

        public static final int editText = 2131427639;

        public static final int contentLayout = 2131427578;

        private id() {}
    }

    public static final class layout {
        public static final int feedback_form = 2131624015;

        public static final int feedme_dialog_base = 2131624016;

        private layout() {}
    }

    public static final class string {
        public static final int feedme_on_click_question = 2132017655;

        public static final int feedme_sorry = 2132017657;

        public static final int feedme_title = 2132017659;

        public static final int feedme_close = 2132017654;

        public static final int feedme_send = 2132017656;

        public static final int dialog_answer_error = 2132017422;

        public static final int feedme_thank_you = 2132017658;

        public static final int dialog_answer = 2132017421;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme_TextFloatLabelAppearance = 2132082927;

        public static final int StyledTilEditText = 2132083489;

        public static final int StyledTilEditTextTheme = 2132083490;

        private style() {}
    }
}
