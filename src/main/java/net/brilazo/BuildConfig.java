package net.brilazo;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
