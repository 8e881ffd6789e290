package bmu3.furyteam.com;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
