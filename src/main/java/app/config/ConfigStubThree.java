package app.config;

// Empty placeholder class.
public final class ConfigStubThree {}
