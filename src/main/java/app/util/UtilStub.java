package app.util;

// Empty placeholder class.
public final class UtilStub {}
