package com.drarivel.lib.doc;

public final class R {
    private R() {
    }

    public static final class id {
        public static int mDocWeb = 2131296794;
        public static int mFlDocContainer = 2131296795;
        public static int mIvImage = 2131296796;
        public static int mIvPdf = 2131296797;
        public static int mLlBigPdfImage = 2131296798;
        public static int mPbBigLoading = 2131296799;
        public static int mPdfPageNo = 2131296800;
        public static int mPlLoadProgress = 2131296801;
        public static int mRvPdf = 2131296802;
        public static int pageView = 2131296896;
        public static int pdf_view_page_loading_progress = 2131296906;

        private id() {
        }
    }

    public static final class layout {
        public static int doc_view = 2131492988;
        public static int doc_web_view = 2131492989;
        public static int list_item_pdf = 2131493064;
        public static int page_item_pdf = 2131493106;
        public static int pdf_view_page_loading_layout = 2131493107;

        private layout() {
        }
    }
}
