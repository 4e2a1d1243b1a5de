package am.widget.shapeimageview;

/**
 * 自定义属性及属性值
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int sivBorderWidth = 0x7f03028a;
        public static final int sivRoundRectRadius = 0x7f03028d;
        public static final int sivForeground = 0x7f03028b;
        public static final int sivShape = 0x7f03028f;
        public static final int sivWidthScale = 0x7f030290;
        public static final int sivHeightScale = 0x7f03028c;
        public static final int sivScaleTarget = 0x7f03028e;
        public static final int sivBorderColor = 0x7f030289;
    }

    public static final class id {
        private id() {
        }

        public static final int Circle = 0x7f080002;
        public static final int RoundRect = 0x7f080013;
        public static final int width = 0x7f0804cd;
        public static final int height = 0x7f0801a4;
        public static final int inside = 0x7f0801c6;
        public static final int expand = 0x7f08015e;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ShapeImageView = {
                0x7f030289, 0x7f03028a, 0x7f03028b, 0x7f03028c, 0x7f03028d,
                0x7f03028e, 0x7f03028f, 0x7f030290
        };
        public static final int ShapeImageView_sivBorderWidth = 1;
        public static final int ShapeImageView_sivRoundRectRadius = 4;
        public static final int ShapeImageView_sivForeground = 2;
        public static final int ShapeImageView_sivShape = 6;
        public static final int ShapeImageView_sivWidthScale = 7;
        public static final int ShapeImageView_sivHeightScale = 3;
        public static final int ShapeImageView_sivScaleTarget = 5;
        public static final int ShapeImageView_sivBorderColor = 0;
    }
}
