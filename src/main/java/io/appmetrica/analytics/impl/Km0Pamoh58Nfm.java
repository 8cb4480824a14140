package io.appmetrica.analytics.impl;

// Empty placeholder class.
public final class Km0Pamoh58Nfm {}
