package com.norvemex.segmentview;

public final class R {
    private R() {}

    public static final class attr {
        public static int innerPadding = 2130903646;
        public static int numSegments = 2130903958;
        public static int selectedBackgroundColor = 2130904051;
        public static int selectedIndex = 2130904052;
        public static int selectedTextColor = 2130904053;
        public static int separateLineColor = 2130904056;
        public static int textAppearance = 2130904187;
        public static int unselectedBackgroundColor = 2130904333;
        public static int unselectedTextColor = 2130904334;

        private attr() {}
    }

    public static final class styleable {
        public static int[] SegmentView = {
                R.attr.innerPadding, R.attr.numSegments, R.attr.selectedBackgroundColor,
                R.attr.selectedIndex, R.attr.selectedTextColor, R.attr.separateLineColor,
                R.attr.textAppearance, R.attr.unselectedBackgroundColor,
                R.attr.unselectedTextColor
        };
        public static int SegmentView_innerPadding = 0;
        public static int SegmentView_numSegments = 1;
        public static int SegmentView_selectedBackgroundColor = 2;
        public static int SegmentView_selectedIndex = 3;
        public static int SegmentView_selectedTextColor = 4;
        public static int SegmentView_separateLineColor = 5;
        public static int SegmentView_textAppearance = 6;
        public static int SegmentView_unselectedBackgroundColor = 7;
        public static int SegmentView_unselectedTextColor = 8;

        private styleable() {}
    }
}
