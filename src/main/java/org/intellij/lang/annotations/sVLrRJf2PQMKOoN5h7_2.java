/*
 * Groups empty annotation types under a deprecated holder class that cannot be instantiated.
 */
package org.intellij.lang.annotations;

@Deprecated
public final class sVLrRJf2PQMKOoN5h7_2 {
  /**
   * The constructor is private and throws AssertionError, so even a reflective call cannot create
   * an instance.
   */
  private sVLrRJf2PQMKOoN5h7_2() {
    throw new AssertionError("JdkConstants should not be instantiated");
  }

  public @interface QHnaci54SQxMpk9Z_2 {
  }

  public @interface pENSiEbQdu1Pc_2 {
  }

  public @interface AQVp0eUmHsO711lA_2 {
  }

  public @interface nIkpGvpgdP5_2 {
  }

  public @interface hugdHnAbMk3T {
  }

  public @interface Rgwnwm_2 {
  }

  public @interface FeI7hjCliR_2 {
  }

  public @interface PJjwKW6dLMCI2JRu_2 {
  }

  public @interface Qd_2 {
  }

  public @interface sVLrRJf2PQMKOoN5h7_3 {

  }

  public @interface vUG1DsKP2QCr5_2 {
  }

  public @interface SSgPla3BFH3WCK5F849D_2 {
  }

  public @interface lkWpEKxNah_2 {
  }

  public @interface MbYyKfxSsFu4Ry4fzV7_2 {
  }

  public @interface oRI2G_2 {
  }

  public @interface qyEf_2 {
  }

  public @interface kRCfAH2dNvoG_2 {
  }
}
