package com.timqi.collapsibletextview;

public final class R {
    public static final class attr {
        public static final int collapsedLines = 0x7f040079;
        public static final int collapsedText = 0x7f04007a;
        public static final int expandedText = 0x7f0400b7;
        public static final int suffixColor = 0x7f0401f4;
        public static final int suffixTrigger = 0x7f0401f5;
    }
    public static final class styleable {
        public static final int[] CollapsibleTextView = {
            0x7f040079, 0x7f04007a, 0x7f0400b7, 0x7f0401f4,
            0x7f0401f5
        };
        public static final int CollapsibleTextView_collapsedLines = 0;
        public static final int CollapsibleTextView_collapsedText = 1;
        public static final int CollapsibleTextView_expandedText = 2;
        public static final int CollapsibleTextView_suffixColor = 3;
        public static final int CollapsibleTextView_suffixTrigger = 4;
    }
}
