package androidx.navigation.common;

public final class R {
  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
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
    public static final int[] a = { 16842960, 2130968891, 2130968945, 2130968955, 2130969106, 2130969343, 2130969344, 2130969345, 2130969346 };

    public static final int[] b = { 16842755, 16843245, 2130968638, 2130969299 };

    public static final int[] c = { 16844014, 2130968579, 2130969245, 2130969636 };

    public static final int[] d = { 2130969457 };

    public static final int[] e = { 16842753, 16842960 };
  }
}
