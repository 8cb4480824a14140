package io.appmetrica.analytics.impl;

// Empty placeholder class.
public final class RgaSL_IsOckYGFsdd {}
