package io.appmetrica.analytics.impl;

// Empty placeholder class.
public final class H29wwlOuXJ3HG6Q {}
