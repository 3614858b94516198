package androidx.drawerlayout;

public final class R {

    public static final class attr {
        public static final int drawerLayoutStyle=0x7f0401dd;
        
    }

    public static final class color {

    }

    public static final class dimen {
        public static final int def_drawer_elevation=0x7f070378;
        
    }

    public static final class drawable {

    }

    public static final class id {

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
        public static final int[] DrawerLayout={
        	0x7f0401e6
        };
        public static final int DrawerLayout_elevation=0;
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

    }
}
