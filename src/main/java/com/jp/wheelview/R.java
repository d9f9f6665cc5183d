package com.jp.wheelview;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f100029;
    }
    public static final class attr {
        private attr() {
        }

        public static final int isEnable = 0x7f0401d0;
        public static final int itemNumber = 0x7f0401e3;
        public static final int lineColor = 0x7f040259;
        public static final int lineHeight = 0x7f04025a;
        public static final int maskHeight = 0x7f040272;
        public static final int noEmpty = 0x7f0402dc;
        public static final int normalTextColor = 0x7f0402dd;
        public static final int normalTextSize = 0x7f0402de;
        public static final int selectedTextColor = 0x7f04036b;
        public static final int selectedTextSize = 0x7f04036c;
        public static final int unitHeight = 0x7f040450;
    }
    public static final class styleable {
        private styleable() {
        }
        public static final int[] WheelView = {
                0x7f0401d0, 0x7f0401e3, 0x7f040259, 0x7f04025a, 0x7f040272,
                0x7f0402dc, 0x7f0402dd, 0x7f0402de, 0x7f04036b, 0x7f04036c,
                0x7f040450
        };
        public static final int WheelView_isEnable = 0;
        public static final int WheelView_itemNumber = 1;
        public static final int WheelView_lineColor = 2;
        public static final int WheelView_lineHeight = 3;
        public static final int WheelView_maskHeight = 4;
        public static final int WheelView_noEmpty = 5;
        public static final int WheelView_normalTextColor = 6;
        public static final int WheelView_normalTextSize = 7;
        public static final int WheelView_selectedTextColor = 8;
        public static final int WheelView_selectedTextSize = 9;
        public static final int WheelView_unitHeight = 10;
    }
}
