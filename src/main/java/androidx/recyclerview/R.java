package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static final int recyclerViewStyle=0x7f0403fd;
        
    }

    public static final class color {

    }

    public static final class dimen {
        public static final int fastscroll_default_thickness=0x7f0703ad;
        public static final int fastscroll_margin=0x7f0703ae;
        public static final int fastscroll_minimum_range=0x7f0703af;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0703b8;
        
    }

    public static final class drawable {

    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation=0x7f0a01d1;
        
    }

    public static final class integer {

    }

    public static final class layout {

    }

    public static final class string {

    }

    public static final class style {

    }

    public static final class styleable {
        public static final int[] ColorStateListItem={
        	0x010101a5, 0x0101031f, 0x01010647, 0x7f040032, 
        	0x7f0402b6
        };
        public static final int[] FontFamily={
        	0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 
        	0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e
        };
        public static final int[] FontFamilyFont={

        };
        public static final int[] GradientColor={

        };
        public static final int[] GradientColorItem={
        	0x010101a5, 0x01010514
        };
        public static final int[] RecyclerView={

        };
        public static final int RecyclerView_android_clipToPadding=1;
        public static final int RecyclerView_android_descendantFocusability=2;
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_fastScrollEnabled=3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable=6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable=7;
        public static final int RecyclerView_layoutManager=8;
        public static final int RecyclerView_reverseLayout=9;
        public static final int RecyclerView_spanCount=10;
        public static final int RecyclerView_stackFromEnd=11;

    }
}
