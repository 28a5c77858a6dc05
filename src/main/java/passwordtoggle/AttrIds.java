package passwordtoggle;

// Attribute resource ids, in styleable order.
public final class AttrIds {
    /**
     * Order must match the styleable indices used to read these attributes.
     */
    public static final int[] attrs =
            new int[]{
                    2130903095,
                    2130903408,
                    2130903409,
                    2130904180
            };
}
